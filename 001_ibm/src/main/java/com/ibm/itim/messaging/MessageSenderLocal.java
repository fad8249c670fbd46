package com.ibm.itim.messaging;

import java.util.Collection;

import javax.ejb.EJBLocalObject;

/** Local interface of the message sender bean. */
public interface MessageSenderLocal extends EJBLocalObject {

    public void send(MessageObject message) throws MessagingException;

    public void send(Collection messages) throws MessagingException;
}
