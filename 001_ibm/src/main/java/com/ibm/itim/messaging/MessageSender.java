/*
 * Remote view of the sender bean; both send forms may throw MessagingException, and
 * RemoteException for the remote call itself.
 */
package com.ibm.itim.messaging;

import java.rmi.RemoteException;
import java.util.Collection;

import javax.ejb.EJBObject;

/** Remote interface of the message sender bean. */
public interface MessageSender extends EJBObject {

    public void send(MessageObject message) throws MessagingException, RemoteException;

    public void send(Collection messages) throws MessagingException, RemoteException;
}
