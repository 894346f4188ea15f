/* Stand-in for PolyScope: the groups of the installation menu. */
package com.ur.polyscope.installation.menu;

public enum InstallationMenuCategory {
	FIELDBUS
}
