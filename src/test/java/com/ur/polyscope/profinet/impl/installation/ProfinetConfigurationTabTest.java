/*
 * Works the PROFINET screen the way a user would: it clicks buttons and picks combo box items on
 * the event thread. After each action it checks the result in ProfinetSettings, the daemon state,
 * which buttons are enabled and the status label. The second test sends the host's enable, lock
 * and unlock commands and checks that the screen changes with no explicit refresh call.
 */
package com.ur.polyscope.profinet.impl.installation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ur.polyscope.profinet.impl.daemon.DaemonService;
import com.ur.polyscope.profinet.impl.generated.TextLabels;
import com.ur.polyscope.profinet.impl.generated.WatchdogAction;
import com.ur.swing.ComboBox;
import com.ur.urcap.api.contribution.DaemonContribution;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The installation menu entry and the PROFINET screen, in the host's window (needs a display). */
class ProfinetConfigurationTabTest extends StandInTestBase {
	private TextLabels textLabels;

	@BeforeEach
	void getTextLabels() {
		textLabels = polyScope.get(TextLabels.class);
	}

	private static void click(final AbstractButton button) throws Exception {
		SwingUtilities.invokeAndWait(button::doClick);
	}

	/**
	 * Focus is requested first and then polled up to 100 times at 20 ms, about 2 s. The item is
	 * selected whether or not focus arrived, so a missed change only shows up in the later
	 * settings assertions.
	 */
	private void choose(final ComboBox<?> comboBox, final WatchdogAction action) throws Exception {
		SwingUtilities.invokeAndWait(comboBox::requestFocusInWindow);
		for (int i = 0; i < 100 && !comboBox.hasFocus(); i++) {
			Thread.sleep(20);
		}
		SwingUtilities.invokeAndWait(() -> comboBox.setSelectedItem(action));
	}

	@Test
	void profinetButtonOpensTheScreenWhoseButtonsAndComboBoxesChangeTheSettings() throws Exception {
		// A one-element array lets the lambda that runs on the event thread hand the created
		// window back to the test thread.
		JFrame[] window = new JFrame[1];
		SwingUtilities.invokeAndWait(() -> window[0] = polyScope.openWindow());
		try {
			// The menu entry is found by its text, searching the whole content pane. orElseThrow
			// fails the test if no button reads PROFINET.
			AbstractButton profinetButton = find(window[0].getContentPane(), AbstractButton.class).stream()
					.filter(button -> "PROFINET".equals(button.getText())).findFirst().orElseThrow();
			click(profinetButton);
			ProfinetConfigurationTab tab = polyScope.get(ProfinetConfigurationTab.class);
			assertTrue(tab.isShowing());
			assertEquals(textLabels.statusDisabled(), tab.getStatusLabel().getText());

			click(tab.getEnableButton());
			assertTrue(settings().isEnabled());
			assertEquals(DaemonContribution.State.RUNNING, polyScope.get(DaemonService.class).getState());
			// After enabling, only the disable button is clickable, and the status label shows the
			// connected text.
			assertFalse(tab.getEnableButton().isEnabled());
			assertTrue(tab.getDisableButton().isEnabled());
			assertEquals(textLabels.statusConnectedToProfinetController(), tab.getStatusLabel().getText());

			choose(tab.getPlcIOCombo(), WatchdogAction.PAUSE);
			choose(tab.getPlcReg1Combo(), WatchdogAction.STOP);
			choose(tab.getPlcReg2Combo(), WatchdogAction.PAUSE);
			assertEquals(WatchdogAction.PAUSE, settings().getPlcIO());
			assertEquals(WatchdogAction.STOP, settings().getPlcREG1());
			assertEquals(WatchdogAction.PAUSE, settings().getPlcREG2());

			// Disabling reverses everything from the enable step: the flag clears, the daemon
			// stops, the enable button is clickable again and the status returns to the disabled
			// text.
			click(tab.getDisableButton());
			assertFalse(settings().isEnabled());
			assertEquals(DaemonContribution.State.STOPPED, polyScope.get(DaemonService.class).getState());
			assertTrue(tab.getEnableButton().isEnabled());
			assertEquals(textLabels.statusDisabled(), tab.getStatusLabel().getText());
		} finally {
			window[0].dispose();
		}
	}

	@Test
	void lockReachesTheScreenAtOnceThroughStateChanged() throws Exception {
		ProfinetConfigurationTab tab = polyScope.get(ProfinetConfigurationTab.class);
		polyScope.execute("enable");
		// The notice label is found while unlocked, so the same label object can be checked first
		// as shown and then as hidden. Locking switches its visibility rather than creating a new
		// label.
		JLabel lockedNotice = find(tab, JLabel.class).stream().filter(label -> textLabels.screenIsLocked().equals(label.getText()))
				.findFirst().orElseThrow();

		// No invokeAndWait or updateComponents call comes between the command and the checks. The
		// lock state must reach the components while the command itself runs.
		polyScope.execute("lock");
		assertTrue(lockedNotice.isVisible());
		assertFalse(tab.getDisableButton().isEnabled());
		assertFalse(tab.getPlcIOCombo().isEnabled());

		polyScope.execute("unlock");
		assertFalse(lockedNotice.isVisible());
		assertTrue(tab.getDisableButton().isEnabled());
		assertTrue(tab.getPlcIOCombo().isEnabled());
	}
}
