package com.ibm.itim.ui.view.policy;

import com.ibm.itim.ui.api.ServiceSelectionPolicy;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.view.AbstractPageView;

import java.util.Locale;

/** The details page of a service selection policy being created, changed or only shown. */
public class ServiceSelectionPolicyDetailsView extends AbstractPageView {

	public static final String ID = "service.selection.policy.details.view";

	private ServiceSelectionPolicy policy;

	private boolean policyUpdate;

	private boolean buttonVisible = true;

	private boolean readOnly;

	public ServiceSelectionPolicyDetailsView(SessionWrapper wrapper, Locale locale) {
		super(wrapper, locale);
	}

	public void setServiceSelectionPolicy(ServiceSelectionPolicy policy) {
		this.policy = policy;
	}

	/** true: an existing policy is changed; false: a new one is created. */
	public void setPolicyUpdate(boolean policyUpdate) {
		this.policyUpdate = policyUpdate;
	}

	public void setIsButtonVisible(boolean visible) {
		buttonVisible = visible;
	}

	public void setIsReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}

	public String getUrl() {
		return "/jsp/policy/ServiceSelectionPolicyDetails.jsp";
	}

	public String getPageName() {
		return "page.service.selection.policy.details";
	}

	public void set() {
		super.set();
		_wrapper.setAttribute(ID, this);
	}
}
