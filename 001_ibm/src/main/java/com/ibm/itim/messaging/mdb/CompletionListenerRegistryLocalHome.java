package com.ibm.itim.messaging.mdb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/** Local home of the completion listener registry bean. */
public interface CompletionListenerRegistryLocalHome extends EJBLocalHome {

    public CompletionListenerRegistryLocal create() throws CreateException;
}
