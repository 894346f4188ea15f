/* Stand-in for PolyScope: a section of an old installation's options, key=value. */
package com.ur.polyscope.persistence;

import java.util.Properties;

public class TypedOptionsSection {
	private final Properties options;

	public TypedOptionsSection(final Properties options) {
		this.options = options;
	}

	public boolean getBoolean(final String key, final boolean defaultValue) {
		String value = options.getProperty(key);
		return value == null ? defaultValue : Boolean.parseBoolean(value.trim());
	}

	public String getString(final String key, final String defaultValue) {
		return options.getProperty(key, defaultValue);
	}
}
