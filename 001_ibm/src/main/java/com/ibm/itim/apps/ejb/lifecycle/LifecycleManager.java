/*
 * Declares the remote calls of the lifecycle manager bean: listing the lifecycle operations and
 * rules, and running a lifecycle operation either on a category and profile or on a given
 * directory object. Every call takes the caller's authentication token, and both run calls give
 * back a long.
 */
package com.ibm.itim.apps.ejb.lifecycle;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.apps.AuthorizationException;
import com.ibm.itim.apps.ejb.home.AuthenticationObject;
import com.ibm.itim.dataservices.model.DirectoryObject;

import java.rmi.RemoteException;
import java.util.List;

import javax.ejb.EJBObject;

/**
 * Remote interface of the lifecycle manager bean: the lifecycle operations and rules of the
 * system.
 */
public interface LifecycleManager extends EJBObject {

    List getAllLifecycleOperations(AuthenticationObject auth) throws RemoteException, ApplicationException;

    List getAllLifecycleRules(AuthenticationObject auth) throws RemoteException, ApplicationException;

    /**
     * A static operation is named by category and profile name rather than by an object; its
     * arguments travel in args.
     */
    long executeStaticOperation(AuthenticationObject signedToken, String categoryName, String profileName,
            String operationName, Object[] args) throws RemoteException, ApplicationException, AuthorizationException;

    /**
     * An object operation runs on the given managed object, named by operation name, with args.
     */
    long executeObjectOperation(AuthenticationObject signedToken, DirectoryObject managedObject, String operationName,
            Object[] args) throws RemoteException, ApplicationException, AuthorizationException;
}
