package com.ibm.itim.ui.view.role;

import com.ibm.itim.dataservices.model.domain.RoleAssignmentAttribute;
import com.ibm.itim.ui.api.OrgRole;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.psw.wcl.components.notebook.WNotebook;
import com.ibm.psw.wcl.core.AWPage;

import java.util.Locale;

/** The change role notebook (page "org_role_change"): the fields of the create wizard for an existing role. */
public class OrgRoleChangeView extends OrgRoleCreateView {

	public static final String ID = "view.orgrole_change";

	private static final String URL = "/jsp/role/orgrole_change.jsp";

	private static final String PAGENAME = "org_role_change";

	/** The role's own assignment attributes fill the attribute table, whose rows the change listener writes back. */
	public OrgRoleChangeView(SessionWrapper wrapper, Locale locale, OrgRole role) throws ITIMUIException {
		super(wrapper, locale, role);
		for (RoleAssignmentAttribute attribute : role.isDynamicRole() ? new java.util.LinkedList<RoleAssignmentAttribute>() : role.getAllAssignmentAttributes())
			if (role.getDN().equals(attribute.getRoleDN()))
				getAssignmentAttributeTableModel().addRow(new Object[] { attribute.getName(),
						NLSUtils.getLabelForAssignmentAttribute(attribute.getName(), locale) }, attribute);
	}

	public OrgRole getOrgRole() {
		return getRole();
	}

	/** The notebook of the role's attributes on the page, or null when the page is not shown yet. */
	public WNotebook getRoleChangeNotebook() {
		AWPage page = (AWPage) _wrapper.getAttribute(PAGENAME);
		return page == null ? null : (WNotebook) page.findComponentById("idrolechangenotebook");
	}

	public String getUrl() {
		return URL;
	}

	public String getPageName() {
		return PAGENAME;
	}

	public void set() {
		super.set();
		_wrapper.removeAttribute(OrgRoleCreateView.ID);
		_wrapper.setAttribute(ID, this);
	}

	public void unSet() {
		super.unSet();
		_wrapper.removeAttribute(ID);
	}
}
