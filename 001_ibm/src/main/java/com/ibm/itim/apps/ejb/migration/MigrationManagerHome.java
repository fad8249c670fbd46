package com.ibm.itim.apps.ejb.migration;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Home interface of the migration manager bean.
 */
public interface MigrationManagerHome extends EJBHome {

    MigrationManager create() throws RemoteException, CreateException;
}
