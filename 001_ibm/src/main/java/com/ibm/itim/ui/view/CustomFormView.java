package com.ibm.itim.ui.view;

import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.WidgetFactory;
import com.ibm.itim.ui.customizer.widgets.CustomWidget;
import com.ibm.itim.ui.customizer.xmlschema.beans.Body;
import com.ibm.itim.ui.customizer.xmlschema.beans.FormElement;
import com.ibm.itim.ui.customizer.xmlschema.beans.PageFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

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
	private String submitButtonId;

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

	/** The command OK sends to the submit listener (by default "button.submit"). */
	public void setSubmitButtonId(String id) {
		submitButtonId = id;
	}

	public String getSubmitButtonId() {
		return submitButtonId != null ? submitButtonId : super.getSubmitButtonId();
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

	/**
	 * Widgets of the form's elements (of its form or all its tabs) by attribute name, the "data."
	 * and "multiple." prefixes dropped. Given names keep only those attributes, keyed in the names' case.
	 */
	public Map<String, CustomWidget> createWidgetMap(String[] attributeNames, HttpServletRequest request) {
		Body body = new PageFactory().loadDocument(formXml).getBody();
		List<FormElement> elements = new ArrayList<FormElement>();
		if (body.getForm() != null)
			for (int i = 0; i < body.getForm().getFormElementCount(); i++)
				elements.add(body.getForm().getFormElement(i));
		if (body.getTabbedForm() != null)
			for (int t = 0; t < body.getTabbedForm().getTabCount(); t++)
				for (int i = 0; i < body.getTabbedForm().getTab(t).getFormElementCount(); i++)
					elements.add(body.getTabbedForm().getTab(t).getFormElement(i));
		Map<String, CustomWidget> map = new HashMap<String, CustomWidget>();
		for (FormElement element : elements) {
			String name = element.getName().replaceFirst("^multiple\\.", "").replaceFirst("^data\\.", "");
			if (attributeNames != null) {
				String match = null;
				for (String attr : attributeNames)
					if (attr.equalsIgnoreCase(name))
						match = attr;
				if (match == null)
					continue;
				name = match;
			}
			CustomWidget widget = WidgetFactory.createWidget(element, request);
			if (widget != null)
				map.put(name, widget);
		}
		return map;
	}

	public void set() {
		super.set();
		_wrapper.setAttribute(ID, this);
	}

	public static CustomFormView get(SessionWrapper wrapper) {
		return (CustomFormView) wrapper.getAttribute(ID);
	}

	/** The text widgets of the form's elements (of its form or all its tabs), by lower-case attribute name. */
	public Map<String, com.ibm.itim.ui.customizer.widgets.AuditTextWidget> createTextWidgetMap() {
		Body body = new PageFactory().loadDocument(formXml).getBody();
		List<FormElement> elements = new ArrayList<FormElement>();
		if (body.getForm() != null)
			for (int i = 0; i < body.getForm().getFormElementCount(); i++)
				elements.add(body.getForm().getFormElement(i));
		if (body.getTabbedForm() != null)
			for (int t = 0; t < body.getTabbedForm().getTabCount(); t++)
				for (int i = 0; i < body.getTabbedForm().getTab(t).getFormElementCount(); i++)
					elements.add(body.getTabbedForm().getTab(t).getFormElement(i));
		return com.ibm.itim.ui.customizer.TextWidgetFactory.createWidgets(elements, _wrapper.getSession());
	}
}
