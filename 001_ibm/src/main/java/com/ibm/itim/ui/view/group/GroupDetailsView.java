/*
 * Shows one group read-only. The constructor puts the group and its business unit into the
 * session-object map under the group.details keys for the page to read. set() runs the base setup
 * and then stores the view under ID.
 */
package com.ibm.itim.ui.view.group;

import com.ibm.itim.ui.api.Group;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.view.AbstractPageView;

import java.util.Locale;

/** Read-only details of a group: its name, description and business unit; OK goes back. */
public class GroupDetailsView extends AbstractPageView {

	public static final String ID = "view.group_details";

	private static final String URL = "/jsp/group/group_details.jsp";

	public GroupDetailsView(SessionWrapper wrapper, Locale locale, Group group) throws ITIMUIException {
		super(wrapper, locale);
		// The business unit is read here, once, so a null group throws NullPointerException at
		// construction.
		_sessionObjectsMap.put("group.details", group);
		_sessionObjectsMap.put("group.details.business_unit", group.getBusinessUnit());
	}

	public String getUrl() {
		return URL;
	}

	public String getPageName() {
		return "pagename.group_details";
	}

	public void set() {
		super.set();
		_wrapper.setAttribute(ID, this);
	}
}
