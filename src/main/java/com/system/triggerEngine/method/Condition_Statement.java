/*
 * A method statement used as a test that is expected to return a primitive or boxed boolean.
 */
package com.system.triggerEngine.method;

import com.system.log.Logger;

public class Condition_Statement extends Method_Statement {

	public Condition_Statement(final String text) {
		super(text, true);
		// A mismatch is only logged; isTrue then treats any non-TRUE result as false.
		if (super.getMethod() != null && super.getMethod().getReturnType() != Boolean.class && super.getMethod().getReturnType() != boolean.class) {
			Logger.critical("Outest method of a condition must return boolean object! MN:" + super.getMethod().getName());
			return;
		}
	}

	public boolean isTrue() {
		// A failed call returns null, which counts as false.
		return Boolean.TRUE.equals(super.invoke());
	}

}
