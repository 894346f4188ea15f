/* Stand-in for PolyScope: an installation, the set of its components. */
package com.ur.polyscope.installation.domain;

import com.ur.polyscope.installation.InstallationComponent;

import java.util.List;

public class Installation {
	private final List<InstallationComponent> components;

	public Installation(final List<InstallationComponent> components) {
		this.components = components;
	}

	public <T> T getComponent(final Class<T> type) {
		for (InstallationComponent component : components) {
			if (component.getType() == type) {
				return type.cast(component);
			}
		}
		return null;
	}

	public List<InstallationComponent> getComponents() {
		return components;
	}
}
