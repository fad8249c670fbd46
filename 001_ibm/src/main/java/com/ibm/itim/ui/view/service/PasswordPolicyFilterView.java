/*
 * Sets up the password policy search page: the constructor fixes its JSP, getTableColumnKeys names
 * the six result columns, and set registers the view under "view.password_policy.filter" after the
 * base setup.
 */
package com.ibm.itim.ui.view.service;

import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.view.AbstractFilterPageView;

import java.util.Locale;

/** The password policy search page: policy name, and results (name, description, status, targets, business unit). */
public class PasswordPolicyFilterView extends AbstractFilterPageView {

	public PasswordPolicyFilterView(SessionWrapper wrapper, Locale locale) {
		super(wrapper, locale);
		setUrl("/jsp/service/password_policy_filter.jsp");
	}

	protected String[] getTableColumnKeys() {
		return new String[] { "SELECTABLE", "NAME", "DESCRIPTION", "STATUS", "TARGET_SERVICES", "BUSINESS_UNIT" };
	}

	public String getPageName() {
		return "pagename.password_policy.filter";
	}

	public void set() {
		super.set();
		_wrapper.setAttribute("view.password_policy.filter", this);
	}
}
