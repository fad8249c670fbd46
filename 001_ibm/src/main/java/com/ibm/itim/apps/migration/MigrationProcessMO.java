package com.ibm.itim.apps.migration;

import com.ibm.itim.apps.ejb.migration.MigrationManager;
import com.ibm.itim.apps.impl.PlatformContextImpl;

import java.rmi.RemoteException;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;

import javax.ejb.Handle;
import javax.security.auth.Subject;

/**
 * A migration process (import, export, difference) a client started: the handle of the migration
 * manager bean that runs it.
 */
public class MigrationProcessMO {

    private final PlatformContextImpl platform;

    private final Subject subject;

    private final Handle handle;

    public MigrationProcessMO(PlatformContextImpl platform, Subject subject, Handle handle) {
        this.platform = platform;
        this.subject = subject;
        this.handle = handle;
    }

    /** The migration manager bean that runs the process, reached as the client's subject. */
    public MigrationManager getMigrationManager() throws RemoteException {
        try {
            return (MigrationManager) platform.doAs(subject, new PrivilegedExceptionAction() {
                public Object run() throws Exception {
                    return handle.getEJBObject();
                }
            });
        } catch (PrivilegedActionException e) {
            Exception root = e.getException();
            throw root instanceof RemoteException ? (RemoteException) root : new RemoteException(root.getMessage(), root);
        }
    }
}
