package com.ibm.itim.ui.view.service;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.common.CommandInfo;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.TaskCloseListener;
import com.ibm.itim.ui.listener.service.ManageServicesAccountFilterFindListener;
import com.ibm.itim.ui.listener.service.ManageServicesAccountsListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.account.AccountFilterByServiceView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The accounts on one service, found by the account search on the service, each with the menu of account tasks. */
public class ManageServicesAccountsView extends AccountFilterByServiceView {

	protected final Service service;

	public ManageServicesAccountsView(SessionWrapper wrapper, Locale locale, Service service) throws ITIMUIException {
		super(wrapper, locale);
		this.service = service;
		setTitle(NLSUtils.getArrowed(locale, NLSUtils.getPortfolio(locale, "MANAGE_SERVICES"),
				NLSUtils.getTitle(locale, "ACCOUNTS_ON_SERVICE")));
		setInstructionKey("MANAGE_SERVICES_ACCOUNTS");
		setInstructionArgs(new String[] { service.getName() });
		setFindListener(new ManageServicesAccountFilterFindListener(this, service));
		_resultsView.setSelectionMode("multiple");
		_resultsView.setHyperlinkCellRenderer(1, getRendererClassName());
		_resultsView.setImageButtonCells(createWImageButtonTableCell());
		setCloseCommandInfo(TaskCloseListener.getInstance());
		// Assign of the accounts ticked (ManageServicesAccountsListener's ASSIGN_ACCOUNT_MULTIPLE), where the view shows it
		if (AbstractITIMManagerFactory.getFactory().getSystemInstance(wrapper.getSession()).getViewForLoggedInITIMAccount()
				.isTaskViewable("MANAGE_SERVICES-ASSIGN_ACCOUNT_MULTIPLE")) {
			ManageServicesAccountsListener listener = new ManageServicesAccountsListener(this);
			_resultsView.setCommandInfos(new CommandInfo[] {
					new CommandInfo(listener.getCommandName("MANAGE_SERVICES-ASSIGN_ACCOUNT_MULTIPLE"), "ASSIGN", listener, 1) });
		}
	}

	/** The renderer of the user id cells (link and task menu). */
	/**
	 * The user ID's cell (its menu, by the renderer) and the owner's, both over the person details
	 * listener, whose people the find listener sets from the second cell.
	 */
	protected HyperlinkTableCell[] createHyperlinkCells() {
		HyperlinkTableCell[] cells = super.createHyperlinkCells();
		return new HyperlinkTableCell[] { null, cells[2], cells[2] };
	}

	protected String getRendererClassName() {
		return "com.ibm.itim.ui.renderer.ManageServiceAccountsTableCellRenderer";
	}

	public Service getService() {
		return service;
	}

	/** Reads all accounts on the service again into the table. */
	public void refreshAccountsTable(CommandEvent ce) throws ITIMUIException {
		ItimExtendedTableModel model = _resultsView.getTableModel();
		model.clear();
		List accounts = com.ibm.itim.ui.api.AbstractITIMManagerFactory.getFactory().getAccountSearch(_wrapper.getSession())
				.searchAccountsByFilter("(eruid=*)", service);
		List<Object[]> rows = new ArrayList<Object[]>();
		for (Object o : accounts) {
			Account a = (Account) o;
			rows.add(new Object[] { Boolean.TRUE, "", a.getUserId(), a.hasOwner() ? a.getOwner().getName() : "",
					a.getOwnershipType() == null ? "" : a.getOwnershipType().getName(),
					NLSUtils.getText(_locale, a.isActive() ? "ACTIVE" : "INACTIVE") });
		}
		model.addRows(rows, new ArrayList<Object>(accounts));
	}
}
