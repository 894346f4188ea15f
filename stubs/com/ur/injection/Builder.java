/* Stand-in for PolyScope's injection framework: gives the instances that a Binder bound, backed by a Guice injector. */
package com.ur.injection;

import com.google.inject.Injector;
import com.google.inject.Key;
import com.google.inject.util.Types;

import java.util.Set;

public class Builder {
	private final Injector injector;

	Builder(final Injector injector) {
		this.injector = injector;
	}

	public <T> T get(final Class<T> type) {
		return injector.getInstance(type);
	}

	/** All implementations bound to an extension point. */
	@SuppressWarnings("unchecked")
	public <T> Set<T> getExtensions(final Class<T> point) {
		return (Set<T>) injector.getInstance(Key.get(Types.setOf(point)));
	}
}
