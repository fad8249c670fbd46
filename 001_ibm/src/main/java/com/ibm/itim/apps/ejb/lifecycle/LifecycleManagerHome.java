package com.ibm.itim.apps.ejb.lifecycle;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Home interface of the lifecycle manager bean.
 */
public interface LifecycleManagerHome extends EJBHome {

    LifecycleManager create() throws RemoteException, CreateException;
}
