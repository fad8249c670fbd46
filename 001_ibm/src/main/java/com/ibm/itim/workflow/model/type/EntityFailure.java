package com.ibm.itim.workflow.model.type;

import com.ibm.itim.exception.ITIMException;
import com.ibm.itim.util.StandardExceptionParameters;

/**
 * A workflow store operation failed.
 */
public class EntityFailure extends ITIMException {
	private static final long serialVersionUID = 1L;

	public EntityFailure(String messageId, Object[] tokens) {
		super(messageId, tokens);
	}

	public EntityFailure(String messageId, Object[] tokens, Throwable cause) {
		super(messageId, tokens, cause);
	}

	/** Message id and tokens from StandardExceptionParameters; exc stays the cause. */
	public static EntityFailure wrapException(Exception exc) {
		StandardExceptionParameters params = new StandardExceptionParameters(exc);
		return new EntityFailure(params.getMessageId(), params.getTokens(), exc);
	}
}
