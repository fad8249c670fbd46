package com.ibm.itim.apps.ejb.accesscatalog;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Home interface of the access catalog manager bean.
 */
public interface AccessCatalogManagerHome extends EJBHome {
    AccessCatalogManager create() throws RemoteException, CreateException;
}
