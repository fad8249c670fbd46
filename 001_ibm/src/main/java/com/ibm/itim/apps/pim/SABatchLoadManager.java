package com.ibm.itim.apps.pim;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.apps.PlatformContext;
import com.ibm.itim.apps.Request;
import com.ibm.itim.apps.ejb.home.AuthenticationObject;
import com.ibm.itim.apps.ejb.pim.SABatchLoadManagerBean;
import com.ibm.itim.apps.impl.PlatformContextImpl;
import com.ibm.itim.apps.impl.PlatformContextImplManager;
import com.ibm.itim.apps.jaas.spi.PlatformPrincipal;
import com.ibm.itim.apps.util.AuthenticationUtil;

import java.rmi.RemoteException;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.util.Date;

import javax.security.auth.Subject;

/** Submits shared access batch loads (CSV) for the caller to the batch load session bean. */
public class SABatchLoadManager {

    private final PlatformContextImpl platform;

    private final Subject subject;

    public SABatchLoadManager(PlatformContext platform, Subject subject) {
        this.subject = subject;
        this.platform = PlatformContextImplManager.getInstance().get(platform.getID());
    }

    /** Starts the load; the request returned carries the id of the process that runs it (status 0: submitted). */
    public Request processBatchLoad(final byte[] fileData, final String loadName, final Date effectiveDate)
            throws RemoteException, ApplicationException {
        // the caller's subject from the web container carries the user id; the bean takes the signed token
        Subject itimSubject = AuthenticationUtil.getInstance().getITIMSubject(subject, platform);
        final AuthenticationObject auth = PlatformPrincipal.getPrincipal(itimSubject).getAuthenticationObject();
        try {
            Long id = (Long) platform.doAs(subject, new PrivilegedExceptionAction() {
                public Object run() throws Exception {
                    return Long.valueOf(new SABatchLoadManagerBean().processBatchLoad(auth, fileData, loadName, effectiveDate));
                }
            });
            return new Request(id.longValue(), 0);
        } catch (PrivilegedActionException pe) {
            Exception e = pe.getException();
            if (e instanceof RemoteException)
                throw (RemoteException) e;
            if (e instanceof ApplicationException)
                throw (ApplicationException) e;
            throw new ApplicationException(e.getMessage(), e);
        }
    }
}
