package com.ibm.itim.ui.view.person;

import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.TaskCloseListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.FilterResultsPageView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The accounts of one person, each with the menu of account tasks (refresh and close below). */
public class ManagePeopleAccountsView extends FilterResultsPageView {

	public static final String ID = "view.manage_people_accounts";

	private static final String[] TABLE_COLUMN_KEYS = { "SELECTABLE", "USER_ID", "SERVICE", "STATUS" };

	private final Person person;

	public ManagePeopleAccountsView(SessionWrapper wrapper, Locale locale, Person person) {
		super(wrapper, locale);
		this.person = person;
		setTitle(NLSUtils.getArrowed(locale, NLSUtils.getPortfolio(locale, "MANAGE_ACCOUNTS_PERSON"),
				NLSUtils.getTitle(locale, "ACCOUNTS_OF_PERSON")));
		setInstructionKey("MANAGE_PEOPLE_ACCOUNTS");
		setInstructionArgs(new String[] { person.getName() });
		_resultsView.setTableModel(_resultsView.createTableModel(TABLE_COLUMN_KEYS));
		_resultsView.setSelectionMode("multiple");
		_resultsView.setSortColumnIndex(1);
		_resultsView.setHyperlinkCellRenderer(0, "com.ibm.itim.ui.renderer.ManagePeopleAccountsTableCellRenderer");
		_resultsView.setHyperlinkCells(new com.ibm.itim.ui.renderer.HyperlinkTableCell[] { new com.ibm.itim.ui.renderer.HyperlinkTableCell(
				new com.ibm.itim.ui.listener.account.AccountTableAccountLinkListener("MANAGE_ACCOUNTS_PERSON", "ACCOUNTS_OF_PERSON",
						getUrl(), _resultsView.getTableModel())) });
		setCloseCommandInfo(TaskCloseListener.getInstance());
	}

	public Person getPerson() {
		return person;
	}

	public void doFinalSetup() throws ITIMUIException {
		fillTable();
	}

	/** Reads the person's accounts again into the table. */
	public void refreshAccountsTable(CommandEvent ce) throws ITIMUIException {
		fillTable();
	}

	private void fillTable() throws ITIMUIException {
		ItimExtendedTableModel model = _resultsView.getTableModel();
		model.clear();
		List<Account> accounts = person.getAccounts();
		List<Object[]> rows = new ArrayList<Object[]>();
		for (Account account : accounts) {
			rows.add(new Object[] { Boolean.TRUE, account.getUserId(), account.getService().getName(),
					NLSUtils.getText(_locale, account.isActive() ? "ACTIVE" : "INACTIVE") });
		}
		model.addRows(rows, new ArrayList<Object>(accounts));
	}

	/** The message box of the page, once the page is in the session. */
	public WMessageBox getMessageBox() {
		AWPage page = (AWPage) _wrapper.getAttribute(getPageName());
		return page == null ? null : (WMessageBox) page.findComponentById(_resultsView.getMessageBoxId());
	}

	public void set() {
		super.set();
		_wrapper.setAttribute(ID, this);
	}

	public static ManagePeopleAccountsView get(SessionWrapper wrapper) {
		return (ManagePeopleAccountsView) wrapper.getAttribute(ID);
	}
}
