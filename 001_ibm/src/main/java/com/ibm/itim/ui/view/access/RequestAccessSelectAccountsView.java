/*
 * Shows, in a multi-select table, the person's accounts on the access's service that do not yet
 * hold the access, so the user can choose which accounts get it. The caller sets the person,
 * access definition, accounts and hasAccessList, then calls doFinalSetup before the page is shown.
 * Continue goes to RequestAccessSelectAccountsListener and Close ends the task. set() stores the
 * view in the session under ID.
 */
package com.ibm.itim.ui.view.access;

import com.ibm.itim.ui.api.AccessDefinition;
import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.TaskCloseListener;
import com.ibm.itim.ui.listener.access.RequestAccessSelectAccountsListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.FilterResultsPageView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Request access, when several of the person's accounts on the access's service lack it: the
 * accounts without the access, to choose which get it.
 */
public class RequestAccessSelectAccountsView extends FilterResultsPageView {

	public static final String ID = "view.request_access_select_accounts";

	private static final String URL = "/jsp/access/RequestAccessSelectAccounts.jsp";

	private static final String[] TABLE_COLUMN_KEYS = { "SELECTABLE", "USER_ID", "SERVICE_NAME" };

	private Person person;

	private AccessDefinition accessDefinition;

	private List<Account> accounts = new ArrayList<Account>();

	/** Parallel to the accounts: whether each holds the access already. */
	private List<Boolean> hasAccessList = new ArrayList<Boolean>();

	public RequestAccessSelectAccountsView(SessionWrapper wrapper, Locale locale) {
		super(wrapper, locale);
		setTitle(NLSUtils.getArrowed(locale, NLSUtils.getPortfolio(locale, "MANAGE_PEOPLE"),
				NLSUtils.getTitle(locale, "REQUEST_ACCESS")));
		_resultsView.setTableModel(_resultsView.createTableModel(TABLE_COLUMN_KEYS));
		_resultsView.setSelectionMode("multiple");
		setContinueCommandInfos(new RequestAccessSelectAccountsListener(this), TaskCloseListener.getInstance());
	}

	public void setPerson(Person person) {
		this.person = person;
	}

	public Person getPerson() {
		return person;
	}

	/**
	 * Must match the list given to setHasAccessList in length and order, because doFinalSetup
	 * pairs the two lists by index.
	 */
	public void setAccounts(List<Account> accounts) {
		this.accounts = accounts;
	}

	public void setHasAccessList(List<Boolean> hasAccessList) {
		this.hasAccessList = hasAccessList;
	}

	public void setAccessDefinition(AccessDefinition accessDefinition) {
		this.accessDefinition = accessDefinition;
	}

	public AccessDefinition getAccessDefinition() {
		return accessDefinition;
	}

	/** Fills the table with the accounts that lack the access, all chosen. */
	public void doFinalSetup() throws ITIMUIException {
		// The person and access definition must be set before this call, since the instruction
		// reads their names.
		setInstructionKey("REQUEST_ACCESS");
		setInstructionArgs(new String[] { accessDefinition.getName(), person.getName() });
		ItimExtendedTableModel model = _resultsView.getTableModel();
		// Clearing first keeps a second call from adding the rows again.
		model.clear();
		List<Object[]> rows = new ArrayList<Object[]>();
		List<Object> data = new ArrayList<Object>();
		// For example, accounts [a, b, c] with hasAccess [false, true, false] give rows for a and
		// c, and data [a, c].
		for (int i = 0; i < accounts.size(); i++) {
			if (!hasAccessList.get(i).booleanValue()) {
				Account account = accounts.get(i);
				// Boolean.TRUE in the SELECTABLE column shows the row's box as ticked.
				rows.add(new Object[] { Boolean.TRUE, account.getUserId(), account.getServiceName() });
				data.add(account);
			}
		}
		// The data list runs parallel to the rows, so a selected row maps back to its Account.
		model.addRows(rows, data);
		// With no rows there is nothing to select, so no selection interval is set.
		if (!data.isEmpty()) {
			model.setSelectionInterval(0, data.size() - 1, null);
		}
	}

	public String getUrl() {
		return URL;
	}

	public void set() {
		super.set();
		_wrapper.setAttribute(ID, this);
	}
}
