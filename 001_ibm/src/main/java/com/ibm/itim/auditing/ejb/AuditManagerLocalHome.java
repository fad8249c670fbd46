package com.ibm.itim.auditing.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/** Local home of the audit manager bean. */
public interface AuditManagerLocalHome extends EJBLocalHome {

    public AuditManagerLocal create() throws CreateException;
}
