package com.ibm.itim.ui.view.group;

import com.ibm.itim.ui.api.Group;
import com.ibm.itim.ui.common.CommandInfo;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.group.GroupMembershipFindListener;
import com.ibm.itim.ui.listener.group.GroupMembershipSubmitListener;
import com.ibm.itim.ui.listener.person.PersonDetailsLinkListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.AbstractFilterPageView;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;

import java.util.List;
import java.util.Locale;

/**
 * Members of a group: search of the group's member accounts by owner name (USER) or user id, the
 * owner linked to their details; add and remove go to GroupMembershipSubmitListener.
 */
public class GroupMembershipView extends AbstractFilterPageView {

	public static final String ID = "view.group_membership";

	private static final String URL = "/jsp/group/group_membership.jsp";

	private static final String PAGENAME = "pagename.group_membership";

	private static final String[] TABLE_COLUMN_KEYS = { "SELECTABLE", "USER", "USER_ID" };

	private final Group selectedGroup;

	public GroupMembershipView(SessionWrapper wrapper, Locale locale, Group group) {
		super(wrapper, locale);
		this.selectedGroup = group;
		setTitle(null, "MANAGE_GROUPS", "GROUP_MEMBERSHIP");
		setInstructionArgs(new String[] { NLSUtils.escapeHtml(group.getName()) });
		_resultsView.setSelectionMode("multiple");
		_resultsView.setHyperlinkCells(new HyperlinkTableCell[] {
				new HyperlinkTableCell(new PersonDetailsLinkListener(null, URL)) });
		setFindListener(new GroupMembershipFindListener(this));
		GroupMembershipSubmitListener submit = new GroupMembershipSubmitListener(this, group);
		_resultsView.setCommandInfos(new CommandInfo[] {
				new CommandInfo("name_add", NLSUtils.getText(locale, "ADD_DOTTED"), submit, 0),
				new CommandInfo("name_remove", NLSUtils.getText(locale, "REMOVE"), submit, 1) });
		setPageCommandInfos(new CommandInfo[] { new CommandInfo("name_cancel", NLSUtils.getText(locale, "CLOSE"), submit, 0) });
	}

	protected String[] getTableColumnKeys() {
		return TABLE_COLUMN_KEYS;
	}

	public Group getSelectedGroup() {
		return selectedGroup;
	}

	/** The owners of the member accounts found by the last search, in the order of the table. */
	public void setFoundAccountList(List owners) {
		_sessionObjectsMap.put("list.group_membership_found", owners);
	}

	/** Searches by owner name (USER) or by user id (USER_ID). */
	public void doFinalSetup() throws ITIMUIException {
		super.doFinalSetup();
		DefaultExtendedListModel criteria = new DefaultExtendedListModel(
				new String[] { NLSUtils.getText(_locale, "USER"), NLSUtils.getText(_locale, "USER_ID") });
		criteria.setSelectionInterval(0, 0, null);
		setCriteriaListModel(criteria);
	}

	public String getUrl() {
		return URL;
	}

	public String getPageName() {
		return PAGENAME;
	}

	public void set() {
		super.set();
		_wrapper.setAttribute(ID, this);
	}
}
