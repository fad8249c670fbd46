package com.ibm.itim.ui.api;

import com.ibm.itim.apps.util.AuthenticationUtil;
import com.ibm.itim.dataservices.dit.DITLayoutManager;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.system.SystemUser;
import com.ibm.itim.dataservices.model.system.SystemUserSearch;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.util.EncryptionManager;
import com.sun.security.auth.UserPrincipal;

import javax.security.auth.Subject;
import javax.servlet.http.HttpSession;

/** Signs a user on to the server in a console session. */
public class Login {

	private final HttpSession session;

	Login(HttpSession session) {
		this.session = session;
	}

	/**
	 * Checks the user id and password against the program's accounts (system users) of the default
	 * tenant: an active account whose password hash matches signs the session on (its subject is
	 * kept under "jaas.subject") and gives true; any other gives false.
	 */
	public boolean login(String userId, String password) throws ITIMUIException {
		try {
			DistinguishedName tenantDN = DITLayoutManager.getInstance().getLayout().getNamingAuthority().getTenantDN(null);
			SystemUser user;
			try {
				user = (SystemUser) new SystemUserSearch().searchByUserID(tenantDN, userId).getDirectoryObject();
			} catch (ObjectNotFoundException e) {
				return false;
			}
			if (user.getStatus() != 0 || !EncryptionManager.getInstance().hashAndCompare(password, user.getPassword())) {
				return false;
			}
			Subject subject = new Subject();
			subject.getPrincipals().add(new UserPrincipal(userId));
			session.setAttribute(ItimSystem.SUBJECT, AuthenticationUtil.getInstance().getITIMSubject(subject, null));
			return true;
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
	}

	/**
	 * Signs on with the answers to the questions of the user the forgotten-password page asked
	 * (session "user_id_key"): the user's subject, or an error when an answer is wrong.
	 */
	public Subject loginWithChallenges(java.util.Map challenges) throws ITIMUIException {
		String userId = (String) session.getAttribute("user_id_key");
		try {
			new ChallengeResponse(session).validateChallengeResponse(userId, challenges);
			Subject subject = new Subject();
			subject.getPrincipals().add(new UserPrincipal(userId));
			return AuthenticationUtil.getInstance().getITIMSubject(subject, null);
		} catch (com.ibm.itim.apps.ITIMFailedLoginException e) {
			throw new ITIMUIException("CHALLENGERESPONSE_AUTHENTICAION_FAILED");
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
	}

	/** LOST_PASSWORD_MODE_RESET when a forgotten password is reset, else LOST_PASSWORD_MODE_CHANGE. */
	public String getLostPasswordMode(Subject subject) throws ITIMUIException {
		try {
			return new ChallengeResponse(session).isResetPassword() ? "LOST_PASSWORD_MODE_RESET" : "LOST_PASSWORD_MODE_CHANGE";
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
	}

	/** Signs the session on as the subject's user. */
	public void loginWithSubject(Subject subject) {
		session.setAttribute(ItimSystem.SUBJECT, subject);
	}

	/** Resets the password of the user who answered the questions kept in the session ("login.challenges"). */
	public void resetPassword(Subject subject) throws ITIMUIException {
		try {
			new ChallengeResponse(session).resetPassword((String) session.getAttribute("user_id_key"),
					(java.util.Map<String, String>) session.getAttribute("login.challenges"));
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
	}

	/** Audits a sign-on of the subject's user (Basic, or ChallengeResponse when answered by challenges). */
	public void auditAuthenticateEvent(Subject subject, String userId, boolean isChallengeResponse, boolean success,
			String failureReason, String action) {
		auditAuthenticateEvent(userId, isChallengeResponse, success, failureReason, action);
	}

	/** Audits a sign-on attempt of the user (also a refused one, ItimUserRegistry); a failure to audit is logged, not raised. */
	public static void auditAuthenticateEvent(String userId, boolean isChallengeResponse, boolean success, String failureReason,
			String action) {
		com.ibm.itim.auditing.eventmodel.AuthenticationEventInfo event = new com.ibm.itim.auditing.eventmodel.AuthenticationEventInfo();
		event.authenticateEventInfo(userId,
				isChallengeResponse ? com.ibm.itim.auditing.eventmodel.AuthenticationEventInfo.CHALLENGE_RESPONSE_AUTH
						: com.ibm.itim.auditing.eventmodel.AuthenticationEventInfo.BASIC_AUTH,
				success ? com.ibm.itim.auditing.eventmodel.EventInfo.SUCCESS : com.ibm.itim.auditing.eventmodel.EventInfo.FAILURE,
				failureReason, action);
		try {
			com.ibm.itim.auditing.AuditLog.getInstance().auditEvent(event);
		} catch (Exception e) {
			java.util.logging.Logger.getLogger(Login.class.getName()).log(java.util.logging.Level.WARNING,
					"Sign-on of " + userId + " not audited", e);
		}
	}

	/** The password policy of the user's console account: the one governing the console's service, else none (an empty one). */
	public PasswordPolicy getPasswordPolicy(String userId) throws ITIMUIException {
		for (Object o : DirectoryObject.find(ItimSystem.rootOrganization(), "(objectclass=erITIMService)", Service::new)) {
			PasswordPolicy policy = ((Service) o).getGoverningPasswordPolicy();
			if (policy != null) {
				return policy;
			}
		}
		return new PasswordPolicy(DirectoryObject.newEntry("top", "erPasswordPolicy"));
	}

	/** The user's challenge questions, each with its answer as kept (encrypted); empty when the user has none or is unknown. */
	public java.util.Map getLoginChallenges(String userId) throws ITIMUIException {
		java.util.Map<String, String> challenges = new java.util.LinkedHashMap<String, String>();
		try {
			DistinguishedName tenantDN = DITLayoutManager.getInstance().getLayout().getNamingAuthority().getTenantDN(null);
			SystemUser user = (SystemUser) new SystemUserSearch().searchByUserID(tenantDN, userId).getDirectoryObject();
			com.ibm.itim.common.AttributeValue properties = user.getAttribute("erproperties");
			for (Object v : properties == null ? java.util.Collections.emptyList() : properties.getValues()) {
				String p = String.valueOf(v);
				int eq = p.indexOf('=');
				if (p.startsWith("challenge.") && eq > 0) {
					challenges.put(p.substring(10, eq), p.substring(eq + 1));
				}
			}
		} catch (ObjectNotFoundException e) {
			// an unknown user has no challenges
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
		return challenges;
	}

	/**
	 * Changes the password of the user's account of the program, the current password checked
	 * first as sign-on checks it: a failed request (status 3) when it is wrong or there is no such
	 * account, else a done one (status 0).
	 */
	public RequestInfo updateITIMAccountPassword(String userId, String oldPassword, String newPassword) throws ITIMUIException {
		try {
			DistinguishedName tenantDN = DITLayoutManager.getInstance().getLayout().getNamingAuthority().getTenantDN(null);
			com.ibm.itim.dataservices.model.system.SystemUserEntity entity = new SystemUserSearch().searchByUserID(tenantDN, userId);
			SystemUser user = (SystemUser) entity.getDirectoryObject();
			if (oldPassword == null || !EncryptionManager.getInstance().hashAndCompare(oldPassword, user.getPassword())) {
				return new RequestInfo(0, 3);
			}
			new ITIMAccount(entity).updateAccountPassword(newPassword);
			return new RequestInfo(0, 0);
		} catch (ObjectNotFoundException e) {
			return new RequestInfo(0, 3);
		} catch (ITIMUIException e) {
			throw e;
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
	}
}
