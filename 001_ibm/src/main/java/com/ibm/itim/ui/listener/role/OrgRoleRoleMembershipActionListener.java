/*
 * Each command reads the membership view's selected role and compares the command name with the
 * view's add and remove button ids. Add opens a multiple-select role search, and remove opens a
 * confirmation. Any other command, such as refresh, reloads the member-role table through
 * OrgRoleRoleMemberFindListener. setTableModelResultsID must be called before a remove, because
 * that branch reads the table model from the session under this id. An ITIMUIException from any
 * branch goes to the view's role member message box and returns to the membership page.
 */
package com.ibm.itim.ui.listener.role;

import com.ibm.itim.ui.api.OrgRole;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.ScheduleConfirmationView;
import com.ibm.itim.ui.view.role.OrgRoleMemberRoleFilterView;
import com.ibm.itim.ui.view.role.OrgRoleMembershipView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * The add, remove and refresh buttons of the member roles on the membership page (each button's
 * command is its id): add opens the search of roles to add, remove asks to confirm the removal of
 * the roles selected in the table (in the session under the table model's id).
 */
public class OrgRoleRoleMembershipActionListener extends ITIMListener {

	private final OrgRoleMembershipView view;

	/**
	 * Set through the setter, not the constructor, so it stays null until setTableModelResultsID
	 * is called.
	 */
	private String tableModelResultsID;

	public OrgRoleRoleMembershipActionListener(OrgRoleMembershipView view) {
		this.view = view;
	}

	public void setTableModelResultsID(String id) {
		tableModelResultsID = id;
	}

	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		String command = ce.getCommandName();
		OrgRole role = view.getSelectedRole();
		try {
			if (view.getRoleMemberAddButtonId().equals(command)) {
				sessionWrapper.pushState();
				OrgRoleMemberRoleFilterView filterView = new OrgRoleMemberRoleFilterView(sessionWrapper, locale);
				filterView.setTitle(null, "MANAGE_ROLES", "ROLE_ADD_ROLE_MEMBERS");
				filterView.setInstructionKey(NLSUtils.getInstruction(locale, "ROLE_ROLEMEMBERS_SEARCH"));
				filterView.setInstructionArgs(new String[] { role.getName(), NLSUtils.getInstruction(locale, "SEARCH_BEHAVIOR") });
				// The find listener drops dynamic roles, the role itself and its present members
				// from the results.
				filterView.setFindListener(new OrgRoleFilterFindMemberRoleListener(filterView, role));
				// Multiple selection lets several roles be added in one pass.
				filterView.getResultsView().setSelectionMode("multiple");
				OrgRoleSelectMemberRoleListener listener = new OrgRoleSelectMemberRoleListener(role, view.getUrl());
				filterView.setSelectCommandInfos(listener, listener);
				filterView.clearPage();
				filterView.doFinalSetup();
				filterView.setOperatorVisible(false);
				filterView.set();
				setForward(ce, filterView.getUrl());
			} else if (view.getRoleMemberRemoveButtonId().equals(command)) {
				ItimExtendedTableModel model = (ItimExtendedTableModel) sessionWrapper.getAttribute(tableModelResultsID);
				// The selection is copied into a new list, which the confirm listener receives.
				Collection roles = new ArrayList(model.getSelectedObjects());
				List<String> names = new ArrayList<String>();
				for (Object o : roles) {
					names.add(((OrgRole) o).getName());
				}
				// Only the names shown are sorted, so "Sales", "Audit" becomes "Audit", "Sales";
				// the roles collection keeps the table's order.
				Collections.sort(names);
				// SUBMIT removes the copied roles from the role through the confirm listener, and
				// CANCEL returns to the membership page.
				ScheduleConfirmationView confirm = new ScheduleConfirmationView(sessionWrapper, locale, "MANAGE_ROLES",
						"MANAGE_MEMBERS", (String) null, (String[]) null, "SUBMIT",
						new OrgRoleDeleteRoleMemberConfirmListener(role, roles), "CANCEL", new BackListener(view.getUrl()));
				confirm.setListAsMessageArg(names, NLSUtils.getText(locale, "MODIFY_ROLE_CHILD_ROLE_INFO_REMOVE"),
						NLSUtils.getText(locale, "MODIFY_ROLE_CHILD_ROLE_NUMBER_INFO_REMOVE"), new String[] { role.getName() }, null);
				confirm.clearPage();
				confirm.set();
				setForward(ce, confirm.getUrl());
			} else {
				// That listener catches its own exceptions and sets its own forward to the
				// membership page.
				new OrgRoleRoleMemberFindListener(view, view.getRoleResultsTableId()).commandPerformed(ce);
			}
		} catch (ITIMUIException e) {
			addConsumer(view.getRoleMemberMessageBox());
			addMessageInfoForException(e, locale);
			setForward(ce, view.getUrl());
		}
	}
}
