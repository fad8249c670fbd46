package com.ibm.itim.messaging.mdb;

import com.ibm.itim.messaging.MessageCompletionListener;

import javax.ejb.EJBLocalObject;

/** Local interface of the completion listener registry bean. */
public interface CompletionListenerRegistryLocal extends EJBLocalObject {

    /** Registers the listener with the handling of the message being handled. */
    public void registerListener(MessageCompletionListener listener);
}
