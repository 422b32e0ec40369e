/*
 * Instead of calling the method locally, sends it as a text command "name=arg1,arg2" through
 * MessageServer, with each argument encoded by MessageEncoder.
 */
package com.system.triggerEngine.method;

import com.system.network.MessageServer;
import com.system.network.coder.MessageEncoder;

public class CommandList_Action_Statement extends Action_Statement {

	public CommandList_Action_Statement(final String text) {
		super(text);
	}

	@Override
	public void doAction() {
		if (super.getMethod() == null)
			return;
		// Nested calls run locally first, so only their results are encoded; for example
		// "add:(count:x):2" sends "add=" followed by the encoded count result and 2.
		super.generateParams();
		final Object[] objArray = super.getParamArray();
		final StringBuffer code = new StringBuffer();
		code.append(super.getMethod().getName() + "=");
		for (int i = 0; i < objArray.length; i++) {
			if (i > 0)
				code.append(",");
			code.append(MessageEncoder.encode(objArray[i]));
		}
		MessageServer.send(code.toString());
	}

}
