package com.ibm.itim.workflow.model.type;

/**
 * A workflow item with the same key is already in the store.
 */
public class EntityAlreadyExists extends EntityFailure {
	private static final long serialVersionUID = 1L;

	public EntityAlreadyExists(String messageId, Object[] tokens) {
		super(messageId, tokens);
	}
}
