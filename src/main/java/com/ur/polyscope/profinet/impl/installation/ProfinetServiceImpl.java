/*
 * Implements the PROFINET service by combining four collaborators: installation-stored settings, a
 * UI state holder, a daemon process controller and an XML-RPC client. It reports a combined daemon
 * state, loads legacy settings, and starts or stops the daemon together with DCP signal listening.
 * The settings are fetched from the underway installation on each call rather than cached.
 * Lifecycle methods log IOExceptions instead of throwing them, while the query methods pass
 * XML-RPC exceptions on to the caller.
 */
package com.ur.polyscope.profinet.impl.installation;

import com.ur.polyscope.installation.domain.UnderwayInstallationProvider;
import com.ur.polyscope.persistence.TypedOptionsSection;
import com.ur.polyscope.profinet.daemon.ProfinetDaemonState;
import com.ur.polyscope.profinet.impl.daemon.DaemonService;
import com.ur.polyscope.profinet.impl.generated.WatchdogAction;
import com.ur.polyscope.profinet.impl.xmlrpc.Profinet;
import com.ur.polyscope.profinet.impl.xmlrpc.UnknownResponseException;
import com.ur.polyscope.profinet.installation.ProfinetService;
import com.ur.polyscope.profinet.installation.ProfinetUIState;
import com.ur.urcap.api.contribution.DaemonContribution;
import com.ur.util.logging.Log;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import org.apache.xmlrpc.XmlRpcException;

public class ProfinetServiceImpl implements ProfinetService, ProfinetServiceExt {

    private static final String PROFINET_SERVICE = "urprofinet";

    protected static final String WATCHDOG_ACTION_PLC_IO_ID = "watchdogActionPLCIO";
    protected static final String WATCHDOG_ACTION_PLC_REG1_ID = "watchdogActionPLCREG1";
    protected static final String WATCHDOG_ACTION_PLC_REG2_ID = "watchdogActionPLCREG2";

    protected static final String UN_SET = "UN_SET";
    protected static final String ENABLED_KEY = "enabled";

    private final UIStateHolder uiStateHolder;
    private final UnderwayInstallationProvider underwayInstallationProvider;
    private final Profinet profinet;
    private final DaemonService daemonService;
    private DCPSignalListener dcpSignalListener;

    @Inject
    public ProfinetServiceImpl(UIStateHolder uiStateHolder, UnderwayInstallationProvider underwayInstallationProvider,
	    Profinet profinet, DaemonService daemonService, DCPSignalListener dcpSignalListener) {
	this.uiStateHolder = uiStateHolder;
	this.underwayInstallationProvider = underwayInstallationProvider;
	this.profinet = profinet;
	this.daemonService = daemonService;
	this.dcpSignalListener = dcpSignalListener;       
    }

    /**
     * Combines the process state with connection or settings: RUNNING and connected gives RUNNING,
     * RUNNING and not connected gives CONNECTING, STOPPED with settings enabled gives STARTING,
     * and STOPPED with settings disabled gives STOPPED. Any other process state gives ERROR,
     * including the ERROR that getDaemonState returns after an IOException.
     */
    @Override
    public ProfinetDaemonState getProfinetDaemonState() {
	try {
            switch (getDaemonState()) {
                case RUNNING:
                    if (profinet.isConnected()) {
                        return ProfinetDaemonState.RUNNING;
                    } else {
                        return ProfinetDaemonState.CONNECTING;
                    }
                case STOPPED:
                    if (getProfinetSettings().isEnabled()) {
                        return ProfinetDaemonState.STARTING;
                    } else {
                        return ProfinetDaemonState.STOPPED;
                    }
                default:
                    return ProfinetDaemonState.ERROR;
            }
	} catch (XmlRpcException e) {
	    Log.error("XMLRPC Connection Error", e);
	} catch (UnknownResponseException e) {
	    Log.error("Unknown XMLRPC Response", e);
	}
	// Reached only after the connection check has failed and the failure has been logged.
	return ProfinetDaemonState.ERROR;
    }

    @Override
    public ProfinetUIState getProfinetUIState() {
	return uiStateHolder.getCurrentUIState();
    }

    @Override
    public void setProfinetUIState(ProfinetUIState newUIState) {
	// On a change to DISABLED, all three watchdog actions are reset to IGNORE before the new UI
	// state is stored.
	if (ProfinetUIState.DISABLED.equals(newUIState))
            setProfinetSettingsToIgnored();
	uiStateHolder.setCurrentUIState(newUIState);
    }

    private void setProfinetSettingsToIgnored() {
	ProfinetSettings setting = getProfinetSettings();
	setting.loadPlcIO(WatchdogAction.IGNORE);
	setting.loadPlcREG1(WatchdogAction.IGNORE);
	setting.loadPlcREG2(WatchdogAction.IGNORE);
    }

    
    @Override
    public void loadLegacyProfinetSettings(
	    TypedOptionsSection typedOptionsSection) {

	// A legacy section without the enabled key loads as disabled.
	ProfinetSettings profinetSettings = getProfinetSettings();
	profinetSettings.loadEnabled(typedOptionsSection.getBoolean(ENABLED_KEY, false));
	profinetSettings.loadPlcIO(getWatchdogAction(WATCHDOG_ACTION_PLC_IO_ID, typedOptionsSection));
	profinetSettings.loadPlcREG1(getWatchdogAction(WATCHDOG_ACTION_PLC_REG1_ID, typedOptionsSection));
	profinetSettings.loadPlcREG2(getWatchdogAction(WATCHDOG_ACTION_PLC_REG2_ID, typedOptionsSection));
    }

    @Override
    public void enableProfinetService() {
	getProfinetSettings().setEnabled(true);
    }

    @Override
    public ProfinetSettings getProfinetSettings() {
	// Each call reads the component from whichever installation is underway at that moment, so
	// callers always see the current installation's settings.
	return underwayInstallationProvider.getUnderwayInstallation().getComponent(ProfinetSettings.class);
    }

    /**
     * Maps a stored name to an action. A missing key yields the UN_SET default and gives IGNORE. A
     * name matching a WatchdogAction constant gives that constant. Any other name is logged and
     * keeps the PAUSE default; for example, a stored "FOO" makes valueOf throw, so the result is
     * PAUSE.
     */
    private WatchdogAction getWatchdogAction(String idKey, TypedOptionsSection typedOptionsSection) {
	WatchdogAction result = WatchdogAction.PAUSE;

	String watchdogActionName = typedOptionsSection.getString(idKey, UN_SET);
	if (watchdogActionName.equals(UN_SET)) {
            result = WatchdogAction.IGNORE;
	} else {
	    try {
		result = WatchdogAction.valueOf(watchdogActionName);
	    } catch (IllegalArgumentException e) {
		Log.error("PROFINET: Watchdog action " + watchdogActionName + " not recognized", e);
	    }

	}
	return result;
    }

    @Override
    public void startProfinetDaemon() {
	try {
            // If startService throws, DCP listening is never started and the failure is only
            // logged.
            daemonService.startService();
            dcpSignalListener.startListeningForDCPSignal();
	} catch (IOException e) {
	    Log.error("Failed to start service " + PROFINET_SERVICE, e);
	}
    }

    @Override
    public void stopProfinetDaemon() {
	try {
            // The stop is skipped entirely unless the UI state is ENABLED. The daemon is stopped
            // before the listener, so an IOException from stopService leaves the listener running.
            if (getProfinetUIState() == ProfinetUIState.ENABLED) {
                daemonService.stopService();
                dcpSignalListener.stopListeningForDCPSignal();
            }
            
	} catch (IOException e) {
	    Log.error("Failed to stop service " + PROFINET_SERVICE, e);
	}
    }

    @Override
    public DaemonContribution.State getDaemonState() {
	try {
	    return daemonService.getState();
	} catch (IOException e) {
	    Log.error("Failed to get status of " + PROFINET_SERVICE + " service", e);
	    // A failed status query is reported as ERROR rather than thrown, which lets
	    // getProfinetDaemonState treat it like any unknown process state.
	    return DaemonContribution.State.ERROR;
	}
    }

    /**
     * This and the following getters delegate straight to the XML-RPC client, so each call makes a
     * request to the daemon and can throw its connection or response errors.
     */
    @Override
    public boolean isConnected() throws XmlRpcException, UnknownResponseException {
	return profinet.isConnected();
    }

    @Override
    public String getIODeviceName() throws XmlRpcException, UnknownResponseException {
	return profinet.getIODeviceName();
    }

    @Override
    public String getIPAddress() throws XmlRpcException, UnknownResponseException {
	return profinet.getIPAddress();
    }

    @Override
    public List<Integer> getStatusMessages() throws XmlRpcException, UnknownResponseException {
	return profinet.getStatusMessages();
    }

    @Override
    public List<Boolean> getPluggableModuleStates() throws XmlRpcException, UnknownResponseException {
	return profinet.getPluggableModuleStates();
    }

    @Override
    public boolean isDCPSignalingRequested() throws XmlRpcException, UnknownResponseException {
	return profinet.isDCPSignalingRequested();
    }
}
