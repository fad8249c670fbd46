package com.ibm.itim.workflow.model.type;

/**
 * A workflow item (process, activity, relevant data, synch point, callback) the caller asked for
 * is not in the store.
 */
public class MissingEntity extends EntityFailure {
	private static final long serialVersionUID = 1L;

	public MissingEntity(String messageId, Object[] tokens) {
		super(messageId, tokens);
	}
}
