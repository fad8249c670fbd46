package com.ibm.itim.apps.ejb.search;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/** The home of the search session bean (SearchAuthorityBean). */
public interface SearchAuthorityHome extends EJBHome {

    SearchAuthority create() throws RemoteException, CreateException;
}
