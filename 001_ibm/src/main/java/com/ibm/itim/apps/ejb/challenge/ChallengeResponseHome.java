package com.ibm.itim.apps.ejb.challenge;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Home interface of the challenge-response bean.
 */
public interface ChallengeResponseHome extends EJBHome {

    ChallengeResponse create() throws RemoteException, CreateException;
}
