/*
 * Checked exception for failures talking to the data model, built from a message id and
 * substitution tokens; the single-argument constructor passes null tokens.
 */
package com.ibm.itim.dataservices.db;

import com.ibm.itim.exception.ITIMException;
import com.ibm.itim.util.StandardExceptionParameters;

public class DataModelCommunicationException extends ITIMException {

	/** Serial version UID */
	private static final long serialVersionUID = -9133379338958237365L;

	public DataModelCommunicationException(String msg) {
		super(msg,null);
	}

	public DataModelCommunicationException(String msg, Object[] tokens) {
		super(msg,tokens);
	}

	public DataModelCommunicationException(String msg, Object[] tokens, Throwable cause)
	{
		super(msg, tokens, cause);

	}

	public static DataModelCommunicationException wrapException(Exception exc)
	{
		// Takes the message id and tokens from the given exception and keeps that exception as the
		// cause, so the original stack trace survives.
		StandardExceptionParameters params = new StandardExceptionParameters(exc);
		return new DataModelCommunicationException(params.getMessageId(), params.getTokens(), exc); 

	}
}
