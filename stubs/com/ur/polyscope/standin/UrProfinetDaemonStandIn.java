/*
 * Stand-in for the robot's urprofinet daemon and the PLC behind it: serves the daemon's XML-RPC methods
 * on loopback, answering from a plain state file (key=value) that it reads again on every call, so a
 * person can change the PLC side while it runs. A boolean value other than true or false is answered
 * as the text it is, as a daemon answering the wrong type would.
 * Run: UrProfinetDaemonStandIn STATE_FILE [PORT], the port 40002 when none is given.
 */
package com.ur.polyscope.standin;

import com.ur.polyscope.profinet.impl.xmlrpc.XMLRPCProfinet;

import java.io.IOException;
import java.io.Reader;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Properties;

import org.apache.xmlrpc.XmlRpcException;
import org.apache.xmlrpc.server.XmlRpcNoSuchHandlerException;
import org.apache.xmlrpc.webserver.WebServer;

public class UrProfinetDaemonStandIn {
	private final Path stateFile;
	private final WebServer webServer;

	public UrProfinetDaemonStandIn(final Path stateFile, final int port) {
		this.stateFile = stateFile;
		webServer = new WebServer(port, InetAddress.getLoopbackAddress());
		webServer.getXmlRpcServer().setHandlerMapping(method -> request -> answer(method));
	}

	public static void main(final String[] args) throws IOException {
		int port = args.length > 1 ? Integer.parseInt(args[1]) : XMLRPCProfinet.DEFAULT_DAEMON_PORT;
		new UrProfinetDaemonStandIn(Paths.get(args[0]), port).start();
	}

	public void start() throws IOException {
		webServer.start();
	}

	public void stop() {
		webServer.shutdown();
	}

	private Object answer(final String method) throws XmlRpcException {
		Properties state = new Properties();
		try (Reader reader = Files.newBufferedReader(stateFile)) {
			state.load(reader);
		} catch (IOException e) {
			throw new XmlRpcException("Cannot read the state file " + stateFile, e);
		}
		switch (method) {
		case "is_connected":
			return bool(state, "connected");
		case "get_io_device_name":
			return state.getProperty("device_name", "");
		case "get_ip_address":
			return state.getProperty("ip_address", "");
		case "get_status_messages":
			return Arrays.stream(state.getProperty("status_messages", "").split(",")).map(String::trim).filter(code -> !code.isEmpty())
					.map(Integer::valueOf).toArray();
		case "get_pluggable_module_states":
			return new Object[] {bool(state, "io_module"), bool(state, "reg_module_1"), bool(state, "reg_module_2")};
		case "is_signal_enabled":
			return bool(state, "dcp_request");
		default:
			throw new XmlRpcNoSuchHandlerException("No such method: " + method);
		}
	}

	private static Object bool(final Properties state, final String key) {
		String text = state.getProperty(key, "false").trim();
		return text.equalsIgnoreCase("true") || text.equalsIgnoreCase("false") ? (Object) Boolean.valueOf(text) : text;
	}
}
