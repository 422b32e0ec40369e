/*
 * Checks that Script_Database runs the scripts of a trigger in the order they were added, and that
 * adding the trigger again leaves it with no scripts. It also checks that a script for a trigger
 * that was never added is dropped with a warning.
 */
package com.system.triggerEngine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.system.triggerEngine.script.Script;
import com.system.triggerEngine.script.object.Action;

import java.util.List;

import org.junit.jupiter.api.Test;

class Script_Database_Test {

	/**
	 * With no main condition and no cases, the script goes straight to its default, so running it
	 * leaves its name in calls.
	 */
	private static Script recording(final String name) {
		final Script script = new Script();
		script.setDefault(new Action("record:" + name));
		return script;
	}

	@Test
	void checkAllRunsScriptsInInsertionOrderUntilTriggerIsAddedAgain() {
		Registered_Methods.reset();
		Script_Database.addTrigger("onTest");
		Script_Database.addScript("onTest", Script_Database_Test.recording("first"));
		Script_Database.addScript("onTest", Script_Database_Test.recording("second"));
		Script_Database.checkAll("onTest");
		assertEquals(List.of("first", "second"), Registered_Methods.calls);

		Registered_Methods.calls.clear();
		// Adding onTest a second time empties its script list, so this checkAll must record
		// nothing.
		Script_Database.addTrigger("onTest");
		Script_Database.checkAll("onTest");
		assertEquals(List.of(), Registered_Methods.calls);
	}

	@Test
	void scriptForUnknownTriggerIsNotStored() {
		Registered_Methods.reset();
		// The script is refused, and no trigger is created for it on the way.
		assertTrue(Registered_Methods.errors(() -> Script_Database.addScript("onNothing", Script_Database_Test.recording("lost"))).contains("WARN: Trigger onNothing don't exist"));
		assertFalse(Script_Database.hasTrigger("onNothing"));
		Script_Database.checkAll("onNothing");
		assertEquals(List.of(), Registered_Methods.calls);
	}

}
