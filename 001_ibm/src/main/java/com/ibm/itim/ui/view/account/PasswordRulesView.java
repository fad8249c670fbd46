package com.ibm.itim.ui.view.account;

import com.ibm.itim.ui.api.PasswordPolicy;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.resources.NLSUtils;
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

	/** The rules the policy sets (a rule not set is left out), as an HTML list of their texts and values. */
	public static String getRulesHtml(PasswordPolicy policy, Locale locale) {
		StringBuilder html = new StringBuilder("<ul>");
		if (policy != null) {
			for (java.util.Map.Entry<String, Object> rule : policy.getRuleMap(locale).entrySet()) {
				Object v = rule.getValue();
				if (!Integer.valueOf(-1).equals(v) && !"".equals(v) && !Boolean.FALSE.equals(v)) {
					html.append("<li>").append(NLSUtils.escapeHtml(NLSUtils.getText(locale, rule.getKey()))).append(": ")
							.append(NLSUtils.escapeHtml(String.valueOf(v))).append("</li>");
				}
			}
		}
		return html.append("</ul>").toString();
	}

	public void set() {
		super.set();
		_wrapper.setAttribute(ID, this);
	}
}
