/* Stand-in for PolyScope: collects the lines of the robot program. */
package com.ur.polyscope.scriptwriter;

import java.util.ArrayList;
import java.util.List;

public class ScriptWriter {
	private final List<String> lines = new ArrayList<>();

	public void appendLine(final String line) {
		lines.add(line);
	}

	public List<String> getLines() {
		return lines;
	}
}
