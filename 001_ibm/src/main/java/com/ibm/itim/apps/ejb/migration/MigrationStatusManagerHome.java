package com.ibm.itim.apps.ejb.migration;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Home interface of the migration status manager bean.
 */
public interface MigrationStatusManagerHome extends EJBHome {

    MigrationStatusManager create() throws RemoteException, CreateException;
}
