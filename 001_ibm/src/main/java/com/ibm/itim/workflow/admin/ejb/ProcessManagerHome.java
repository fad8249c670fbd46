/*
 * Remote home; create() returns the remote ProcessManager view.
 */
package com.ibm.itim.workflow.admin.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface ProcessManagerHome extends EJBHome {
	ProcessManager create() throws CreateException, RemoteException;
}
