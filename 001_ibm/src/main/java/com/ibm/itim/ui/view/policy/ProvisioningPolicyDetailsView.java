package com.ibm.itim.ui.view.policy;

import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.OrgRole;
import com.ibm.itim.ui.api.ProvisioningPolicy;
import com.ibm.itim.ui.api.ProvisioningPolicyMemberships;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.view.AbstractPageView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

/**
 * The details page ("policy_provisioning_policy_details") of a provisioning policy being created or
 * changed: its general settings, the roles it is for (a table: name, description, business unit)
 * and its entitlements.
 */
public class ProvisioningPolicyDetailsView extends AbstractPageView {

	public static final String ID = "policy_provisioning_policy_details";

	private ProvisioningPolicy policy;
	private boolean newPolicy;
	private boolean changeAuthorized;
	private String name;
	private String caption;
	private String description;
	private int scope;
	private boolean enabled;
	private String priority;
	private String keywords;
	private BusinessUnit businessUnit;
	private ProvisioningPolicyMemberships memberships;
	private Collection entitlements = new ArrayList();
	private final ItimExtendedTableModel roles = new ItimExtendedTableModel(new Object[] { "NAME", "DESCRIPTION", "BUSINESS_UNIT" }, 0);

	public ProvisioningPolicyDetailsView(SessionWrapper wrapper, Locale locale, ProvisioningPolicy policy) {
		super(wrapper, locale);
		this.policy = policy;
	}

	public String getUrl() {
		return "/jsp/policy/ProvisioningPolicyDetails.jsp";
	}

	public String getPageName() {
		return "page.provisioning.policy.details";
	}

	public void set() {
		super.set();
		_wrapper.setAttribute(ID, this);
	}

	public void setDisplayProvisioningPolicy(ProvisioningPolicy policy) {
		this.policy = policy;
	}

	public void setIsNewPolicy(boolean newPolicy) {
		this.newPolicy = newPolicy;
	}

	/** Whether the user may change the policy (else it is shown read only). */
	public void setChangeAuthorization(boolean changeAuthorized) {
		this.changeAuthorized = changeAuthorized;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setScope(int scope) {
		this.scope = scope;
	}

	public void setEnableStatus(boolean enabled) {
		this.enabled = enabled;
	}

	public void setPriority(String priority) {
		this.priority = priority;
	}

	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}

	public void setBusinessUnit(BusinessUnit businessUnit) {
		this.businessUnit = businessUnit;
	}

	/** Who the policy is for; the roles go into the roles table. */
	public void setPolicyMemberships(ProvisioningPolicyMemberships memberships) throws ITIMUIException {
		this.memberships = memberships;
		for (Object o : memberships.getRoleMemberships()) {
			OrgRole role = (OrgRole) o;
			BusinessUnit bu = role.getBusinessUnit();
			roles.addRow(new Object[] { role.getName(), role.getDescription(), bu == null ? "" : bu.getName() }, role);
		}
	}

	/** The entitlements (ProvisioningPolicyEntitlement) shown. */
	public void setPolicyEntitlements(Collection entitlements) {
		this.entitlements = entitlements;
	}

	/** The table of the roles the policy is for (each row's object an OrgRole). */
	public ItimExtendedTableModel getTableModelRoles() {
		return roles;
	}
}
