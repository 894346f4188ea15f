/* Stand-in for PolyScope's injection framework: what a bundle registers as an OSGi service to bind and load its classes. */
package com.ur.injection;

public interface ServicesBinder {

	void bind(Binder binder);

	void load(Builder builder);
}
