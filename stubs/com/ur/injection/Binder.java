/*
 * Stand-in for PolyScope's injection framework, backed by Guice: bindClass binds one instance
 * per implementation class, bindToExtensionPoint adds an implementation to an extension point.
 */
package com.ur.injection;

import com.google.inject.Guice;
import com.google.inject.Module;
import com.google.inject.Singleton;
import com.google.inject.multibindings.Multibinder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Binder {
	private final List<Module> modules = new ArrayList<>();
	private final Set<Class<?>> implementations = new HashSet<>();

	public <T> void bindClass(final Class<T> type, final Class<? extends T> implementation) {
		if (implementations.add(implementation)) {
			modules.add(binder -> binder.bind(implementation).in(Singleton.class));
		}
		modules.add(binder -> binder.bind(type).to(implementation));
	}

	public <T> void bindToExtensionPoint(final Class<T> point, final Class<? extends T> implementation) {
		modules.add(binder -> Multibinder.newSetBinder(binder, point).addBinding().to(implementation));
	}

	public Builder createBuilder() {
		return new Builder(Guice.createInjector(modules));
	}
}
