package com.ibm.itim.ui.listener.role;

import com.ibm.itim.ui.api.OrgRole;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.view.role.OrgRoleMemberRoleFilterView;
import com.ibm.psw.wcl.core.TriggerContext;

import java.util.ArrayList;
import java.util.List;

/** Finds the roles that may be made members of a role: static roles other than the role and its present members. */
public class OrgRoleFilterFindMemberRoleListener extends OrgRoleFilterFindListener {

	private final OrgRole parentRole;

	public OrgRoleFilterFindMemberRoleListener(OrgRoleMemberRoleFilterView view, OrgRole parentRole) {
		super(view);
		this.parentRole = parentRole;
	}

	public List performSearch(Object[] searchParams, TriggerContext tc) throws ITIMUIException {
		List found = super.performSearch(searchParams, tc);
		List roles = new ArrayList();
		if (found != null) {
			List members = parentRole.getMemberRoles();
			for (Object o : found) {
				OrgRole role = (OrgRole) o;
				if (!role.isDynamicRole() && !role.equals(parentRole) && !members.contains(role)) {
					roles.add(role);
				}
			}
		}
		return roles;
	}
}
