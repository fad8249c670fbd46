/*
 * Reads the selected accounts from the submitted page and picks the password. It is either
 * generated for the person, or typed, in which case it must be non-empty, match its confirmation
 * and pass validatePassword. It is then changed on those accounts, and the success page shows a
 * password-changed message. Each failed check is an ITIMUIException caught below, so
 * changePassword is not called and one message appears on the change password page.
 */
package com.ibm.itim.ui.listener.account;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.account.ChangePasswordView;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.List;

/**
 * OK on the change password page: the new password (typed twice, or generated) is checked against the
 * password rules of the selected accounts (AccountManager.validatePassword) and set on each of them (AccountManager.changePassword).
 */
public class ChangePasswordSubmitListener extends ITIMListener {

	private static final long serialVersionUID = 1L;

	public ChangePasswordSubmitListener(AbstractITIMManagerFactory modelFactory) {
		super(modelFactory);
	}

	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		AWPage page = ((WComponent) ce.getSource()).getAWPage();
		ChangePasswordView view = ChangePasswordView.get(sessionWrapper);
		try {
			List accounts = view.getSelectedAccounts(page);
			if (accounts.isEmpty()) {
				throw new ITIMUIException("CHANGE_PASSWORD_ERROR_ACCOUNT_NOT_SELECTED");
			}
			// The person comes from the session attribute "var.current.person" and is used only to
			// generate the password.
			Person person = (Person) sessionWrapper.getAttribute("var.current.person");
			String password;
			// A generated password skips validatePassword; only a typed one is validated.
			if (view.isGenerating()) {
				password = person.generatePasswordForAllAccounts();
			} else {
				password = text(page, ChangePasswordView.PASSWORD);
				if (password == null || password.length() == 0) {
					throw new ITIMUIException("CHANGE_PASSWORD_ERROR_NEW_PASSWORD_EMPTY");
				}
				// Compared with equals and without trimming, so a null confirmation, or one that
				// differs in case or spaces, fails.
				if (!password.equals(text(page, ChangePasswordView.CONFIRM_PASSWORD))) {
					throw new ITIMUIException("CHANGE_PASSWORD_ERROR_NEW_PASSWORD_NOT_THE_SAME");
				}
				modelFactory.getAccountManager(sessionWrapper.getSession()).validatePassword(accounts, password);
			}
			modelFactory.getAccountManager(sessionWrapper.getSession()).changePassword(accounts, password);
			SuccessView success = new SuccessView(sessionWrapper, locale, "MANAGE_PASSWORDS", "CHANGE_PASSWORD");
			// With this listener as the success page's message producer, the information message
			// added next belongs to that page.
			success.setMessageProducer(this);
			addInformationMessageInfo(locale, UIMessageResources.class.getName(), "CHALLENGERESPONSE_PASSWORD_CHANGED", null);
			success.set();
			setForward(ce, success.getUrl());
		} catch (ITIMUIException e) {
			view.getMessageBox().removeAllMessages(); // this submit's message only, as the person's selection shows its own
			addMessageInfoForException(e, locale);
		}
	}

	/**
	 * Returns null when the page has no component with that id; the text is not trimmed.
	 */
	private static String text(AWPage page, String id) {
		WTextEntry entry = (WTextEntry) page.findComponentById(id);
		return entry == null ? null : entry.getText();
	}
}
