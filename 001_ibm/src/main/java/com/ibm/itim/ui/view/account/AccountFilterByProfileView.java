package com.ibm.itim.ui.view.account;

import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.listener.account.AccountDetailsLinkListener;
import com.ibm.itim.ui.listener.person.PersonDetailsLinkListener;
import com.ibm.itim.ui.listener.service.ServiceDetailsLinkListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;

import java.util.Locale;

/** The search of the accounts of an account profile (or service type), by user id or by owner. */
public class AccountFilterByProfileView extends AbstractAccountFilterView {

	private static final String[] TABLE_COLUMN_KEYS = { "SELECTABLE", "USER_ID", "OWNER", "SERVICE", "STATUS" };

	public AccountFilterByProfileView(SessionWrapper wrapper, Locale locale) {
		super(wrapper, locale);
	}

	/** The user id, owner and service link to their details. */
	protected HyperlinkTableCell[] createHyperlinkCells() {
		return new HyperlinkTableCell[] {
				new HyperlinkTableCell(new AccountDetailsLinkListener(
						NLSUtils.getArrowed(_locale, getTitle(), NLSUtils.getTitle(_locale, "ACCOUNT_DETAILS")), getUrl())),
				new HyperlinkTableCell(new PersonDetailsLinkListener(
						NLSUtils.getArrowed(_locale, getTitle(), NLSUtils.getTitle(_locale, "PERSON_DETAILS")), getUrl())),
				new HyperlinkTableCell(new ServiceDetailsLinkListener(
						NLSUtils.getArrowed(_locale, getTitle(), NLSUtils.getTitle(_locale, "SERVICE_DETAILS")), getUrl())) };
	}

	protected String[] getTableColumnKeys() {
		return TABLE_COLUMN_KEYS;
	}

	/** By user id (0) or by owner (1), as the find listener reads them. */
	protected DefaultExtendedListModel createCriteriaListModel() {
		DefaultExtendedListModel listModel = new DefaultExtendedListModel();
		listModel.add(0, NLSUtils.getText(_locale, "USER_ID"));
		listModel.add(1, NLSUtils.getText(_locale, "OWNER"));
		return listModel;
	}
}
