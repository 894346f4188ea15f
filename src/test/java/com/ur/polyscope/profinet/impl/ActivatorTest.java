/*
 * Starts a PolyScopeStandIn and checks which implementations it binds. By default, these are the
 * simulated daemon service and the simulated Profinet client. With the polyscope.platform system
 * property set to ROBOT, they are ProfinetDaemonService and XMLRPCProfinet. Each test stops the
 * host in a finally block, so a failing assertion does not leave it running.
 */
package com.ur.polyscope.profinet.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.ur.polyscope.profinet.daemon.ProfinetDaemonState;
import com.ur.polyscope.profinet.impl.daemon.DaemonService;
import com.ur.polyscope.profinet.impl.daemon.ProfinetDaemonService;
import com.ur.polyscope.profinet.impl.daemon.SimulatedDaemonService;
import com.ur.polyscope.profinet.impl.installation.ProfinetServiceExt;
import com.ur.polyscope.profinet.impl.xmlrpc.Profinet;
import com.ur.polyscope.profinet.impl.xmlrpc.SimulatedProfinet;
import com.ur.polyscope.profinet.impl.xmlrpc.XMLRPCProfinet;
import com.ur.polyscope.profinet.installation.ProfinetService;
import com.ur.polyscope.standin.PolyScopeStandIn;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ActivatorTest {

	@AfterEach
	void clearPlatform() {
		// The platform is a JVM-wide system property, so it is cleared after every test.
		// Otherwise, the ROBOT value would carry into a test that expects the simulated bindings.
		System.clearProperty("polyscope.platform");
	}

	@Test
	void simulatorStartGivesAWorkingProfinetService() throws Exception {
		PolyScopeStandIn polyScope = new PolyScopeStandIn();
		try {
			assertInstanceOf(SimulatedDaemonService.class, polyScope.get(DaemonService.class));
			assertInstanceOf(SimulatedProfinet.class, polyScope.get(Profinet.class));
			ProfinetService service = polyScope.get(ProfinetService.class);
			// One object serves both the public ProfinetService type and ProfinetServiceExt.
			assertSame(service, polyScope.get(ProfinetServiceExt.class));
			// A fresh start reports STOPPED. The RUNNING check comes right after
			// enableProfinetService with no wait, so on the simulator the state has changed by the
			// time the call returns.
			assertEquals(ProfinetDaemonState.STOPPED, service.getProfinetDaemonState());
			service.enableProfinetService();
			assertEquals(ProfinetDaemonState.RUNNING, service.getProfinetDaemonState());
		} finally {
			polyScope.stop();
		}
	}

	@Test
	void robotStartBindsTheDaemonServiceAndTheXmlRpcClient() throws Exception {
		// The property is set before the PolyScopeStandIn is created, so its startup already sees
		// the ROBOT platform.
		System.setProperty("polyscope.platform", "ROBOT");
		PolyScopeStandIn polyScope = new PolyScopeStandIn();
		try {
			assertInstanceOf(ProfinetDaemonService.class, polyScope.get(DaemonService.class));
			assertInstanceOf(XMLRPCProfinet.class, polyScope.get(Profinet.class));
		} finally {
			polyScope.stop();
		}
	}
}
