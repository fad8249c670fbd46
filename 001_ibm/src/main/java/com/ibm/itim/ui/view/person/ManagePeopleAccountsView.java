/*
 * Lists the accounts of one person, reusing AccountFilterByPeopleView with a find listener bound
 * to that person. The table allows multiple selection, renders column 1 with a named hyperlink
 * renderer class, and gets image button cells from createWImageButtonTableCell.
 * refreshAccountsTable rebuilds the rows from person.getAccounts through the find listener's
 * getTableRow, so they match what the search produces. set stores the view under ID and get reads
 * it back.
 */
package com.ibm.itim.ui.view.person;

import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.AbstractFilterFindListener;
import com.ibm.itim.ui.listener.TaskCloseListener;
import com.ibm.itim.ui.listener.account.AccountFilterFindByPeopleListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.account.AccountFilterByPeopleView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The accounts of one person, found by the account search of the person (AccountFilterFindByPeopleListener), each
 * user ID with the menu of account tasks.
 */
public class ManagePeopleAccountsView extends AccountFilterByPeopleView {

	public static final String ID = "view.manage_people_accounts";

	private final Person person;

	public ManagePeopleAccountsView(SessionWrapper wrapper, Locale locale, Person person) throws ITIMUIException {
		super(wrapper, locale);
		this.person = person;
		setTitle(NLSUtils.getArrowed(locale, NLSUtils.getPortfolio(locale, "MANAGE_ACCOUNTS_PERSON"),
				NLSUtils.getTitle(locale, "ACCOUNTS_OF_PERSON")));
		setInstructionKey("MANAGE_PEOPLE_ACCOUNTS");
		setInstructionArgs(new String[] { person.getName() });
		// The person given here is the one whose accounts the find listener searches.
		setFindListener(new AccountFilterFindByPeopleListener(this, person));
		_resultsView.setSelectionMode("multiple");
		// The hyperlink renderer is named by class name and applied to column 1 only.
		_resultsView.setHyperlinkCellRenderer(1, "com.ibm.itim.ui.renderer.ManagePeopleAccountsTableCellRenderer");
		_resultsView.setImageButtonCells(createWImageButtonTableCell());
		setCloseCommandInfo(TaskCloseListener.getInstance());
	}

	public Person getPerson() {
		return person;
	}

	/** Reads all the person's accounts again into the table, as the search lists them. */
	public void refreshAccountsTable(CommandEvent ce) throws ITIMUIException {
		ItimExtendedTableModel model = _resultsView.getTableModel();
		// Clearing first keeps a refresh from appending to rows already shown.
		model.clear();
		List<Account> accounts = person.getAccounts();
		List<Object[]> rows = new ArrayList<Object[]>();
		for (Account account : accounts) {
			// The cast requires the find listener to be an AbstractFilterFindListener; a listener
			// of any other type throws ClassCastException here.
			rows.add(((AbstractFilterFindListener) getFindListener()).getTableRow(account, _locale));
		}
		// The row objects are a copy of the account list in the same order as rows, so row i stays
		// tied to account i.
		model.addRows(rows, new ArrayList<Object>(accounts));
	}

	public void set() {
		super.set();
		_wrapper.setAttribute(ID, this);
	}

	public static ManagePeopleAccountsView get(SessionWrapper wrapper) {
		return (ManagePeopleAccountsView) wrapper.getAttribute(ID);
	}
}
