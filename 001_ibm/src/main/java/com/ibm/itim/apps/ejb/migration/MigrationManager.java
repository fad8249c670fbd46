/*
 * Declares the remote operations of the migration manager bean. These cover submitting and
 * cancelling an operation, taking its queued message, and reading the current process, its import
 * conflicts, object dependencies and service type import status. Each method can throw
 * RemoteException, as an EJB remote interface requires.
 */
package com.ibm.itim.apps.ejb.migration;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.apps.ejb.home.AuthenticationObject;
import com.ibm.itim.messaging.MessageObject;
import com.ibm.itim.remoteservices.installation.ServiceProfileLoadStatus;

import commonj.sdo.DataGraph;
import commonj.sdo.DataObject;

import java.rmi.RemoteException;
import java.util.Collection;

import javax.ejb.EJBObject;

/**
 * Remote interface of the migration manager bean: runs import, export and difference operations.
 */
public interface MigrationManager extends EJBObject {

    /**
     * No separate type argument is needed, because the parameters carry the operation kind through
     * getOperation.
     */
    void submitOperation(AuthenticationObject auth, MigrationOperationParameters params) throws RemoteException, ApplicationException;

    /**
     * Called when an operation's message arrives; the submitted parameters carry the handle of the
     * bean meant to run it.
     */
    void onMessage(MessageObject message) throws RemoteException;

    DataGraph getDependencies(AuthenticationObject auth, DataObject obj) throws RemoteException, ApplicationException;

    /** The load status of each service type (profile) imported. */
    Collection<ServiceProfileLoadStatus> getAllServiceTypesImportStatus(AuthenticationObject auth) throws RemoteException, ApplicationException;

    void removeServiceTypeImportStatus(AuthenticationObject auth, ServiceProfileLoadStatus status) throws RemoteException, ApplicationException;

    MigrationProcessInfo getProcessInfo(AuthenticationObject auth) throws RemoteException, ApplicationException;

    java.util.HashMap getImportConflicts(AuthenticationObject auth) throws RemoteException, ApplicationException;

    void cancelOperation(AuthenticationObject auth) throws RemoteException, ApplicationException;
}
