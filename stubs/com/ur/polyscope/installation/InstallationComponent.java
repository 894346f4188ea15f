/* Stand-in for PolyScope: a part of the installation. */
package com.ur.polyscope.installation;

public interface InstallationComponent {

	Class<?> getType();
}
