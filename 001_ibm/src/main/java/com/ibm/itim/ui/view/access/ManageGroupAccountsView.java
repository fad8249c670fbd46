package com.ibm.itim.ui.view.access;

import com.ibm.itim.ui.api.Group;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.view.account.AccountFilterByServiceView;

import java.util.Locale;

/** The search of the accounts on a group's service, for the group (its members are shown not selectable). */
public class ManageGroupAccountsView extends AccountFilterByServiceView {

	private final Group group;

	public ManageGroupAccountsView(SessionWrapper wrapper, Locale locale, Group group) throws ITIMUIException {
		super(wrapper, locale);
		this.group = group;
		_resultsView.setImageButtonCells(createWImageButtonTableCell());
	}

	public Group getGroup() {
		return group;
	}
}
