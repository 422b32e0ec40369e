/*
 * Checks the order in which script parts run. The statements of an action or condition run left to
 * right. A condition stops at its first false statement. A script runs only the first case whose
 * condition holds, or else its default.
 */
package com.system.triggerEngine.script;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.system.triggerEngine.Registered_Methods;
import com.system.triggerEngine.script.object.Action;
import com.system.triggerEngine.script.object.Case;
import com.system.triggerEngine.script.object.Condition;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class Script_Test {

	@BeforeEach
	void reset() {
		Registered_Methods.reset();
	}

	@Test
	void actionRunsStatementsInTextOrder() {
		// Both # and %% with spaces split statements, so a, b and c are recorded in that order.
		new Action("record:a#record:b %% record:c").doAction();
		assertEquals(List.of("a", "b", "c"), Registered_Methods.calls);
	}

	@Test
	void conditionIsTrueOnlyWhenAllAreAndStopsAtFirstFalse() {
		assertTrue(new Condition("mark:a:1 %% mark:b:1").isTrue());
		// mark returns value != 0, so d gives false and e never runs, while c and d are still
		// recorded.
		assertFalse(new Condition("mark:c:1#mark:d:0#mark:e:1").isTrue());
		assertEquals(List.of("a", "b", "c", "d"), Registered_Methods.calls);
	}

	private static Case newCase(final String condition, final String action) {
		final Case caseObj = new Case();
		caseObj.setCondition(new Condition(condition));
		caseObj.setAction(new Action(action));
		return caseObj;
	}

	private static Script newScript(final String main) {
		final Script script = new Script();
		script.setMain(new Condition(main));
		// case1 is false and case2 true, so case3 shows whether checking stops at the first true
		// case.
		script.addCase(Script_Test.newCase("mark:case1:0", "record:first"));
		script.addCase(Script_Test.newCase("mark:case2:1", "record:second"));
		script.addCase(Script_Test.newCase("mark:case3:1", "record:third"));
		script.setDefault(new Action("record:default"));
		return script;
	}

	@Test
	void scriptRunsFirstTrueCaseOrDefault() {
		Script_Test.newScript("mark:main:0").checkAndDo();
		// A false main condition stops the script before any case or the default.
		assertEquals(List.of("main"), Registered_Methods.calls);
		Registered_Methods.calls.clear();

		Script_Test.newScript("mark:main:1").checkAndDo();
		assertEquals(List.of("main", "case1", "case2", "second"), Registered_Methods.calls);
		Registered_Methods.calls.clear();

		final Script noCase = new Script();
		noCase.addCase(Script_Test.newCase("mark:case:0", "record:case"));
		noCase.setDefault(new Action("record:default"));
		noCase.checkAndDo();
		// A script with no main condition goes straight to its cases, and when none holds, the
		// default runs.
		assertEquals(List.of("case", "default"), Registered_Methods.calls);
	}

}
