/*
 * Values that ProfinetService.getProfinetDaemonState reports for the PROFINET daemon.
 */
package com.ur.polyscope.profinet.daemon;

public enum ProfinetDaemonState {
	RUNNING,
	CONNECTING,
	STARTING,
	STOPPED,
	ERROR
}
