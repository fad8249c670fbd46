package com.ibm.itim.apps.migration;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.apps.PlatformContext;
import com.ibm.itim.apps.ejb.home.AuthenticationObject;
import com.ibm.itim.apps.ejb.lifecycle.LifecycleManager;
import com.ibm.itim.apps.ejb.lifecycle.LifecycleManagerHome;
import com.ibm.itim.apps.ejb.migration.ExportParameters;
import com.ibm.itim.apps.ejb.migration.MigrationManager;
import com.ibm.itim.apps.ejb.migration.MigrationManagerHome;
import com.ibm.itim.apps.ejb.migration.MigrationStatusManager;
import com.ibm.itim.apps.ejb.migration.MigrationStatusManagerHome;
import com.ibm.itim.apps.impl.PlatformContextImpl;
import com.ibm.itim.apps.impl.PlatformContextImplManager;
import com.ibm.itim.apps.jaas.spi.PlatformPrincipal;

import commonj.sdo.DataGraph;
import commonj.sdo.DataObject;

import java.io.IOException;
import java.rmi.RemoteException;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Vector;

import javax.ejb.Handle;
import javax.security.auth.Subject;

/**
 * Manages the exports of data from the system.
 */

public class ExportManager {

    // the platform context object, through which EJBs are obtained for use.
    private PlatformContextImpl platform;

    // caller's subject
    private Subject subject;

    /**
     * Construct the object with a supplied <code>PlatformContext</code> and caller <code>javax.security.auth.Subject</code>
     */
    public ExportManager(PlatformContext platform, Subject subject) {
        // Only the ID of the supplied context is used. Later calls go through the instance
        // registered under that ID in PlatformContextImplManager, not through the argument itself.
        this.subject = subject;
        this.platform = PlatformContextImplManager.getInstance().get(
                platform.getID());
    }

    /**
     * Invokes the export operation for the provided <code>commonj.sdo.DataGraph</code> object.
     *
     * @param graph the <code>commonj.sdo.DataGraph</code> object to export
     * @return the <code>MigrationProcessMO</code> object representing the export process
	 * @throws AuthorizationException if the caller does not have the necessary authority as part of his/her authentication context to perform the requested operation
	 * @throws ApplicationException for the all other exceptions
     */
    public MigrationProcessMO executeExport(final DataGraph graph)
            throws RemoteException, ApplicationException {
        // Delegates with empty strings for both the export name and the file name. The graph is
        // the only input the caller supplies.
        return executeExport("", "", graph);
    }

    /**
     * Invokes the export operation for the provided <code>commonj.sdo.DataGraph</code> object.
     *
     * @param graph the <code>commonj.sdo.DataGraph</code> object to export
     * @return the <code>MigrationProcessMO</code> object representing the export process
     * @throws AuthorizationException if the caller does not have the necessary authority as part of his/her authentication context to perform the requested operation
     * @throws ApplicationException for the all other exceptions
     */
    public MigrationProcessMO executeExport(final String exportName,
            final String fileName, final DataGraph graph)
            throws RemoteException, ApplicationException {

        // Stays null, and is returned as null, if the privileged action fails with a cause that is
        // neither a RemoteException nor an ApplicationException.
        MigrationProcessMO migrationProcessMO = null;

        try {
            // The principal check runs first, so a subject without a PlatformPrincipal fails
            // before any bean is created.
            final AuthenticationObject auth = getAuthenticationObject();
            final MigrationManager manager = createMigrationManager();
            final ExportParameters params = new ExportParameters();
            // The handle must be fetched before submitting, because the parameters carry it. The
            // returned MigrationProcessMO is built from this same handle, so it refers to the bean
            // that received the operation.
            Handle handle = (Handle) platform.doAs(subject,
                    new PrivilegedExceptionAction() {
                        public Object run() throws Exception {
                            // Every call on a manager stub in this class is made while holding
                            // that stub's monitor.
                            synchronized (manager) {
                                return manager.getHandle();
                            }
                        }
                    });
            params.setEJBHandle(handle);
            params.setDataGraph(graph);
            params.setName(exportName);
            params.setFileName(fileName);
            // Runs as the caller's subject, so the bean gets the caller's identity as well as the
            // explicit auth object.
            platform.doAs(subject, new PrivilegedExceptionAction() {
                public Object run() throws Exception {
                    synchronized (manager) {
                        manager.submitOperation(auth, params);
                    }
                    return null;
                }
            });

            migrationProcessMO = new MigrationProcessMO(platform, subject,
                    handle);

        } catch (IOException ioe) {
            // Only the message is kept; the IOException is not attached as the cause.
            throw new ApplicationException(ioe.getMessage());
        } catch (PrivilegedActionException pe) {
            // The cause is rethrown unwrapped, so callers see the original RemoteException or
            // ApplicationException. Any other cause is dropped here.
            Exception e = pe.getException();
            if (e instanceof RemoteException)
                throw (RemoteException) e;
            else if (e instanceof ApplicationException)
                throw (ApplicationException) e;
        }

        return migrationProcessMO;
    }

    /**
     * Returns all of the dependencies of the <code>commonj.sdo.DataObject</code>, required for a complete restore of the
     * object on another system
     *
     * @param obj the <code>commonj.sdo.DataObject</code> for which dependencies are sought
     * @return the <code>commonj.sdo.DataGraph</code object containing all of the dependencies
	 * @throws AuthorizationException if the caller does not have the necessary authority as part of his/her authentication context to perform the requested operation
	 * @throws ApplicationException for the all other exceptions
     */
    public DataGraph getDependencies(DataObject obj) throws RemoteException,
            ApplicationException {

        // Null is returned when the action fails with any cause other than a RemoteException or an
        // ApplicationException.
        DataGraph result = null;

        try {
            final DataObject root = obj;
            final AuthenticationObject auth = getAuthenticationObject();
            final MigrationManager manager = createMigrationManager();
            result = (DataGraph) platform.doAs(subject,
                    new PrivilegedExceptionAction() {
                        public Object run() throws Exception {
                            synchronized (manager) {
                                return manager.getDependencies(auth, root);
                            }
                        }
                    });
        } catch (PrivilegedActionException pe) {
            Exception e = pe.getException();
            if (e instanceof RemoteException)
                throw (RemoteException) e;
            else if (e instanceof ApplicationException)
                throw (ApplicationException) e;
        }

        return result;
    }

    /**
     * Returns all of the previous exports for a given platform Export Process Descriptors
     * are returned in <code>java.util.Collection</code>
     *
	 * @throws AuthorizationException if the caller does not have the necessary authority as part of his/her authentication context to perform the requested operation
	 * @throws ApplicationException for the all other exceptions
     */
    public Collection getAllExports() throws RemoteException,
            ApplicationException {

        // On success this is replaced by whatever the bean returns. It stays an empty Vector when
        // the action fails with a cause that is not rethrown below.
        Collection exportProcessDescriptors = new Vector(10);

        // Both calls are outside the try block, so their exceptions reach the caller without
        // passing through the unwrapping below.
        final MigrationStatusManager migrationStatusManager = createMigrationStatusManager();
        final AuthenticationObject auth = getAuthenticationObject();

        try {
            exportProcessDescriptors = (Collection) platform.doAs(subject,
                    new PrivilegedExceptionAction() {
                        public Collection run() throws Exception {
                            synchronized (migrationStatusManager) {
                                return migrationStatusManager
                                        .getAllExportProcessDescriptors(auth);
                            }
                        }
                    });
        } catch (PrivilegedActionException pe) {
            Exception e = pe.getException();
            if (e instanceof RemoteException)
                throw (RemoteException) e;
            else if (e instanceof ApplicationException)
                throw (ApplicationException) e;
        }

        return exportProcessDescriptors;

    }

    /**
     * Looks up the home and creates a bean as the caller's subject. A new bean reference is made
     * on every call; nothing is kept in this class. Every failure, including a RemoteException, is
     * rewrapped as an ApplicationException with the cause attached.
     */
    private MigrationStatusManager createMigrationStatusManager()
            throws RemoteException, ApplicationException {

        MigrationStatusManager manager;
        try {
            manager = (MigrationStatusManager) platform.doAs(subject,
                    new PrivilegedExceptionAction() {
                        public Object run() throws Exception {
                            MigrationStatusManagerHome home = (MigrationStatusManagerHome) platform
                                    .getEJBCache()
                                    .getHome(
                                            "wf_ejb.enroleejb.MigrationStatusManagerHome",
                                            MigrationStatusManagerHome.class);
                            return home.create();
                        }
                    });
        } catch (PrivilegedActionException e) {
            Exception root = e.getException();
            throw new ApplicationException(root.getMessage(), root);
        }
        return manager;
    }

    /**
     * Returns the lifecycle rules from the lifecycle bean as a List, so the bean's result must be
     * a List. Returns an empty list if the action fails with a cause that is not rethrown.
     */
    public List getAllLifeCycleRules() throws RemoteException,
            ApplicationException {

        List lcRules = new ArrayList();
        final LifecycleManager lcManager = getLifecycleManager();
        final AuthenticationObject auth = getAuthenticationObject();

        try {
            lcRules = (List) platform.doAs(subject,
                    new PrivilegedExceptionAction() {
                        public Collection run() throws Exception {
                            synchronized (lcManager) {
                                return lcManager.getAllLifecycleRules(auth);
                            }
                        }
                    });
        } catch (PrivilegedActionException pe) {
            Exception e = pe.getException();
            if (e instanceof RemoteException)
                throw (RemoteException) e;
            else if (e instanceof ApplicationException)
                throw (ApplicationException) e;
        }

        return lcRules;

    }

    /**
     * Same contract as getAllLifeCycleRules, but returns lifecycle operations.
     */
    public List getAllLifeCycleOperations() throws RemoteException,
            ApplicationException {

        List lcOps = new ArrayList();
        final LifecycleManager lcManager = getLifecycleManager();
        final AuthenticationObject auth = getAuthenticationObject();

        try {
            lcOps = (List) platform.doAs(subject,
                    new PrivilegedExceptionAction() {
                        public Collection run() throws Exception {
                            synchronized (lcManager) {
                                return lcManager.getAllLifecycleOperations(auth);
                            }
                        }
                    });
        } catch (PrivilegedActionException pe) {
            Exception e = pe.getException();
            if (e instanceof RemoteException)
                throw (RemoteException) e;
            else if (e instanceof ApplicationException)
                throw (ApplicationException) e;
        }

        return lcOps;

    }

    /**
     * Same lookup and wrapping rules as createMigrationStatusManager, applied to the lifecycle
     * bean.
     */
    private LifecycleManager getLifecycleManager() throws RemoteException,
            ApplicationException {

        LifecycleManager manager;
        try {
            manager = (LifecycleManager) platform.doAs(subject,
                    new PrivilegedExceptionAction() {
                        public Object run() throws Exception {
                            LifecycleManagerHome home = (LifecycleManagerHome) platform
                                    .getEJBCache().getHome(
                                            "enroleejb.LifecycleManagerHome",
                                            LifecycleManagerHome.class);
                            return home.create();
                        }
                    });
        } catch (PrivilegedActionException e) {
            Exception root = e.getException();
            throw new ApplicationException(root.getMessage(), root);
        }
        return manager;
    }

    private MigrationManager createMigrationManager() throws RemoteException,
            ApplicationException {

        MigrationManager manager;
        try {
            manager = (MigrationManager) platform.doAs(subject,
                    new PrivilegedExceptionAction() {
                        public Object run() throws Exception {
                            MigrationManagerHome home = (MigrationManagerHome) platform
                                    .getEJBCache()
                                    .getHome(
                                            "wf_ejb.enroleejb.MigrationManagerHome",
                                            MigrationManagerHome.class);
                            return home.create();
                        }
                    });
        } catch (PrivilegedActionException e) {
            Exception root = e.getException();
            throw new ApplicationException(root.getMessage(), root);
        }
        return manager;
    }

    /**
     * Throws if the subject carries no PlatformPrincipal. The exception message is passed exactly
     * as written.
     */
    private AuthenticationObject getAuthenticationObject() throws ApplicationException {

        PlatformPrincipal principal = PlatformPrincipal.getPrincipal(subject);
        if (principal == null)
            throw new ApplicationException("com.ibm.itim.authorization.OPERATION_NOT_ALLOWED");

        return principal.getAuthenticationObject();
    }

}
