package com.ibm.itim.ui.view.container;

import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.view.CustomFormView;

import java.util.Locale;

/**
 * Form page of an organization tree node (at treeIndex in the tree of OrgTreeMgmtView), to change
 * it ("OK_change") or to create a unit below it ("OK_create").
 */
public class OrgContainerDetailsView extends CustomFormView {

	public static final String ID = "view.org_container_details";

	private static final String URL = "/jsp/container/org_container_details.jsp";

	private static final String PAGENAME = "pagename.org_container_details";

	public OrgContainerDetailsView(SessionWrapper wrapper, Locale locale, BusinessUnit bu, String formXml, int treeIndex,
			String command, boolean readOnly) {
		super(wrapper, locale);
		_sessionObjectsMap.put("businessunit.org_container_details", bu);
		_sessionObjectsMap.put("treeindex.org_container_details", Integer.valueOf(treeIndex));
		_sessionObjectsMap.put("command.org_container_details", command);
		_sessionObjectsMap.put("readonly.org_container_details", Boolean.valueOf(readOnly));
		setFormXml(formXml);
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

	public void unSet() {
		super.unSet();
		_wrapper.removeAttribute(ID);
	}
}
