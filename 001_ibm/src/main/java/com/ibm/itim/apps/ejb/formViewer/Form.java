package com.ibm.itim.apps.ejb.formViewer;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.apps.AuthorizationException;
import com.ibm.itim.apps.ejb.home.AuthenticationObject;

import java.rmi.RemoteException;
import java.util.Collection;

import javax.ejb.EJBObject;

/**
 * Remote interface of the form bean: the forms of the object classes.
 */
public interface Form extends EJBObject {

    /** The names of the attributes that the form of the object class requires. */
    Collection getRequiredAttributesForCustomClass(AuthenticationObject auth, String customClass)
            throws RemoteException, AuthorizationException, ApplicationException;
}
