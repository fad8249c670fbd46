/*
 * Remote EJB view of the search bean. Each method takes the caller's authentication object and
 * throws RemoteException or ApplicationException.
 */
package com.ibm.itim.apps.ejb.search;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.apps.ejb.home.AuthenticationObject;

import java.rmi.RemoteException;
import java.util.Collection;

import javax.ejb.EJBObject;

/**
 * The search session bean (SearchAuthorityBean): runs a search with the strategy that
 * enrole.search.strategy names and pages through its results.
 */
public interface SearchAuthority extends EJBObject {

    Collection search(AuthenticationObject authentication, SearchRequest searchRequest)
            throws RemoteException, ApplicationException;

    /**
     * This overload adds the checkAttrACI flag; the two-argument form carries no flag.
     */
    Collection search(AuthenticationObject authentication, SearchRequest searchRequest, boolean checkAttrACI)
            throws RemoteException, ApplicationException;

    /**
     * These calls take no search request, so they depend on a search having already run through
     * this bean.
     */
    Integer getPageCount(AuthenticationObject authentication) throws RemoteException, ApplicationException;

    Collection getPage(AuthenticationObject authentication, Integer pageNo) throws RemoteException, ApplicationException;

    Collection getAll(AuthenticationObject authentication) throws RemoteException, ApplicationException;
}
