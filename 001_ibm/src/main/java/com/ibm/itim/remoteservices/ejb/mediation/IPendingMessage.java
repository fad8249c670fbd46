/*
 * These methods have the same names and parameter lists as PendingMessage's static monitor
 * methods, but here they are instance methods; reinitializeSchedule here also declares
 * SchedulingException and RemoteException.
 */
package com.ibm.itim.remoteservices.ejb.mediation;

import com.ibm.itim.scheduling.Scheduler;
import com.ibm.itim.scheduling.SchedulingException;

import java.rmi.RemoteException;

/** The pending request monitor, as an object. */
public interface IPendingMessage {
	void checkAndSetSchedule();

	int getMaxRequestTime();

	int getMinimumValidMaxTime();

	void initialize() throws Exception;

	boolean isDeferIfFailed();

	void reinitializeSchedule(Scheduler scheduler) throws SchedulingException, RemoteException;

	void submitNextRequest(String providerID);
}
