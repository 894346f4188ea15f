/* Stand-in for PolyScope: the platform, read from the system property polyscope.platform, simulator when unset. */
package com.ur.polyscope.platform.api;

public final class PlatformEnvironment {

	private PlatformEnvironment() {
	}

	public static PlatformType getPlatFormType() {
		return PlatformType.valueOf(System.getProperty("polyscope.platform", PlatformType.SIMULATOR.name()));
	}
}
