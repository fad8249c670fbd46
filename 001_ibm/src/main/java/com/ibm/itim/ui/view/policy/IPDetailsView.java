package com.ibm.itim.ui.view.policy;

import com.ibm.itim.ui.api.IdentityPolicy;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.view.AbstractPageView;

import java.util.Locale;

/** The details page ("ipdetails_sessionid") of an identity policy being created, changed or only shown. */
public class IPDetailsView extends AbstractPageView {

	public static final String ID = "ipdetails_sessionid";

	private IdentityPolicy identityPolicy;

	private boolean createOperation;

	private boolean readOnly;

	public IPDetailsView(SessionWrapper wrapper) {
		super(wrapper, (Locale) wrapper.getSession().getAttribute("browserLocale"));
	}

	public void setIdentityPolicy(IdentityPolicy identityPolicy) {
		this.identityPolicy = identityPolicy;
	}

	public IdentityPolicy getIdentityPolicy() {
		return identityPolicy;
	}

	public void setCreateOperation(boolean createOperation) {
		this.createOperation = createOperation;
	}

	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}

	public String getUrl() {
		return "/jsp/policy/identity_policy_details.jsp";
	}

	public String getPageName() {
		return "pagename.identity_policy.details";
	}

	public void set() {
		super.set();
		_wrapper.setAttribute(ID, this);
	}
}
