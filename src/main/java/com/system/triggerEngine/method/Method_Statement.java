/*
 * Parses a text call "name:arg1:arg2" into a registered method plus its arguments and calls it by
 * reflection. Plain arguments become an Integer when they parse as one and a String otherwise. An
 * argument wrapped in parentheses is parsed recursively as a value-returning statement, and that
 * statement is re-run to fill its slot each time. A parse error is logged and parsing stops, so
 * parameters stays null, which makes invoke return null, or stays partly filled.
 */
package com.system.triggerEngine.method;

import com.system.log.Logger;
import com.system.triggerEngine.Method_Database;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Method_Statement {

	private Method method;
	private Object[] parameters;
	/**
	 * Slot i holds a nested statement when argument i was parenthesised; otherwise it is null and
	 * parameters[i] holds a literal.
	 */
	private Method_Statement[] methods;

	public Method_Statement(final String text, final boolean mustReturn) {
		int savePt = 0;
		// The name ends at the first ':', so the text needs a colon even for a method without
		// parameters; without one indexOf gives -1 and substring throws.
		int pos = text.indexOf(':', 0);
		this.method = Method_Database.returnMethod(text.substring(0, pos));
		if (this.method == null) {
			Logger.critical("No method found! " + text);
			return;
		}
		if (mustReturn && this.method.getReturnType() == void.class) {
			Logger.warn("Method " + this.method.getName() + " don't return anything, but a return is needed!");
			return;
		}
		this.parameters = new Object[this.method.getParameterTypes().length];
		this.methods = new Method_Statement[this.method.getParameterTypes().length];
		if (this.method.getParameterTypes().length == 0)
			return;
		// standingPointer marks the start of the current argument, and pointer scans ahead to its
		// end.
		int standingPointer = pos + 1;
		int pointer = pos + 1;
		int brackets = 0;
		// A '(' may only open an argument; once a plain character is read, a bracket in the same
		// argument stops the parse.
		boolean canBracket = true;
		while (pointer < text.length()) {
			if (text.charAt(pointer) == '(') {
				if (!canBracket) {
					Logger.warn("No bracket allowed here!");
					return;
				} else {
					brackets++;
					pointer++;
					while (pointer < text.length()) {
						if (text.charAt(pointer) == '(')
							brackets++;
						if (text.charAt(pointer) == ')')
							brackets--;
						if (brackets == 0) {
							if (savePt >= this.parameters.length) {
								Logger.warn("To many parameters!");
								return;
							} else {
								// The substring drops the outer brackets: in "f:(g:1):2" it yields
								// "g:1".
								this.methods[savePt] = new Method_Statement(text.substring(standingPointer + 1, pointer), true);
								savePt++;
								pointer++;
								break;
							}
						} else {
							pointer++;
							continue;
						}
					}
					// After a closing bracket only ':' or the end of the text may follow.
					if (pointer < text.length() && text.charAt(pointer) != ':') {
						Logger.critical(": erwartet!");
						return;
					} else {
						pointer++;
						standingPointer = pointer;
						continue;
					}
				}
			} else {
				canBracket = false;
				pointer++;
				// A plain argument extends up to the next ':' or the end of the text.
				if (pointer < text.length() && text.charAt(pointer) != ':')
					continue;
				if (savePt >= this.parameters.length) {
					Logger.warn("To many parameters! " + text + " L:" + this.parameters.length);
					return;
				} else {
					Object o = null;
					try {
						// For example, "5" and "-3" become Integers, while "5.0" and "abc" stay
						// Strings.
						o = Integer.parseInt(text.substring(standingPointer, pointer));
					} catch (final NumberFormatException e) {
						o = text.substring(standingPointer, pointer);
					}
					this.parameters[savePt] = o;
					savePt++;
					pointer++;
					standingPointer = pointer;
					canBracket = true;
					continue;
				}
			}
		}
		// Too few arguments is only logged, so unset slots stay null and are passed as null on
		// invoke.
		if (savePt < this.parameters.length) {
			Logger.warn("Parameters missing!   " + text + " L:" + this.parameters.length);
			return;
		}
	}

	public Method getMethod() {
		return this.method;
	}

	/**
	 * Nested calls are re-evaluated on every invoke. The method is called statically with a null
	 * target. On failure, or when the parse stopped before the arguments, this returns null.
	 */
	public Object invoke() {
		if (this.parameters == null)
			return null;
		this.generateParams();
		try {
			return this.method.invoke(null, this.parameters);
		} catch (final IllegalArgumentException e) {
			String s = "Parameter error! " + this.method.getName();
			s += "\nPARAMETERS :";
			// Null arguments and nested statements are logged as separate "NULL" lines rather than
			// added to the warning text.
			for (final Object o : this.parameters)
				if (o != null)
					s += "\n " + o.toString();
				else
					Logger.log("NULL");
			s += "\nMETHODS :";
			for (final Method_Statement o : this.methods)
				if (o != null && o.getMethod() != null)
					s += "\n " + o.getMethod().getName();
				else
					Logger.log("NULL");
			Logger.warn(s);
		} catch (IllegalAccessException | InvocationTargetException e) {
			Logger.warn("Method " + this.method.getName() + " failed! " + (e.getCause() != null ? e.getCause() : e));
		}
		return null;
	}

	/**
	 * Only nested slots are overwritten; literal slots keep their parsed values between calls.
	 */
	protected void generateParams() {
		for (int i = 0; i < this.methods.length; i++)
			if (this.methods[i] != null)
				this.parameters[i] = this.methods[i].invoke();
	}

	/**
	 * Returns the internal array itself, so the caller sees the results of the latest
	 * generateParams.
	 */
	protected Object[] getParamArray() {
		return this.parameters;
	}
}
