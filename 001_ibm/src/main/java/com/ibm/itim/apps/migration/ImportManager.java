package com.ibm.itim.apps.migration;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.apps.AuthorizationException;
import com.ibm.itim.apps.PlatformContext;
import com.ibm.itim.apps.ejb.home.AuthenticationObject;
import com.ibm.itim.apps.ejb.migration.AgentProfileInstallParameters;
import com.ibm.itim.apps.ejb.migration.BulkDataDescriptor;
import com.ibm.itim.apps.ejb.migration.DifferenceParameters;
import com.ibm.itim.apps.ejb.migration.MigrationManager;
import com.ibm.itim.apps.ejb.migration.MigrationManagerHome;
import com.ibm.itim.apps.ejb.migration.MigrationProcessInfo;
import com.ibm.itim.apps.ejb.migration.MigrationStatusManager;
import com.ibm.itim.apps.ejb.migration.MigrationStatusManagerHome;
import com.ibm.itim.apps.ejb.migration.UpdateParameters;
import com.ibm.itim.apps.impl.PlatformContextImpl;
import com.ibm.itim.apps.impl.PlatformContextImplManager;
import com.ibm.itim.apps.jaas.spi.PlatformPrincipal;
import com.ibm.itim.remoteservices.installation.ServiceProfileLoadStatus;
import com.ibm.itim.remoteservices.installation.ServiceProfileLoaderStatusDAO;
import com.ibm.itim.remoteservices.installation.StatusDAOException;

import java.io.IOException;
import java.io.Serializable;
import java.rmi.RemoteException;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.util.Collection;
import java.util.HashMap;
import java.util.Vector;

import javax.ejb.Handle;
import javax.security.auth.Subject;

/**
 * Manages the imports of data to the system.
 */

public class ImportManager implements Serializable {

    /**
     * Java serialization compares this value when reading an instance back, so changing it makes
     * previously serialized ImportManager objects unreadable.
     */
    private static final long serialVersionUID = 1172595806059043658L;

    private PlatformContextImpl platform;

    private Subject subject;

    /**
     * Construct the object with a supplied <code>PlatformContext</code>
     * and caller <code>javax.security.auth.Subject</code>
     */
    public ImportManager(PlatformContext platform, Subject subject)
            {
        this.subject = subject;
        // Only the ID of the supplied context is used. Later calls go through the instance
        // registered under that ID in PlatformContextImplManager, not through the argument itself.
        this.platform = PlatformContextImplManager.getInstance().get(
                platform.getID());
    }

    /**
     * Returns all of the previous imports for a given platform Import Process Descriptors
     * are returned in <code>java.util.Collection</code>
     *
	 * @throws AuthorizationException if the caller does not have the necessary authority as part of his/her authentication context to perform the requested operation
	 * @throws ApplicationException for the all other exceptions
     */
    public Collection getAllImports() throws RemoteException,
            ApplicationException {

        // Replaced by the bean's result on success. It stays an empty Vector when the action fails
        // with a cause other than a RemoteException or an ApplicationException.
        Collection importProcessDescriptors = new Vector(10);

        // Both calls are outside the try block, so their exceptions reach the caller directly.
        final MigrationStatusManager migrationStatusManager = createMigrationStatusManager();
        final AuthenticationObject auth = getAuthenticationObject();

        try {
            importProcessDescriptors = (Collection) platform.doAs(subject,
                    new PrivilegedExceptionAction() {
                        public Collection run() throws Exception {
                            synchronized (migrationStatusManager) {
                                return migrationStatusManager
                                        .getAllImportProcessDescriptors(auth);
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

        return importProcessDescriptors;

    }

    /**
     * Invokes the difference operation for the provided source <code>com.ibm.itim.apps.ejb.migration.BulkDataDescriptor</code> objects
     *
     * @param bdescriptor the <code>com.ibm.itim.apps.ejb.migration.BulkDataDescriptor</code> source indicating what to use for import
     * @return the <code>MigrationProcessMO</code> object representing the import process
	 * @throws AuthorizationException if the caller does not have the necessary authority as part of his/her authentication context to perform the requested operation
	 * @throws ApplicationException for the all other exceptions
     */
    public MigrationProcessMO executeDifference(
            final BulkDataDescriptor bdescriptor) throws RemoteException,
            ApplicationException {

        // Returned as null if the action fails with a cause that is not rethrown below.
        MigrationProcessMO migrationProcessMO = null;
        try {
            final AuthenticationObject auth = getAuthenticationObject();
            // A new bean reference is created for each difference run. executeUpdate later reuses
            // it through the returned MigrationProcessMO.
            final MigrationManager manager = createMigrationManager();
            final DifferenceParameters differenceParameters = new DifferenceParameters();
            differenceParameters.setSource(bdescriptor);
            // The handle is fetched before submitting, because the parameters carry it. The
            // returned MigrationProcessMO is built from the same handle, so it tracks the bean
            // that ran the difference.
            Handle handle = (Handle) platform.doAs(subject,
                    new PrivilegedExceptionAction() {
                        public Object run() throws Exception {
                            synchronized (manager) {
                                return manager.getHandle();
                            }
                        }
                    });
            differenceParameters.setEJBHandle(handle);
            // Runs as the caller's subject while holding the manager's monitor, like every other
            // migration call in this class.
            platform.doAs(subject, new PrivilegedExceptionAction() {
                public Object run() throws Exception {
                    synchronized (manager) {
                        manager.submitOperation(auth, differenceParameters);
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
            // The cause is rethrown unwrapped so callers see the original exception type. Any
            // other cause is dropped, leaving the result null.
            Exception e = pe.getException();
            if (e instanceof RemoteException)
                throw (RemoteException) e;
            else if (e instanceof ApplicationException)
                throw (ApplicationException) e;
        }

        return migrationProcessMO;

    }

    /**
     * Invokes the update operation for the provided <code>com.ibm.itim.apps.migration.MigrationProcessMO</code> objects,
     * upon which the difference operation was previously submitted.
     *
     * @param migrationProcessMO the <code>com.ibm.itim.apps.migration.MigrationProcessMO</code> for which the update operation will be submitted
     * @param conflicts the <code>java.util.HashMap</code> containing the decisions on what to do with each conflict
     * @return the <code>MigrationProcessMO</code> object representing the import process
	 * @throws AuthorizationException if the caller does not have the necessary authority as part of his/her authentication context to perform the requested operation
	 * @throws ApplicationException for the all other exceptions
     */

    public MigrationProcessMO executeUpdate(
            MigrationProcessMO migrationProcessMO, final HashMap conflicts)
            throws RemoteException, ApplicationException {

        try {
            final AuthenticationObject auth = getAuthenticationObject();
            // The manager comes from the given process, so the update reaches the same bean that
            // ran the difference. The argument must therefore not be null.
            final MigrationManager manager = migrationProcessMO
                    .getMigrationManager();
            // The caller's map is passed on as is; no copy is made here.
            final HashMap conflictsResolved = conflicts;
            final UpdateParameters updateParameters = new UpdateParameters();
            updateParameters.setConflictResolutions(conflictsResolved);
            // The handle is fetched again from that same manager and attached to the update
            // parameters.
            Handle handle = (Handle) platform.doAs(subject,
                    new PrivilegedExceptionAction() {
                        public Object run() throws Exception {
                            synchronized (manager) {
                                return manager.getHandle();
                            }
                        }
                    });
            updateParameters.setEJBHandle(handle);
            MigrationProcessInfo info = (MigrationProcessInfo) platform.doAs(
                    subject, new PrivilegedExceptionAction() {
                        public Object run() throws Exception {
                            synchronized (manager) {
                                manager.submitOperation(auth, updateParameters);
                            }
                            return null;
                        }
                    });
            // A new MigrationProcessMO is built and returned; the object passed in is not
            // modified.
            migrationProcessMO = new MigrationProcessMO(platform, subject,
                    handle);
        } catch (IOException ioe) {
            // Only the message is kept; the IOException is not attached as the cause.
            throw new ApplicationException(ioe.getMessage());
        } catch (PrivilegedActionException pe) {
            // If the cause is neither a RemoteException nor an ApplicationException, it is dropped
            // and the caller's original MigrationProcessMO is returned.
            Exception e = pe.getException();
            if (e instanceof RemoteException)
                throw (RemoteException) e;
            else if (e instanceof ApplicationException)
                throw (ApplicationException) e;
        }

        return migrationProcessMO;

    }

    /**
     * Invokes the agent profile installation operation to install new agent
     *
     * @param bdescriptor the <code>com.ibm.itim.apps.ejb.migration.BulkDataDescriptor</code> source indicating what to use for import
     * @return the <code>MigrationProcessMO</code> object representing the import process
	 * @throws AuthorizationException if the caller does not have the necessary authority as part of his/her authentication context to perform the requested operation
	 * @throws ApplicationException for the all other exceptions
     */
    public MigrationProcessMO executeAgentProfileInstallation(
            final BulkDataDescriptor bdescriptor) throws RemoteException,
            ApplicationException {

        MigrationProcessMO migrationProcessMO = null;
        try {
            final AuthenticationObject auth = getAuthenticationObject();
            // A new bean reference is created for each installation run.
            final MigrationManager manager = createMigrationManager();
            final AgentProfileInstallParameters agentProfileInstallParameters = new AgentProfileInstallParameters();
            agentProfileInstallParameters.setSource(bdescriptor);
            Handle handle = (Handle) platform.doAs(subject,
                    new PrivilegedExceptionAction() {
                        public Object run() throws Exception {
                            synchronized (manager) {
                                return manager.getHandle();
                            }
                        }
                    });
            agentProfileInstallParameters.setEJBHandle(handle);
            MigrationProcessInfo info = (MigrationProcessInfo) platform.doAs(
                    subject, new PrivilegedExceptionAction() {
                        public Object run() throws Exception {
                            synchronized (manager) {
                                manager.submitOperation(auth,
                                        agentProfileInstallParameters);
                            }
                            return null;
                        }
                    });
            // update status DAO
            ServiceProfileLoaderStatusDAO statusDAO = new ServiceProfileLoaderStatusDAO();
            // The status record is written only after the operation has been submitted. If writing
            // it fails, an ApplicationException is thrown even though the installation was already
            // submitted. The record is keyed by the descriptor's file name and start time and
            // begins in the in-progress state.
            statusDAO.create(bdescriptor.getFileName(),
                    ServiceProfileLoadStatus.STATUS_MSG_IN_PROGRESS,
                    ServiceProfileLoadStatus.IMPORT_STATUS_TYPE_SERVICE,
                    bdescriptor.getStartTime());
            // Unlike the other methods, this handle is read directly, outside doAs and without
            // holding the manager's monitor. A RemoteException from this call reaches the caller
            // as is.
            migrationProcessMO = new MigrationProcessMO(platform, subject,
                    manager.getHandle());
        } catch (IOException ioe) {
            throw new ApplicationException(ioe.getMessage());
        } catch (PrivilegedActionException pe) {
            Exception e = pe.getException();
            if (e instanceof RemoteException)
                throw (RemoteException) e;
            else if (e instanceof ApplicationException)
                throw (ApplicationException) e;
        } catch (StatusDAOException e) {
            // Only the message of the status write failure is kept.
            throw new ApplicationException(e.getMessage());
        }

        return migrationProcessMO;
    }

    /**
     * Gets the agent profile installation status.
     *
     */
    @SuppressWarnings("unchecked")
    public Collection<ServiceProfileLoadStatus> getAllServiceTypesLoadStatus()
            throws ApplicationException, RemoteException {

        // Both calls are outside the try block, so their failures propagate without unwrapping.
        final AuthenticationObject auth = getAuthenticationObject();
        final MigrationManager manager = createMigrationManager();

        try {
            // No monitor is taken on the manager here. The unchecked cast assumes every element
            // the bean returns is a ServiceProfileLoadStatus.
            return (Collection<ServiceProfileLoadStatus>) platform.doAs(
                    subject, new PrivilegedExceptionAction() {
                        public Object run() throws Exception {
                            return manager.getAllServiceTypesImportStatus(auth);
                        }
                    });
        } catch (PrivilegedActionException pe) {
            // throw the cause
            Exception e = pe.getException();
            // AuthorizationException is tested before the final branch, so it is rethrown as its
            // own type. Every other cause is cast to ApplicationException.
            if (e instanceof RemoteException)
                throw (RemoteException) e;
            else if (e instanceof AuthorizationException)
                throw (AuthorizationException) e;
            else
                throw (ApplicationException) e;
        }
    }

    /**
     * Removes the agent profile installation status.
     *
     */
    public void removeServiceTypeImportStatus(ServiceProfileLoadStatus status)
            throws ApplicationException, RemoteException {

        final AuthenticationObject auth = getAuthenticationObject();
        final MigrationManager manager = createMigrationManager();
        // The parameter is not final, so this final copy is what the anonymous action captures.
        final ServiceProfileLoadStatus status1 = status;
        try {
            platform.doAs(subject, new PrivilegedExceptionAction() {
                public Object run() throws Exception {
                    manager.removeServiceTypeImportStatus(auth, status1);
                    return null;
                }
            });
        } catch (PrivilegedActionException pe) {
            // throw the cause
            Exception e = pe.getException();
            // Same unwrapping rule as in getAllServiceTypesLoadStatus: RemoteException and
            // AuthorizationException keep their type, and everything else is cast to
            // ApplicationException.
            if (e instanceof RemoteException)
                throw (RemoteException) e;
            else if (e instanceof AuthorizationException)
                throw (AuthorizationException) e;
            else
                throw (ApplicationException) e;
        }
    }

    /**
     * Creates the bean as the caller's subject, with a new reference on every call. Every failure,
     * including a RemoteException, becomes an ApplicationException with the cause attached.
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
     * Same lookup and wrapping rules as createMigrationStatusManager. Each call yields a separate
     * manager, which is why executeUpdate takes its manager from the process instead of calling
     * this.
     */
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

    // Helper method to get the AuthenticationObject @return
    // AuthenticationObject authentication object created from the principal
    // @throws ApplicationException
    private AuthenticationObject getAuthenticationObject() throws ApplicationException {
        // get the authenticated principal from the subject
        PlatformPrincipal principal = PlatformPrincipal.getPrincipal(subject);
        // if the subject lacks a PlatformPrincipal, throw exception
        if (principal == null)
            throw new ApplicationException("com.ibm.itim.authorization.OPERATION_NOT_ALLOWED");

        return principal.getAuthenticationObject();
    }
}
