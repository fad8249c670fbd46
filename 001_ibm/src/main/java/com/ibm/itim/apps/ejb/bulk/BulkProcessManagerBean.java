/*
 * Turns BulkProcessManagerImpl into a session bean. Every EJB lifecycle callback is empty, so
 * creation, activation, passivation and removal add no work, and the session context is not kept.
 */
package com.ibm.itim.apps.ejb.bulk;

import com.ibm.itim.bulk.BulkProcessManagerImpl;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/** The bulk process manager session bean: the work is BulkProcessManagerImpl's. */
public class BulkProcessManagerBean extends BulkProcessManagerImpl implements SessionBean {
    private static final long serialVersionUID = 1L;

    public void ejbCreate() {
    }

    public void setSessionContext(SessionContext ctx) {
    }

    public void ejbRemove() {
    }

    public void ejbActivate() {
    }

    public void ejbPassivate() {
    }
}
