package com.ibm.itim.apps.impl;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.apps.PlatformContext;

import java.io.Serializable;
import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.util.Hashtable;

import javax.naming.Context;
import javax.security.auth.Subject;

/**
 * A platform context: the naming settings through which the application beans' homes are found
 * (EJBCache), and the running of client actions as a signed-in subject. Each context registers
 * itself with PlatformContextImplManager under its id.
 */
public class PlatformContextImpl implements PlatformContext, Serializable {

    private static final long serialVersionUID = 1L;

    private final Long contextID;

    private final EJBCache ejbCache;

    public PlatformContextImpl(Long contextID, Hashtable env, String url, String initialContextFactory) throws ApplicationException {
        this.contextID = contextID;
        Hashtable naming = env != null ? new Hashtable(env) : new Hashtable();
        naming.put(Context.INITIAL_CONTEXT_FACTORY, initialContextFactory);
        if (url != null) naming.put(Context.PROVIDER_URL, url);
        this.ejbCache = new EJBCache(naming);
        PlatformContextImplManager.getInstance().put(this);
    }

    public Long getID() {
        return contextID;
    }

    public EJBCache getEJBCache() {
        return ejbCache;
    }

    /** Runs the action as the subject (JAAS); with no subject, as the current caller. */
    public Object doAs(Subject subject, PrivilegedExceptionAction action) throws PrivilegedActionException {
        if (subject == null) {
            try {
                return action.run();
            } catch (Exception e) {
                throw new PrivilegedActionException(e);
            }
        }
        return Subject.doAs(subject, action);
    }

    /** The subject the current caller runs as. */
    public Subject getSubject() throws ApplicationException {
        return Subject.getSubject(AccessController.getContext());
    }
}
