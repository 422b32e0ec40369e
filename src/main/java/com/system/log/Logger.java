package com.system.log;

/**
 * Log output of the trigger engine: plain lines go to standard output, warnings and critical
 * errors to standard error with their level in front.
 */
public class Logger {

	public static void log(final String text) {
		System.out.println(text);
	}

	public static void warn(final String text) {
		System.err.println("WARN: " + text);
	}

	public static void critical(final String text) {
		System.err.println("CRITICAL: " + text);
	}

}
