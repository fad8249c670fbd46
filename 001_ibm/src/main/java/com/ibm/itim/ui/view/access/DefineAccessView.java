package com.ibm.itim.ui.view.access;

import com.ibm.itim.ui.api.GroupOnService;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.view.AbstractPageView;

import java.util.List;
import java.util.Locale;

/**
 * The page that defines the access of a group of a service: the group, the access types and the
 * access request workflows of the service's type to choose from; set() puts the view in the session.
 */
public class DefineAccessView extends AbstractPageView {

	public static final String ID = DefineAccessView.class.getName();

	public static final String URL = "/jsp/access/DefineAccess.jsp";

	private final GroupOnService groupOnService;

	private List accessTypes;

	private List accessWorkflows;

	public DefineAccessView(SessionWrapper wrapper, Locale locale, GroupOnService groupOnService) {
		super(wrapper, locale);
		this.groupOnService = groupOnService;
	}

	public String getUrl() {
		return URL;
	}

	public String getPageName() {
		return "DefineAccess";
	}

	public GroupOnService getGroupOnService() {
		return groupOnService;
	}

	public List getAccessTypes() {
		return accessTypes;
	}

	public void setAccessTypes(List accessTypes) {
		this.accessTypes = accessTypes;
	}

	public List getAccessWorkflows() {
		return accessWorkflows;
	}

	public void setAccessWorkflows(List accessWorkflows) {
		this.accessWorkflows = accessWorkflows;
	}

	public void set() {
		super.set();
		_wrapper.setAttribute(ID, this);
	}
}
