package com.ibm.itim.pim.authority;

import com.ibm.itim.exception.ITIMException;

/**
 * Failure to decide or look up shared access, carrying a message id and token values.
 */
public class SharedAccessAuthorityException extends ITIMException {

	public SharedAccessAuthorityException(String messageId, Object[] tokenValues) {
		super(messageId, tokenValues);
	}

	public SharedAccessAuthorityException(String messageId, Object[] tokenValues, Throwable cause) {
		super(messageId, tokenValues, cause);
	}
}
