/*
 * Starts, stops and queries the urprofinet systemd unit by running systemctl command lines through
 * BashScriptRunner. Each public method calls runScript, which builds "systemctl <command>
 * <argument>" and executes it at once; getState then maps the output onto a DaemonContribution
 * state.
 */
package com.ur.polyscope.profinet.impl.daemon;

import com.ur.urcap.api.contribution.DaemonContribution;
import com.ur.util.commandline.BashScriptRunner;

import java.io.IOException;

import javax.inject.Inject;

public class ProfinetDaemonService implements DaemonService {
	private static final String PROFINET_SERVICE = "urprofinet";
	private static final String SYSTEMCTL = "systemctl";
	private static final String SHOW = "show";
	private static final String ACTIVE_STATE = "-p ActiveState";

	@Inject
	public ProfinetDaemonService() {
	}

	@Override
	public void startService() throws IOException {
		runScript("start", PROFINET_SERVICE);
	}

	@Override
	public void stopService() throws IOException {
		runScript("stop", PROFINET_SERVICE);
	}

	@Override
	public DaemonContribution.State getState() throws IOException {
		// Builds "urprofinet -p ActiveState", so the full line run is "systemctl show urprofinet
		// -p ActiveState".
		String activeCommand = String.format("%s %s", PROFINET_SERVICE, ACTIVE_STATE);
		BashScriptRunner runner = runScript(SHOW, activeCommand);
		String status = runner.getAllString();
		// Newlines are removed so a trailing line break cannot spoil the exact comparisons below.
		status = status.replaceAll("\n", "");
		if ("ActiveState=active".equalsIgnoreCase(status)) {
			return DaemonContribution.State.RUNNING;
		} else if ("ActiveState=inactive".equalsIgnoreCase(status)) {
			return DaemonContribution.State.STOPPED;
		}
		// Any other reply, including empty output or a state other than active or inactive, is
		// reported as ERROR.
		return DaemonContribution.State.ERROR;
	}

	private static BashScriptRunner runScript(String command, String argument) throws IOException {
		BashScriptRunner runner = new BashScriptRunner(String.format("%s %s %s", SYSTEMCTL, command, argument), null, null);
		runner.execute();
		return runner;
	}
}
