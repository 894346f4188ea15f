/* Stand-in for PolyScope: collects the attributes of one element of a saved installation. */
package com.ur.polyscope.persistence;

import java.util.LinkedHashMap;
import java.util.Map;

public class PersistWriter {
	private final Map<String, String> attributes = new LinkedHashMap<>();

	public void addAttribute(final String name, final boolean value) {
		attributes.put(name, String.valueOf(value));
	}

	public void addAttribute(final String name, final Enum<?> value) {
		attributes.put(name, value.name());
	}

	public Map<String, String> getAttributes() {
		return attributes;
	}
}
