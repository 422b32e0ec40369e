/*
 * Checks the statement parser behind conditions and actions, which handles colon-separated calls
 * with literal and bracketed nested parameters. It also checks the messages the parser logs on bad
 * text or bad calls. These problems are logged, not thrown, so each case captures standard error
 * and looks for the expected level and text.
 */
package com.system.triggerEngine.method;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.system.triggerEngine.Registered_Methods;
import com.system.triggerEngine.script.object.Action;
import com.system.triggerEngine.script.object.CommandList_Action;
import com.system.triggerEngine.script.object.Condition;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class Method_Statement_Test {

	@BeforeAll
	static void reset() {
		Registered_Methods.reset();
	}

	@Test
	void evaluatesLiteralsAndNestedCalls() {
		// Brackets nest from the inside out: add:3:4 gives 7, add:7:5 gives 12, and the outer
		// add:2:12 gives 14.
		assertEquals(14, new Method_Statement("add:2:(add:(add:3:4):5)", true).invoke());
		// x7 stays text, while -3 becomes the int that join's second parameter takes, so the
		// result is "x7" followed by -3.
		assertEquals("x7-3", new Method_Statement("join:x7:-3", true).invoke());
	}

	@Test
	void logsParseAndReturnTypeErrors() {
		assertTrue(Registered_Methods.errors(() -> new Method_Statement("nope:1", true)).contains("CRITICAL: No method found! nope:1"));
		assertTrue(Registered_Methods.errors(() -> new Method_Statement("add:1:2:3", true)).contains("WARN: To many parameters!"));
		// Two nested calls after one literal make three parameters for the two-parameter add, the
		// same as three literals.
		assertTrue(Registered_Methods.errors(() -> new Method_Statement("add:1:(add:1:1):(add:1:1)", true)).contains("WARN: To many parameters!"));
		assertTrue(Registered_Methods.errors(() -> new Method_Statement("add:1", true)).contains("WARN: Parameters missing!"));
		// A bracket only counts at the start of a parameter, and after a closing bracket the next
		// character must be a colon.
		assertTrue(Registered_Methods.errors(() -> new Method_Statement("add:1x(:2", true)).contains("WARN: No bracket allowed here!"));
		assertTrue(Registered_Methods.errors(() -> new Method_Statement("add:(add:1:1)x:2", true)).contains("CRITICAL: : erwartet!"));
		assertTrue(Registered_Methods.errors(() -> new Action_Statement("add:1:2")).contains("CRITICAL: the method for an action statement have a return"));
		assertTrue(Registered_Methods.errors(() -> new Condition_Statement("add:1:2")).contains("CRITICAL: Outest method of a condition must return boolean"));
	}

	@Test
	void failedUnknownOrVoidCallsAreLoggedAndGiveNull() {
		// A method that throws makes the condition false, and the exception does not leave isTrue.
		assertTrue(Registered_Methods.errors(() -> assertFalse(new Condition("fail:x").isTrue())).contains("WARN: Method fail failed! java.lang.IllegalStateException: x"));
		assertTrue(Registered_Methods.errors(() -> new Action("nope:1").doAction()).contains("CRITICAL: No method found! nope:1"));
		assertTrue(Registered_Methods.errors(() -> new CommandList_Action("nope:1").doAction()).contains("CRITICAL: No method found! nope:1"));
		assertFalse(new Condition("nope:1").isTrue());
		assertTrue(Registered_Methods.errors(() -> assertNull(new Method_Statement("add:1:(nope:1)", true).invoke())).contains("WARN: Parameter error! add"));
		Registered_Methods.reset();
		// record returns nothing, so it can't be a parameter, and the empty calls check shows it
		// is refused without being run.
		assertTrue(Registered_Methods.errors(() -> assertNull(new Method_Statement("join:a:(record:x)", true).invoke())).contains("WARN: Method record don't return anything, but a return is needed!"));
		assertTrue(Registered_Methods.calls.isEmpty());
	}

}
