/* Stand-in for PolyScope: the words of a confirmation dialog. The stand-in shows no message or cancel text. */
package com.ur.swing.dialog;

public class ConfirmationMessage {
	private final String name;
	private final String title;
	private final String okText;

	public ConfirmationMessage(final String name, final String title, final String message, final String okText,
			final String cancelText) {
		this.name = name;
		this.title = title;
		this.okText = okText;
	}

	String getName() {
		return name;
	}

	String getTitle() {
		return title;
	}

	String getOkText() {
		return okText;
	}
}
