/* Stand-in for PolyScope: a part that writes lines into the preamble of the robot program. */
package com.ur.polyscope.scriptwriter;

public interface PreambleScript {

	void generatePreambleScript(ScriptWriter writer, ScriptGeneratorLookup scriptGeneratorLookup);
}
