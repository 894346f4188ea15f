/* Stand-in for PolyScope: base of a conversion strategy for components of one type. */
package com.ur.polyscope.persistence;

public abstract class ConversionStrategyTemplate<T> {
	private final Class<T> type;

	protected ConversionStrategyTemplate(final Class<T> type) {
		this.type = type;
	}
}
