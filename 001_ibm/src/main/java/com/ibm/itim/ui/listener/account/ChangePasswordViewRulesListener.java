/*
 * Fills the session's password-rule table from the accounts selected on the submitted page and the
 * session's current person, then returns to the change password page.
 */
package com.ibm.itim.ui.listener.account;

import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.account.ChangePasswordView;
import com.ibm.itim.ui.view.account.PasswordRuleTableView;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;

/** View rules on the change password page: shows the password rules of the selected accounts. */
public class ChangePasswordViewRulesListener extends ITIMListener {

	private static final long serialVersionUID = 1L;

	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		ChangePasswordView view = ChangePasswordView.get(sessionWrapper);
		PasswordRuleTableView rules = (PasswordRuleTableView) sessionWrapper.getAttribute("passwordruletableview.sessionid");
		try {
			rules.updateRules(view.getSelectedAccounts(((WComponent) ce.getSource()).getAWPage()),
					(Person) sessionWrapper.getAttribute("var.current.person"), locale);
		} catch (ITIMUIException e) {
			// On failure the table is emptied, so rules from an earlier selection do not stay
			// beside the error message.
			rules.emptyTableModel();
			addMessageInfoForException(e, locale);
		}
		// Reached in both outcomes, so the page shows either the new rules or the error.
		setForward(ce, view.getUrl());
	}
}
