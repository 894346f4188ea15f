/* Stand-in for PolyScope: an Enumeration to walk with for-each. */
package com.ur.util;

import java.util.Enumeration;
import java.util.Iterator;

public class IterableEnumerationWrapper<T> implements Iterable<T> {
	private final Enumeration<T> enumeration;

	public IterableEnumerationWrapper(final Enumeration<T> enumeration) {
		this.enumeration = enumeration;
	}

	@Override
	public Iterator<T> iterator() {
		return enumeration.asIterator();
	}
}
