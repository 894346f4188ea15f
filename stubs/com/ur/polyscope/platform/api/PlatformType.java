/* Stand-in for PolyScope: the platform PolyScope runs on. */
package com.ur.polyscope.platform.api;

public enum PlatformType {
	ROBOT,
	SIMULATOR
}
