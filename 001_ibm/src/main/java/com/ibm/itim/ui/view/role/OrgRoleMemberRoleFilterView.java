package com.ibm.itim.ui.view.role;

import com.ibm.itim.ui.common.SessionWrapper;

import java.util.Locale;

/** Filter page for picking the roles to make members of a role. */
public class OrgRoleMemberRoleFilterView extends OrgRoleFilterView {

	/** id used to register the view instance in the session */
	public static final String ID = "view.orgrole_member_role_filter";

	public static final String URL = "/jsp/role/orgrole_member_role_filter.jsp";

	public static final String PAGENAME = "pagename.orgrole_member_role_filter";

	public OrgRoleMemberRoleFilterView(SessionWrapper wrapper, Locale locale) {
		super(wrapper, locale);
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
