/*
 * Lists a group's member accounts on its service with their recertification status. The
 * constructor sets the title, the instruction argument (the group's name), an empty five-column
 * table and a close command that pops back to the group filter page. doFinalSetup then fills the
 * table from an account search on the group's service, and set() stores the view in the session
 * under ID.
 */
package com.ibm.itim.ui.view.access;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.Group;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.FilterResultsPageView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The access recertification status of a group on a service: its member accounts (whose group
 * attribute holds the group's ergroupid), each with the last recertification action and its date.
 */
public class AccessRecertFilterView extends FilterResultsPageView {

	public static final String ID = "view.access_recert_filter";

	private static final String[] TABLE_COLUMN_KEYS = { "SELECTABLE", "USER_ID", "OWNER", "RECERTIFICATION_ACTION",
			"RECERTIFICATION_DATE" };

	private final Group group;

	public AccessRecertFilterView(Group group, SessionWrapper wrapper, Locale locale) {
		super(wrapper, locale);
		this.group = group;
		setTitle(NLSUtils.getArrowed(locale, NLSUtils.getPortfolio(locale, "MANAGE_GROUPS"),
				NLSUtils.getTitle(locale, "ACCESS_RECERTIFICATION_STATUS")));
		setInstructionArgs(new String[] { group.getName() });
		_resultsView.setTableModel(_resultsView.createTableModel(TABLE_COLUMN_KEYS));
		setCloseCommandInfo(new BackListener("/jsp/group/group_filter.jsp", BackListener.MODE_POP_BACK));
	}

	/** Reads the group's member accounts into the table. */
	public void doFinalSetup() throws ITIMUIException {
		ItimExtendedTableModel model = _resultsView.getTableModel();
		// Cleared first so that running the setup again does not duplicate rows; the table stays
		// empty on the early return.
		model.clear();
		// One filter per fulfillment attribute value is OR-ed together, so two values give
		// "(|f1f2)" once the closing bracket is appended.
		StringBuilder filter = new StringBuilder("(|");
		for (Object o : group.getFulfillmentAttributes().values()) {
			AttributeValue m = (AttributeValue) o;
			filter.append(com.ibm.itim.dataservices.util.FilterFactory.create(m.getName(), m.getString()));
		}
		// A length of 2 means only "(|" was written, since the group has no fulfillment
		// attributes, so no search is made.
		if (filter.length() == 2) {
			return;
		}
		List accounts = AbstractITIMManagerFactory.getFactory().getAccountSearch(_wrapper.getSession())
				.searchAccountsByFilter(filter.append(')').toString(), group.getService());
		List<Object[]> rows = new ArrayList<Object[]>();
		for (Object o : accounts) {
			Account a = (Account) o;
			// A missing owner, action or date shows as an empty cell; the first column starts as
			// TRUE.
			rows.add(new Object[] { Boolean.TRUE, a.getUserId(), a.hasOwner() ? a.getOwner().getName() : "",
					a.getLastRecertificationAction() == null ? "" : a.getLastRecertificationAction(),
					a.getLastRecertificationActionDate() == null ? "" : a.getLastRecertificationActionDate().toString() });
		}
		// The accounts are passed alongside the rows in the same order, so each row keeps its
		// Account object.
		model.addRows(rows, new ArrayList<Object>(accounts));
	}

	public void set() {
		super.set();
		_wrapper.setAttribute(ID, this);
	}
}
