package com.ibm.itim.workflow.reminder;

import com.ibm.itim.exception.ITIMException;

/**
 * The reminder settings or templates of a tenant could not be read.
 */
public class ReminderException extends ITIMException {
	private static final long serialVersionUID = 1L;

	public ReminderException(String messageId, Object[] tokens, Throwable cause) {
		super(messageId, tokens, cause);
	}
}
