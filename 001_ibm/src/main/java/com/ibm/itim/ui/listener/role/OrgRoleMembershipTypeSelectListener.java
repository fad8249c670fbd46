package com.ibm.itim.ui.listener.role;

import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.role.OrgRoleMembershipView;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;

/**
 * Switches the membership page between the role's people and its member roles: the entry chosen in
 * the page's person/role list (0 person, 1 role) becomes the view's selected type.
 */
public class OrgRoleMembershipTypeSelectListener extends ITIMListener {

	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		OrgRoleMembershipView view = (OrgRoleMembershipView) sessionWrapper.getAttribute(OrgRoleMembershipView.ID);
		DefaultExtendedListModel types = (DefaultExtendedListModel) sessionWrapper.getAttribute(view.getPersonOrRoleTypeModelId());
		if (types != null && types.getMinSelectionIndex() >= 0) {
			view.setSelectedTypeIndex(types.getMinSelectionIndex());
		}
		setForward(ce, view.getUrl());
	}
}
