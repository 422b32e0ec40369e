/*
 * A method statement meant to perform a side effect, run through the inherited reflective invoke.
 */
package com.system.triggerEngine.method;

import com.system.log.Logger;

public class Action_Statement extends Method_Statement {

	public Action_Statement(final String text) {
		super(text, false);
		// This check only logs; the statement is still built and doAction will call the method
		// anyway.
		if (super.getMethod() != null && super.getMethod().getReturnType() != void.class) {
			Logger.critical("the method for an action statement have a return, but this isn't allowed! MN:" + super.getMethod().getName());
			return;
		}
	}

	public void doAction() {
		super.invoke();
	}

}
