/* Stand-in for PolyScope: reads the attributes of one element of a saved installation. */
package com.ur.polyscope.persistence;

import java.util.Map;

public class PersistReader {
	private final Map<String, String> attributes;

	public PersistReader(final Map<String, String> attributes) {
		this.attributes = attributes;
	}

	public boolean getBooleanAttribute(final String name) {
		return Boolean.parseBoolean(attributes.get(name));
	}

	public <E extends Enum<E>> E getEnumAttribute(final String name, final Class<E> enumClass) {
		return Enum.valueOf(enumClass, attributes.get(name));
	}
}
