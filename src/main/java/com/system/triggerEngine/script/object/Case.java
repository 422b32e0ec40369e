package com.system.triggerEngine.script.object;

/**
 * Pairs a condition with an action; both must be set before Script calls isTrue or doAction, since
 * neither call checks for null.
 */
public class Case {

	private Condition condition;
	private Action action;

	public void setCondition(final Condition con) {
		this.condition = con;
	}

	public void setAction(final Action act) {
		this.action = act;
	}

	public boolean isTrue() {
		return this.condition.isTrue();
	}

	public void doAction() {
		this.action.doAction();
	}

}
