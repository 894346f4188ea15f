/* Stand-in for PolyScope: HTML fragments for Swing labels. */
package com.ur.util.swing;

public final class HTML {

	private HTML() {
	}

	public static String html(final String body) {
		return "<html>" + body + "</html>";
	}

	public static String maxWidth(final int width, final String text) {
		return "<div style=\"width:" + width + "px\">" + text + "</div>";
	}

	public static String li(final String item) {
		return "<li>" + item + "</li>";
	}
}
