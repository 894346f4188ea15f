/* Stand-in for PolyScope: holds the installation being edited, one per program. */
package com.ur.polyscope.installation.domain;

import javax.inject.Singleton;

@Singleton
public class UnderwayInstallationProvider {
	private volatile Installation underwayInstallation;

	public Installation getUnderwayInstallation() {
		return underwayInstallation;
	}

	public void setUnderwayInstallation(final Installation installation) {
		underwayInstallation = installation;
	}
}
