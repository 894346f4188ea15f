/* Stand-in for PolyScope's logging: a Logger per class. */
package com.ur.polyscope.java.logger;

public final class LogFactory {

	private LogFactory() {
	}

	public static Logger createLogger(final Class<?> owner) {
		return new Logger(java.util.logging.Logger.getLogger(owner.getName()));
	}
}
