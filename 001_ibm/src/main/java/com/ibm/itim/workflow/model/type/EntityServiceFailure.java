package com.ibm.itim.workflow.model.type;

import com.ibm.itim.exception.ITIMException;

/**
 * The workflow store could not be read or written.
 */
public class EntityServiceFailure extends ITIMException {
	private static final long serialVersionUID = 1L;

	public EntityServiceFailure(String messageId, Object[] tokens, Throwable cause) {
		super(messageId, tokens, cause);
	}
}
