/*
 * Splits text like Action, but builds statements that send encoded commands over MessageServer
 * instead of calling the methods locally.
 */
package com.system.triggerEngine.script.object;

import com.system.triggerEngine.method.CommandList_Action_Statement;

public class CommandList_Action extends Action {

	public CommandList_Action(final String text) {
		super(text);
	}

	/**
	 * Runs from Action's constructor, so this override fills the list during construction.
	 */
	@Override
	protected void createActions(String text) {
		if (text.contains(" %% "))
			text = text.replace(" %% ", "#");
		for (final String s : text.split("#"))
			super.actions.add(new CommandList_Action_Statement(s));
	}

}
