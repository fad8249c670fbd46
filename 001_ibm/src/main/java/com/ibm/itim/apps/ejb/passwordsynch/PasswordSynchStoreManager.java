package com.ibm.itim.apps.ejb.passwordsynch;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Remote interface of the password synch store manager bean: housekeeping of the passwords kept
 * for synchronization on the resources.
 */
public interface PasswordSynchStoreManager extends EJBObject {

    /** Removes the records whose requested time has passed. */
    void removeExpired() throws RemoteException;

    /** Removes the records of activities that ended without the synchronization being requested. */
    void removeUnsuccessful() throws RemoteException;
}
