/*
 * Splits its text into statements separated by "#" or " %% ", builds one statement for each, and
 * runs them in order on doAction.
 */
package com.system.triggerEngine.script.object;

import com.system.triggerEngine.method.Action_Statement;

import java.util.ArrayList;

public class Action {

	protected ArrayList<Action_Statement> actions = new ArrayList<Action_Statement>();

	/**
	 * createActions is overridable and runs here in the constructor, which is how subclasses
	 * substitute their own statement type.
	 */
	public Action(final String text) {
		this.createActions(text);
		this.trimSize();
	}

	protected void createActions(String text) {
		// Both separators are normalised to "#"; for example "a:1 %% b:2#c:3" gives three
		// statements.
		if (text.contains(" %% "))
			text = text.replace(" %% ", "#");
		for (final String s : text.split("#"))
			this.actions.add(new Action_Statement(s));
	}

	protected void trimSize() {
		this.actions.trimToSize();
	}

	public void doAction() {
		for (final Action_Statement action : this.actions)
			action.doAction();
	}

}
