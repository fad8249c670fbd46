package com.ibm.itim.apps.ejb.accesscatalog;

import com.ibm.itim.accesscatalog.AccessCatalogItem;
import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.apps.ejb.home.AuthenticationObject;

import java.rmi.RemoteException;
import java.util.Map;

import javax.ejb.EJBObject;

/**
 * Remote interface of the access catalog manager bean.
 */
public interface AccessCatalogManager extends EJBObject {

    /** The access catalog item of the given id. */
    AccessCatalogItem lookupAccessCatalogItem(AuthenticationObject auth, long accessId)
            throws RemoteException, ApplicationException;

    /** The signed-in user's rights on each account attribute of the service for the requestee (attribute name to "r", "w", ...). */
    Map<String, String> getAttributePermissions(AuthenticationObject auth, String requesteeDN, String serviceDN,
            String accountDN) throws RemoteException, ApplicationException;
}
