package com.ibm.workplace.interfaces.service;

import java.rmi.RemoteException;
import javax.ejb.EJBObject;

/**
 * A component service that tells whether its calls run in a transaction.
 */
public interface Transactional extends EJBObject {
    boolean isTransactional() throws RemoteException;
}
