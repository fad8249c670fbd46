/*
 * Builds a read-only form page from the unit's form XML and the attribute permissions gathered
 * with it, titles it as task, then details, then the unit's name, and routes back through the
 * form's cancel action.
 */
package com.ibm.itim.ui.view.container;

import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.CustomFormView;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** Read-only page of a business unit's details (its form), opened from a task's table; back returns to the task. */
public class ContainerInfoView extends CustomFormView {

	private static final String PAGENAME = "PAGE_CONTAINER_INFO";

	public ContainerInfoView(SessionWrapper wrapper, Locale locale, BusinessUnit bu, String taskTitle) throws ITIMUIException {
		super(wrapper, locale);
		Map permissions = new HashMap();
		// The map goes in empty and is handed to the form only after getFormXML returns, so
		// whatever it holds then is what the form uses.
		setFormXml(bu.getFormXML(permissions));
		setPermissionMap(permissions);
		setTitle(NLSUtils.getArrowed(locale, taskTitle, NLSUtils.getTitle(locale, "BUSINESS_UNIT_DETAILS"), bu.getName()));
	}

	public String getPageName() {
		return PAGENAME;
	}

	/**
	 * Back has no slot of its own on this form; it is wired as the cancel listener.
	 */
	public void setBackListener(BackListener listener) {
		setCancelListener(listener);
	}
}
