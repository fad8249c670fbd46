/*
 * Builds the WebLogic platform context by reading the application server URL from the environment
 * table and passing it, with the context ID and the table itself, to the WebLogic context
 * constructor.
 */
package com.ibm.itim.apps.impl.weblogic;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.apps.PlatformContext;
import com.ibm.itim.apps.PlatformContextFactory;
import com.ibm.itim.apps.impl.PlatformContextImpl;

import java.rmi.RemoteException;
import java.util.Hashtable;

/**
 * This factory creates WebLogicPlatformContext implementation objects.
 *
 */
public class WebLogicPlatformContextFactory implements PlatformContextFactory {

    /**
     * Creates a WebLogicPlatformContext instance.
     */
    public PlatformContext createContext(Long contextID, Hashtable env)
            throws RemoteException, ApplicationException {
        // A missing key yields a null URL, which is passed on unchecked.
        String url = (String)env.get("enrole.appServer.url");
        PlatformContextImpl pcImpl = null;

        pcImpl = new WebLogicPlatformContextImpl(contextID, env, url);

        return pcImpl;
    }

}
