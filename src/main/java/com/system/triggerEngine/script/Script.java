/*
 * A rule that runs only when its main condition holds, or when it has none. It then performs the
 * action of the first case whose condition is true; if no case matches, it performs the default
 * action. Missing main conditions and default actions are tolerated.
 */
package com.system.triggerEngine.script;

import com.system.triggerEngine.script.object.Action;
import com.system.triggerEngine.script.object.Case;
import com.system.triggerEngine.script.object.Condition;

import java.util.ArrayList;

public class Script {

	private Condition mainCondition;
	private ArrayList<Case> caseConditions = new ArrayList<Case>();
	private Action defaultAction;

	public Script() {
		this.trimSize();
	}

	/**
	 * A null argument is ignored, so an existing main condition cannot be cleared this way.
	 */
	public void setMain(final Condition con) {
		if (con != null)
			this.mainCondition = con;
	}

	public void setDefault(final Action act) {
		if (act != null)
			this.defaultAction = act;
	}

	public void addCase(final Case caseObj) {
		if (caseObj != null) {
			this.caseConditions.add(caseObj);
			this.trimSize();
		}
	}

	private void trimSize() {
		this.caseConditions.trimToSize();
	}

	public void checkAndDo() {
		if (!this.mainTrue())
			return;
		// Cases are tried in the order they were added, and at most one case action runs.
		for (final Case caseObj : this.caseConditions) {
			if (caseObj.isTrue()) {
				caseObj.doAction();
				return;
			}
		}
		this.doDefault();
	}

	private boolean mainTrue() {
		if (this.mainCondition == null)
			return true;
		return this.mainCondition.isTrue();
	}

	private void doDefault() {
		if (this.defaultAction != null)
			this.defaultAction.doAction();
	}

}
