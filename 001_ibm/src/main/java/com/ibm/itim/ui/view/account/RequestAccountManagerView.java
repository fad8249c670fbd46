package com.ibm.itim.ui.view.account;

import com.ibm.itim.ui.common.CommandInfo;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.TableModelMultiSelectionListener;
import com.ibm.itim.ui.listener.account.AbstractRequestAccountAccountInfoListener;
import com.ibm.itim.ui.listener.account.RequestAccountManagerAccountInfoListener;
import com.ibm.itim.ui.listener.account.RequestAccountManagerSelectServiceListener;
import com.ibm.itim.ui.listener.account.RequestAccountWizardTableSelectListener;
import com.ibm.itim.ui.listener.service.ServiceForAccountsFilterFindListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.person.PersonTableView;
import com.ibm.itim.ui.view.service.ServiceFilterView;
import com.ibm.psw.wcl.core.ICommandListener;

import java.util.List;
import java.util.Locale;

/**
 * A manager requests an account for a subordinate (Manage Subordinates' Accounts), as a wizard:
 * the person (step 0), the service (step 1), then the account form and the password (from step 2 on).
 */
public class RequestAccountManagerView extends RequestAccountForOtherView {

	private PersonTableView _personTableView;
	private ServiceFilterView _serviceFilterView;

	public RequestAccountManagerView(SessionWrapper wrapper, Locale locale) {
		super(wrapper, locale);
	}

	protected String getGroupKey() {
		return "MANAGE_SUBORDINATES_ACCOUNTS";
	}

	protected AbstractRequestAccountAccountInfoListener createAccountInfoListener() {
		return new RequestAccountManagerAccountInfoListener();
	}

	/** The wizard's first page: the manager's subordinates, one to choose. */
	public void setupPersonTableView(List subordinates) {
		_personTableView = new PersonTableView(_wrapper, _locale);
		_personTableView.setTitleFromTaskKeys(getGroupKey(), getTaskKey());
		_personTableView.setInstructionKey("REQUEST_ACCOUNT_MANAGER_SELECT_PERSON");
		_personTableView.setPersonList(subordinates);
		_personTableView.setUrl(getSelectPersonUrl());
		_personTableView.doFinalSetup();
		_personTableView.set();
	}

	/**
	 * The wizard's service page: the services to choose one from; choosing one sets the wizard's
	 * next steps. Its buttons go to the listener (the select-service listener when null).
	 */
	public void setupServiceFilterView(ICommandListener listener) throws ITIMUIException {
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
		_wrapper.setAttribute(getSelectServiceListenerId(),
				listener != null ? listener : new RequestAccountManagerSelectServiceListener());
	}

	/** The account form of the service chosen in the wizard: an individual account of the subordinate. */
	public void setupCustomFormView() throws ITIMUIException {
		if (getOwnershipType() == null) {
			setOwnershipType("Individual");
		}
		initCustomFormView();
		super.setupCustomFormView();
	}

	public ServiceFilterView getServiceFilterView() {
		return _serviceFilterView;
	}

	/** A new service page: the choice made for another person is dropped. */
	public void clearSelectServicePage() {
		if (_serviceFilterView != null) {
			_wrapper.removeAttribute(getSelectServicePageName());
		}
	}

	public String getSelectPersonUrl() {
		return "/jsp/account/request_account_manager_person.jsp";
	}

	public String getSelectServiceUrl() {
		return "/jsp/account/request_account_manager_service.jsp";
	}

	/** The account form in the wizard (the page of Manage My Accounts' wizard), whose Back, Finish and Cancel go to the account information listener. */
	public String getAccountInfoUrl() {
		return "/jsp/account/request_account_self_form.jsp";
	}

	public String getSelectServicePageName() {
		return _serviceFilterView.getPageName();
	}

	public String getSelectServiceWizardId() {
		return "wizard.request_account_manager";
	}

	/** The session names of the wizard pages' listeners. */
	public String getSelectPersonListenerId() {
		return "listener.request_account_manager.person";
	}

	public String getSelectServiceListenerId() {
		return "listener.request_account_manager.service";
	}

	public int getSelectPersonStepIndex() {
		return 0;
	}

	public int getSelectServiceStepIndex() {
		return 1;
	}

	public int getAccountInfoStepIndex() {
		return 2;
	}
}
