package com.ibm.itim.messaging;

import java.rmi.RemoteException;

/** Handles the messages sent to a destination. */
public interface MessageReceiver {

    public void onMessage(MessageObject message) throws RemoteException;
}
