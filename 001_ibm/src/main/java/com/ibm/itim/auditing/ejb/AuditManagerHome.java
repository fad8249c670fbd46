package com.ibm.itim.auditing.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/** Home of the audit manager bean, for remote callers. */
public interface AuditManagerHome extends EJBHome {

    public AuditManager create() throws CreateException, RemoteException;
}
