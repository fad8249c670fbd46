/*
 * Holds the account being changed and builds the form page and the success page for that change.
 * setAccount must be called first, because the owner, service, ownership type, form and success
 * message all read _account. setupCustomFormView loads the account's form XML together with the
 * caller's field permissions. It records whether there is any form and whether a password field is
 * on it, and wires up submit, cancel and the compliance validator. A call to
 * setPasswordIgnored(true) made before getSuccessView adds a warning to the success page.
 */
package com.ibm.itim.ui.view.account;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.TaskCloseListener;
import com.ibm.itim.ui.listener.account.ChangeAccountSubmitListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.validator.AccountComplianceValidator;
import com.ibm.itim.ui.view.CustomFormView;
import com.ibm.itim.ui.view.SuccessView;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/** Change an account: its form (with its values) and the success page. */
public class ChangeAccountView extends AccountTaskView implements IAccountFormView {

	private Account _account;

	private CustomFormView _customFormView;

	/**
	 * True only when the loaded form XML is neither null nor empty.
	 */
	private boolean _formViewable;

	/**
	 * Set from a text match on the form XML, not from a parsed field.
	 */
	private boolean _passwordFieldOnForm;

	private boolean _passwordIgnored;

	public ChangeAccountView(SessionWrapper wrapper, Locale locale, int mode) {
		super(wrapper, locale, mode);
	}

	public Account getAccount() {
		return _account;
	}

	public void setAccount(Account account) {
		_account = account;
	}

	/**
	 * A failed owner lookup gives null instead of an exception, so callers must handle null.
	 */
	public Person getPerson() {
		try {
			return _account.getOwner();
		} catch (ITIMUIException e) {
			return null;
		}
	}

	/**
	 * A failed service lookup gives null, and getSuccessView then uses "" as the service name.
	 */
	public Service getService() {
		try {
			return _account.getService();
		} catch (ITIMUIException e) {
			return null;
		}
	}

	/** The account's ownership type; Individual when it has none (as an account request takes it). */
	public String getOwnershipType() {
		String type = _account.getAttributeValue("eraccountownershiptype");
		return type == null ? "Individual" : type;
	}

	/** The account form is the only step of its page. */
	public int getAccountInfoStepIndex() {
		return 0;
	}

	public CustomFormView getCustomFormView() {
		return _customFormView;
	}

	/** The account's form with its values; Cancel goes back to backUrl, or closes the task when null. */
	public void setupCustomFormView(String backUrl) throws ITIMUIException {
		_customFormView = new CustomFormView(_wrapper, _locale);
		_customFormView.setTitle(NLSUtils.getArrowed(_locale, NLSUtils.getPortfolio(_locale, getGroupKey()),
				NLSUtils.getPortfolio(_locale, "CHANGE_ACCOUNT"), NLSUtils.getTitle(_locale, "ACCOUNT_INFO")));
		_customFormView.setTabTextKey(NLSUtils.getTitle(_locale, "ACCOUNT_INFO"));
		_customFormView.setHelpKey("accountChange");
		HashMap permissions = new HashMap(); // the caller's right on each field, filled with the form
		String form = AbstractITIMManagerFactory.getFactory().getAccountSearch(_wrapper.getSession()).getAccountXML(_locale,
				_account, permissions);
		_customFormView.setPermissionMap(permissions);
		_customFormView.setFormXml(form);
		// A null or empty form means there is nothing to show.
		_formViewable = form != null && form.length() > 0;
		// The search is case-insensitive and runs over the whole XML text, so a mention anywhere
		// in it counts.
		_passwordFieldOnForm = _formViewable && form.toLowerCase().contains("erpassword");
		_customFormView.setSubmitListener(new ChangeAccountSubmitListener(this));
		// The submit button gets ChangeAccountSubmitListener's submit-now id.
		_customFormView.setSubmitButtonId(ChangeAccountSubmitListener.COMMAND_SUBMIT_NOW);
		_customFormView.setCancelListener(backUrl == null ? new TaskCloseListener() : new BackListener(backUrl));
		// The validator receives this view, which gives it access to the account and its ownership
		// type.
		_customFormView.getValidators().add(new AccountComplianceValidator(this));
		_customFormView.set();
	}

	public boolean isFormViewable() {
		return _formViewable;
	}

	public boolean isPasswordFieldOnForm() {
		return _passwordFieldOnForm;
	}

	public void setPasswordIgnored(boolean ignored) {
		_passwordIgnored = ignored;
	}

	/** The success page: the account changed at the date, with the access it gained and lost. */
	public SuccessView getSuccessView(String dateString, List<String> addedAccess, List<String> removedAccess) {
		SuccessView view = new SuccessView(_wrapper, _locale, getGroupKey(), "CHANGE_ACCOUNT");
		view.setSuccessMessageKey("CHANGE_ACCOUNT");
		// getService is called again here, so the service is fetched twice. A null service gives
		// an empty name.
		String service = getService() == null ? "" : getService().getName();
		// The arguments follow the order the message expects: date, user id, service, then the
		// HTML bullet lists of added access and removed access.
		view.setSuccessMessageArgs(new String[] { dateString, _account.getUserId(), service,
				JspUtils.createBulletListHTML(addedAccess), JspUtils.createBulletListHTML(removedAccess) });
		if (_passwordIgnored) {
			// The warning appears only after setPasswordIgnored(true).
			view.setWarningMessageInfo(com.ibm.itim.ui.common.PSUtils.createTMSWarningMessage("WARN_PASSWORD_IGNORED", _locale));
		}
		// The success page also offers the task that shows request status.
		view.addOtherTasks(SuccessView.OTHER_TASKS_VIEW_REQUEST_STATUS);
		return view;
	}
}
