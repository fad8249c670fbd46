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
}
