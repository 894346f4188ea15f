/*
 * Tests ProfinetSettings through text commands sent to the host. The script command prints the
 * program lines, load and save read and write an installation XML file with one Profinet element,
 * and legacy reads a key=value options file. Loading also starts or stops the daemon to match the
 * enabled attribute.
 */
package com.ur.polyscope.profinet.impl.installation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ur.polyscope.profinet.impl.daemon.DaemonService;
import com.ur.polyscope.profinet.impl.generated.WatchdogAction;
import com.ur.urcap.api.contribution.DaemonContribution;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Program script, save and load, and legacy settings, through the host's commands. */
class ProfinetSettingsTest extends StandInTestBase {
	@TempDir
	Path dir;

	private DaemonContribution.State daemonState() throws Exception {
		return polyScope.get(DaemonService.class).getState();
	}

	@Test
	void scriptHasAWatchdogLineForEachModuleNotIgnoredOnlyWhileEnabled() throws Exception {
		settings().setPlcIO(WatchdogAction.PAUSE);
		settings().setPlcREG2(WatchdogAction.STOP);
		// Watchdog actions are set, but PROFINET is still disabled, so no script line is produced.
		assertEquals("(no script lines)", polyScope.execute("script"));

		settings().setEnabled(true);
		// One line for PLCIO, on the speed_slider_mask field, then one for PLCREG2, on
		// input_bit_registers32_to_63. Each line carries the action in lower case, and PLCREG1,
		// which is never set here, gives no line.
		assertEquals("rtde_set_watchdog(\"speed_slider_mask\", 10.0, \"pause\")" + System.lineSeparator()
				+ "rtde_set_watchdog(\"input_bit_registers32_to_63\", 10.0, \"stop\")", polyScope.execute("script"));
	}

	@Test
	void loadReadsTheProfinetElementAndStartsOrStopsTheDaemonAndSaveWritesIt() throws Exception {
		Path file = dir.resolve("installation.xml");
		Files.writeString(file, "<Installation><Profinet enabled=\"true\" PLCIO=\"PAUSE\" PLCREG1=\"STOP\" PLCREG2=\"IGNORE\"/></Installation>");
		polyScope.execute("load " + file);
		assertTrue(settings().isEnabled());
		assertEquals(WatchdogAction.PAUSE, settings().getPlcIO());
		assertEquals(WatchdogAction.STOP, settings().getPlcREG1());
		assertEquals(WatchdogAction.IGNORE, settings().getPlcREG2());
		assertEquals(DaemonContribution.State.RUNNING, daemonState());

		Path saved = dir.resolve("saved.xml");
		polyScope.execute("save " + saved);
		String xml = Files.readString(saved);
		// Only checks that each attribute appears somewhere in a file containing a Profinet
		// element, not the attribute order or their placement.
		for (String attribute : new String[] {"enabled=\"true\"", "PLCIO=\"PAUSE\"", "PLCREG1=\"STOP\"", "PLCREG2=\"IGNORE\""}) {
			assertTrue(xml.contains("<Profinet ") && xml.contains(attribute), xml);
		}

		// A second load with enabled="false" clears the flag and also stops the daemon that the
		// first load started.
		Files.writeString(file, "<Installation><Profinet enabled=\"false\" PLCIO=\"STOP\" PLCREG1=\"STOP\" PLCREG2=\"STOP\"/></Installation>");
		polyScope.execute("load " + file);
		assertFalse(settings().isEnabled());
		assertEquals(DaemonContribution.State.STOPPED, daemonState());
	}

	@Test
	void legacySettingsGiveIgnoreWhenUnsetAndPauseForAnUnknownName() throws Exception {
		Path file = dir.resolve("legacy.options");
		// PLCREG2 has no key, and PLCREG1 names SLOW_DOWN, which is not a WatchdogAction the test
		// uses; the expected results are IGNORE and PAUSE.
		Files.writeString(file, "enabled=true\nwatchdogActionPLCIO=STOP\nwatchdogActionPLCREG1=SLOW_DOWN\n");
		polyScope.execute("legacy " + file);
		assertTrue(settings().isEnabled());
		assertEquals(WatchdogAction.STOP, settings().getPlcIO());
		assertEquals(WatchdogAction.PAUSE, settings().getPlcREG1());
		assertEquals(WatchdogAction.IGNORE, settings().getPlcREG2());
	}
}
