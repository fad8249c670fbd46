package com.ibm.itim.ui.view;

import com.ibm.itim.ui.common.SessionWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Page of a form designed with the form designer: the form XML of an object profile, which
 * attributes the user may see and change (the permission map), the validators the submit runs
 * and messages to show above the form.
 */
public class CustomFormView extends AbstractPageView {

	public static final String ID = "view.custom_form";

	private static final String URL = "/jsp/common/custom_form.jsp";

	private static final String PAGENAME = "pagename.custom_form";

	private String formXml;
	private Map permissionMap;
	private final List validators = new ArrayList();

	public CustomFormView(SessionWrapper wrapper, Locale locale) {
		super(wrapper, locale);
		_sessionObjectsMap.put("validators.custom_form", validators);
	}

	public String getUrl() {
		return URL;
	}

	public String getPageName() {
		return PAGENAME;
	}

	public void setFormXml(String xml) {
		formXml = xml;
		_sessionObjectsMap.put("xml.custom_form", xml);
	}

	public String getFormXml() {
		return formXml;
	}

	/** Attribute names to their permission (read, write, hidden) for the signed-in user. */
	public void setPermissionMap(Map map) {
		permissionMap = map;
		_sessionObjectsMap.put("permissions.custom_form", map);
	}

	public Map getPermissionMap() {
		return permissionMap;
	}

	/** The validators the form's submit runs, in order; callers add theirs to the list. */
	public List getValidators() {
		return validators;
	}

	/** The text of the form's first tab. */
	public void setTabTextKey(String key) {
		_sessionObjectsMap.put("tabtext.custom_form", key);
	}

	/** Messages (MessageInfo) shown above the form. */
	public void setMessageInfoList(List messageInfos) {
		_sessionObjectsMap.put("messages.custom_form", messageInfos);
	}

	public void set() {
		super.set();
		_wrapper.setAttribute(ID, this);
	}

	public static CustomFormView get(SessionWrapper wrapper) {
		return (CustomFormView) wrapper.getAttribute(ID);
	}
}
