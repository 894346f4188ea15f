/* Stand-in for PolyScope: runs a command line with bash, waits for it and keeps what it printed. */
package com.ur.util.commandline;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class BashScriptRunner {
	private final String script;
	private final File directory;
	private final Map<String, String> environment;
	private String output = "";

	public BashScriptRunner(final String script, final File directory, final Map<String, String> environment) {
		this.script = script;
		this.directory = directory;
		this.environment = environment;
	}

	public void execute() throws IOException {
		ProcessBuilder processBuilder = new ProcessBuilder("bash", "-c", script).directory(directory).redirectErrorStream(true);
		if (environment != null) {
			processBuilder.environment().putAll(environment);
		}
		Process process = processBuilder.start();
		try (InputStream in = process.getInputStream()) {
			output = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			process.waitFor();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			throw new IOException("Interrupted while running: " + script, e);
		}
	}

	public String getAllString() {
		return output;
	}
}
