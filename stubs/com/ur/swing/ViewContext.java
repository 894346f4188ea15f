/* Stand-in for PolyScope: what a screen is given to build its view. */
package com.ur.swing;

public class ViewContext {

	public WidgetFactory createWidgetFactory() {
		return new WidgetFactory();
	}
}
