/* Stand-in for the URCap API: the states of a daemon. */
package com.ur.urcap.api.contribution;

public interface DaemonContribution {

	enum State {
		RUNNING,
		STOPPED,
		ERROR
	}
}
