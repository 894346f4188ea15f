/*
 * Exercises ProfinetService and ProfinetSettings on the simulator. The tests cover how the
 * reported daemon state combines the daemon with the enabled flag, and that repeated enable and
 * disable leaves no extra polling threads. They also check that a DISABLED UI state forces every
 * watchdog to IGNORE and keeps the daemon running, and when the host's checksum command stops the
 * daemon.
 */
package com.ur.polyscope.profinet.impl.installation;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ur.polyscope.profinet.daemon.ProfinetDaemonState;
import com.ur.polyscope.profinet.impl.daemon.DaemonService;
import com.ur.polyscope.profinet.impl.generated.WatchdogAction;
import com.ur.polyscope.profinet.installation.ProfinetService;
import com.ur.polyscope.profinet.installation.ProfinetUIState;
import com.ur.urcap.api.contribution.DaemonContribution;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The ProfinetService that PROFIsafe calls, and the safety checksum change, on the simulator. */
class ProfinetServiceImplTest extends StandInTestBase {
	private ProfinetService service;
	private DaemonService daemon;

	@BeforeEach
	void getServices() {
		service = polyScope.get(ProfinetService.class);
		daemon = polyScope.get(DaemonService.class);
	}

	@Test
	void daemonStateFollowsTheDaemonAndTheEnabledFlag() throws Exception {
		assertEquals(ProfinetDaemonState.STOPPED, service.getProfinetDaemonState());
		service.enableProfinetService();
		assertEquals(ProfinetDaemonState.RUNNING, service.getProfinetDaemonState());
		daemon.stopService();
		// Stopping the daemon while PROFINET is still enabled is reported as STARTING, not
		// STOPPED.
		assertEquals(ProfinetDaemonState.STARTING, service.getProfinetDaemonState());
	}

	@Test
	void disableEndsTheDcpPollingThreadThatEnableStarted() throws Exception {
		long before = pollingThreads();
		// Three enable and disable rounds are run, so a thread left behind by each round would
		// push the count above the one taken before.
		for (int i = 0; i < 3; i++) {
			service.enableProfinetService();
			settings().setEnabled(false);
		}
		waitFor(() -> pollingThreads() <= before);
		assertEquals(before, pollingThreads());
	}

	private static long pollingThreads() {
		// Counts threads with the "pool-" prefix that default executor thread factories give. Any
		// other default pool in the JVM is counted too, which is why the result is compared with
		// the earlier count rather than with zero.
		return Thread.getAllStackTraces().keySet().stream().filter(thread -> thread.getName().startsWith("pool-")).count();
	}

	@Test
	void lockSetsAllWatchdogsToIgnoreAndKeepsTheDaemonRunningUntilUnlocked() throws Exception {
		service.enableProfinetService();
		settings().setPlcIO(WatchdogAction.PAUSE);
		settings().setPlcREG1(WatchdogAction.STOP);
		settings().setPlcREG2(WatchdogAction.PAUSE);

		service.setProfinetUIState(ProfinetUIState.DISABLED);
		assertEquals(ProfinetUIState.DISABLED, service.getProfinetUIState());
		assertEquals(WatchdogAction.IGNORE, settings().getPlcIO());
		assertEquals(WatchdogAction.IGNORE, settings().getPlcREG1());
		assertEquals(WatchdogAction.IGNORE, settings().getPlcREG2());
		settings().setEnabled(false);
		assertEquals(DaemonContribution.State.RUNNING, daemon.getState());

		service.setProfinetUIState(ProfinetUIState.ENABLED);
		// Once the UI state is back to ENABLED, the same setEnabled(false) that was held off while
		// DISABLED now stops the daemon.
		settings().setEnabled(false);
		assertEquals(DaemonContribution.State.STOPPED, daemon.getState());
	}

	@Test
	void safetyChecksumChangeStopsTheDaemonOnlyWhenProfinetIsDisabled() throws Exception {
		service.enableProfinetService();
		polyScope.execute("checksum");
		assertEquals(DaemonContribution.State.RUNNING, daemon.getState());

		// loadEnabled clears the flag and the daemon is then started by hand, so only the checksum
		// command can bring it to STOPPED.
		settings().loadEnabled(false);
		daemon.startService();
		polyScope.execute("checksum");
		assertEquals(DaemonContribution.State.STOPPED, daemon.getState());
	}
}
