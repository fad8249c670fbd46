package com.ibm.workplace.listadapter.service;

import java.rmi.RemoteException;
import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Home interface of the list adapter session bean.
 */
public interface ListAdapterServiceHome extends EJBHome {
    ListAdapterService create() throws CreateException, RemoteException;
}
