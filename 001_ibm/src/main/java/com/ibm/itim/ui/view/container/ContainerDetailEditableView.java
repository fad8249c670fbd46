package com.ibm.itim.ui.view.container;

import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.view.CustomFormView;

import java.util.Locale;

/**
 * Form page of a business unit opened from the business unit search, to change it ("OK_change")
 * or create it ("OK_create"); read only when the user may change none of its attributes.
 */
public class ContainerDetailEditableView extends CustomFormView {

	public static final String ID = "view.container_detail_editable";

	private static final String URL = "/jsp/container/container_detail_editable.jsp";

	private static final String PAGENAME = "pagename.container_detail_editable";

	public ContainerDetailEditableView(SessionWrapper wrapper, Locale locale, BusinessUnit bu, String command,
			boolean readOnly, String formXml) {
		super(wrapper, locale);
		_sessionObjectsMap.put("businessunit.container_detail_editable", bu);
		_sessionObjectsMap.put("command.container_detail_editable", command);
		_sessionObjectsMap.put("readonly.container_detail_editable", Boolean.valueOf(readOnly));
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
