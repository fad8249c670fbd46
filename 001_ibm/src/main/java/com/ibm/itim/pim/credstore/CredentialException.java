/*
 * Checked exception for credential store failures, built from a message id with token values and
 * an optional cause; CREDENTIAL_NOT_FOUND is the message id it defines.
 */
package com.ibm.itim.pim.credstore;

import com.ibm.itim.exception.ITIMException;

public class CredentialException extends ITIMException {
	public static final String CREDENTIAL_NOT_FOUND = "com.ibm.itim.pim.credstore.CREDENTIAL_NOT_FOUND";

	public CredentialException(String messageId, Object[] tokenValues,
			Throwable cause) {
		super(messageId, tokenValues, cause);
	}

	public CredentialException(String messageId, Object[] tokenValues) {
		super(messageId, tokenValues);
	}

}
