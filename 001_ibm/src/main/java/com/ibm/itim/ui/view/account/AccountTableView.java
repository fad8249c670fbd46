/*
 * Lists accounts in a table of user id, service and status, with every row ticked. It has one
 * command button that acts on the selected rows and a Close button. The caller sets the title,
 * action, close listener, optional user-id link listener and account list, then calls doFinalSetup
 * to fill the table.
 */
package com.ibm.itim.ui.view.account;

import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.common.CommandInfo;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.FilterResultsPageView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.ICommandListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** A table of a person's accounts (user id, service, status) with one action on the ones selected. */
public class AccountTableView extends FilterResultsPageView {

	private static final String[] TABLE_COLUMN_KEYS = { "SELECTABLE", "USER_ID", "SERVICE_NAME", "STATUS" };

	private List accountList = new ArrayList();

	private ICommandListener userIdLinkListener;

	public AccountTableView(SessionWrapper wrapper, Locale locale) {
		super(wrapper, locale);
		_resultsView.setTableModel(_resultsView.createTableModel(TABLE_COLUMN_KEYS));
		// Index 1 is USER_ID, because column 0 holds the selection box.
		_resultsView.setSortColumnIndex(1);
		setUrl("/jsp/account/account_table.jsp");
	}

	public void setTitleFromTaskKeys(String groupKey, String taskKey) {
		setTitle(NLSUtils.getArrowed(_locale, NLSUtils.getPortfolio(_locale, groupKey), NLSUtils.getPortfolio(_locale, taskKey)));
	}

	/** The action on the selected accounts (a button of the table). */
	public void setTableAction(CommandInfo action) {
		_resultsView.setCommandInfos(new CommandInfo[] { action });
	}

	/** The page's Close button. */
	public void setCloseAction(ICommandListener listener) {
		setCloseCommandInfo(listener);
	}

	/** The listener of the user id links. */
	public void setUserIdLinkListener(ICommandListener listener) {
		userIdLinkListener = listener;
	}

	public void setAccountList(List accounts) {
		accountList = accounts;
	}

	/** Fills the table with the accounts. */
	public void doFinalSetup() throws ITIMUIException {
		ItimExtendedTableModel model = _resultsView.getTableModel();
		model.clear();
		List<Object[]> rows = new ArrayList<Object[]>();
		for (Object o : accountList) {
			// Every element of the list must be an Account, or this cast throws
			// ClassCastException.
			Account account = (Account) o;
			// The status text is ACTIVE or INACTIVE, chosen by isActive.
			rows.add(new Object[] { Boolean.TRUE, account.getUserId(), account.getServiceName(),
					NLSUtils.getText(_locale, account.isActive() ? "ACTIVE" : "INACTIVE") });
		}
		// The account list itself becomes the row data, in the same order, so selected rows map
		// back to their accounts.
		model.addRows(rows, accountList);
		// Without a listener, no hyperlink cells are set.
		if (userIdLinkListener != null) {
			_resultsView.setHyperlinkCells(new HyperlinkTableCell[] { new HyperlinkTableCell(userIdLinkListener) });
		}
	}
}
