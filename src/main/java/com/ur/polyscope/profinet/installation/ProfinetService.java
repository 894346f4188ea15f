/*
 * Lets callers read the daemon state, read or set the UI state, import legacy settings from a
 * TypedOptionsSection and switch PROFINET on.
 */
package com.ur.polyscope.profinet.installation;

import com.ur.polyscope.persistence.TypedOptionsSection;
import com.ur.polyscope.profinet.daemon.ProfinetDaemonState;

/**
 * The PROFINET service that other PolyScope parts (PROFIsafe) call.
 */
public interface ProfinetService {

	ProfinetDaemonState getProfinetDaemonState();

	ProfinetUIState getProfinetUIState();

	void setProfinetUIState(ProfinetUIState newUIState);

	void loadLegacyProfinetSettings(TypedOptionsSection typedOptionsSection);

	void enableProfinetService();
}
