package com.ibm.itim.messaging;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/** Local home of the message sender bean. */
public interface MessageSenderLocalHome extends EJBLocalHome {

    public MessageSenderLocal create() throws CreateException;
}
