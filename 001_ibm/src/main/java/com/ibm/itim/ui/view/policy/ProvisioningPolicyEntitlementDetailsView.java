package com.ibm.itim.ui.view.policy;

import com.ibm.itim.ui.api.AccountRequestWorkflowDefinition;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.view.AbstractPageView;
import com.ibm.psw.wcl.core.AWPage;

import java.util.Locale;

/**
 * The details page of one entitlement of a provisioning policy ("policy_provisioning_policy_entitlement_details"):
 * among its fields the account request workflow chosen for it (a text entry and its clear button).
 */
public class ProvisioningPolicyEntitlementDetailsView extends AbstractPageView {

	public static final String ID = "policy_provisioning_policy_entitlement_details";

	private AccountRequestWorkflowDefinition workflow;

	public ProvisioningPolicyEntitlementDetailsView(SessionWrapper wrapper, Locale locale) {
		super(wrapper, locale);
	}

	public String getUrl() {
		return "/jsp/policy/ProvisioningPolicyEntitlementDetails.jsp";
	}

	public String getPageName() {
		return "page.provisioning.policy.entitlement.details";
	}

	/** The workflow the entitlement's accounts are requested with (null: the default). */
	public void setWorkflow(AccountRequestWorkflowDefinition workflow) {
		this.workflow = workflow;
	}

	public AccountRequestWorkflowDefinition getWorkflow() {
		return workflow;
	}

	public String getWorkflowId() {
		return "id_provisioning_policy_entitlement_details_workflow";
	}

	public String getClearWorkflowId() {
		return "id_provisioning_policy_entitlement_details_clear_workflow";
	}

	/** The page as last sent, or null. */
	public AWPage getThisViewAWPage() {
		return (AWPage) _wrapper.getAttribute(getPageName());
	}

	public void set() {
		super.set();
		_wrapper.setAttribute(ID, this);
	}
}
