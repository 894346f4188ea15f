/*
 * Simulates the daemon with one boolean flag: startService sets it, stopService clears it, and
 * getState reports RUNNING or STOPPED from it without any I/O.
 */
package com.ur.polyscope.profinet.impl.daemon;

import com.ur.urcap.api.contribution.DaemonContribution;

import java.io.IOException;

import javax.inject.Singleton;

@Singleton
public class SimulatedDaemonService implements DaemonService {
	private boolean started;

	@Override
	public void startService() throws IOException {
		started = true;
	}

	@Override
	public void stopService() throws IOException {
		started = false;
	}

	@Override
	public DaemonContribution.State getState() throws IOException {
		if (started) {
			return DaemonContribution.State.RUNNING;
		}
		return DaemonContribution.State.STOPPED;
	}
}
