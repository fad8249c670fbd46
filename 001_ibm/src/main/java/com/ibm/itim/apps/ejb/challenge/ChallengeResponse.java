/*
 * Remote client view of the challenge-response session bean: each method has a public counterpart
 * of the same name and parameters in ChallengeResponseBean, and the remote hop adds
 * RemoteException. Callers first fetch the questions with getSecretQuestion. They then pass the
 * answers on every later call, because each operation checks them again rather than remembering an
 * earlier validateChallengeResponse.
 */
package com.ibm.itim.apps.ejb.challenge;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.apps.ITIMFailedLoginException;
import com.ibm.itim.dataservices.model.domain.Account;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.ejb.EJBObject;

/**
 * Remote interface of the challenge-response bean: a user who forgot the password answers the
 * secret questions (question to answer in the maps), then resets, changes or unlocks the accounts.
 */
public interface ChallengeResponse extends EJBObject {

    /**
     * Returns only the question texts, never the stored answers. An unknown or inactive user
     * already fails here.
     */
    Collection<String> getSecretQuestion(String userId) throws RemoteException, ApplicationException, ITIMFailedLoginException;

    /**
     * Success is a normal return; a wrong or missing answer surfaces as ITIMFailedLoginException.
     */
    void validateChallengeResponse(String userId, Map<String, String> answers)
            throws RemoteException, ApplicationException, ITIMFailedLoginException;

    boolean isResetPassword() throws RemoteException, ApplicationException, ITIMFailedLoginException;

    boolean isPswdSyncEnabled() throws RemoteException, ApplicationException, ITIMFailedLoginException;

    /**
     * Keys are accounts and values are the names of their services. A null accountType matches any
     * ownership type, and an empty class set matches any account.
     */
    Map<Account, String> getServiceAccountsForSelection(String userId, Map<String, String> answers, Set<String> serviceObjectClasses,
            String accountType) throws RemoteException, ApplicationException, ITIMFailedLoginException;

    void resetPassword(String userId, Map<String, String> answers, String clientIp)
            throws RemoteException, ApplicationException, ITIMFailedLoginException;

    void resetPasswordForSpecifiedAccounts(String userId, Map<String, String> answers, Collection<String> accountDNs, String clientIp)
            throws RemoteException, ApplicationException, ITIMFailedLoginException;

    void changePassword(String userId, Map<String, String> answers, String password, boolean b1, boolean b2, String clientIp)
            throws RemoteException, ApplicationException, ITIMFailedLoginException;

    void changePasswordForSpecifiedAccounts(String userId, Map<String, String> answers, String password, boolean b,
            Collection accountDNs, String clientIp) throws RemoteException, ApplicationException, ITIMFailedLoginException;

    /**
     * objectClassToLockAttribute maps an account object class to the attribute that holds its lock
     * flag.
     */
    void unlockServiceAccounts(String userId, Map<String, String> answers, HashMap<String, String> objectClassToLockAttribute,
            String clientIp) throws RemoteException, ApplicationException, ITIMFailedLoginException;

    void unlockSpecifiedServiceAccounts(String userId, Map<String, String> answers, HashMap<String, String> objectClassToLockAttribute,
            Collection<String> accountDNs, String clientIp) throws RemoteException, ApplicationException, ITIMFailedLoginException;
}
