package com.ibm.itim.workflow.engine;

import com.ibm.itim.exception.ITIMException;

/**
 * A request made of the engine (for example to abort a process) could not be queued.
 */
public class AsyncProcessingFailure extends ITIMException {
	private static final long serialVersionUID = 1L;

	public AsyncProcessingFailure(String messageId, Object[] tokens, Throwable cause) {
		super(messageId, tokens, cause);
	}
}
