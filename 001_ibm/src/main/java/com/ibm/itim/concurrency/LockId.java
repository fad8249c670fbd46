package com.ibm.itim.concurrency;

/**
 * A LockId defines an object which can generate from
 * a DirectoryObject a String to be used as a unique key
 * identifying its corresponding DirectoryObject in an entry of the
 * CONCURRENT_LOCKS DBTable.
 * 
 */

public interface LockId {
	/**
	 * Keys both the in-memory lock cache and the CONCURRENT_LOCKS row, so it must be stable for
	 * one object.
	 */
	public String getId();

}
