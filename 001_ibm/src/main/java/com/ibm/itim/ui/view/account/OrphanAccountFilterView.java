/*
 * Configures the shared account filter of AbstractAccountFilterView for accounts without an owner.
 * It supplies the result column keys, a two-entry criteria list and one link cell that opens
 * account details. When set, it also stores itself in the session under its own ID.
 */
package com.ibm.itim.ui.view.account;

import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.listener.account.AccountDetailsLinkListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;

import java.util.Locale;

/** The search of accounts that nobody owns (orphans), by user id or by service name. */
public class OrphanAccountFilterView extends AbstractAccountFilterView {

	private static final String ID = "view.orphan_account_filter";

	/**
	 * One key per results column, in table order, starting with the selection column.
	 */
	private static final String[] TABLE_COLUMN_KEYS = { "SELECTABLE", "USER_ID", "SERVICE_NAME", "SERVICE_TYPE", "STATUS" };

	public OrphanAccountFilterView(SessionWrapper wrapper, Locale locale) {
		super(wrapper, locale);
		_resultsView.setTitleKey("RESULTS_ACCOUNT_FILTER");
	}

	protected HyperlinkTableCell[] createHyperlinkCells() {
		// One cell, whose title is this page's title with the account details title appended; the
		// listener also receives this page's URL.
		return new HyperlinkTableCell[] { new HyperlinkTableCell(new AccountDetailsLinkListener(
				NLSUtils.getArrowed(_locale, getTitle(), NLSUtils.getTitle(_locale, "ACCOUNT_DETAILS")), getUrl())) };
	}

	protected String[] getTableColumnKeys() {
		return TABLE_COLUMN_KEYS;
	}

	protected DefaultExtendedListModel createCriteriaListModel() {
		DefaultExtendedListModel listModel = new DefaultExtendedListModel();
		// Added at fixed indexes, so user id is entry 0 and service name entry 1.
		listModel.add(0, NLSUtils.getText(_locale, "USER_ID"));
		listModel.add(1, NLSUtils.getText(_locale, "SERVICE_NAME"));
		return listModel;
	}

	public String getUrl() {
		return "/jsp/account/orphan_account_filter.jsp";
	}

	public String getPageName() {
		return "pagename.orphan_account_filter";
	}

	public void set() {
		super.set();
		_wrapper.setAttribute(ID, this);
	}
}
