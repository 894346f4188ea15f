/*
 * Drives one ProfinetDaemonService through a single start and stop, checking getState before,
 * during and after.
 */
package com.ur.polyscope.profinet.impl.daemon;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ur.urcap.api.contribution.DaemonContribution;

import org.junit.jupiter.api.Test;

/** Runs the robot's systemctl, its stand-in in stubs/bin being first on the tests' PATH. */
class ProfinetDaemonServiceTest {

	@Test
	void startAndStopGoThroughSystemctlAndTheStateIsReadFromActiveState() throws Exception {
		ProfinetDaemonService service = new ProfinetDaemonService();
		assertEquals(DaemonContribution.State.STOPPED, service.getState());
		service.startService();
		try {
			assertEquals(DaemonContribution.State.RUNNING, service.getState());
		} finally {
			// Stopping in finally keeps a failed RUNNING check from leaving the service started
			// for later tests.
			service.stopService();
		}
		assertEquals(DaemonContribution.State.STOPPED, service.getState());
	}
}
