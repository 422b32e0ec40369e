/*
 * Checks how Method_Database files the methods of Registered_Methods: lookup by name, and the
 * split into methods with a return value and methods without one.
 */
package com.system.triggerEngine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class Method_Database_Test {

	@BeforeAll
	static void reset() {
		// Calling reset makes Registered_Methods load, and its static block does the registering
		// that these lookups rely on.
		Registered_Methods.reset();
	}

	@Test
	void findsOnlyPublicStaticMethodsByName() {
		assertEquals("add", Method_Database.returnMethod("add").getName());
		// hidden is static but not public and instanceMethod is public but not static, so each
		// must miss.
		assertNull(Method_Database.returnMethod("hidden"));
		assertNull(Method_Database.returnMethod("instanceMethod"));
		assertNull(Method_Database.returnMethod("unknown"));
	}

	@Test
	void filesVoidMethodsAsActorsAndOthersAsReturns() {
		assertNotNull(Method_Database.returnActorMethod("record"));
		assertNull(Method_Database.returnActorMethod("add"));
		assertNotNull(Method_Database.returnReturnMethod("add"));
		assertNull(Method_Database.returnReturnMethod("record"));
		assertNotNull(Method_Database.returnMethod("record"));
	}

}
