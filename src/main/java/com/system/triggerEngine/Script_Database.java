/*
 * Maps each trigger name to the scripts that run when that trigger is checked. A trigger must be
 * registered with addTrigger before addScript; otherwise the script is dropped with a warning.
 * checkAll runs the trigger's scripts in the order they were added.
 */
package com.system.triggerEngine;

import com.system.log.Logger;
import com.system.triggerEngine.script.Script;

import java.util.ArrayList;
import java.util.HashMap;

public class Script_Database {

	private static HashMap<String, ArrayList<Script>> scripts = new HashMap<String, ArrayList<Script>>();

	/**
	 * put replaces any existing list, so calling this again for a known trigger discards the
	 * scripts already registered under it.
	 */
	public static void addTrigger(final String trigger) {
		Script_Database.scripts.put(trigger, new ArrayList<Script>());
		Script_Database.trimToSize(trigger);
	}

	public static boolean hasTrigger(final String trigger) {
		return Script_Database.scripts.get(trigger) != null;
	}

	private static void trimToSize(final String trigger) {
		if (Script_Database.hasTrigger(trigger))
			Script_Database.scripts.get(trigger).trimToSize();
	}

	public static void addScript(final String trigger, final Script s) {
		if (Script_Database.scripts.get(trigger) == null) {
			Logger.warn("Trigger " + trigger + " don't exist in script database.");
			return;
		} else {
			Script_Database.scripts.get(trigger).add(s);
			Script_Database.trimToSize(trigger);
		}
	}

	/**
	 * Each script evaluates its own conditions, so a script can do nothing on a given check.
	 */
	public static void checkAll(final String trigger) {
		if (Script_Database.scripts.get(trigger) == null) {
			Logger.warn("Trigger " + trigger + " don't exist in script database.");
			return;
		} else
			for (final Script s : Script_Database.scripts.get(trigger))
				s.checkAndDo();
	}

	public static void debug() {
		// Triggers are listed in HashMap iteration order, which does not follow registration
		// order.
		for (final String trigger : Script_Database.scripts.keySet()) {
			Logger.log("TRIGGER :: " + trigger);
			for (final Script script : Script_Database.scripts.get(trigger))
				Logger.log("" + script);
		}
	}

}
