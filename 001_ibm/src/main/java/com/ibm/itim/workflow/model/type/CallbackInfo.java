package com.ibm.itim.workflow.model.type;

import com.ibm.itim.workflow.engine.CallbackMessage;

import java.io.Serializable;

/**
 * A callback of a process as WORKFLOW_CALLBACK keeps it: the message to send and the event of the
 * process that triggers it.
 */
public class CallbackInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private long id;
	private long processId;
	private CallbackMessage callbackMessage;
	private String eventTrigger;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getProcessId() {
		return processId;
	}

	public void setProcessId(long processId) {
		this.processId = processId;
	}

	public CallbackMessage getCallbackMessage() {
		return callbackMessage;
	}

	public void setCallbackMessage(CallbackMessage callbackMessage) {
		this.callbackMessage = callbackMessage;
	}

	public String getEventTrigger() {
		return eventTrigger;
	}

	public void setEventTrigger(String eventTrigger) {
		this.eventTrigger = eventTrigger;
	}
}
