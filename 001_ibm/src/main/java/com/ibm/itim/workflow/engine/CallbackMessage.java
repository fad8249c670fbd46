package com.ibm.itim.workflow.engine;

import com.ibm.itim.messaging.MessageObject;

/**
 * A message kept with a process (in WORKFLOW_CALLBACK) to be sent when the process reaches the
 * event it waits for.
 */
public class CallbackMessage extends MessageObject {
	private static final long serialVersionUID = 1L;
}
