/*
 * Session bean with two business methods. Each makes one call on the PasswordSynchStore singleton
 * and rethrows its EntityFailure as an EJBException. The lifecycle callbacks do nothing.
 */
package com.ibm.itim.apps.ejb.passwordsynch;

import com.ibm.itim.workflow.model.type.EntityFailure;

import java.util.Date;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * The password synch store manager bean, over PasswordSynchStore (the PASSWORD_SYNCH table).
 */
public class PasswordSynchManagerBean implements SessionBean {

    private static final long serialVersionUID = 1L;

    public void ejbCreate() {
    }

    public void removeExpired() {
        try {
            // The current time, taken at the call, is the cut-off handed to the store's remove.
            PasswordSynchStore.getInstance().remove(new Date());
        } catch (EntityFailure e) {
            // EJBException is unchecked, so the remote methods need not declare EntityFailure, and
            // the container treats the failure as a system exception.
            throw new EJBException(e);
        }
    }

    public void removeUnsuccessful() {
        try {
            PasswordSynchStore.getInstance().removeUnsuccessful();
        } catch (EntityFailure e) {
            throw new EJBException(e);
        }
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
