/*
 * Checked exception for staging data failures; both constructors pass a message id and its
 * substitution tokens, and optionally a cause, straight to ITIMException.
 */
package com.ibm.itim.accesscatalog.staging.dao;

import com.ibm.itim.exception.ITIMException;

public class AccessCatalogStagingDAOException extends ITIMException {

	private static final long serialVersionUID = -5080704988270868088L;

	public AccessCatalogStagingDAOException(String msgId, Object tokens[]) {
		super(msgId, tokens);
	}
	
	public AccessCatalogStagingDAOException(String msgId, Object tokens[], Throwable throwable) {
        super(msgId, tokens, throwable);
    }
	
}
