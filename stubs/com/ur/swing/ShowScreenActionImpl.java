/* Stand-in for PolyScope: an action that has the host show a screen. */
package com.ur.swing;

import java.awt.event.ActionEvent;
import java.util.function.BiConsumer;

import javax.swing.AbstractAction;

public class ShowScreenActionImpl extends AbstractAction {
	private static volatile BiConsumer<Class<? extends CardPanel>, Object> screenShower = (screen, argument) -> {
	};

	private final Class<? extends CardPanel> screenClass;
	private final Object argument;

	public ShowScreenActionImpl(final Class<? extends CardPanel> screenClass, final Object argument) {
		this.screenClass = screenClass;
		this.argument = argument;
	}

	/** The host's way of showing a screen of a class, with the argument for its enter. */
	public static void setScreenShower(final BiConsumer<Class<? extends CardPanel>, Object> shower) {
		screenShower = shower;
	}

	@Override
	public void actionPerformed(final ActionEvent event) {
		screenShower.accept(screenClass, argument);
	}
}
