package com.ibm.itim.concurrency;

import java.util.Date;

/**
 * This class represents the concurrency lock assigned for a particular object represented
 * in the ITIM database. It contains a lockId and the creation time for the lock.
 */
class ConcurrentDBLock {
	/**
	 * This is the id of the objects being locked on.
	 */
	private String lockId;
	
	/**
	 * This is the timestamp when the lock was created 
	 */
	private Date createTime;
	
	/**
	 * Constructor for this class.
	 * @param lockId the lock id for the object.
	 * @param createTime the creation time of the lock.
	 */
	public ConcurrentDBLock(String lockId, Date createTime) {
		// The Date is stored as given, so later changes made by the caller show through
		// getCreateTime.
		this.lockId = lockId;
		this.createTime = createTime;
	}
	
	/**
	 * Get the lock id of the object.
	 * @return the lock id of the object.
	 */
	public String getLockId() {
		return lockId;
	}
	
	/**
	 * Get the lock creation time.
	 * @return the lock creation time.
	 */
	public Date getCreateTime() {
		return createTime;
	}

	/**
	 * Debugging aid
	 * @return debugging string
	 */
	public String toString() {
		// Multi-line output, meant for trace logs.
		return "[ConcurrentDBLock:\n" +
		"lockId: " + lockId + "\n" + 
		"creationTime: " + createTime + "\n" +
		"]";
	}
}
