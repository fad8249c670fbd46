package com.ibm.itim.ui.listener;

import com.ibm.itim.ui.view.role.OrgRoleFilterView;

/** The same for the organizational role search of the alert details page (which no page offers: see its view). */
public class PolicyEnforcementOrgRoleSelectListener extends PolicyEnforcementPersonSelectListener {

	public PolicyEnforcementOrgRoleSelectListener(OrgRoleFilterView view) {
		super(view);
	}
}
