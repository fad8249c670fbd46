/*
 * Lock exception thrown by the DAO layer, carrying only a message.
 */
package com.ibm.itim.concurrency;

public class LockDAOException extends ConcurrentLockException {

	private static final long serialVersionUID = 981025774102470046L;

	public LockDAOException(String message) {
		super(message);

	}

}
