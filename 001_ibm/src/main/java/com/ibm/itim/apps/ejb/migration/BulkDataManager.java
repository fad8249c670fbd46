package com.ibm.itim.apps.ejb.migration;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.apps.ejb.home.AuthenticationObject;

import java.rmi.RemoteException;
import java.util.List;

import javax.ejb.EJBObject;

/**
 * Remote interface of the bulk data manager bean: the stored files of configuration migration,
 * written and read block by block.
 */
public interface BulkDataManager extends EJBObject {

    /** Answers when the bean is still there. */
    void test() throws RemoteException;

    /** The stored exports (BulkDataDescriptor). */
    List getAvailable(AuthenticationObject auth) throws RemoteException, ApplicationException;

    /** The stored imports (BulkDataDescriptor). */
    List getAvailableImports(AuthenticationObject auth) throws RemoteException, ApplicationException;

    /** Stores a new, empty file; gives its descriptor with its id. */
    BulkDataDescriptor create(AuthenticationObject auth, BulkDataDescriptor descriptor) throws RemoteException, ApplicationException;

    /** Appends the block to the file; gives where the next block goes. */
    BulkDataIterator add(AuthenticationObject auth, BulkDataDescriptor descriptor, BulkDataBlock block)
            throws RemoteException, ApplicationException;

    /** The block of the file the iterator names, null past the end. */
    BulkDataBlock retrieve(AuthenticationObject auth, BulkDataDescriptor descriptor, BulkDataIterator iterator)
            throws RemoteException, ApplicationException;

    void updateStatus(AuthenticationObject auth, BulkDataDescriptor descriptor, MigrationProcessStatus status)
            throws RemoteException, ApplicationException;

    void delete(AuthenticationObject auth, BulkDataDescriptor descriptor) throws RemoteException, ApplicationException;
}
