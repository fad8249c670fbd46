/*
 * Bundles a snapshot of one service's state as an immutable, serializable value. It is built by a
 * single constructor call and read through getters. The constructor stores the Date objects it
 * receives by reference, so a caller that keeps the same Date can still change what the getters
 * return.
 */
package com.ibm.itim.apps.provisioning;

import java.io.Serializable;
import java.util.Date;

/**
 * What is known of a service's state: its status, when it was last reached, since when it fails
 * and why, and the requests held back while it fails.
 */
public class ServiceStatusDetail implements Serializable {

	private static final long serialVersionUID = 1L;

	private final ServiceStatus status;
	private final Date lastAccessTime;
	private final Date firstFailTime;
	private final String lastFailureReason;
	/**
	 * Counts the requests held back while the service fails. The constructor takes it as an int
	 * with no range check.
	 */
	private final int blockedRequestCount;
	private final Date oldestRequestFailTime;
	/**
	 * Root process id of the request that has waited longest, the same request whose failure time
	 * is oldestRequestFailTime.
	 */
	private final long oldestRequestRootProcessId;
	private final String lastServer;

	public ServiceStatusDetail(ServiceStatus status, Date lastAccessTime, Date firstFailTime, String lastFailureReason,
			int blockedRequestCount, Date oldestRequestFailTime, long oldestRequestRootProcessId, String lastServer) {
		this.status = status;
		this.lastAccessTime = lastAccessTime;
		this.firstFailTime = firstFailTime;
		this.lastFailureReason = lastFailureReason;
		this.blockedRequestCount = blockedRequestCount;
		this.oldestRequestFailTime = oldestRequestFailTime;
		this.oldestRequestRootProcessId = oldestRequestRootProcessId;
		this.lastServer = lastServer;
	}

	public ServiceStatus getServiceStatus() {
		return status;
	}

	public Date getLastAccessTime() {
		return lastAccessTime;
	}

	public Date getFirstFailTime() {
		return firstFailTime;
	}

	public String getLastFailureReason() {
		return lastFailureReason;
	}

	public int getBlockedRequestCount() {
		return blockedRequestCount;
	}

	public Date getOldestRequestFailTime() {
		return oldestRequestFailTime;
	}

	public long getOldestRequestRootProcessId() {
		return oldestRequestRootProcessId;
	}

	public String getLastServer() {
		return lastServer;
	}
}
