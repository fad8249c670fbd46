package com.ibm.itim.util.csv;

import com.ibm.itim.exception.ITIMException;

/** A CSV file to load is not valid: the message id tells why, the tokens where. */
public class BulkLoadEntryException extends ITIMException {

	private static final long serialVersionUID = 1L;

	public BulkLoadEntryException(String messageId, Object[] tokens) {
		super(messageId, tokens);
	}
}
