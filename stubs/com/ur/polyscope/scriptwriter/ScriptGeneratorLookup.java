/* Stand-in for PolyScope: the program's other script generators; this bundle asks it nothing. */
package com.ur.polyscope.scriptwriter;

public class ScriptGeneratorLookup {
}
