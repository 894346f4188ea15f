/*
 * Holds the PROFINET installation state, an enabled flag plus three watchdog actions, and turns it
 * into robot preamble script. The load methods store values, and loadEnabled also starts or stops
 * the daemon through ProfinetServiceExt. The set methods carry @InstallationChangedEvent and just
 * delegate to the matching load method. generatePreambleScript reads the stored state and writes
 * one rtde_set_watchdog line per non-IGNORE action, only while enabled.
 */
package com.ur.polyscope.profinet.impl.installation;

import com.ur.polyscope.installation.InstallationChangedEvent;
import com.ur.polyscope.installation.InstallationComponent;
import com.ur.polyscope.profinet.impl.generated.RTInputData;
import com.ur.polyscope.profinet.impl.generated.WatchdogAction;
import com.ur.polyscope.scriptwriter.PreambleScript;
import com.ur.polyscope.scriptwriter.ScriptGeneratorLookup;
import com.ur.polyscope.scriptwriter.ScriptWriter;

import java.util.Locale;

import javax.inject.Inject;

public class ProfinetSettings implements InstallationComponent, PreambleScript {

    /**
     * Frequency passed in every watchdog call; float concatenation renders it as 10.0 in the
     * script.
     */
    private static final float WATCHDOG_MINIMAL_FREQUENCY = 10.0f;
    private boolean enabled = false;
    private final ProfinetServiceExt profinetServiceExt;
    /**
     * All three actions default to IGNORE, so a fresh instance emits no watchdog lines.
     */
    private WatchdogAction plcIO = WatchdogAction.IGNORE;
    private WatchdogAction plcREG1 = WatchdogAction.IGNORE;
    private WatchdogAction plcREG2 = WatchdogAction.IGNORE;

    @Inject
    public ProfinetSettings(ProfinetServiceExt profinetServiceExt) {
        this.profinetServiceExt = profinetServiceExt;
    }

    @Override
    public Class<?> getType() {
        return ProfinetSettings.class;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * The daemon start or stop call runs on every invocation, even when the flag already had that
     * value.
     */
    public void loadEnabled(boolean enabled) {
        this.enabled = enabled;

        if (enabled) {
            profinetServiceExt.startProfinetDaemon();
        } else {
            profinetServiceExt.stopProfinetDaemon();
        }
    }

    public void loadPlcIO(WatchdogAction plcIO) {
        this.plcIO = plcIO;
    }

    public void loadPlcREG1(WatchdogAction plcREG1) {
        this.plcREG1 = plcREG1;
    }

    public void loadPlcREG2(WatchdogAction plcREG2) {
        this.plcREG2 = plcREG2;
    }

    @InstallationChangedEvent
    public void setEnabled(boolean enabled) {
        loadEnabled(enabled);
    }

    @InstallationChangedEvent
    public void setPlcIO(WatchdogAction action) {
        loadPlcIO(action);
    }

    @InstallationChangedEvent
    public void setPlcREG1(WatchdogAction action) {
        loadPlcREG1(action);
    }

    @InstallationChangedEvent
    public void setPlcREG2(WatchdogAction action) {
        loadPlcREG2(action);
    }

    public WatchdogAction getPlcIO() {
        return plcIO;
    }

    public WatchdogAction getPlcREG1() {
        return plcREG1;
    }

    public WatchdogAction getPlcREG2() {
        return plcREG2;
    }

    public boolean canGenerateScriptCode() {
        return true;
    }

    @Override
    public void generatePreambleScript(final ScriptWriter writer, final ScriptGeneratorLookup scriptGeneratorLookup) {
        // When disabled, nothing is written, whatever actions are stored.
        if (isEnabled()) {
            appendWatchdogActionScript(writer, plcIO, RTInputData.speed_slider_mask.name());
            appendWatchdogActionScript(writer, plcREG1, RTInputData.input_bit_registers0_to_31.name());
            appendWatchdogActionScript(writer, plcREG2, RTInputData.input_bit_registers32_to_63.name());
        }
    }

    /**
     * For example, plcIO set to STOP yields rtde_set_watchdog("speed_slider_mask", 10.0, "stop").
     * The RTInputData constant name becomes the quoted register argument.
     */
    private void appendWatchdogActionScript(final ScriptWriter scriptWriter, final WatchdogAction watchDogAction, final String moduleRegister) {
        if (!watchDogAction.equals(WatchdogAction.IGNORE)) {
            // Locale.ENGLISH keeps the lowercase action name independent of the default locale,
            // such as Turkish dotless i.
            scriptWriter.appendLine("rtde_set_watchdog(\"" + moduleRegister + "\", " + WATCHDOG_MINIMAL_FREQUENCY + ", \"" + watchDogAction.name().toLowerCase(Locale.ENGLISH) + "\")");
        }
    }
}
