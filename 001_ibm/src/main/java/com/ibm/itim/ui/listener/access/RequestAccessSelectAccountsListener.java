/*
 * Collects the selected rows of the accounts table as Accounts and forwards to the schedule page
 * built from the view's person, access definition, those accounts and this page's URL.
 */
package com.ibm.itim.ui.listener.access;

import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.access.RequestAccessScheduleView;
import com.ibm.itim.ui.view.access.RequestAccessSelectAccountsView;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.ArrayList;
import java.util.List;

/** Continue on the request-access page of the person's accounts: the chosen accounts go to the schedule page. */
public class RequestAccessSelectAccountsListener extends ITIMListener {

	private final RequestAccessSelectAccountsView view;

	public RequestAccessSelectAccountsListener(RequestAccessSelectAccountsView view) {
		this.view = view;
	}

	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		List<Account> accounts = new ArrayList<Account>();
		// Each selected object is cast to Account, so any other row type throws
		// ClassCastException.
		for (Object o : view.getResultsView().getTableModel().getSelectedObjects()) {
			accounts.add((Account) o);
		}
		// With nothing selected, no schedule page is built and no forward is set.
		if (accounts.isEmpty()) {
			return;
		}
		RequestAccessScheduleView next = new RequestAccessScheduleView(sessionWrapper, locale);
		setForward(ce, next.getScheduleView(view.getPerson(), view.getAccessDefinition(), accounts, view.getUrl()));
	}
}
