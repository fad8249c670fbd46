package com.ibm.itim.ui.view.account;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.TaskCloseListener;
import com.ibm.itim.ui.listener.account.AbstractRequestAccountAccountInfoListener;
import com.ibm.itim.ui.listener.account.RequestAccountForOtherAccountInfoListener;
import com.ibm.itim.ui.listener.service.ServiceForAccountsFilterFindListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.validator.AccountComplianceValidator;
import com.ibm.itim.ui.view.ScheduleConfirmationWithInputView;
import com.ibm.itim.ui.view.SchedulePageWithInputView;
import com.ibm.itim.ui.view.service.ServiceFilterView;
import com.ibm.psw.wcl.core.ICommandListener;

import java.util.Locale;

/**
 * Request an account for another person (Manage People): the person is chosen first, then the
 * service (a service search page), the ownership type, the account form, the password and the
 * schedule or justification.
 */
public class RequestAccountForOtherView extends AbstractRequestAccountView {

	private ServiceFilterView _serviceFilterView;

	/** Submits the account form, the password page and the schedule page. */
	private AbstractRequestAccountAccountInfoListener _accountInfoListener;

	public RequestAccountForOtherView(SessionWrapper wrapper, Locale locale) {
		super(wrapper, locale);
	}

	protected String getGroupKey() {
		return "MANAGE_PEOPLE";
	}

	/** The listener of the account pages of this flow. */
	protected AbstractRequestAccountAccountInfoListener createAccountInfoListener() {
		return new RequestAccountForOtherAccountInfoListener(this);
	}

	private AbstractRequestAccountAccountInfoListener getAccountInfoListener() {
		if (_accountInfoListener == null) {
			_accountInfoListener = createAccountInfoListener();
		}
		return _accountInfoListener;
	}

	/** The service search page; a chosen service goes to the listener, Cancel closes the task. */
	public void setupServiceFilterView(ICommandListener listener) throws ITIMUIException {
		_serviceFilterView = new ServiceFilterView(_wrapper, _locale);
		_serviceFilterView.setTitle(NLSUtils.getArrowed(_locale, getBaseTitle(), NLSUtils.getTitle(_locale, "SELECT_SERVICE")));
		_serviceFilterView.setFindListener(new ServiceForAccountsFilterFindListener(_person)); // the services the person may have an account on
		_serviceFilterView.setOkCommandInfos(listener, TaskCloseListener.getInstance()); // command.continue, as its listener reads
		_serviceFilterView.doFinalSetup();
		_serviceFilterView.set();
	}

	public String getSelectServiceUrl() {
		return _serviceFilterView.getUrl();
	}

	/** The account form of the service, submitted to this view's account information listener. */
	public void setupCustomFormView() throws ITIMUIException {
		_customFormView.setSubmitListener(getAccountInfoListener());
		_customFormView.setSubmitButtonId(AbstractRequestAccountAccountInfoListener.COMMAND_SUBMIT_NOW);
		_customFormView.getValidators().add(new AccountComplianceValidator(this));
		_customFormView.setPermissionMap(new java.util.HashMap()); // none: every field may be written
		_customFormView.setFormXml(AbstractITIMManagerFactory.getFactory().getAccountSearch(_wrapper.getSession())
				.getAccountXML(_locale, _service, _person));
		String form = _customFormView.getFormXml();
		_formViewable = form != null && form.length() > 0;
		_passwordFieldOnForm = _formViewable && form.toLowerCase().contains("erpassword");
		_customFormView.set();
	}

	public void setupCreatePasswordView() throws ITIMUIException {
		initCreatePasswordView();
		_createPasswordView.setSubmitListener(getAccountInfoListener());
		_createPasswordView.set();
	}

	public void setupScheduleView() throws ITIMUIException {
		_scheduleView = new SchedulePageWithInputView(getAccountInfoListener(), getAccountInfoUrl(), "OK", getGroupKey(),
				getTaskKey(), "SCHEDULE", _wrapper, _locale);
		_scheduleView.set();
	}

	public void setupJustificationView() throws ITIMUIException {
		_confirmView = new ScheduleConfirmationWithInputView(_wrapper, _locale, getGroupKey(), getTaskKey(),
				"CONFIRM_PROCEED", null, AbstractRequestAccountAccountInfoListener.COMMAND_CONFIRM_SUBMIT,
				getAccountInfoListener(), "CANCEL", getAccountInfoListener());
		_confirmView.set();
	}

	public void setupSelectAccountOwnershipTypeView() throws ITIMUIException {
		initSelectAccountOwnershipType();
		_ownershipTypeView.setSubmitListener(getAccountInfoUrl());
		_ownershipTypeView.set();
	}

	public String getAccountInfoUrl() {
		return _customFormView.getUrl();
	}

	public String getOwnershipTypeUrl() {
		return _ownershipTypeView.getUrl();
	}

	/** A new form page: the values typed for another service are dropped. */
	public void clearAccountInfoPage() {
		if (_customFormView != null) {
			_wrapper.removeAttribute(_customFormView.getPageName());
		}
	}

	/** The account form is the only step of its page. */
	public int getAccountInfoStepIndex() {
		return 0;
	}
}
