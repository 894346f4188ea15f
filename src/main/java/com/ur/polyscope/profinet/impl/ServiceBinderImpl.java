/*
 * Wires the Profinet feature into the injection framework: bind maps interfaces to implementation
 * classes and adds contributions to extension points for installation components, conversion
 * strategies, menu entries and safety checksum listeners. The daemon and Profinet link bindings
 * depend on the platform type, with simulated versions chosen off the robot. load then asks the
 * builder for DisableOnSafetyChecksumChanged so that listener is created up front.
 */
package com.ur.polyscope.profinet.impl;

import com.ur.injection.Binder;
import com.ur.injection.Builder;
import com.ur.injection.ServicesBinder;
import com.ur.polyscope.installation.InstallationComponent;
import com.ur.polyscope.installation.InstallationComponentConversionStrategy;
import com.ur.polyscope.platform.api.PlatformEnvironment;
import com.ur.polyscope.platform.api.PlatformType;
import com.ur.polyscope.profinet.impl.daemon.DaemonService;
import com.ur.polyscope.profinet.impl.daemon.ProfinetDaemonService;
import com.ur.polyscope.profinet.impl.daemon.SimulatedDaemonService;
import com.ur.polyscope.profinet.impl.generated.TextLabels;
import com.ur.polyscope.profinet.impl.generated.impl.TextLabelsImpl;
import com.ur.polyscope.profinet.impl.installation.DisableOnSafetyChecksumChanged;
import com.ur.polyscope.profinet.impl.installation.ProfinetConversionStrategy;
import com.ur.polyscope.profinet.impl.installation.ProfinetInstallationMenuExtension;
import com.ur.polyscope.profinet.impl.installation.ProfinetServiceExt;
import com.ur.polyscope.profinet.impl.installation.ProfinetServiceImpl;
import com.ur.polyscope.profinet.impl.installation.ProfinetSettings;
import com.ur.polyscope.profinet.impl.xmlrpc.Profinet;
import com.ur.polyscope.profinet.impl.xmlrpc.SimulatedProfinet;
import com.ur.polyscope.profinet.impl.xmlrpc.XMLRPCProfinet;
import com.ur.polyscope.profinet.installation.ProfinetService;
import com.ur.polyscope.safety.checksum.ActiveSafetyChecksumListener;
import com.ur.swing.extensible.MenuExtension;

public class ServiceBinderImpl implements ServicesBinder {

	@Override
	public void bind(final Binder binder) {
		binder.bindClass(TextLabels.class, TextLabelsImpl.class);
		binder.bindToExtensionPoint(InstallationComponent.class, ProfinetSettings.class);
		binder.bindToExtensionPoint(InstallationComponentConversionStrategy.class, ProfinetConversionStrategy.class);
		binder.bindToExtensionPoint(MenuExtension.class, ProfinetInstallationMenuExtension.class);
		// Both the public ProfinetService and the internal ProfinetServiceExt resolve to the same
		// implementation class, ProfinetServiceImpl.
		binder.bindClass(ProfinetService.class, ProfinetServiceImpl.class);
		binder.bindClass(ProfinetServiceExt.class, ProfinetServiceImpl.class);
		binder.bindToExtensionPoint(ActiveSafetyChecksumListener.class, DisableOnSafetyChecksumChanged.class);

		// Every platform type other than ROBOT takes the simulated pair. DaemonService and
		// Profinet are switched together, so a real daemon is never paired with a simulated link
		// or the reverse.
		if (PlatformEnvironment.getPlatFormType() != PlatformType.ROBOT) {
			binder.bindClass(DaemonService.class, SimulatedDaemonService.class);
			binder.bindClass(Profinet.class, SimulatedProfinet.class);
		} else {
			binder.bindClass(DaemonService.class, ProfinetDaemonService.class);
			binder.bindClass(Profinet.class, XMLRPCProfinet.class);
		}
	}

	@Override
	public void load(final Builder builder) {
		// Fetching this class from the builder during load creates it now, rather than only when
		// something else first asks for it.
		builder.get(DisableOnSafetyChecksumChanged.class);
	}
}
