package com.ibm.itim.accesscatalog.validation;

import com.ibm.itim.exception.ITIMException;

/**
 * Represents an exception when a problem occurs while validating a request against the Access
 * Catalog domain objects, or when validation fails.
 * 
 * @ibm-private-in-use
 */

public class ValidationException extends ITIMException {
	/**
	 * Keep this value fixed so that serialized instances stay readable.
	 */
	private static final long serialVersionUID = 284385033050203136L;

	/**
	 * Creates an instance of this class using the given message key, message parameters.
	 * 
	 * @param msgId
	 *            the message key
	 * @param tokens
	 *            message parameters
	 */
	public ValidationException(String msgId, Object[] tokens) {
		// The message key and tokens are passed through unchanged for message lookup.
		super(msgId, tokens);
	}

	/**
	 * This constructor accepts a throwable instance which was caught, and is the cause for this
	 * exception.
	 * 
	 * @param msgId
	 * @param tokens
	 * @param throwable
	 *            the caught exception/error
	 */
	public ValidationException(String msgId, Object[] tokens, Throwable throwable) {
		super(msgId, tokens, throwable);
	}
}
