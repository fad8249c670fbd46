package com.ibm.itim.accesscatalog.search;

import com.ibm.itim.exception.ITIMException;

/**
 * Exceptions thrown by the AccessCatalogDAO and associated classes with details on the error.
 * 
 */
public class AccessCatalogDAOException extends ITIMException {

	private static final long serialVersionUID = -5080704988270868088L;

	/**
	 * Constructor to create the exception with the {@code messageKey} of the error message.
	 * 
	 * @param messageKey the error message
	 * @param tokens tokens used to format the message
	 */
	public AccessCatalogDAOException(String messageKey, Object[] tokens) {
		super(messageKey, tokens);
	}

	/**
	 * Constructor to create the exception with the {@code messageKey} of the error message. In addition wrap the
	 * notifying exception in order to attach the stack trace for it. 
	 * 
	 * @param messageKey the error message
	 * @param tokens tokens used to format the message
	 * @param throwable the exception that generated this exception
	 */
	public AccessCatalogDAOException(String messageKey, Object[] tokens, Throwable throwable) {
		super(messageKey, tokens, throwable);
	}

}
