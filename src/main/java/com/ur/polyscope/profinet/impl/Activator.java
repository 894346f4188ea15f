/*
 * Registers one ServiceBinderImpl as an OSGi ServicesBinder service when the bundle starts;
 * stopping the bundle does nothing further here.
 */
package com.ur.polyscope.profinet.impl;

import com.ur.injection.ServicesBinder;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

public class Activator implements BundleActivator {
	@Override
	public void start(final BundleContext context) throws Exception {
		context.registerService(ServicesBinder.class, new ServiceBinderImpl(), null);
	}

	@Override
	public void stop(final BundleContext context) throws Exception {
	}
}
