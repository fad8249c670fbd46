/*
 * Checked exception type for the lock classes, built on ITIMException. Forms that take only a
 * message pass null message arguments, while the key-and-args forms pass them through.
 */
package com.ibm.itim.concurrency;

import com.ibm.itim.exception.ITIMException;

public class ConcurrentLockException extends ITIMException {

	private static final long serialVersionUID = -120539048894651137L;

	public ConcurrentLockException(String message) {
		super(message, (Object[]) null);

	}

	public ConcurrentLockException(String messageKey, Object[] args,
			Throwable cause) {
		super(messageKey, args, cause);

	}

	public ConcurrentLockException(String message, Throwable cause) {
		super(message, (Object[]) null, cause);

	}

	/**
	 * The message comes from cause.getMessage(), so the cause must not be null.
	 */
	public ConcurrentLockException(Throwable cause) {
		super(cause.getMessage(), (Object[]) null, cause);

	}

	public ConcurrentLockException(String messageKey, Object[] args) {
		super(messageKey, args);

	}

}
