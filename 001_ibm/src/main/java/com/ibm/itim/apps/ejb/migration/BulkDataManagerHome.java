package com.ibm.itim.apps.ejb.migration;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Home interface of the bulk data manager bean.
 */
public interface BulkDataManagerHome extends EJBHome {

    BulkDataManager create() throws RemoteException, CreateException;
}
