/*
 * Holds one SAP role while its page edits the role's dates. set puts the view and its listener
 * into the session, and unset removes both of them along with the page stored under PAGE_NAME.
 * updateSAPRole only acts once that page is in the session and the view is not read-only. It then
 * copies the page's start and end dates into the role given by setSAPRole.
 */
package com.ibm.itim.ui.view.subform;

import com.ibm.itim.remoteservices.provider.sap.SAPRole;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.listeners.SAPListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.form.WDateChooser;

import java.io.Serializable;
import java.util.Date;

/** One role of the SAP roles sub-form (sap_role.jsp): its start and end dates, changed unless read-only. */
public class SAPRoleView implements Serializable {

	public static final String SESSION_ID = "subform_saprole_session_id";
	public static final String PAGE_NAME = "id_saprole_pagename";

	private final SessionWrapper wrapper;
	private final boolean readOnly;
	private final Date defaultEndDate;
	private final SAPListener listener;
	private SAPRole sapRole;
	private String title;

	public SAPRoleView(SessionWrapper wrapper, boolean readOnly, Date defaultEndDate, SAPListener listener) {
		this.wrapper = wrapper;
		this.readOnly = readOnly;
		this.defaultEndDate = defaultEndDate;
		this.listener = listener;
	}

	public void setTitle(String groupKey, String taskKey) {
		// Takes the locale from the session's "browserLocale" attribute, or uses null when there
		// is no session.
		java.util.Locale locale = wrapper.getSession() == null ? null
				: (java.util.Locale) wrapper.getSession().getAttribute("browserLocale");
		// The title is the task's portfolio, then an arrow, then the SAP role title. A group key
		// adds its portfolio in front, as in group → task → role.
		title = NLSUtils.getArrowed(locale, NLSUtils.getPortfolio(locale, taskKey), NLSUtils.getTitle(locale, "CUSTOM_FORM_SAP_ROLE"));
		if (groupKey != null) {
			title = NLSUtils.getArrowed(locale, NLSUtils.getPortfolio(locale, groupKey), title);
		}
	}

	public void setSAPRole(SAPRole sapRole) {
		this.sapRole = sapRole;
	}

	/** The dates of the page's date choosers go to the role (no end date: the default one). */
	public void updateSAPRole() {
		AWPage page = (AWPage) wrapper.getAttribute(PAGE_NAME);
		// When the view is read-only or no page is stored, the role keeps its dates.
		if (readOnly || page == null) {
			return;
		}
		Date start = ((WDateChooser) page.findComponentById("id_saprole_startdate")).getCurrentDate();
		Date end = ((WDateChooser) page.findComponentById("id_saprole_enddate")).getCurrentDate();
		// An empty start chooser leaves the role's start date as it was.
		if (start != null) {
			sapRole.setStartDate(start);
		}
		// The end date is always written: an empty chooser gives defaultEndDate.
		sapRole.setEndDate(end != null ? end : defaultEndDate);
	}

	public void set() {
		wrapper.setAttribute(SESSION_ID, this);
		wrapper.setAttribute("id_saprole_listener", listener);
	}

	public void unset() {
		wrapper.removeAttribute(SESSION_ID);
		wrapper.removeAttribute("id_saprole_listener");
		wrapper.removeAttribute(PAGE_NAME);
	}
}
