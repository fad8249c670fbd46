/*
 * Lock exception for a lock found in the wrong state, built from a plain message or from a message
 * key and its arguments.
 */
package com.ibm.itim.concurrency;

public class LockStateException extends ConcurrentLockException {

	private static final long serialVersionUID = 8712901205670123619L; 

	public LockStateException(String message) {
		super(message);
	}

	public LockStateException(String messageKey, Object[] args) {
		super(messageKey, args);

	}

}
