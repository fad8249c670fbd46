package com.ibm.itim.common.ejb;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * Base of the program's session beans: keeps the session context the container hands over, and
 * does nothing on the container's other lifecycle calls (the no-argument ejbCreate among them)
 * unless a bean overrides them.
 */
public abstract class SessionBeanBase implements SessionBean {

    private static final long serialVersionUID = 1L;

    protected SessionContext ctx;

    public void setSessionContext(SessionContext ctx) {
        this.ctx = ctx;
    }

    public void ejbCreate() {
    }

    public void ejbRemove() {
    }

    public void ejbActivate() {
    }

    public void ejbPassivate() {
    }
}
