package com.ibm.itim.workflow.model.type;

import com.ibm.itim.exception.ITIMException;

/**
 * A workflow item (process, activity, relevant data, synch point, callback) the caller asked for
 * is not in the store.
 */
public class MissingEntity extends ITIMException {
	private static final long serialVersionUID = 1L;

	public MissingEntity(String messageId, Object[] tokens) {
		super(messageId, tokens);
	}
}
