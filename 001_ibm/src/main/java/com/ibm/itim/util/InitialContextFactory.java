package com.ibm.itim.util;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/** The naming context of the application server the program runs in (as jndi.properties sets it). */
public class InitialContextFactory {

    public static Context getInitialContext() throws NamingException {
        return new InitialContext();
    }
}
