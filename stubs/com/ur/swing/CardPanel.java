/* Stand-in for PolyScope: a screen, told when it is shown (enter) and left (exit). */
package com.ur.swing;

import javax.swing.JPanel;

public class CardPanel extends JPanel {

	public void enter(final Object argument) {
	}

	public Object exit() {
		return null;
	}
}
