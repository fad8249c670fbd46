package com.ibm.itim.ui.view.account;

import com.ibm.itim.ui.api.PasswordPolicy;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.view.AbstractPageView;

import java.util.Locale;

/** The rules of the password policy shown beside a new password (forgotten or expired password). */
public class PasswordRulesView extends AbstractPageView {

	public static final String ID = PasswordRulesView.class.getName();
	private static final String URL = "/jsp/common/password_rules.jsp";
	private static final String PAGENAME = "pagename.password_rules";

	private PasswordPolicy policy;

	public PasswordRulesView(SessionWrapper wrapper, Locale locale) {
		super(wrapper, locale);
	}

	public String getUrl() {
		return URL;
	}

	public String getPageName() {
		return PAGENAME;
	}

	public void setPasswordPolicy(PasswordPolicy policy) {
		this.policy = policy;
	}

	public PasswordPolicy getPasswordPolicy() {
		return policy;
	}

	public void set() {
		super.set();
		_wrapper.setAttribute(ID, this);
	}
}
