/*
 * Remote EJB home interface through which clients obtain an AdhocReportManager by calling
 * create().
 */
package com.ibm.itim.apps.ejb.adhocreport;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface AdhocReportManagerHome extends EJBHome {

    AdhocReportManager create() throws RemoteException, CreateException;
}
