package com.system.triggerEngine.script.object;

import com.system.triggerEngine.method.Condition_Statement;

import java.util.ArrayList;

/**
 * Splits its text on "#" or " %% " into method statements and treats them as a logical AND. The
 * statements are evaluated in order and evaluation stops at the first false one, so later
 * statements are then not invoked at all.
 */
public class Condition {

	private ArrayList<Condition_Statement> conditions = new ArrayList<Condition_Statement>();

	public Condition(final String text) {
		this.createConditions(text);
		this.trimSize();
	}

	private void createConditions(String text) {
		if (text.contains(" %% "))
			text = text.replace(" %% ", "#");
		for (final String s : text.split("#"))
			this.conditions.add(new Condition_Statement(s));
	}

	private void trimSize() {
		this.conditions.trimToSize();
	}

	/**
	 * A statement whose call fails returns null, which counts as false here, so any failure makes
	 * the whole condition false.
	 */
	public boolean isTrue() {
		for (final Condition_Statement con : this.conditions) {
			if (!con.isTrue())
				return false;
		}
		return true;
	}

}
