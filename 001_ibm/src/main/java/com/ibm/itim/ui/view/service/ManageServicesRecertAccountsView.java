package com.ibm.itim.ui.view.service;

import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.common.CommandInfo;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.account.AccountDetailsLinkListener;
import com.ibm.itim.ui.listener.account.AccountFilterForRecertFindByServiceListener;
import com.ibm.itim.ui.listener.account.ManageAccountsRecertTableSelectListener;
import com.ibm.itim.ui.listener.person.PersonDetailsLinkListener;
import com.ibm.itim.ui.listener.service.ManageServicesRecertAccountsListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.renderer.HyperlinkTableCellRenderer;
import com.ibm.itim.ui.renderer.WImageButtonTableCell;
import com.ibm.itim.ui.resources.NLSUtils;

import java.util.Locale;

/**
 * The accounts on one service offered for recertification: their owner, status and last recertification action and
 * date (AccountFilterForRecertFindByServiceListener), the user ID's menu, and Recertify for the accounts ticked.
 */
public class ManageServicesRecertAccountsView extends ManageServicesAccountsView {

	private static final String[] TABLE_COLUMN_KEYS = { "SELECTABLE", "USER_ID", "OWNER", "STATUS", "RECERTIFICATION_ACTION",
			"RECERTIFICATION_DATE" };

	public ManageServicesRecertAccountsView(SessionWrapper wrapper, Locale locale, Service service) throws ITIMUIException {
		super(wrapper, locale, service);
		setTitle(NLSUtils.getArrowed(locale, NLSUtils.getPortfolio(locale, "MANAGE_SERVICES"),
				NLSUtils.getTitle(locale, "RECERTIFY_ACCOUNTS")));
		setInstructionKey("MANAGE_SERVICES_RECERT_ACCOUNTS");
		setFindListener(new AccountFilterForRecertFindByServiceListener(this, service));
		// no state image; the user ID (the first link) has the menu
		_resultsView.setImageButtonCells(new WImageButtonTableCell[0]);
		_resultsView.setHyperlinkCellRenderer(1, HyperlinkTableCellRenderer.class.getName());
		_resultsView.setHyperlinkCellRenderer(0, getRendererClassName());
		ManageServicesRecertAccountsListener listener = new ManageServicesRecertAccountsListener(this);
		CommandInfo[] commands = { new CommandInfo(listener.getCommandName("MANAGE_SERVICES-RECERTIFY_ACCOUNT"), "RECERTIFY", listener, 1) };
		_resultsView.setCommandInfos(commands);
		_resultsView.addTableModelListener(new ManageAccountsRecertTableSelectListener(getPageName(), commands, "RECERTIFY_ACCOUNT"));
	}

	protected String[] getTableColumnKeys() {
		return TABLE_COLUMN_KEYS;
	}

	/** The user ID's (account details) and the owner's (person details), as the find listener hands them their lists. */
	protected HyperlinkTableCell[] createHyperlinkCells() {
		return new HyperlinkTableCell[] {
				new HyperlinkTableCell(new AccountDetailsLinkListener(null,
						NLSUtils.getArrowed(_locale, getTitle(), NLSUtils.getTitle(_locale, "ACCOUNT_DETAILS")), getUrl())),
				new HyperlinkTableCell(new PersonDetailsLinkListener(null,
						NLSUtils.getArrowed(_locale, getTitle(), NLSUtils.getTitle(_locale, "PERSON_DETAILS")), getUrl())) };
	}

	protected String getRendererClassName() {
		return "com.ibm.itim.ui.renderer.ManageServiceRecertAccountsTableCellRenderer";
	}
}
