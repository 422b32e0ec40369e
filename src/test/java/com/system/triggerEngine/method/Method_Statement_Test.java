package com.system.triggerEngine.method;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.system.triggerEngine.Registered_Methods;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class Method_Statement_Test {

	@BeforeAll
	static void reset() {
		Registered_Methods.reset();
	}

	@Test
	void evaluatesLiteralsAndNestedCalls() {
		assertEquals(14, new Method_Statement("add:2:(add:(add:3:4):5)", true).invoke());
		assertEquals("x7-3", new Method_Statement("join:x7:-3", true).invoke());
	}

	@Test
	void logsParseAndReturnTypeErrors() {
		assertTrue(Registered_Methods.errors(() -> new Method_Statement("nope:1", true)).contains("CRITICAL: No method found! nope:1"));
		assertTrue(Registered_Methods.errors(() -> new Method_Statement("add:1:2:3", true)).contains("WARN: To many parameters!"));
		assertTrue(Registered_Methods.errors(() -> new Method_Statement("add:1:(add:1:1):(add:1:1)", true)).contains("WARN: To many parameters!"));
		assertTrue(Registered_Methods.errors(() -> new Method_Statement("add:1", true)).contains("WARN: Parameters missing!"));
		assertTrue(Registered_Methods.errors(() -> new Method_Statement("add:1x(:2", true)).contains("WARN: No bracket allowed here!"));
		assertTrue(Registered_Methods.errors(() -> new Method_Statement("add:(add:1:1)x:2", true)).contains("CRITICAL: : erwartet!"));
		assertTrue(Registered_Methods.errors(() -> new Action_Statement("add:1:2")).contains("CRITICAL: the method for an action statement have a return"));
		assertTrue(Registered_Methods.errors(() -> new Condition_Statement("add:1:2")).contains("CRITICAL: Outest method of a condition must return boolean"));
	}

}
