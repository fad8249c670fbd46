package com.ibm.itim.ui.api;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.ui.exception.ITIMUIException;

import java.util.ArrayList;
import java.util.Date;

/**
 * A provisioning policy (erProvisioningPolicy): who it is for (erpolicymembership), the services it
 * grants accounts on (erpolicytarget), its priority and caption (kept in erproperties).
 */
public class ProvisioningPolicy extends Policy {

	/** Scopes of a policy over its business unit's tree. */
	public static final int ONELEVEL_SCOPE = 1;
	public static final int SUBTREE_SCOPE = 2;

	private BusinessUnit container;

	ProvisioningPolicy(DirectoryObjectEntity entity) {
		super(entity);
	}

	String category() {
		return "provisioningpolicy";
	}

	public String getPolicyName() {
		return getName();
	}

	public void setPolicyName(String name) {
		setName(name);
	}

	public String getPolicyCaption() {
		return getProperty("caption");
	}

	public void setPolicyCaption(String caption) {
		setCaption(caption);
	}

	public String getPolicyDescription() {
		return getDescription();
	}

	public void setPolicyDescription(String description) {
		setDescription(description);
	}

	public String getPolicyKeywords() {
		return getProperty("keywords");
	}

	public void setPolicyKeywords(String keywords) {
		setKeywords(keywords);
	}

	public void setEnabled(boolean enabled) {
		setIsEnabled(enabled);
	}

	public int getPolicyPriority() {
		return intValue(getProperty("priority"), 1);
	}

	public void setPolicyPriority(int priority) {
		setProperty("priority", priority);
	}

	public int getPolicyScope() {
		return intValue(getAttributeValue("erscope"), SUBTREE_SCOPE);
	}

	public void setPolicyScope(int scope) {
		setScope(scope);
	}

	/** The business unit the policy is defined in. */
	public BusinessUnit getPolicyContainer() throws ITIMUIException {
		return container != null ? container : getDN() == null ? null : getBusinessUnit();
	}

	public String getPolicyContainerId() {
		return getBusinessUnitId();
	}

	/** Sets the business unit a new policy is written into (null: the default organization). */
	public void setPolicyContainer(BusinessUnit unit) {
		container = unit;
	}

	/** Who the policy is for. */
	public ProvisioningPolicyMemberships getPolicyMemberships() throws ITIMUIException {
		ProvisioningPolicyMemberships m = new ProvisioningPolicyMemberships();
		AttributeValue av = (AttributeValue) getAttribute("erpolicymembership");
		try {
			m.load(av == null ? new ArrayList() : av.getValues());
		} catch (Exception e) {
			throw failure(e);
		}
		return m;
	}

	public void setPolicyMemberships(ProvisioningPolicyMemberships memberships) {
		setAttribute("erpolicymembership", memberships.values());
	}

	/** Sets who the policy is for to everyone (2), the others (4) or, with no roles yet, roles (3). */
	public void setPolicyMemebrshipType(long type) {
		ProvisioningPolicyMemberships m = new ProvisioningPolicyMemberships();
		m.setMembershipType(type);
		setPolicyMemberships(m);
	}

	/** Writes the policy (a new one into its business unit) at the date. */
	public void savePolicy(Date date) throws ITIMUIException {
		new ScheduledChange() {
			void run() throws Exception {
				if (getDN() == null) {
					create(container);
				} else {
					update();
				}
			}
		}.schedule(date);
	}

	/** Removes the policy at the date. */
	public void removePolicy(Date date) throws ITIMUIException {
		delete(date);
	}

	/** The policy's entitlements (ProvisioningPolicyEntitlement). */
	public java.util.List getPolicyEntitlements() {
		java.util.List<ProvisioningPolicyEntitlement> list = new ArrayList<ProvisioningPolicyEntitlement>();
		AttributeValue av = getRawAttributeValue("erentitlements");
		for (Object e : new com.ibm.itim.dataservices.model.policy.ProvisioningPolicy().loadEntitlements(
				av == null ? new ArrayList() : av.getValues())) {
			list.add(new ProvisioningPolicyEntitlement((com.ibm.itim.dataservices.model.policy.Entitlement) e));
		}
		return list;
	}

	/** Whether a draft (an entry with erdraft=true of the same name in the same container) of the policy exists. */
	public boolean hasDraft() throws ITIMUIException {
		if (getDN() == null) {
			return false;
		}
		String dn = getDN().getAsString();
		String container = dn.substring(dn.indexOf(',') + 1);
		java.util.List<ProvisioningPolicy> drafts = find(new com.ibm.itim.dataservices.model.DistinguishedName(container),
				"(&(objectclass=erProvisioningPolicy)(erdraft=true)"
				+ com.ibm.itim.dataservices.util.FilterFactory.create("erpolicyitemname", getName()) + ")", ProvisioningPolicy::new);
		drafts.removeIf(d -> d.getDN().equals(getDN()));
		return !drafts.isEmpty();
	}

	/** Whether the caller may change the policy. */
	public boolean isChangeAllowed(BusinessUnit unit) throws ITIMUIException {
		return isOperationAllowed("modify");
	}

	/** Whether the caller may delete the policy. */
	public boolean isDeleteAllowed(BusinessUnit unit) throws ITIMUIException {
		return isOperationAllowed("remove");
	}

	/** Whether the caller may add provisioning policies to the business unit (the policy's own, or the default organization, when null). */
	public boolean isCreateAllowed(BusinessUnit unit) throws ITIMUIException {
		BusinessUnit u = unit != null ? unit : container != null ? container
				: new BusinessUnit(lookup(ItimSystem.rootOrganization().getAsString()));
		return u.isChildOperationAllowed("erProvisioningPolicy", "add");
	}

	/** Whether the caller may read and write the attributes a policy needs (its members and entitlements). */
	public boolean readWriteAccessGrantedForReqAttrs(BusinessUnit unit) throws ITIMUIException {
		for (String attr : new String[] { "erpolicymembership", "erentitlements" }) {
			if (!isAttributeAllowed(attr, "r") || !isAttributeAllowed(attr, "w")) {
				return false;
			}
		}
		return true;
	}

	/** Whether the caller may write a new policy's attributes in the business unit (may add policies there). */
	public boolean writeAccessGrantedForReqAttrsOnAdd(BusinessUnit unit) throws ITIMUIException {
		return isCreateAllowed(unit);
	}
}
