/*
 * Runs the settings, the screen and the DCP dialog against ProfinetDaemonService and
 * XMLRPCProfinet, with polyscope.platform set to ROBOT for the whole class. Each test writes the
 * file named by URPROFINET_STATE to set what the daemon answers. It then checks the reported
 * daemon state, the status label, the warnings label and the DCP signal dialog. After each test, a
 * new ProfinetDaemonService stops the daemon so the next test starts with it stopped.
 */
package com.ur.polyscope.profinet.impl.installation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ur.polyscope.profinet.daemon.ProfinetDaemonState;
import com.ur.polyscope.profinet.impl.daemon.ProfinetDaemonService;
import com.ur.polyscope.profinet.impl.generated.TextLabels;
import com.ur.polyscope.profinet.impl.generated.WatchdogAction;
import com.ur.polyscope.profinet.installation.ProfinetService;

import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The robot platform: systemctl and the urprofinet daemon are the stand-ins in stubs/, the daemon answering
 * from the state file that the tests' URPROFINET_STATE names (needs a display).
 */
class RobotPlatformTest extends StandInTestBase {
	private ProfinetService service;
	private TextLabels textLabels;

	@BeforeAll
	static void robotPlatform() {
		// Set in @BeforeAll, which runs before StandInTestBase's @BeforeEach creates the host. It
		// is cleared in @AfterAll so other test classes get the default platform.
		System.setProperty("polyscope.platform", "ROBOT");
	}

	@AfterAll
	static void defaultPlatform() {
		System.clearProperty("polyscope.platform");
	}

	@BeforeEach
	void getServices() {
		service = polyScope.get(ProfinetService.class);
		textLabels = polyScope.get(TextLabels.class);
	}

	@AfterEach
	void stopDaemon() throws Exception {
		new ProfinetDaemonService().stopService();
	}

	private static void writeState(final String state) throws Exception {
		// Overwrites the whole file, so any key left out of the new text is no longer answered.
		Files.writeString(Path.of(System.getenv("URPROFINET_STATE")), state);
	}

	private static JDialog dcpDialog() {
		// Finds the dialog by component name among all windows that are showing, and gives null
		// when none is open. The waits and assertNull rely on that null.
		return (JDialog) Arrays.stream(Window.getWindows())
				.filter(window -> "PROFINET DCP Signal".equals(window.getName()) && window.isShowing()).findFirst().orElse(null);
	}

	@Test
	void screenFollowsTheDaemonItsStatusCodesAndUnpluggedModules() throws Exception {
		ProfinetConfigurationTab tab = polyScope.get(ProfinetConfigurationTab.class);
		// Not yet connected: the daemon runs and the service must report CONNECTING. The file has
		// status code 0 and no module flags.
		writeState("connected=false\nstatus_messages=0\ndevice_name=press-7\n");
		settings().setPlcIO(WatchdogAction.PAUSE);
		service.enableProfinetService();
		waitFor(() -> service.getProfinetDaemonState() == ProfinetDaemonState.CONNECTING);
		// updateComponents is called by hand on the event thread, so the label and warnings read
		// the daemon's current answers before the assertions.
		SwingUtilities.invokeAndWait(tab::updateComponents);
		assertEquals(textLabels.statusDaemonRunning(), tab.getStatusLabel().getText());
		assertTrue(warnings(tab).contains(textLabels.errorNoControllerConnection()));

		// Connected, with status codes 1 and 2, the IO module unplugged, REG module 1 plugged and
		// REG module 2 unplugged. The codes give the two plug-in-failed warnings asserted below.
		writeState("connected=true\nstatus_messages=1,2\ndevice_name=press-7\nio_module=false\nreg_module_1=true\nreg_module_2=false\n");
		SwingUtilities.invokeAndWait(tab::updateComponents);
		assertEquals(ProfinetDaemonState.RUNNING, service.getProfinetDaemonState());
		assertEquals(textLabels.statusConnectedToProfinetController(), tab.getStatusLabel().getText());
		assertTrue(tab.ioDeviceNameLabel.getText().endsWith("press-7"));
		String warnings = warnings(tab);
		assertFalse(warnings.contains(textLabels.errorNoControllerConnection()));
		assertTrue(warnings.contains(textLabels.warningPlugInOfPLCIOFailed()));
		assertTrue(warnings.contains(textLabels.warningPlugInOfPLCREGFailed()));
		// The IO-module warning appears because PLCIO was set to PAUSE before enabling.
		assertTrue(warnings.contains(textLabels.warningPLCIOModuleNotPLuggedIn()));
		assertFalse(warnings.contains(textLabels.warningPLCREGModuleNotPLuggedIn()), "REG module 2 is on IGNORE");

		// An unparseable connected value makes the reported state ERROR, with no updateComponents
		// call needed.
		writeState("connected=maybe\n");
		assertEquals(ProfinetDaemonState.ERROR, service.getProfinetDaemonState());

		Path installation = Files.createTempFile("installation", ".xml");
		Files.writeString(installation, "<Installation><Profinet enabled=\"false\" PLCIO=\"STOP\" PLCREG1=\"STOP\" PLCREG2=\"STOP\"/></Installation>");
		// Loading an installation with enabled="false" stops the daemon, and the reported state
		// returns to STOPPED.
		polyScope.execute("load " + installation);
		assertEquals(ProfinetDaemonState.STOPPED, service.getProfinetDaemonState());
	}

	private String warnings(final ProfinetConfigurationTab tab) {
		return find(tab, JLabel.class).stream().map(JLabel::getText)
				.filter(text -> text != null && text.startsWith("<html>" + textLabels.warningHeader())).findFirst().orElseThrow();
	}

	@Test
	void dcpRequestShowsTheDialogWhichCloseKeepsAwayWhileTheRequestLasts() throws Exception {
		// With dcp_request=true, the dialog must open after enableProfinetService with no other
		// action.
		writeState("connected=true\ndevice_name=press-7\ndcp_request=true\n");
		service.enableProfinetService();
		waitFor(() -> dcpDialog() != null);
		JDialog dialog = dcpDialog();
		assertTrue(find(dialog.getContentPane(), JLabel.class).stream().anyMatch(label -> label.getText().contains("press-7")));

		AbstractButton close = find(dialog.getContentPane(), AbstractButton.class).get(0);
		assertEquals(textLabels.close(), close.getText());
		SwingUtilities.invokeAndWait(close::doClick);
		// After Close, the dialog stays away for 2.5 s even though the request is still on.
		Thread.sleep(2500);
		assertNull(dcpDialog());

		writeState("connected=true\ndevice_name=press-7\ndcp_request=false\n");
		// The request is switched off for 2.5 s and then on again. The dialog reopens, and it
		// closes by itself once the request ends.
		Thread.sleep(2500);
		writeState("connected=true\ndevice_name=press-7\ndcp_request=true\n");
		waitFor(() -> dcpDialog() != null);
		writeState("connected=true\ndevice_name=press-7\ndcp_request=false\n");
		waitFor(() -> dcpDialog() == null);
	}
}
