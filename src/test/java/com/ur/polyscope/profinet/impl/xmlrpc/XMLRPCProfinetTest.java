/*
 * Starts a UrProfinetDaemonStandIn on a free local port, answering from a properties file. It
 * checks that each XMLRPCProfinet query parses its answer and that an unparseable value raises
 * UnknownResponseException. It also checks that a port with no listener raises XmlRpcException.
 */
package com.ur.polyscope.profinet.impl.xmlrpc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ur.polyscope.standin.UrProfinetDaemonStandIn;

import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.apache.xmlrpc.XmlRpcException;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class XMLRPCProfinetTest {

	@Test
	void queriesGiveTheDaemonsAnswersAndAWrongTypeGivesUnknownResponse(@TempDir final Path dir) throws Exception {
		int port = freePort();
		Path state = dir.resolve("state.properties");
		// status_messages "0, 3" includes a space and still parses to [0, 3]. The three module
		// flags come back in the order io, reg 1, reg 2.
		Files.writeString(state, "connected=true\ndevice_name=press-7\nip_address=127.0.0.2\nstatus_messages=0, 3\n"
				+ "io_module=true\nreg_module_1=false\nreg_module_2=true\ndcp_request=false\n");
		UrProfinetDaemonStandIn daemon = new UrProfinetDaemonStandIn(state, port);
		daemon.start();
		XMLRPCProfinet profinet = new XMLRPCProfinet(XMLRPCProfinet.DEFAULT_DAEMON_IP, port);
		try {
			assertTrue(profinet.isConnected());
			assertEquals("press-7", profinet.getIODeviceName());
			assertEquals("127.0.0.2", profinet.getIPAddress());
			assertEquals(List.of(0, 3), profinet.getStatusMessages());
			assertEquals(List.of(true, false, true), profinet.getPluggableModuleStates());
			assertFalse(profinet.isDCPSignalingRequested());

			// The file is rewritten while the daemon runs, and the next query already sees the new
			// value.
			Files.writeString(state, "connected=maybe\n");
			assertThrows(UnknownResponseException.class, profinet::isConnected);
			Files.writeString(state, "io_module=maybe\n");
			assertThrows(UnknownResponseException.class, profinet::getPluggableModuleStates);
		} finally {
			daemon.stop();
		}
		// The port was free just before and nothing is started on it, so the first query fails in
		// the XML-RPC transport.
		XMLRPCProfinet nobodyListening = new XMLRPCProfinet(XMLRPCProfinet.DEFAULT_DAEMON_IP, freePort());
		assertThrows(XmlRpcException.class, nobodyListening::isConnected);
	}

	private static int freePort() throws Exception {
		// Port 0 lets the OS choose a free port. Closing the socket on return releases it for the
		// caller to use.
		try (ServerSocket socket = new ServerSocket(0)) {
			return socket.getLocalPort();
		}
	}
}
