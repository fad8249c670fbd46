package com.ibm.itim.ui.view.service;

import com.ibm.itim.ui.common.SessionWrapper;

import java.util.Locale;

/** The service search whose results show each service's type (name, description, type). */
public class ServiceFilterWithTypeView extends ServiceFilterView {

	public ServiceFilterWithTypeView(SessionWrapper wrapper, Locale locale) {
		super(wrapper, locale);
	}

	protected String[] getTableColumnKeys() {
		return new String[] { "SELECTABLE", "NAME", "DESCRIPTION", "SERVICE_TYPE" };
	}
}
