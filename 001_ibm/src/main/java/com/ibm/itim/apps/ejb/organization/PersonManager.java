package com.ibm.itim.apps.ejb.organization;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.apps.ejb.home.AuthenticationObject;
import com.ibm.itim.dataservices.model.DistinguishedName;

import java.rmi.RemoteException;
import java.util.Map;

import javax.ejb.EJBObject;

/**
 * Remote interface of the person manager bean.
 */
public interface PersonManager extends EJBObject {

    /** The signed-in user's rights on each attribute of the person (attribute name to "r", "w", ...). */
    Map<String, String> getAttributeRights(AuthenticationObject auth, DistinguishedName personDN)
            throws RemoteException, ApplicationException;
}
