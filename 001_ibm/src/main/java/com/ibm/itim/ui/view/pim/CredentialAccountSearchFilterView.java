package com.ibm.itim.ui.view.pim;

import com.ibm.itim.ui.api.pim.Credential;
import com.ibm.itim.ui.common.CommandInfo;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.AbstractFilterFindListener;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.pim.ConnectCredAccountFindListener;
import com.ibm.itim.ui.listener.pim.ConnectCredentialAccountSelectListener;
import com.ibm.itim.ui.listener.pim.CredentialAccountFindListener;
import com.ibm.itim.ui.listener.pim.CredentialAccountSelectListener;
import com.ibm.itim.ui.view.AbstractFilterPageView;
import com.ibm.psw.wcl.core.ICommandListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The account search of the credential vault: the accounts to add to the vault (no credential
 * given) or the ones a credential can be connected to (the credential given).
 */
public class CredentialAccountSearchFilterView extends AbstractFilterPageView {
	private static final long serialVersionUID = 1L;

	public static final String ID = "view.credential_account_search";

	private static final String[] TABLE_COLUMN_KEYS = { "SELECTABLE", "USER_ID", "SERVICE_NAME", "OWNER",
			"OWNERSHIP_TYPE", "BUSINESS_UNIT_COLUMN_HDR" };

	private final Credential credential;
	private int credentialSettingMode;

	public CredentialAccountSearchFilterView(SessionWrapper wrapper, Locale locale, Credential credential) {
		super(wrapper, locale);
		this.credential = credential;
		_resultsView.setTitleKey("RESULTS_ACCOUNT_FILTER");
		_resultsView.setHyperlinkCells(createHyperlinkCells());
		ICommandListener select;
		if (credential != null) {
			setFindListener(new ConnectCredAccountFindListener(this, credential));
			select = new ConnectCredentialAccountSelectListener(this);
		} else {
			setFindListener(new CredentialAccountFindListener(this));
			select = new CredentialAccountSelectListener(this);
		}
		setPageCommandInfos(new CommandInfo[] { new CommandInfo(getSearchAccountSubmitId(), "OK", select, 1),
				new CommandInfo("command.close", "CANCEL", new BackListener("/jsp/pim/credential_filter.jsp"), 0) });
	}

	public String[] getTableColumnKeys() {
		return TABLE_COLUMN_KEYS;
	}

	/** The credential to connect, or null when accounts are added to the vault. */
	/** The user ID and the service link to their details (the find listeners hand the cells their rows). */
	private com.ibm.itim.ui.renderer.HyperlinkTableCell[] createHyperlinkCells() {
		return new com.ibm.itim.ui.renderer.HyperlinkTableCell[] {
				new com.ibm.itim.ui.renderer.HyperlinkTableCell(new com.ibm.itim.ui.listener.account.AccountDetailsLinkListener(
						com.ibm.itim.ui.resources.NLSUtils.getArrowed(_locale, getTitle(),
								com.ibm.itim.ui.resources.NLSUtils.getTitle(_locale, "ACCOUNT_DETAILS")), getUrl())),
				new com.ibm.itim.ui.renderer.HyperlinkTableCell(new com.ibm.itim.ui.listener.service.ServiceDetailsLinkListener(
						com.ibm.itim.ui.resources.NLSUtils.getArrowed(_locale, getTitle(),
								com.ibm.itim.ui.resources.NLSUtils.getTitle(_locale, "SERVICE_DETAILS")), getUrl())) };
	}

	public Credential getSelectedCredential() {
		return credential;
	}

	/** The vault setting chosen for the credentials to add (the option's index). */
	public int getCredentialSettingMode() {
		return credentialSettingMode;
	}

	public void setCredentialSettingMode(int mode) {
		credentialSettingMode = mode;
	}

	/** The command of the page's OK button. */
	public String getSearchAccountSubmitId() {
		return "command.credential_account_search.ok";
	}

	/** Fills the results with the accounts (found for the search text), as the page's find listener shows them. */
	public void populateResultsTable(List accounts, String searchText, String commandId) throws ITIMUIException {
		AbstractFilterFindListener find = (AbstractFilterFindListener) getFindListener();
		List<Object[]> rows = new ArrayList<Object[]>();
		List<Object> data = new ArrayList<Object>();
		for (Object account : accounts) {
			Object[] row = find.getTableRow(account, _locale);
			if (row != null) {
				rows.add(row);
				data.add(account);
			}
		}
		_resultsView.getTableModel().clear();
		_resultsView.getTableModel().addRows(rows, data);
		setSearchText(searchText);
	}

	public String getUrl() {
		return "/jsp/pim/credential_account_search.jsp";
	}

	public String getPageName() {
		return "page.credential_account_search";
	}

	public void set() {
		super.set();
		_wrapper.setAttribute(ID, this);
	}
}
