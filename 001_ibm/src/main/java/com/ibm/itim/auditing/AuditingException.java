package com.ibm.itim.auditing;

import com.ibm.itim.exception.ITIMException;

/**
 * A failure to audit an event or to read the audit records.
 */
public class AuditingException extends ITIMException {

	private static final long serialVersionUID = 1L;

	public AuditingException(String messageId, Object[] tokens, Throwable cause) {
		super(messageId, tokens, cause);
	}

	/**
	 * The exception as an AuditingException: itself when it is one, else an AuditingException
	 * with its message that it causes.
	 */
	public static AuditingException wrapAuditingException(Exception e) {
		if (e instanceof AuditingException) {
			return (AuditingException) e;
		}
		return new AuditingException(e.getMessage() != null ? e.getMessage() : e.getClass().getName(), null, e);
	}
}
