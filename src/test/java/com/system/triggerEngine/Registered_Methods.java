package com.system.triggerEngine;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;

/**
 * The methods that the tests register with Method_Database, once, when this class is loaded;
 * calls records what ran, in order.
 */
public class Registered_Methods {

	public static final ArrayList<String> calls = new ArrayList<String>();

	static {
		Method_Database.addLibrary(Registered_Methods.class);
	}

	public static int add(final int a, final int b) {
		return a + b;
	}

	public static String join(final String a, final int b) {
		return a + b;
	}

	public static boolean mark(final String name, final int value) {
		Registered_Methods.calls.add(name);
		return value != 0;
	}

	public static void record(final String name) {
		Registered_Methods.calls.add(name);
	}

	public static void recordPair(final String name, final int value) {
		Registered_Methods.calls.add(name + value);
	}

	public static boolean fail(final String name) {
		throw new IllegalStateException(name);
	}

	static void hidden() {
	}

	public void instanceMethod() {
	}

	/**
	 * Loads this class, so that its methods are registered, and empties calls.
	 */
	public static void reset() {
		Registered_Methods.calls.clear();
	}

	/**
	 * Runs the block and returns what it logged to standard error.
	 */
	public static String errors(final Runnable block) {
		final PrintStream err = System.err;
		final ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setErr(new PrintStream(out, true));
		try {
			block.run();
		} finally {
			System.setErr(err);
		}
		return out.toString();
	}

}
