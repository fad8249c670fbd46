/*
 * Handles the outcome of a single sign-on login on top of LoginListener. The user id is the event
 * source and the password is always empty. A failed login goes to a localized error page, and an
 * expired credential leads to the expired-password change page. A successful login either goes to
 * the define-questions page or clears the login state from the session and forwards to the
 * client-time page.
 */
package com.ibm.itim.ui.listener;

import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.exception.ITIMUICredentialExpiredException;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.TriggerContext;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class SSOLoginListener extends LoginListener {

	/**
	 * SSO logins carry no password, so an empty one is returned.
	 */
	protected String getPassword(TriggerContext tc, Object obj, String forward) {
		return "";
	}

	protected String getUserid(TriggerContext tc, Object source, String forward) {
		// The event source is cast directly to String, so any other source type throws
		// ClassCastException.
		return (String) source;
	}

	protected void handleFailedLogin(CommandEvent ce) {
		TriggerContext tc = ce.getTriggerContext();
		Locale locale = tc.getLocale();
		MessageInfo messageInfo = PSUtils.createTMSErrorMessage("LOGIN_FAILED",
				locale);
		super.forwardToErrorPage(ce, messageInfo);
	}

	protected void handleSuccessfulLogin(CommandEvent ce)
			throws ITIMUIException {
		TriggerContext tc = ce.getTriggerContext();
		loadBrowserVariables((HttpServletRequest) tc.getRequest());
		HttpSession session = (HttpSession)tc.getSession();
		// If the flag is present at all, whatever its value, the user goes to the define-questions
		// page and the cleanup in the else branch is skipped, so the credentials and login-page
		// attributes stay in the session.
		if(session.getAttribute("flag.cr.config.change")!=null){
			forwardToDefineQuestionsPage(ce);
		}else{
			// This drops the user-id array that handleCredentialsExpired stores under the same
			// key.
			session.removeAttribute("credentials");
			listenerHelper.destroySessionWrapper(tc);
			session.removeAttribute("flag.is.from.login.page");
			Person person = modelFactory.getSystemInstance(session).getCurrentPerson();
			// The to-do key is only ever set here, never removed, so a value left by an earlier
			// request stays when the person has no to-dos.
			if(person.hasTodos()){
				session.setAttribute("ccevent.key","ccevent.todo");
			}
			ce.setForwardPath("/jsp/common/add_client_time.jsp");
		}

	}

	/**
	 * Forwards to the change_password_expired page if the password is expired.
	 * If setting up that page fails, forwards to the error page.
	 *
	 * @param ce
	 */
	protected void handleCredentialsExpired(
			ITIMUICredentialExpiredException cee, CommandEvent ce,
			String userId, String password) {
		TriggerContext tc = ce.getTriggerContext();
		HttpSession session = (HttpSession) tc.getSession();

		/*
		 * The credentials of the expired login are stored in the session and
		 * presented for later authentication.
		 */
		session.setAttribute("credentials", new String[] { userId });

		// Any ITIMUIException from these setup steps sends the user to the error page, but the
		// credentials attribute set above stays in the session.
		try {
			loadBrowserVariables((HttpServletRequest) tc.getRequest());
			super.sessionWrapper.setAttribute("isoldpasswordvisible",
					Boolean.TRUE.toString());

			setupPasswordRulesView(super.modelFactory.getLoginObject(session),
					userId);
			ce.setForwardPath("/jsp/account/change_password_expired.jsp");

		} catch (ITIMUIException e) {
			this.forwardToErrorPage(ce, e);
		}
	}

	protected void handleLoginException(ITIMUIException e, CommandEvent ce) {
		super.forwardToErrorPage(ce, e);
	}
}
