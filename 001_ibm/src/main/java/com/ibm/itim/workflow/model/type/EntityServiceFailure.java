package com.ibm.itim.workflow.model.type;

import com.ibm.itim.util.StandardExceptionParameters;

/**
 * The workflow store could not be read or written.
 */
public class EntityServiceFailure extends EntityFailure {
	private static final long serialVersionUID = 1L;

	public EntityServiceFailure(String messageId, Object[] tokens, Throwable cause) {
		super(messageId, tokens, cause);
	}

	/** Message id and tokens from StandardExceptionParameters; exc stays the cause. */
	public static EntityServiceFailure wrapEntityServiceFailure(Exception exc) {
		StandardExceptionParameters params = new StandardExceptionParameters(exc);
		return new EntityServiceFailure(params.getMessageId(), params.getTokens(), exc);
	}
}
