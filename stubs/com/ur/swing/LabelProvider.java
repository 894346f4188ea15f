/* Stand-in for PolyScope: the text that shows an item. */
package com.ur.swing;

public interface LabelProvider<T> {

	String getText(T item);
}
