/*
 * Starts, stops and queries a daemon's state; ServiceBinderImpl picks the real or simulated
 * implementation by platform.
 */
package com.ur.polyscope.profinet.impl.daemon;

import com.ur.urcap.api.contribution.DaemonContribution;

import java.io.IOException;

public interface DaemonService {

	void startService() throws IOException;

	void stopService() throws IOException;

	DaemonContribution.State getState() throws IOException;
}
