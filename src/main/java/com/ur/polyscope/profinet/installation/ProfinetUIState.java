/*
 * The two UI states that ProfinetService reads and sets.
 */
package com.ur.polyscope.profinet.installation;

public enum ProfinetUIState {
	ENABLED,
	DISABLED
}
