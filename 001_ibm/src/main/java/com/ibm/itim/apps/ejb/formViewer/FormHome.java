package com.ibm.itim.apps.ejb.formViewer;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Home interface of the form bean.
 */
public interface FormHome extends EJBHome {

    Form create() throws RemoteException, CreateException;
}
