package com.ibm.itim.apps.ejb.passwordsynch;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Home interface of the password synch store manager bean.
 */
public interface PasswordSynchStoreManagerHome extends EJBHome {

    PasswordSynchStoreManager create() throws RemoteException, CreateException;
}
