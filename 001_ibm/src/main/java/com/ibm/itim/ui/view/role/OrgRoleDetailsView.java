/*
 * Keeps the role and its business unit in the view's session objects, under "orgrole.details" and
 * "orgrole.details.business_unit", for the read-only details page to read; set also registers the
 * view in the session under its ID.
 */
package com.ibm.itim.ui.view.role;

import com.ibm.itim.ui.api.OrgRole;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.view.AbstractPageView;

import java.util.Locale;

/** Read-only details of a role: its name, description and business unit; OK goes back. */
public class OrgRoleDetailsView extends AbstractPageView {

	public static final String ID = "view.orgrole_details";

	private static final String URL = "/jsp/role/orgrole_details.jsp";

	public OrgRoleDetailsView(SessionWrapper wrapper, Locale locale, OrgRole orgRole) throws ITIMUIException {
		super(wrapper, locale);
		_sessionObjectsMap.put("orgrole.details", orgRole);
		_sessionObjectsMap.put("orgrole.details.business_unit", orgRole.getBusinessUnit());
	}

	public String getUrl() {
		return URL;
	}

	public String getPageName() {
		return "pagename.orgrole_details";
	}

	public void set() {
		super.set();
		// Registered after the base class's set, so a lookup by ID finds the view set last.
		_wrapper.setAttribute(ID, this);
	}
}
