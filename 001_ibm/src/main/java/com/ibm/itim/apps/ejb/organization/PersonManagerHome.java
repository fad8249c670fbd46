package com.ibm.itim.apps.ejb.organization;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Home interface of the person manager bean.
 */
public interface PersonManagerHome extends EJBHome {

    PersonManager create() throws RemoteException, CreateException;
}
