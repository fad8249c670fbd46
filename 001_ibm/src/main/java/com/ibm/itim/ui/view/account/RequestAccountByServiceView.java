package com.ibm.itim.ui.view.account;

import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.TaskCloseListener;
import com.ibm.itim.ui.listener.account.AbstractRequestAccountAccountInfoListener;
import com.ibm.itim.ui.listener.account.RequestAccountByServiceAccountInfoListener;
import com.ibm.itim.ui.listener.person.PersonFilterFindListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.person.PersonFilterView;
import com.ibm.psw.wcl.core.ICommandListener;

import java.util.Locale;

/**
 * Request an account on a service (Manage Services): the service is chosen first, then the person
 * (a person search page); the later pages are those of a request for another person.
 */
public class RequestAccountByServiceView extends RequestAccountForOtherView {

	private PersonFilterView _personFilterView;

	public RequestAccountByServiceView(SessionWrapper wrapper, Locale locale) {
		super(wrapper, locale);
	}

	protected String getGroupKey() {
		return "MANAGE_SERVICES";
	}

	protected AbstractRequestAccountAccountInfoListener createAccountInfoListener() {
		return new RequestAccountByServiceAccountInfoListener(this);
	}

	/** The person search page; a chosen person goes to the listener, Cancel closes the task. */
	public void setupPersonFilterView(ICommandListener listener) throws ITIMUIException {
		_personFilterView = new PersonFilterView(_wrapper, _locale);
		_personFilterView.setTitle(NLSUtils.getArrowed(_locale, getBaseTitle(), NLSUtils.getTitle(_locale, "SELECT_PERSON")));
		_personFilterView.setFindListener(new PersonFilterFindListener(_personFilterView));
		// its listener reads "command.continue" and "command.close"
		_personFilterView.setPageCommandInfos(new com.ibm.itim.ui.common.CommandInfo[] {
				new com.ibm.itim.ui.common.CommandInfo("command.continue", "OK", listener, 1),
				new com.ibm.itim.ui.common.CommandInfo("command.close", "CANCEL", TaskCloseListener.getInstance(), 0) });
		_personFilterView.doFinalSetup();
		_personFilterView.set();
	}

	public String getSelectPersonUrl() {
		return _personFilterView.getUrl();
	}
}
