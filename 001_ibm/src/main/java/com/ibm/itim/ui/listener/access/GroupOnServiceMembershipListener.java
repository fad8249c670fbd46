package com.ibm.itim.ui.listener.access;

import com.ibm.itim.ui.api.Group;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.FilterCommandListener;
import com.ibm.itim.ui.view.access.GroupOnServiceMembersFilterView;
import com.ibm.itim.ui.view.access.ManageGroupAccountsView;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * The commands of the members page of a group on a service: add (a search of the service's
 * accounts whose OK makes the chosen accounts members), remove the selected members, refresh
 * (membership kept on the accounts by Group.addMembers/setMembers).
 */
public class GroupOnServiceMembershipListener extends FilterCommandListener {

	private static final String ADD_SELECTED = "command.ok";

	private final GroupOnServiceMembersFilterView view;

	public GroupOnServiceMembershipListener(GroupOnServiceMembersFilterView view) {
		this.view = view;
	}

	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		String name = ce.getCommandName();
		try {
			if (GroupOnServiceMembersFilterView.ID_GROUP_ON_SERVICE_MEMBERS_FILTER_ADD.equals(name)) {
				chooseAccounts(ce);
			} else if (ADD_SELECTED.equals(name)) {
				setTableModelResultsID("tablemodel.results");
				try {
					change(getSelectedResultsList(sessionWrapper), true);
				} finally {
					sessionWrapper.popState();
				}
				refresh(ce);
			} else if (GroupOnServiceMembersFilterView.ID_GROUP_ON_SERVICE_MEMBERS_FILTER_REMOVE.equals(name)) {
				change(getSelectedResultsList(sessionWrapper), false);
				refresh(ce);
			} else if (GroupOnServiceMembersFilterView.ID_GROUP_ON_SERVICE_MEMBERS_FILTER_REFRESH.equals(name)) {
				refresh(ce);
			}
		} catch (ITIMUIException e) {
			addMessageInfoForException(e, locale);
			setForward(ce, view.getUrl());
		}
	}

	/** The search of the service's accounts; its OK comes back here. */
	private void chooseAccounts(CommandEvent ce) throws ITIMUIException {
		sessionWrapper.pushState();
		try {
			ManageGroupAccountsView accounts = new ManageGroupAccountsView(sessionWrapper, locale, view.getGroup());
			accounts.setTitle("MANAGE_SERVICES", "MANAGE_GROUPS_ON_SERVICE", "GROUP_MEMBERS_ADD");
			accounts.setFindListener(new GroupAccountFilterFindByServiceListener(accounts, view.getService()));
			accounts.getResultsView().setSelectionMode("multiple");
			accounts.setSelectCommandInfos(new GroupOnServiceMembershipListener(view), new BackListener(view.getUrl(), BackListener.MODE_POP_BACK));
			accounts.doFinalSetup();
			accounts.clearPage();
			accounts.set();
			setForward(ce, accounts.getUrl());
		} catch (ITIMUIException e) {
			sessionWrapper.popState();
			throw e;
		}
	}

	/** Makes the selected accounts members of the group, or takes them out of it, now. */
	private void change(List selected, boolean join) throws ITIMUIException {
		Group group = view.getGroup();
		if (join) {
			group.addMembers(selected, null);
		} else {
			List<Object> members = new ArrayList<Object>(group.getMembers());
			members.removeAll(selected);
			group.setMembers(members, null);
		}
	}

	/** The members page, its members found again by its Search (the text typed there) once the page is shown. */
	private void refresh(CommandEvent ce) {
		Object page = sessionWrapper.getAttribute(view.getPageName());
		Object find = page instanceof AWPage ? ((AWPage) page).findComponentById(view.getFindButtonId()) : null;
		if (find != null) {
			view.getFindListener().commandPerformed(new CommandEvent(find, ce.getTriggerContext(), ce.getCommandName()));
		}
		setForward(ce, view.getUrl());
	}
}
