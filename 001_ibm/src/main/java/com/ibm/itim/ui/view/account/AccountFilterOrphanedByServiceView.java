package com.ibm.itim.ui.view.account;

import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.listener.account.AccountDetailsLinkListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;

import java.util.Locale;

/** The search of the accounts nobody owns on one service, by user id (the accounts to assign). */
public class AccountFilterOrphanedByServiceView extends AbstractAccountFilterView {

	private static final String[] TABLE_COLUMN_KEYS = { "SELECTABLE", "USER_ID", "STATUS" };

	public AccountFilterOrphanedByServiceView(SessionWrapper wrapper, Locale locale) {
		super(wrapper, locale);
		_resultsView.setTitleKey("RESULTS_SERVICE_FILTER");
	}

	/** The user id links to the account's details. */
	protected HyperlinkTableCell[] createHyperlinkCells() {
		return new HyperlinkTableCell[] { new HyperlinkTableCell(new AccountDetailsLinkListener(
				NLSUtils.getArrowed(_locale, getTitle(), NLSUtils.getTitle(_locale, "ACCOUNT_DETAILS")), getUrl())) };
	}

	protected String[] getTableColumnKeys() {
		return TABLE_COLUMN_KEYS;
	}

	protected DefaultExtendedListModel createCriteriaListModel() {
		DefaultExtendedListModel listModel = new DefaultExtendedListModel();
		listModel.add(0, NLSUtils.getText(_locale, "USER_ID"));
		return listModel;
	}

	/** The page set by setUrl (the wizard's step), else the account search page. */
	public String getUrl() {
		return _url != null ? _url : super.getUrl();
	}
}
