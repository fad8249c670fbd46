package com.ibm.itim.apps;

import java.rmi.RemoteException;
import java.util.Hashtable;

/**
 * Makes the platform context of one kind of application server from its settings.
 */
public interface PlatformContextFactory {

    PlatformContext createContext(Long contextID, Hashtable env) throws RemoteException, ApplicationException;
}
