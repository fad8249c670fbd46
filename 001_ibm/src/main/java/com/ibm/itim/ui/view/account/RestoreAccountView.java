package com.ibm.itim.ui.view.account;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.account.RestoreAccountSubmitListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.ScheduleFragmentView;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.psw.wcl.core.ICommandListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * View of the restore-account task: which accounts need a new password (their service asks one),
 * the page choosing it, and the success page.
 */
public class RestoreAccountView extends AccountTaskView {

	private CreatePasswordView _createPasswordView;
	private List _passwordAccountList;
	private boolean _passwordEditEnabled;
	private boolean _hidePasswordAccounts;

	public RestoreAccountView(SessionWrapper sessionWrapper, Locale locale, int mode) {
		super(sessionWrapper, locale, mode);
	}

	/** Reads the password settings of the system and of the accounts (after setAccountList). */
	public void loadPasswordProperties() throws ITIMUIException {
		AbstractITIMManagerFactory factory = AbstractITIMManagerFactory.getFactory();
		_passwordEditEnabled = factory.getSystemInstance(_wrapper.getSession()).getSystemProperties().isPwdEditAllowed();
		_passwordAccountList = new ArrayList();
		boolean hidden = true;
		for (Iterator it = _accountList.iterator(); it.hasNext();) {
			Account account = (Account) it.next();
			if (account.isPasswordRequiredOnRestore()) {
				_passwordAccountList.add(account);
				hidden &= account.isHidePasswordAccount();
			}
		}
		_hidePasswordAccounts = hidden && !_passwordAccountList.isEmpty();
	}

	/** The accounts whose restore needs a password. */
	public List getPasswordAccountList() {
		return _passwordAccountList;
	}

	public boolean isPasswordRequired() {
		return !_passwordAccountList.isEmpty();
	}

	public boolean isPasswordEditEnabled() {
		return _passwordEditEnabled;
	}

	/** Whether every account needing a password keeps it hidden (it is then generated, never shown). */
	public boolean isRestoreHidePasswordAccounts() {
		return _hidePasswordAccounts;
	}

	/** Whether a password must be chosen (entered or generated) for the restore. */
	public boolean mustSetPassword() {
		return isPasswordRequired() && !_hidePasswordAccounts;
	}

	/** Whether the user is shown the page to enter or generate the password. */
	public boolean allowCreatePassword() {
		return _passwordEditEnabled && mustSetPassword();
	}

	/**
	 * Builds the password page: its submit listener restores the accounts (reporting the
	 * unauthorized ones); the select listener only leads here.
	 */
	public void setupCreatePasswordView(List unauthorizedList, ICommandListener selectListener) throws ITIMUIException {
		_createPasswordView = new CreatePasswordView(_wrapper, _locale);
		_createPasswordView.setTitle(NLSUtils.getArrowed(_locale, NLSUtils.getPortfolio(_locale, getGroupKey()),
				NLSUtils.getTitle(_locale, "RESTORE_ACCOUNT")));
		_createPasswordView.getPasswordRulesView().setPasswordPolicy(
				((Account) _passwordAccountList.get(0)).getService().getGoverningPasswordPolicy());
		RestoreAccountSubmitListener listener = new RestoreAccountSubmitListener(this, unauthorizedList);
		listener.setSessionWrapper(_wrapper);
		listener.setLocale(_locale);
		listener.setModelFactory(AbstractITIMManagerFactory.getFactory());
		_createPasswordView.setSubmitListener(listener);
		_createPasswordView.setSubmitButtonId("OK"); // RestoreAccountSubmitListener's command with the schedule fragment
		_createPasswordView.set();
		new ScheduleFragmentView(_wrapper, _locale).set();
	}

	public CreatePasswordView getCreatePasswordView() {
		return _createPasswordView;
	}

	/** The success page listing the accounts restored (their user ids) at the date, with the new password if shown. */
	public SuccessView getSuccessView(Set userIdSet, String password, String dateString) {
		SuccessView view = new SuccessView(_wrapper, _locale, getGroupKey(), "RESTORE_ACCOUNT");
		boolean byService = isByService();
		String[] insets = new String[] { dateString,
				byService ? _firstService.getName() : _firstOwner == null ? "" : _firstOwner.getName() };
		List textList = byService ? getAccountForOwnerTextList(userIdSet, true) : getAccountOnServiceTextList(userIdSet, true);
		view.setListAsMessageArg(textList, byService ? "RESTORE_ACCOUNT_BY_SERVICE_ITEMS" : "RESTORE_ACCOUNT_FOR_OTHER_ITEMS",
				byService ? "RESTORE_ACCOUNT_BY_SERVICE_NUMBER" : "RESTORE_ACCOUNT_FOR_OTHER_NUMBER", "RELATED_ACCESS_ITEMS",
				"RELATED_ACCESS_NUMBER", insets, password == null ? null : new String[] { NLSUtils.getLocalizedString(_locale,
						NLSUtils.class.getPackage().getName() + ".UISuccessResources", "RESTORE_ACCOUNT_PASSWORD", password) });
		view.addOtherTasks(SuccessView.OTHER_TASKS_VIEW_REQUEST_STATUS);
		return view;
	}
}
