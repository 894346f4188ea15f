/* Stand-in for PolyScope's logging, on java.util.logging. */
package com.ur.util.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class Log {
	private static final Logger LOGGER = Logger.getLogger("PolyScope");

	private Log() {
	}

	public static void warning(final String message, final Throwable throwable) {
		LOGGER.log(Level.WARNING, message, throwable);
	}

	public static void error(final String message, final Throwable throwable) {
		LOGGER.log(Level.SEVERE, message, throwable);
	}

	public static void error(final String message) {
		LOGGER.severe(message);
	}
}
