/*
 * Handles the answers a user submits to login challenges after forgetting a password. On submit it
 * copies each challenge text entry into the session's challenge map and logs in with those answers
 * to get a Subject. The lost-password mode of that Subject picks one of two paths: a full login
 * with a redirect to the servlet base, or a password reset that forwards to a reset success page.
 * Any other button returns to the login JSP. Fatal UI exceptions go to the error page, and other
 * UI exceptions become messages on the current page.
 */
package com.ibm.itim.ui.listener;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.Login;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.controller.ITIMControlServlet;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.exception.ITIMUIFatalException;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WForm;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import javax.security.auth.Subject;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * Listener performed when a user submits the answers to the challenges after forgetting
 * his/her password.
 */
public class ForgottenPwdSubmissionListener extends ITIMListener {
	private static final String copyright = "Northwind Confidential - OCO Source Materials (C) COPYRIGHT Northwind Corp. 2006 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	private AbstractITIMManagerFactory factory = null;

	public ForgottenPwdSubmissionListener(AbstractITIMManagerFactory factory) {
		this.factory = factory;
	}

	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		try {
			HttpSession session = (HttpSession) ce.getTriggerContext().getSession();
			WButton source = (WButton) ce.getSource();

			// Buttons are told apart by name, not by id, so only the one named "SUBMIT" runs the
			// challenge login.
			if (source.getName().equals("SUBMIT")) {
				WForm form = super.listenerHelper.findParentWForm(source);
				Map challenges = (Map) session.getAttribute("login.challenges");
				Iterator it = challenges.keySet().iterator();
				int num = 0;
				while (it.hasNext()) {
					// Entries are read by counter, so the key returned Nth by the map's iterator
					// gets the value of "textentry.challenge.N". Answers pair with the right
					// questions only if the map iterates in the order the fields were numbered.
					WTextEntry challengeTextEntry = (WTextEntry) form.getInputComponent("textentry.challenge." + String.valueOf(num));
					String value = (String) challengeTextEntry.getCurrentValue();
					// The answers replace the values in the session's own map, so the
					// "login.challenges" attribute now holds what the user typed.
					challenges.put(it.next(), value);
					num++;
				}

				Login loginObject = factory.getLoginObject(session);
				// The returned Subject is used three times: to read the lost-password mode, and
				// then either to log in or to reset the password.
				Subject subject = loginObject.loginWithChallenges(challenges);
				// For any mode other than "LOST_PASSWORD_MODE_CHANGE", the user is not logged in
				// and the password is reset instead.
				if (loginObject.getLostPasswordMode(subject).equals("LOST_PASSWORD_MODE_CHANGE")) {
					loginObject.loginWithSubject(subject);
					TriggerContext tc = ce.getTriggerContext();
					new LoginListener().loadBrowserVariables((HttpServletRequest) tc.getRequest());
					// The event key is put in the session, not the request, so it is still there
					// after the redirect that follows.
					sessionWrapper.getSession().setAttribute("ccevent.key",
							"ccevent.forgot_pwd");
					// The entry success page is built before the redirect, because nothing after
					// the redirect call runs in this method.
					setupEntrySuccessPage();
					ITIMControlServlet.redirectToServletBase(tc);
				} else {
					loginObject.resetPassword(subject);
					super.setForward(ce, setupResetSuccessPage());
				}
			} else {
				super.setForward(ce, "/jsp/common/tivoli_login.jsp");
			}

		} catch (ITIMUIFatalException fe) {
			// Fatal errors replace the page with the error page, while other UI errors below only
			// add a message to it.
			super.forwardToErrorPage(ce, fe);
		} catch (ITIMUIException e) {
			Locale locale = ce.getTriggerContext().getLocale();
			super.addMessageInfoForException(e, locale);
		}
	}

	// Helper method that sets up the success page.
	private String setupResetSuccessPage() {
		SuccessView successView = new SuccessView(sessionWrapper, locale, null,
				"FORGOTTEN_PASSWORD");

		successView.setSuccessMessageKey("FORGOTTEN_PWD_RESET");
		successView.set();

		return successView.getUrl();
	}

	private String setupEntrySuccessPage() throws ITIMUIException {
		// A second wrapper over the same HTTP session, scoped to "FORGOTTEN_PASSWORD", is given to
		// the success view.
		SessionWrapper newWrapper = new SessionWrapper(sessionWrapper
				.getSession(), "FORGOTTEN_PASSWORD");
		SuccessView view = new SuccessView(newWrapper, locale, null, "FORGOTTEN_PASSWORD");
		view.setSuccessMessageKey("FORGOTTEN_PWD_ENTRY");
		// Insertion order is kept, so the change-passwords task always comes first and the to-do
		// task, when added, comes second.
		LinkedHashMap relatedTaskMap = new LinkedHashMap();
		relatedTaskMap.put("CHANGE_OTHERS_PASSWORDS",
				"CHANGE_PASSWORDS");

		Person person = modelFactory.getSystemInstance(
				sessionWrapper.getSession()).getCurrentPerson();

		if (person.hasTodos()) {
			relatedTaskMap.put("ADMIN_CONSOLE_VIEW_TODO_LIST",
					"TODO_VIEW_LIST");
			// The message box is made non-auto-destroyable, so the pending-activities message
			// added next is still shown on the success page.
			view.setMessageProducer(this);
			view.getMessageBox().setAutoDestroyable(false);
			addInformationMessageInfo(locale, UIMessageResources.class
					.getName(), "INFO_ACTIVITIES_PENDING", null);
		}

		view.addOtherTasks(relatedTaskMap);
		view.set();

		return view.getUrl();
	}

}
