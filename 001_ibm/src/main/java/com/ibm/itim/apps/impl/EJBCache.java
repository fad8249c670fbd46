package com.ibm.itim.apps.impl;

import com.ibm.itim.common.ejb.EJBDeployer;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * The homes of the application beans, looked up by JNDI name in the platform's naming service
 * (where EJBDeployer binds them) once and kept.
 */
public class EJBCache implements Serializable {

    private static final long serialVersionUID = 1L;

    private final Hashtable env;

    private transient Map<String, Object> homes;

    EJBCache(Hashtable env) {
        this.env = env;
    }

    public synchronized Object getHome(String jndiName, Class homeClass) throws NamingException {
        if (homes == null) homes = new HashMap<String, Object>();
        Object home = homes.get(jndiName);
        if (home == null) {
            EJBDeployer.deploy();
            InitialContext ctx = new InitialContext(env);
            try {
                home = homeClass.cast(ctx.lookup(jndiName));
            } finally {
                ctx.close();
            }
            homes.put(jndiName, home);
        }
        return home;
    }

    /** The bean a handle names, as the given remote interface. */
    public static Object getEJBObject(javax.ejb.Handle handle, Class remoteClass) throws java.rmi.RemoteException {
        return remoteClass.cast(handle.getEJBObject());
    }
}
