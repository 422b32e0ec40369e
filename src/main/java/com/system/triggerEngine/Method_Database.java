/*
 * Keeps a process-wide registry of public static methods taken from library classes, split into
 * methods that return a value and void methods. addLibrary scans a class's declared methods and
 * logs and skips any that are non-public, non-static or already registered. The lookups scan a
 * list by name and return the first match. returnMethod tries the void methods first, so a name
 * present in both lists resolves to the void method.
 */
package com.system.triggerEngine;

import com.system.log.Logger;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;

public class Method_Database {

	/**
	 * Public static methods with a non-void return type, kept in registration order.
	 */
	private static ArrayList<Method> return_methods = new ArrayList<Method>();
	private static ArrayList<Method> actor_methods = new ArrayList<Method>();

	static {
		Method_Database.trimToSize();
	}

	public static void addLibrary(final Class<?> classObj) {
		for (final Method m : classObj.getDeclaredMethods()) {
			if (!Modifier.isPublic(m.getModifiers()))
				Logger.log("Class " + classObj.getName() + " has non public method " + m.getName() + ", will be ignored by TriggerEngine database.");
			else if (!Modifier.isStatic(m.getModifiers()))
				Logger.log("Class " + classObj.getName() + " has non static method " + m.getName() + ", will be ignored by TriggerEngine database.");
			else if (m.getReturnType() != void.class) {
				// contains relies on Method.equals, which also compares declaring class and
				// parameter types, so a same-named method from another class or an overload is
				// still added; name lookups then return whichever was added first.
				if (Method_Database.return_methods.contains(m))
					Logger.log("Class " + classObj.getName() + " has method " + m.getName() + ", will be ignored because has allready method with that name.");
				else
					Method_Database.return_methods.add(m);
			} else if (Method_Database.actor_methods.contains(m))
				Logger.log("Class " + classObj.getName() + " has method " + m.getName() + ", will be ignored because has allready method with that name.");
			else
				Method_Database.actor_methods.add(m);
		}
		Method_Database.trimToSize();
	}

	/**
	 * Looks in the void methods first and falls back to the value-returning ones; returns null if
	 * neither list has the name.
	 */
	public static Method returnMethod(final String name) {
		Method m = Method_Database.returnActorMethod(name);
		if (m == null)
			m = Method_Database.returnReturnMethod(name);
		return m;
	}

	public static Method returnActorMethod(final String name) {
		for (final Method m : Method_Database.actor_methods)
			if (name.equals(m.getName()))
				return m;
		return null;
	}

	public static Method returnReturnMethod(final String name) {
		for (final Method m : Method_Database.return_methods)
			if (name.equals(m.getName()))
				return m;
		return null;
	}

	private static void trimToSize() {
		Method_Database.actor_methods.trimToSize();
		Method_Database.return_methods.trimToSize();
	}
}
