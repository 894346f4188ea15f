/* Stand-in for PolyScope: one button of the installation menu, in its category. */
package com.ur.polyscope.installation.menu;

import javax.swing.Action;

public class InstallationMenuContribution {
	private final Action action;
	private final InstallationMenuCategory category;

	public InstallationMenuContribution(final Action action, final InstallationMenuCategory category) {
		this.action = action;
		this.category = category;
	}

	public Action getAction() {
		return action;
	}

	public InstallationMenuCategory getCategory() {
		return category;
	}
}
