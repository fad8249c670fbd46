/*
 * Dispatches each command of the group search page to one private handler chosen by command name
 * and event source. Each handler builds the next view, stores it with set() and forwards to its
 * URL. The search view kept in the session under GroupFilterView.ID supplies the selected service
 * and whether the results are the program's own groups. The results table model and the selection
 * come from the inherited filter support. Row menus and name links carry their row index as their
 * description. The members handlers push the session state before building a page and pop it again
 * if building fails.
 */
package com.ibm.itim.ui.listener.group;

import com.ibm.itim.ui.api.Group;
import com.ibm.itim.ui.api.SecuritySearch;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.api.ServiceGroupSearch;
import com.ibm.itim.ui.common.CommandInfo;
import com.ibm.itim.ui.common.ITIMUIBase;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.AbstractManageResourceListener;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.FilterCommandListener;
import com.ibm.itim.ui.listener.access.AccessRecertSelectGroupListener;
import com.ibm.itim.ui.listener.access.GroupMembershipSelectGroupListener;
import com.ibm.itim.ui.listener.access.GroupOnServiceMembershipListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.ConfirmationView;
import com.ibm.itim.ui.view.FilterResultsView;
import com.ibm.itim.ui.view.access.GroupOnServiceMembersFilterView;
import com.ibm.itim.ui.view.group.BulkEnableGroupAccessView;
import com.ibm.itim.ui.view.group.GroupChangeView;
import com.ibm.itim.ui.view.group.GroupCreateSelectTypeView;
import com.ibm.itim.ui.view.group.GroupCreateView;
import com.ibm.itim.ui.view.group.GroupFilterView;
import com.ibm.itim.ui.view.group.GroupMembershipView;
import com.ibm.itim.ui.view.sysuser.SystemUserFilterView;
import com.ibm.psw.wcl.components.menu.WPopupMenu;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.markup.WHyperlink;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The commands of the group search page (its buttons, the name links and the menu of a group row):
 * create, change, delete, members, bulk access and refresh.
 */
public class GroupActionListener extends FilterCommandListener {

	private static final Logger logger = Logger.getLogger(GroupActionListener.class.getPackage().getName());

	/**
	 * Return page of every Cancel button built here, and of the add listener of the members
	 * search.
	 */
	private static final String FILTER_URL = "/jsp/group/group_filter.jsp";

	@Override
	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		String name = ce.getCommandName();
		try {
			// A hyperlink source always means change, whatever its command name, since the group
			// name links open the details page; it is tested before any name so a link is never
			// taken for another command.
			if (ce.getSource() instanceof WHyperlink || "CHANGE".equals(name)) {
				change(ce);
			} else if ("CREATE".equals(name)) {
				create(ce);
			} else if ("DELETE".equals(name)) {
				delete(ce);
			} else if ("GROUP_REFRESH".equals(name)) {
				filterView().getFindListener().commandPerformed(ce);
			} else if (("VIEW_MEMBERS".equals(name) || "ADD_ACCOUNTS".equals(name) || "ADD_MEMBERS".equals(name)) && !filterView().isITIMServiceGroup()) {
				new GroupMembershipTaskListener(filterView(), !"VIEW_MEMBERS".equals(name)).commandPerformed(
						new CommandEvent(ce.getSource(), ce.getTriggerContext(), "command.MANAGE_SERVICES-GROUP_MEMBERSHIP"));
			} else if ("VIEW_MEMBERS".equals(name)) {
				viewMembers(ce);
			} else if ("ADD_ACCOUNTS".equals(name) || "ADD_MEMBERS".equals(name)) {
				addMembers(ce);
			} else if ("BULK_ENABLE_GROUP_ACCESS".equals(name)) {
				// Both bulk commands share one handler; only the wanted access state differs.
				bulkAccess(ce, true);
			} else if ("bulkGroupDisableAccess".equals(name)) {
				bulkAccess(ce, false);
			} else if ("ACCESS_RECERT_STATUS".equals(name)) {
				List<Group> groups = new ArrayList<Group>();
				groups.add(menuGroup(ce));
				sessionWrapper.pushState(); // its Close pops it
				// The recertification listener is created here rather than registered, so it is
				// given this listener's session, locale and model factory before it handles the
				// event.
				AccessRecertSelectGroupListener recert = new AccessRecertSelectGroupListener();
				recert.setSessionWrapper(sessionWrapper);
				recert.setLocale(locale);
				recert.setModelFactory(modelFactory);
				recert.handleEvent(ce, groups);
			}
		} catch (ITIMUIException e) {
			logger.log(Level.SEVERE, e.getMessageKey(), e);
			forwardToErrorPage(ce, e);
		}
	}

	/**
	 * Null when no search view is stored; only change checks for that.
	 */
	private GroupFilterView filterView() {
		return (GroupFilterView) sessionWrapper.getAttribute(GroupFilterView.ID);
	}

	/** The group of the row whose menu was used. */
	private Group menuGroup(CommandEvent ce) {
		// The menu description holds the row as decimal text, e.g. "3" gives row 3 of the results
		// table model; a non-numeric description throws NumberFormatException.
		int row = Integer.parseInt(((WPopupMenu) ce.getSource()).getDescription());
		return (Group) getResultsTableModel().get(row);
	}

	/** The group of the menu or link used, else the first selected one. */
	private Group chosenGroup(CommandEvent ce) {
		Object source = ce.getSource();
		if (source instanceof WPopupMenu) {
			return menuGroup(ce);
		}
		if (source instanceof WHyperlink) {
			return (Group) getResultsTableModel().get(Integer.parseInt(((WHyperlink) source).getDescription()));
		}
		// Neither menu nor link: the first selected row, so an empty selection makes get(0) fail.
		return (Group) getSelectedResultsList(sessionWrapper).get(0);
	}

	/**
	 * Three outcomes for a selected service that is not the program's own: no managed group type
	 * is an authorization error, several types go to a page to choose one, and exactly one type
	 * opens the wizard directly with that type's form XML. With no service, or the program's own,
	 * a plain group is created if the user may.
	 */
	private void create(CommandEvent ce) throws ITIMUIException {
		Service service = filterView().getSelectedService();
		SecuritySearch securitySearch = modelFactory.getSecuritySearch(sessionWrapper.getSession());
		String url = "/jsp/group/group_create_wizard.jsp";
		if (service != null && !service.isEnrole()) {
			Collection<String> types = service.getServiceProfile().getManagedGroupProfiles();
			if (types.isEmpty()) {
				throw new ITIMUIException("ERROR_ENROLE_AUTHORIZATION", 1);
			}
			// E.g. two managed types: the type page forwards to its own URL and the wizard URL
			// below is skipped.
			if (types.size() > 1) {
				GroupCreateSelectTypeView typeView = new GroupCreateSelectTypeView(sessionWrapper, locale, service, types);
				typeView.clearPage();
				typeView.set();
				setForward(ce, typeView.getUrl());
				return;
			}
			// Here there is exactly one type, so the iterator's first element is it.
			String type = types.iterator().next();
			Group group = modelFactory.createServiceGroup(sessionWrapper.getSession(), service, type);
			GroupCreateView view = new GroupCreateView(sessionWrapper, locale, group, service, securitySearch);
			ServiceGroupSearch search = modelFactory.getServiceGroupSearch(sessionWrapper.getSession());
			view.setServiceGroupFormXML(search.getServiceGroupXML(locale, service, type, new HashMap()));
			view.setSelectedGroupType(type);
			view.clearPage();
			view.set();
		} else {
			Group group = modelFactory.createGroup(sessionWrapper.getSession());
			if (!group.isCreateAllowed()) {
				throw new ITIMUIException("ERROR_ENROLE_AUTHORIZATION", 1);
			}
			GroupCreateView view = new GroupCreateView(sessionWrapper, locale, group, service, securitySearch);
			view.clearPage();
			view.set();
		}
		// Both wizard branches reach this line and forward to the fixed wizard page, not to the
		// view's URL.
		setForward(ce, url);
	}

	private void change(CommandEvent ce) throws ITIMUIException {
		Group group = chosenGroup(ce);
		// Checked before any view is built, so a refused change leaves the session untouched.
		if (!group.isChangeAllowed()) {
			throw new ITIMUIException("ERROR_ENROLE_AUTHORIZATION", 1);
		}
		GroupFilterView filter = filterView();
		// With no search view in the session the change view gets no service.
		GroupChangeView view = new GroupChangeView(sessionWrapper, locale, group, filter == null ? null : filter.getSelectedService());
		// Gives the change view the group's position in the results table model.
		view.setSelectedServiceGrpRowIndex(getResultsTableModel().indexOf(group));
		view.setTitle("MANAGE_GROUPS", "GROUP_DETAILS", null);
		// Only groups that are not the program's own get form XML, built under the view's
		// attribute permissions.
		if (!view.isITIMServiceGroup()) {
			view.setServiceGroupFormXML(group.getFormXML(view.getAttributePermissions()));
		}
		view.clearPage();
		view.set();
		setForward(ce, view.getUrl());
	}

	private void delete(CommandEvent ce) throws ITIMUIException {
		List<Group> groups = new ArrayList<Group>();
		// A row menu deletes just its group; the buttons delete every selected row.
		if (ce.getSource() instanceof WPopupMenu) {
			groups.add(menuGroup(ce));
		} else {
			groups.addAll(getSelectedResultsList(sessionWrapper));
		}
		List<String> names = new ArrayList<String>();
		for (Group g : groups) {
			names.add(g.getName());
		}
		// Insertion order keeps Delete before Cancel on the page; GroupDeleteListener holds the
		// group list to delete.
		LinkedHashMap buttons = new LinkedHashMap(2);
		buttons.put("DELETE", new GroupDeleteListener(groups));
		buttons.put("CANCEL", new BackListener(FILTER_URL));
		ConfirmationView view = new ConfirmationView(sessionWrapper, locale, NLSUtils.getPortfolio(locale, "MANAGE_GROUPS"),
				NLSUtils.getPortfolio(locale, "DELETE_GROUP"), buttons);
		// The names go to the confirmation with two message keys for the view to choose from.
		view.setListAsMessageArg(names, "DELETE_GROUP_ITEMS", "DELETE_GROUP_NUMBER");
		view.clearPage();
		view.set();
		setForward(ce, view.getUrl());
	}

	private void viewMembers(CommandEvent ce) throws ITIMUIException {
		// The push comes first so the members page runs on its own state; on failure the pop
		// restores the stack and the exception is rethrown to the dispatcher.
		sessionWrapper.pushState();
		try {
			GroupMembershipView view = new GroupMembershipView(sessionWrapper, locale, menuGroup(ce));
			view.clearPage();
			view.doFinalSetup();
			view.set();
			setForward(ce, view.getUrl());
		} catch (ITIMUIException e) {
			sessionWrapper.popState();
			throw e;
		}
	}

	/** The search of the program's accounts to add to the group (the group's members shown not selectable). */
	private void addMembers(CommandEvent ce) throws ITIMUIException {
		// The group is read before the push, so a failure here leaves nothing to pop.
		Group group = menuGroup(ce);
		sessionWrapper.pushState();
		try {
			SystemUserFilterView view = new SystemUserFilterView(sessionWrapper, locale);
			// The search starts with empty criteria over ITIMAccount.
			view.setSearchParameters("", "", "", "ITIMAccount");
			view.setTitle(null, NLSUtils.getPortfolio(locale, "MANAGE_GROUPS"), NLSUtils.getPortfolio(locale, "GROUP_ADD_MEMBERS"));
			view.setUrl("/jsp/sysuser/sysuser_simple_filter.jsp");
			view.setInstructionKey(NLSUtils.getInstruction(locale, "GROUP_MEMBERS_SEARCH"));
			view.setInstructionArgs(new String[] { group.getName(), NLSUtils.getInstruction(locale, "SEARCH_BEHAVIOR") });
			view.setHelpKey("groupAddMembers");
			view.setSearchLabelKey(NLSUtils.getText(locale, "SYSTEM_ACCOUNT_INFORMATION"));
			// The group's current members are copied into a HashSet for the find listener to look
			// up.
			view.setFindListener(new GroupMembershipUserFilterFindListener(new HashSet(group.getMembers()), view, group));
			GroupUserMembershipAddListener add = new GroupUserMembershipAddListener(FILTER_URL, true, group);
			// One add listener serves both select commands; it returns to the group search page.
			view.setSelectCommandInfos(add, add);
			view.doFinalSetup();
			// The results allow choosing several accounts at once.
			view.getResultsView().setSelectionMode("multiple");
			view.clearPage();
			view.set();
			setForward(ce, view.getUrl());
		} catch (ITIMUIException e) {
			sessionWrapper.popState();
			throw e;
		}
	}

	/** Enables (a page to choose the access type) or disables the access of the selected groups that may be changed. */
	private void bulkAccess(CommandEvent ce, boolean enable) throws ITIMUIException {
		HashMap groupRowMap = new HashMap();
		List<Group> groups = new ArrayList<Group>();
		List<String> names = new ArrayList<String>();
		for (Object o : getSelectedResultsList(sessionWrapper)) {
			Group g = (Group) o;
			// A group is kept only if its access state differs from the wanted one and the user
			// may change it. E.g. enable with three selected, one already enabled and one not
			// changeable: one group remains.
			if (g.getAccessDefinition().isAccessEnabled() != enable && g.isChangeAllowed()) {
				groups.add(g);
				names.add(g.getName());
				// Maps each kept group's id to its row in the results table, for the listeners
				// that apply the change.
				groupRowMap.put(g.getId(), Integer.valueOf(getResultsTableModel().indexOf(g)));
			}
		}
		// Nothing left after the filter is an error naming the object kind.
		if (groups.isEmpty()) {
			throw new ITIMUIException(enable ? "ERROR_BULK_ACCESS_NOTHING_TO_ENABLE" : "ERROR_BULK_ACCESS_NOTHING_TO_DISABLE",
					new String[] { NLSUtils.getText(locale, "GROUPS_LOWER_CASE") });
		}
		// Enable opens a page to choose the access settings with its own OK and Cancel; disable
		// only asks for confirmation.
		if (enable) {
			BulkEnableGroupAccessView view = new BulkEnableGroupAccessView(sessionWrapper, locale, "MANAGE_GROUPS",
					"BULK_ENABLE_ACCESS", groups, true, true);
			view.setPageCommandInfos(new CommandInfo[] {
					new CommandInfo("button.ok", "ENABLE", new BulkEnableGroupAccessListener(groupRowMap, view), 0, true),
					new CommandInfo("button.cancel", "CANCEL", new BulkEnableGroupAccessBackListener(view), 0, true) });
			view.clearPage();
			view.set();
			setForward(ce, view.getUrl());
			return;
		}
		LinkedHashMap buttons = new LinkedHashMap(2);
		buttons.put("DISABLE", new GroupBulkDisableAccessListener(groupRowMap, groups));
		buttons.put("CANCEL", new BackListener(FILTER_URL));
		ConfirmationView view = new ConfirmationView(sessionWrapper, locale, NLSUtils.getPortfolio(locale, "MANAGE_GROUPS"),
				NLSUtils.getPortfolio(locale, "BULK_DISABLE_ACCESS"), buttons);
		view.setListAsMessageArg(names, "BULK_DISABLE_ACCESS_GROUP_ITEMS", "BULK_DISABLE_ACCESS_GROUP_NUMBER");
		view.clearPage();
		view.set();
		setForward(ce, view.getUrl());
	}

	/** A service group's members as their own task (MANAGE_SERVICES-GROUP_MEMBERSHIP), for the group of the menu; Add Members then runs that page's Add. */
	private static class GroupMembershipTaskListener extends AbstractManageResourceListener {

		private final GroupFilterView view;

		private final boolean add;

		GroupMembershipTaskListener(GroupFilterView view, boolean add) {
			this.view = view;
			this.add = add;
		}

		@Override
		protected ITIMUIBase getTaskHandler(CommandEvent ce) {
			// Without add a plain handler opens the members page; with add a subclass opens it and
			// then fires that page's Add command.
			return !add ? new GroupMembershipSelectGroupListener() : new GroupMembershipSelectGroupListener() {
				@Override
				public void handleEvent(CommandEvent event, List groups) {
					super.handleEvent(event, groups);
					// Read after the base handler, which is what stores the members view in the
					// session.
					GroupOnServiceMembersFilterView members = (GroupOnServiceMembersFilterView) sessionWrapper.getAttribute(GroupOnServiceMembersFilterView.SESSION_ID);
					if (members != null) // else the error page
						new GroupOnServiceMembershipListener(members).commandPerformed(new CommandEvent(event.getSource(), event.getTriggerContext(),
								GroupOnServiceMembersFilterView.ID_GROUP_ON_SERVICE_MEMBERS_FILTER_ADD));
				}
			};
		}

		@Override
		protected WMessageBox findMessageBox(Object source) {
			return view.getMessageBox();
		}

		@Override
		protected FilterResultsView getFilterResultsView() {
			return view.getResultsView();
		}
	}
}
