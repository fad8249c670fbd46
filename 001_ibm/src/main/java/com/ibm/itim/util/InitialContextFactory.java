package com.ibm.itim.util;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * The naming context of the application server the program runs in: its name space
 * (com.ibm.ws.naming.util.WsnInitCtxFactory), where the beans' homes are bound and EJBCache finds
 * them, whatever naming the web container's own jndi.properties makes the default.
 */
public class InitialContextFactory {

    public static Context getInitialContext() throws NamingException {
        return new InitialContext(new java.util.Hashtable<String, String>(
                java.util.Map.of(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.ws.naming.util.WsnInitCtxFactory")));
    }
}
