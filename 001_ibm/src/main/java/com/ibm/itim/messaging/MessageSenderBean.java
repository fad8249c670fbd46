/*
 * Sends each message by handing it straight to MessageDispatcher, which queues it and returns
 * before its receiver runs; the bean keeps no state, so its lifecycle methods are empty.
 */
package com.ibm.itim.messaging;

import java.util.Collection;
import java.util.Iterator;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/** The message sender session bean: sends messages to the in-process queues of their destinations. */
public class MessageSenderBean implements SessionBean {
    private static final long serialVersionUID = 1L;

    public void ejbCreate() {
    }

    public void send(MessageObject message) throws MessagingException {
        MessageDispatcher.dispatch(message);
    }

    /**
     * Dispatches in iteration order; if one message fails, those before it stay queued and the
     * rest are not sent.
     */
    public void send(Collection messages) throws MessagingException {
        for (Iterator it = messages.iterator(); it.hasNext();) {
            MessageDispatcher.dispatch((MessageObject) it.next());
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
