package com.ibm.itim.ui.listener.role;

import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.OrgRole;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.role.OrgRoleMembershipView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.CommandEvent;

/** Lists the member roles of the membership page's role in its role results table (name, description, business unit). */
public class OrgRoleRoleMemberFindListener extends ITIMListener {

	private final OrgRoleMembershipView view;

	/** The view and the id of its role results component (shown by the page from the table model). */
	public OrgRoleRoleMemberFindListener(OrgRoleMembershipView view, String resultListId) {
		this.view = view;
	}

	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		try {
			ItimExtendedTableModel model = view.getRoleResultsTableModel();
			model.clear();
			for (OrgRole role : view.getSelectedRole().getMemberRoles()) {
				BusinessUnit bu = role.getBusinessUnit();
				model.addRow(new Object[] { role.getName(), role.getDescription(), bu == null ? "" : bu.getName() }, role);
			}
		} catch (ITIMUIException e) {
			addConsumer(view.getRoleMemberMessageBox());
			addMessageInfoForException(e, locale);
		}
		setForward(ce, view.getUrl());
	}
}
