package com.ibm.itim.ui.view.account;

import com.ibm.itim.ui.common.CommandInfo;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.TableModelMultiSelectionListener;
import com.ibm.itim.ui.listener.account.AbstractRequestAccountAccountInfoListener;
import com.ibm.itim.ui.listener.account.RequestAccountForSelfAccountInfoListener;
import com.ibm.itim.ui.listener.account.RequestAccountForSelfSelectServiceListener;
import com.ibm.itim.ui.listener.account.RequestAccountWizardTableSelectListener;
import com.ibm.itim.ui.listener.service.ServiceForAccountsFilterFindListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.service.ServiceFilterView;

import java.util.Locale;

/**
 * Request an account for oneself (Manage My Accounts), as a wizard: the service (step 0), then
 * the account form and the password (from step 1 on).
 */
public class RequestAccountForSelfView extends RequestAccountForOtherView {

	private ServiceFilterView _serviceFilterView;

	public RequestAccountForSelfView(SessionWrapper wrapper, Locale locale) {
		super(wrapper, locale);
	}

	protected String getGroupKey() {
		return "MANAGE_MY_ACCOUNTS";
	}

	protected AbstractRequestAccountAccountInfoListener createAccountInfoListener() {
		return new RequestAccountForSelfAccountInfoListener();
	}

	/**
	 * The wizard's first page: the services to choose one from; choosing one sets the wizard's next
	 * steps (RequestAccountWizardTableSelectListener), its buttons go to the select-service listener.
	 */
	public void setupServiceFilterView() throws ITIMUIException {
		_serviceFilterView = new ServiceFilterView(_wrapper, _locale);
		_serviceFilterView.setTitle(NLSUtils.getArrowed(_locale, getBaseTitle(), NLSUtils.getTitle(_locale, "SELECT_SERVICE")));
		_serviceFilterView.setFindListener(new ServiceForAccountsFilterFindListener(_person)); // the services the person may have an account on
		_serviceFilterView.setUrl(getSelectServiceUrl());
		// Next and Finish act on the service ticked: off while none is (the steps' listener below decides with one)
		_serviceFilterView.getResultsView().addTableModelListener(new TableModelMultiSelectionListener(_serviceFilterView.getPageName(), new CommandInfo[] {
				new CommandInfo("nextStep", "NEXT", null, CommandInfo.MODE_ENABLE_SINGLE_SELECT), new CommandInfo("finish", "FINISH", null, CommandInfo.MODE_ENABLE_SINGLE_SELECT) }));
		_serviceFilterView.getResultsView().addTableModelListener(new RequestAccountWizardTableSelectListener(this));
		_serviceFilterView.doFinalSetup();
		_serviceFilterView.set();
		_wrapper.setAttribute(getSelectServiceListenerId(), new RequestAccountForSelfSelectServiceListener());
	}

	/** The account form of the service chosen in the wizard's table (RequestAccountWizardTableSelectListener), made new. */
	public void setupCustomFormView() throws ITIMUIException {
		if (getOwnershipType() == null) {
			setOwnershipType("Individual"); // one's own account (no ownership type page in this wizard)
		}
		initCustomFormView();
		super.setupCustomFormView();
	}

	public String getSelectServiceUrl() {
		return "/jsp/account/request_account_self.jsp";
	}

	/** The account form in the wizard, whose Back, Finish and Cancel go to the account information listener. */
	public String getAccountInfoUrl() {
		return "/jsp/account/request_account_self_form.jsp";
	}

	public String getSelectServicePageName() {
		return _serviceFilterView.getPageName();
	}

	public String getSelectServiceWizardId() {
		return "wizard.request_account_self";
	}

	/** The session name of the wizard's listener (its Next, Finish and Cancel). */
	public String getSelectServiceListenerId() {
		return "listener.request_account_self.wizard";
	}

	public int getSelectServiceStepIndex() {
		return 0;
	}

	/** The account form follows the service. */
	public int getAccountInfoStepIndex() {
		return 1;
	}
}
