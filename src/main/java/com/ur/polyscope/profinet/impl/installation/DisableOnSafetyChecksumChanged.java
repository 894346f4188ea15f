/*
 * Stops the PROFINET daemon whenever the active safety checksum changes while the underway
 * installation has PROFINET disabled. The constructor registers the instance with the event
 * service, so each checksum event calls activeSafetyChecksumChanged, which reads the
 * installation's ProfinetSettings component. When PROFINET is enabled, nothing happens.
 */
package com.ur.polyscope.profinet.impl.installation;

import com.ur.polyscope.installation.domain.UnderwayInstallationProvider;
import com.ur.polyscope.safety.checksum.ActiveSafetyChecksumEvent;
import com.ur.polyscope.safety.checksum.ActiveSafetyChecksumListener;
import com.ur.util.event.EventNotificationService;

import javax.inject.Inject;

/**
 * Stops the PROFINET daemon on a safety checksum change if PROFINET is disabled
 */
public class DisableOnSafetyChecksumChanged implements ActiveSafetyChecksumListener {


    private final ProfinetServiceExt profinetServiceExt;
    private final UnderwayInstallationProvider underwayInstallationProvider;

    @Inject
    public DisableOnSafetyChecksumChanged(ProfinetServiceExt profinetServiceExt, UnderwayInstallationProvider underwayInstallationProvider) {
        this.profinetServiceExt = profinetServiceExt;
        this.underwayInstallationProvider = underwayInstallationProvider;

        EventNotificationService.register(this, ActiveSafetyChecksumListener.class, this);
    }

    public void activeSafetyChecksumChanged(ActiveSafetyChecksumEvent e) {

        if (!getProfinetSettings().isEnabled()) {
            profinetServiceExt.stopProfinetDaemon();
        }
    }

    public ProfinetSettings getProfinetSettings() {
        // Settings are read again on each call, so each event uses the installation underway at
        // that moment.
        return underwayInstallationProvider.getUnderwayInstallation().getComponent(ProfinetSettings.class);
    }
}
