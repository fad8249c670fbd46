package com.ibm.itim.apps.migration;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.apps.PlatformContext;
import com.ibm.itim.apps.ejb.home.AuthenticationObject;
import com.ibm.itim.apps.ejb.migration.BulkDataBlock;
import com.ibm.itim.apps.ejb.migration.BulkDataDescriptor;
import com.ibm.itim.apps.ejb.migration.BulkDataIterator;
import com.ibm.itim.apps.ejb.migration.BulkDataManager;
import com.ibm.itim.apps.ejb.migration.BulkDataManagerHome;
import com.ibm.itim.apps.ejb.migration.MigrationProcessStatus;
import com.ibm.itim.apps.impl.EJBCache;
import com.ibm.itim.apps.impl.PlatformContextImpl;
import com.ibm.itim.apps.impl.PlatformContextImplManager;
import com.ibm.itim.apps.jaas.spi.PlatformPrincipal;
import com.ibm.itim.webclient.util.ITIMPlatformContext;

import java.io.InputStream;
import java.io.OutputStream;
import java.rmi.RemoteException;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.util.List;

import javax.ejb.Handle;
import javax.security.auth.Subject;

/**
 * Client-side wrapper around the BulkDataManager bean. Every remote call runs through
 * platform.doAs under the stored subject. After each call the bean's handle is kept so that the
 * next call reuses the same bean instead of creating a new one.
 */
public class BulkDataServiceManager {

    private Subject subject;

    private PlatformContextImpl platform;

    private AuthenticationObject auth;

    /**
     * Handle from the last completed call. Null means the next call creates a new bean.
     */
    private transient Handle handle;

    /**
     * Construct a bulk data service manager using the supplied platform
     * context and subject.
     *
     * @param platform the platform context.
     * @param subject the subject used when executing privileged methods.
     */
    public BulkDataServiceManager(PlatformContext platform, Subject subject)
    {
        // The platform implementation is looked up by the context's ID, so the platform argument
        // must not be null.
        this.subject = subject;
        this.platform =
            PlatformContextImplManager.getInstance().get(platform.getID());
    }

    /**
     * Construct a bulk data service manager using the supplied authentication object.
     *
     * @param authobj the authentication object used for the operations.
     */
    public BulkDataServiceManager(AuthenticationObject authobj)
    throws RemoteException, ApplicationException
    {
    // With this constructor the subject stays null. Authentication always comes from authobj, and
    // doAs runs with a null subject.
    auth = authobj;
    PlatformContext platformctx = ITIMPlatformContext.getInstance();
        this.platform =
            PlatformContextImplManager.getInstance().get(platformctx.getID());
    }
    /**
     * Helper method wrapping the create method in a privileged action.
     *
     * @return an instance of the BulkDataManager.
     * @exception RemoteException if there is a problem using the EJB
     * container.
     * @exception ApplicationException if the authorization fails.
     */
    private BulkDataManager createBulkDataManager()
    throws RemoteException, ApplicationException
    {
        try {
        BulkDataManager manager = (BulkDataManager) platform.doAs(subject, new PrivilegedExceptionAction() {
                public Object run() throws Exception {
                    BulkDataManagerHome home = (BulkDataManagerHome) platform.getEJBCache()
                    .getHome("wf_ejb.enroleejb.BulkDataManagerHome", //$NON-NLS-1$
                    BulkDataManagerHome.class);
                    return home.create();
                }
            });
        return manager;
        } catch (PrivilegedActionException e) {
        // The root cause's message and the cause itself are carried into the ApplicationException.
        Exception root = e.getException();
        throw new ApplicationException(root.getMessage(), root);
        }
    }

    private AuthenticationObject getAuthenticationObject()
    throws ApplicationException {
    // An explicitly supplied authentication object takes precedence over the one derived from the
    // subject.
    if (auth != null) return auth;

    PlatformPrincipal principal = PlatformPrincipal.getPrincipal(subject);
    // A subject that carries no PlatformPrincipal is refused.
    if (principal == null) {
        throw new ApplicationException("com.ibm.itim.authorization.OPERATION_NOT_ALLOWED"); //$NON-NLS-1$
    }
    return principal.getAuthenticationObject();
    }

    private BulkDataManager getBulkDataManager()
    throws ApplicationException, RemoteException {
    BulkDataManager result = null;

    try {
    // A stored handle is turned back into the bean and probed with test(). If the probe fails
    // inside doAs, the catch below creates a new bean, so a stale handle is replaced without
    // surfacing an error.
    if (handle != null) {
            final BulkDataManager manager = (BulkDataManager)EJBCache.getEJBObject(handle,BulkDataManager.class);
            // Every call on a bean is made while holding its monitor, so threads sharing this bean
            // do not interleave calls on it.
            synchronized(manager) {
                    platform.doAs(subject, new PrivilegedExceptionAction() {
                        public Object run()
                        throws Exception {
                        synchronized(manager) {
                                manager.test();
                        }
                        return null;
                        }
                    });
            result = manager;
            }
    } else {
        result = createBulkDataManager();
    }
    } catch (PrivilegedActionException e) {
    // Reached when the probe of the stored bean fails; fall back to a freshly created bean.
    result = createBulkDataManager();
    }
    return result;
    }

    /**
     * Gather the list of all available bulkdata files.
     *
     * @return the list of available bulkdata files.
     * @exception RemoteException if an error occurs with the EJB container.
     * @exception ApplicationException if the operation is not authorized.
     */
    public List getAvailable()
    throws RemoteException, ApplicationException {

    List descriptors = null;

    try {
            // Authentication is resolved before the bean, so a caller without credentials fails
            // before any bean is created or probed.
            final AuthenticationObject auth = getAuthenticationObject();
            final BulkDataManager manager = getBulkDataManager();

        descriptors = (List)platform.doAs(subject, new PrivilegedExceptionAction()  {
                public Object run()
                throws Exception {
                    synchronized(manager) {
                            return manager.getAvailable(auth);
                    }
                    }

            });
            // The handle is refreshed after each successful call so the next operation reuses this
            // bean.
            handle = (Handle)platform.doAs(subject, new PrivilegedExceptionAction()  {
                public Object run()
                    throws Exception {
                        synchronized(manager) {
                                return manager.getHandle();
                        }
                    }
                });
    } catch (PrivilegedActionException pe) {
            Exception e = pe.getException();
            if (e instanceof RemoteException) {
                    throw (RemoteException)e;
            } else if (e instanceof ApplicationException) {
                    throw (ApplicationException)e;
            }
    }
    return descriptors;
    }

    /**
     * Gather the list of all available imports bulkdata files.
     *
     * @return the list of available import files.
     * @exception RemoteException if an error occurs with the EJB container.
     * @exception ApplicationException if the operation is not authorized.
     */
    public List getAvailableImports()
        throws RemoteException, ApplicationException {

        List descriptors = null;

        try {
            final AuthenticationObject auth = getAuthenticationObject();
            final BulkDataManager manager = getBulkDataManager();

            descriptors = (List)platform.doAs(subject, new PrivilegedExceptionAction()  {
                public Object run()
                    throws Exception {
                        synchronized(manager) {
                                return manager.getAvailableImports(auth);

                        }
                }

            });
            handle = (Handle)platform.doAs(subject, new PrivilegedExceptionAction()  {
                public Object run()
                    throws Exception {
                        synchronized(manager) {
                            return manager.getHandle();
                        }
                }
            });
        } catch (PrivilegedActionException pe) {
            Exception e = pe.getException();
            if (e instanceof RemoteException) {
                throw (RemoteException)e;
            } else if (e instanceof ApplicationException) {
                throw (ApplicationException)e;
            }
        }
        return descriptors;
    }

    /**
     * Delete the specified bulkdata file.
     *
     * @param desc the description of the bulkdata file.
     * @exception RemoteException if an error occurs with the EJB container.
     * @exception ApplicationException if the operation is not authorized.
     */
    public void delete(BulkDataDescriptor desc)
    throws RemoteException, ApplicationException {

    try {
            final AuthenticationObject auth = getAuthenticationObject();
            final BulkDataManager manager = getBulkDataManager();
            final BulkDataDescriptor descriptor = desc;

        platform.doAs(subject, new PrivilegedExceptionAction()  {
                public Object run()
                throws Exception {
                    synchronized(manager) {
                        manager.delete(auth, descriptor);
                    }
                    return null;
                }
            });
            handle = (Handle)platform.doAs(subject, new PrivilegedExceptionAction()  {
                public Object run()
                   throws Exception {
                    synchronized(manager) {
                        return manager.getHandle();
                    }
               }
            });
    } catch (PrivilegedActionException pe) {
            Exception e = pe.getException();
            if (e instanceof RemoteException) {
                throw (RemoteException)e;
            } else if (e instanceof ApplicationException) {
                throw (ApplicationException)e;
            }
    }
    }

    /**
     * Set the migration status of the data.
     *
     * @param desc the bulkdata description.
     * @param status the status indicating success or failure.
     * @exception RemoteException if an error occurs with the EJB container.
     * @exception ApplicationException if the operation is not authorized.
     */
    public void updateStatus(BulkDataDescriptor desc, MigrationProcessStatus status)
    throws RemoteException, ApplicationException {

    try {
            final AuthenticationObject auth = getAuthenticationObject();
            final BulkDataManager manager = getBulkDataManager();
            final BulkDataDescriptor descriptor = desc;
            final MigrationProcessStatus statusToSet = status;

            platform.doAs(subject, new PrivilegedExceptionAction()  {
                public Object run()
                throws Exception {
                    synchronized(manager) {
                            manager.updateStatus(auth,descriptor,statusToSet);
                    }
                    return null;
                }
            });
            handle = (Handle)platform.doAs(subject, new PrivilegedExceptionAction()  {
                public Object run()
                   throws Exception {
                    synchronized(manager) {
                        return manager.getHandle();
                    }
                }
            });
    } catch (PrivilegedActionException pe) {
            Exception e = pe.getException();
            if (e instanceof RemoteException) {
                throw (RemoteException)e;
            } else if (e instanceof ApplicationException) {
                throw (ApplicationException)e;
            }
    }
    }

    /**
     * Create an input stream for reading bulk data.
     *
     * @param desc the description of the bulk data.
     * @return the stream providing the data.
     * @exception RemoteException if an error occurs with the EJB container.
     * @exception ApplicationException if the operation is not authorized.
     */
    public InputStream read(BulkDataDescriptor desc)
        throws RemoteException, ApplicationException {

        // Clearing the handle makes the stream's first block read start with a newly created bean
        // instead of the previous one.
        handle = null;
        // The stream pulls its blocks through the protected read(desc, itr) below.
        BulkDataInputStream inputStream = new BulkDataInputStream(this,desc);
        return inputStream;
    }

    /**
     * Retrieve the next block of data from the iterator.
     *
     * @param desc the description of the bulkdata data.
     * @param itr the iterator specifying the next bulk data.
     * @return the block of bulk data.
     * @exception RemoteException if an error occurs with the EJB container.
     * @exception ApplicationException if the operation is not authorized.
     */
    protected BulkDataBlock read(BulkDataDescriptor desc, BulkDataIterator itr)
        throws RemoteException, ApplicationException {

        BulkDataBlock dataBlock = null;

        try {
            final AuthenticationObject auth = getAuthenticationObject();
            final BulkDataManager manager = getBulkDataManager();
            final BulkDataDescriptor descriptor = desc;
            final int size = (desc.getSize() < 100000) ? desc.getSize() : 100000;
            final BulkDataIterator iterator = itr;

            dataBlock = (BulkDataBlock)platform.doAs(subject, new PrivilegedExceptionAction()  {
                public Object run()
                throws Exception {
                    synchronized(manager) {
                            // The iterator carries the read position; each call returns the block
                            // at that position.
                            return manager.retrieve(auth, descriptor, iterator);
                    }
                }

            });
            handle = (Handle)platform.doAs(subject, new PrivilegedExceptionAction()  {
                public Object run()
                throws Exception {
                    synchronized(manager) {
                            return manager.getHandle();
                        }
                }
            });
        } catch (PrivilegedActionException pe) {
            Exception e = pe.getException();
            if (e instanceof RemoteException) {
                throw (RemoteException)e;
            } else if (e instanceof ApplicationException) {
                throw (ApplicationException)e;
            }
        }
        return dataBlock;
    }

    /**
     * Create a new bulkdata descriptor.
     *
     * @param desc the description of the bulk data file.
     * @return a modified descriptor including the data id.
     * @exception RemoteException if an error occurs with the EJB container.
     * @exception ApplicationException if the operation is not authorized.
     */
    public BulkDataDescriptor create(BulkDataDescriptor desc)
        throws RemoteException, ApplicationException {

        BulkDataDescriptor created = null;
        try {
            final AuthenticationObject auth = getAuthenticationObject();
            final BulkDataManager manager = getBulkDataManager();
            final BulkDataDescriptor descriptor = desc;

            created = (BulkDataDescriptor)platform.doAs(subject, new PrivilegedExceptionAction()  {
                public Object run()
                    throws Exception {
                    synchronized(manager) {
                            return manager.create(auth,descriptor);
                    }
                }

            });
            handle = (Handle)platform.doAs(subject, new PrivilegedExceptionAction()  {
                public Object run()
                    throws Exception {
                        synchronized(manager) {
                                return manager.getHandle();
                        }
                }
            });
        } catch (PrivilegedActionException pe) {
            Exception e = pe.getException();
            if (e instanceof RemoteException) {
                throw (RemoteException)e;
            } else if (e instanceof ApplicationException) {
                throw (ApplicationException)e;
            }
        }
        return created;
    }

    /**
     * Create an output stream for writing bulk data.
     *
     * @param desc the description of the bulk data.
     * @return the stream receiving the data.
     * @exception RemoteException if an error occurs with the EJB container.
     * @exception ApplicationException if the operation is not authorized.
     */
    public OutputStream write(BulkDataDescriptor desc)
        throws RemoteException, ApplicationException {

        // The stream pushes its blocks through the protected write(desc, dataBlock) below. Unlike
        // read, the stored handle is kept here.
        BulkDataOutputStream outputStream = new BulkDataOutputStream(this,desc);
        return outputStream;
    }

    /**
     * Write the next block of data to the iterator.
     *
     * @param desc the description of the bulkdata data.
     * @param dataBlock the block of bulk data.
     * @return the iterator specifying the position for the next bulk data.
     * @exception RemoteException if an error occurs with the EJB container.
     * @exception ApplicationException if the operation is not authorized.
     */
    protected BulkDataIterator write(BulkDataDescriptor desc, BulkDataBlock dataBlock)
        throws RemoteException, ApplicationException {

        BulkDataIterator iterator = null;

        try {
            final AuthenticationObject auth = getAuthenticationObject();
            final BulkDataManager manager = getBulkDataManager();
            final BulkDataDescriptor descriptor = desc;
            final BulkDataBlock data = dataBlock;

            iterator = (BulkDataIterator)
            platform.doAs(subject, new PrivilegedExceptionAction()  {
                public Object run()
                throws Exception {
                    synchronized(manager) {
                            // The returned iterator marks where the next block is to be written.
                            return manager.add(auth, descriptor, data);
                    }
                }

            });
            handle = (Handle)platform.doAs(subject, new PrivilegedExceptionAction()  {
                public Object run()
                throws Exception {
                    synchronized(manager) {
                            return manager.getHandle();
                    }
                }
            });
        } catch (PrivilegedActionException pe) {
            Exception e = pe.getException();
            if (e instanceof RemoteException) {
                throw (RemoteException)e;
            } else if (e instanceof ApplicationException) {
                throw (ApplicationException)e;
            }
        }
        return iterator;
    }

}
