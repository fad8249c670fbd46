package com.ibm.itim.ui.api;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.apps.ITIMFailedLoginException;
import com.ibm.itim.apps.ejb.challenge.ChallengeResponseHome;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.util.EJBFactory;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.servlet.http.HttpSession;

/**
 * The forgotten-password questions of a user who is not signed in, answered through the server's
 * challenge-response bean (enroleejb.ChallengeResponseHome).
 */
public class ChallengeResponse {

	private static final AtomicLong REQUEST_IDS = new AtomicLong();
	/** Ids of the password changes done; the bean makes a change at once, so each is finished. */
	private static final Set<Long> DONE = ConcurrentHashMap.newKeySet();

	private final HttpSession session;

	ChallengeResponse(HttpSession session) {
		this.session = session;
	}

	private com.ibm.itim.apps.ejb.challenge.ChallengeResponse bean() throws RemoteException {
		try {
			return ((ChallengeResponseHome) EJBFactory.getHome("enroleejb.ChallengeResponseHome", ChallengeResponseHome.class)).create();
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new RemoteException(e.getMessage(), e);
		}
	}

	/** The address the user signs on from (kept by the forgotten-password page). */
	private String clientIp() {
		return (String) session.getAttribute("login.src.address");
	}

	public Collection<String> getSecretQuestion(String userId) throws RemoteException, ApplicationException, ITIMFailedLoginException {
		return bean().getSecretQuestion(userId);
	}

	/** Gives a failed login unless each of the user's questions is answered as defined. */
	public void validateChallengeResponse(String userId, Map<String, String> answers) throws RemoteException,
			ApplicationException, ITIMFailedLoginException {
		bean().validateChallengeResponse(userId, answers);
	}

	/** Whether a forgotten password is reset (and mailed) rather than changed by the user. */
	public boolean isResetPassword() throws RemoteException, ApplicationException, ITIMFailedLoginException {
		return bean().isResetPassword();
	}

	public void resetPassword(String userId, Map<String, String> answers) throws RemoteException, ApplicationException, ITIMFailedLoginException {
		bean().resetPassword(userId, answers, clientIp());
	}

	/** Changes the password of the user who answered the questions; gives the id of the change request. */
	public long changePassword(String userId, Map<String, String> answers, String password, boolean sync)
			throws RemoteException, ApplicationException, ITIMFailedLoginException {
		bean().changePassword(userId, answers, password, sync, false, clientIp());
		long id = REQUEST_IDS.incrementAndGet();
		DONE.add(id);
		return id;
	}

	/** 2 (success) for a change request done, else 0 (not known). */
	public int getWorkflowStatus(long requestId) {
		return DONE.contains(requestId) ? 2 : 0;
	}

	/** The password rules of the user's account of the program. */
	public PasswordPolicy getPasswordRules(String userId) throws RemoteException, ApplicationException {
		try {
			return new Login(session).getPasswordPolicy(userId);
		} catch (ITIMUIException e) {
			throw new ApplicationException(e.getMessage(), e);
		}
	}
}
