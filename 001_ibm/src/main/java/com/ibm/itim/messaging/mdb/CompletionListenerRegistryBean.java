package com.ibm.itim.messaging.mdb;

import com.ibm.itim.messaging.MessageCompletionListener;
import com.ibm.itim.messaging.MessageDispatcher;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * The completion listener registry session bean: registers listeners with the handling of the
 * message the calling thread handles.
 */
public class CompletionListenerRegistryBean implements SessionBean {
    private static final long serialVersionUID = 1L;

    public void ejbCreate() {
    }

    public void registerListener(MessageCompletionListener listener) {
        MessageDispatcher.registerListener(listener);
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
