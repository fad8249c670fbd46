package com.ibm.itim.util;

import com.ibm.itim.common.ejb.EJBDeployer;

import java.util.HashMap;
import java.util.Map;

import javax.naming.NamingException;

/**
 * Finds the homes of the program's beans by JNDI name in the server's naming service (the
 * deployment of EJBDeployer binds them there). Homes found are kept unless a caller asks not to.
 */
public class EJBFactory {

    private static final Map<String, Object> HOMES = new HashMap<String, Object>();

    private EJBFactory() {
    }

    /** The remote home bound under the name, as the home interface given. */
    public static Object getHome(String jndiName, Class homeClass) throws NamingException {
        Object home = getLocalHome(jndiName, true);
        if (!homeClass.isInstance(home)) {
            throw new NamingException(jndiName + " is not a " + homeClass.getName());
        }
        return home;
    }

    /** The local home bound under the name. */
    public static Object getLocalHome(String jndiName) throws NamingException {
        return getLocalHome(jndiName, true);
    }

    /**
     * @param cache true to keep the home found and give it again on the next call
     */
    public static Object getLocalHome(String jndiName, boolean cache) throws NamingException {
        synchronized (HOMES) {
            Object home = cache ? HOMES.get(jndiName) : null;
            if (home == null) {
                EJBDeployer.deploy();
                javax.naming.Context ctx = InitialContextFactory.getInitialContext();
                try {
                    // the component's own names (java:comp/env/...) are kept in the server's name space
                    home = ctx.lookup(jndiName.startsWith("java:comp/env/") ? jndiName.substring(14) : jndiName);
                } finally {
                    ctx.close();
                }
                if (cache) HOMES.put(jndiName, home);
            }
            return home;
        }
    }

    /** The resource (a cache, a connection factory, ...) bound under the name in the server's naming service. */
    public static Object getResource(String jndiName) throws NamingException {
        javax.naming.Context ctx = InitialContextFactory.getInitialContext();
        try {
            return ctx.lookup(jndiName);
        } finally {
            ctx.close();
        }
    }
}
