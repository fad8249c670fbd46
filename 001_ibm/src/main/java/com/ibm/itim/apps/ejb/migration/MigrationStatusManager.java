package com.ibm.itim.apps.ejb.migration;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.apps.AuthorizationException;
import com.ibm.itim.apps.ejb.home.AuthenticationObject;

import java.rmi.RemoteException;
import java.util.Collection;

import javax.ejb.EJBObject;

/**
 * EJB that processes the status of a particular process.
 * 
 * 
 */
public interface MigrationStatusManager extends EJBObject {

	/**
	 * Returns all the descriptors associated with import processes.
	 * 
	 * 
	 * @return A collection of descriptors containing a process info instance.
	 * @exception AuthorizationException
	 *                iff the user base DN is not a system admin and this method is invoked.
	 * @exception ApplicationException
	 *                iff any other error prevents the descriptors from being retrieved.
	 * @exception RemoteException
	 *                if a remote error occurs
	 */
	Collection getAllImportProcessDescriptors(AuthenticationObject auth)
			throws RemoteException, AuthorizationException, ApplicationException;;

	/**
	 * Returns the descriptors associated with export processes.
	 * 
	 * 
	 * @return A collection of descriptors containing a process info instance.
	 * @exception AuthorizationException
	 *                iff the user base DN is not a system admin and this method is invoked.
	 * @exception ApplicationException
	 *                iff any other error prevents the descriptors from being retrieved.
	 * @exception RemoteException
	 *                if a remote error occurs
	 */
	Collection getAllExportProcessDescriptors(AuthenticationObject auth)
			throws RemoteException, AuthorizationException, ApplicationException;;

	/**
	 * Update the status of the process associated with the given process info.
	 * 
	 * @param auth
	 * @param processInfo
	 * @exception RemoteException
	 *                if a remote error occurs
	 */
	void updateProcessStatus(AuthenticationObject auth, MigrationProcessInfo processInfo) throws RemoteException, ApplicationException;
	
	/** Cancel the process associated with the given process info.
	 */
	void cancelProcess(AuthenticationObject auth , MigrationProcessInfo processInfo) throws RemoteException, ApplicationException;					
}
