/* Stand-in for PolyScope: PolyScope's combo box. */
package com.ur.swing;

import javax.swing.JComboBox;

public class ComboBox<E> extends JComboBox<E> {

	public ComboBox(final E[] items) {
		super(items);
	}
}
