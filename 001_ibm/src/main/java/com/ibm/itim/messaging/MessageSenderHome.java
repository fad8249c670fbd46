package com.ibm.itim.messaging;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/** Remote home of the message sender bean. */
public interface MessageSenderHome extends EJBHome {

    public MessageSender create() throws CreateException, RemoteException;
}
