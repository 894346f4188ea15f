/* Stand-in for PolyScope's logging, on java.util.logging. */
package com.ur.polyscope.java.logger;

import java.util.logging.Level;

public class Logger {
	private final java.util.logging.Logger logger;

	Logger(final java.util.logging.Logger logger) {
		this.logger = logger;
	}

	public void trace(final String message, final Throwable throwable) {
		logger.log(Level.FINEST, message, throwable);
	}
}
