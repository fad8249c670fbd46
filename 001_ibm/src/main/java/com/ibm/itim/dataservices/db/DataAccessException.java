/*
 * Checked exception for data-access failures that passes a message id and optional substitution
 * tokens up to the ITIMException base.
 */
package com.ibm.itim.dataservices.db;

import com.ibm.itim.exception.ITIMException;
import com.ibm.itim.util.StandardExceptionParameters;

public class DataAccessException extends ITIMException {

	public DataAccessException(String msg) {
		super(msg,null);
	}

	public DataAccessException(String msg, Object[] tokens) {
		super(msg,tokens);
	}

	public DataAccessException(String msg, Object[] tokens, Throwable cause)
	{
		super(msg, tokens, cause);

	}

	public static DataAccessException wrapException(Exception exc)
	{
		// The message id and tokens come from the wrapped exception, which also becomes the cause.
		StandardExceptionParameters params = new StandardExceptionParameters(exc);
		return new DataAccessException(params.getMessageId(), params.getTokens(), exc); 

	}
}
