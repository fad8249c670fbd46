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

	/**
	 * Writes the policy (a new one into its business unit; a draft as the policy it is a draft of) at
	 * the date, and has the change analysed and enforced for the people the policy reached before
	 * or reaches now (PolicyAnalysisMessageSender).
	 */
	public void savePolicy(Date date) throws ITIMUIException {
		new ScheduledChange() {
			void run() throws Exception {
				java.util.List<ProvisioningPolicy> inForce = isDraft() && getDN() != null
						? samePolicies(container(getDN()), false) : new ArrayList<ProvisioningPolicy>();
				com.ibm.itim.dataservices.model.policy.ProvisioningPolicy before = inForce.isEmpty() ? stored() : inForce.get(0).stored();
				write();
				com.ibm.itim.policy.dynanalysis.PolicyAnalysisMessageSender.sendPolicyChange(getDN(), before, stored());
				if (before == null) {
					record("PA", ProvisioningPolicy.this, null, null);
				}
			}
		}.schedule(date);
	}

	/** Writes the policy at the date and enforces it on the accounts of all the people it reaches (as savePolicy). */
	public void saveAndEnforceEntirePolicy(Date date) throws ITIMUIException {
		savePolicy(date);
	}

	/** The policy as stored at its DN, null when it is not stored. */
	com.ibm.itim.dataservices.model.policy.ProvisioningPolicy stored() throws Exception {
		try {
			return getDN() == null ? null : (com.ibm.itim.dataservices.model.policy.ProvisioningPolicy)
					new com.ibm.itim.dataservices.model.policy.ProvisioningPolicySearch().lookup(getDN()).getDirectoryObject();
		} catch (com.ibm.itim.dataservices.model.ObjectNotFoundException e) {
			return null;
		}
	}

	/** The policy as it stands here, changes not yet written included. */
	public com.ibm.itim.dataservices.model.policy.ProvisioningPolicy asChanged() {
		return new com.ibm.itim.dataservices.model.policy.ProvisioningPolicy(getDN(),
				com.ibm.itim.dataservices.model.policy.ProvisioningPolicy.PROFILE_NAME, getPolicyName(),
				new com.ibm.itim.common.AttributeValues(entity.getDirectoryObject().getAttributes()), null);
	}

	/** Writes the policy as a draft (erdraft true): a new or draft one itself, a policy in force as a new draft replacing its old one. */
	public void saveAsDraftPolicy() throws ITIMUIException {
		if (isDraft()) {
			update();
		} else if (getDN() == null) {
			setAttribute("erdraft", "true");
			create(container);
		} else {
			String dn = getDN().getAsString();
			com.ibm.itim.dataservices.model.DistinguishedName in = new com.ibm.itim.dataservices.model.DistinguishedName(dn.substring(dn.indexOf(',') + 1));
			for (ProvisioningPolicy old : samePolicies(in, true)) {
				old.remove();
			}
			ProvisioningPolicy draft = new ProvisioningPolicy(newEntry());
			for (AttributeValue av : entity.getDirectoryObject().getAttributes().values()) {
				if (!"erglobalid".equalsIgnoreCase(av.getName()) && !av.getValues().isEmpty()) {
					draft.setAttribute(av.getName(), av);
				}
			}
			draft.setAttribute("erdraft", "true");
			draft.create(in);
			refresh();
		}
	}

	/** Whether the policy is a draft (erdraft true). */
	public boolean isDraft() {
		return "true".equalsIgnoreCase(getAttributeValue("erdraft"));
	}

	/** Whether the policy is a draft of a policy in force (one of the same name in the same container). */
	public boolean isDraftOfExistingPolicy() throws ITIMUIException {
		return isDraft() && getDN() != null && !samePolicies(container(getDN()), false).isEmpty();
	}

	/** Whether the business unit the policy is written into still exists (true for the default organization). */
	public boolean validateBUExist() throws ITIMUIException {
		BusinessUnit unit = getPolicyContainer();
		if (unit == null) {
			return true;
		}
		try {
			new com.ibm.itim.dataservices.model.DirectoryObjectSearch().lookup(unit.getDN());
			return true;
		} catch (com.ibm.itim.dataservices.model.ObjectNotFoundException e) {
			return false;
		} catch (Exception e) {
			throw failure(e);
		}
	}

	/** Forgets who the policy is for (until it is read again). */
	public void clearPolicyMemberships() {
		removeAttribute("erpolicymembership");
	}

	/** Sets the policy's entitlements (ProvisioningPolicyEntitlement). */
	public void setPolicyEntitlements(java.util.Collection entitlements) {
		java.util.List<String> values = new ArrayList<String>();
		for (Object e : entitlements) {
			values.add(((ProvisioningPolicyEntitlement) e).toXML());
		}
		setAttribute("erentitlements", values);
	}

	/**
	 * Which of the policy's fields the caller may see and change: for a new policy (isNew) all are
	 * shown and changeable when the caller may add policies to its business unit; for one in force
	 * as the caller's rights to read and write each field's attribute allow.
	 */
	public ProvisioningPolicyAttributeAccess getAttributeAccess(boolean isNew) throws ITIMUIException {
		String[] attrs = { "erpolicyitemname", "erproperties", "erscope", "description", "erpolicyenabled", "erproperties",
				"erproperties", "erpolicymembership", "erentitlements" };
		boolean[] visible = new boolean[attrs.length];
		boolean[] readOnly = new boolean[attrs.length];
		boolean add = isNew && isCreateAllowed(null);
		for (int i = 0; i < attrs.length; i++) {
			visible[i] = isNew || isAttributeAllowed(attrs[i], "r");
			readOnly[i] = isNew ? !add : !isAttributeAllowed(attrs[i], "w");
		}
		return new ProvisioningPolicyAttributeAccess(visible, readOnly);
	}

	/** The container of the entry. */
	private static com.ibm.itim.dataservices.model.DistinguishedName container(com.ibm.itim.dataservices.model.DistinguishedName dn) {
		String s = dn.getAsString();
		return new com.ibm.itim.dataservices.model.DistinguishedName(s.substring(s.indexOf(',') + 1));
	}

	/** The other policies of the same name in the container: its drafts or those in force. */
	private java.util.List<ProvisioningPolicy> samePolicies(com.ibm.itim.dataservices.model.DistinguishedName in, boolean drafts)
			throws ITIMUIException {
		java.util.List<ProvisioningPolicy> found = find(in, "(&(objectclass=erProvisioningPolicy)"
				+ (drafts ? "(erdraft=true)" : "(!(erdraft=true))")
				+ com.ibm.itim.dataservices.util.FilterFactory.create("erpolicyitemname", getName()) + ")", ProvisioningPolicy::new);
		found.removeIf(p -> p.getDN().equals(getDN()));
		return found;
	}

	/** Writes the policy: a new one into its business unit, a draft of a policy in force over that policy (the draft removed). */
	private void write() throws Exception {
		if (isDraft()) {
			setAttribute("erdraft", "false");
			java.util.List<ProvisioningPolicy> inForce = getDN() == null ? new ArrayList<ProvisioningPolicy>()
					: samePolicies(container(getDN()), false);
			if (!inForce.isEmpty()) {
				ProvisioningPolicy original = inForce.get(0);
				for (AttributeValue av : entity.getDirectoryObject().getAttributes().values()) {
					if (!"erglobalid".equalsIgnoreCase(av.getName()) && !"objectclass".equalsIgnoreCase(av.getName())) {
						original.setAttribute(av.getName(), av);
					}
				}
				original.update();
				remove();
				entity = original.entity;
				return;
			}
		}
		if (getDN() == null) {
			create(container);
		} else {
			update();
		}
	}

	/** Removes the policy at the date, and has the accounts of the people it reached analysed and enforced. */
	public void removePolicy(Date date) throws ITIMUIException {
		new ScheduledChange() {
			void run() throws Exception {
				com.ibm.itim.dataservices.model.policy.ProvisioningPolicy before = stored();
				com.ibm.itim.dataservices.model.DistinguishedName dn = getDN();
				remove();
				com.ibm.itim.policy.dynanalysis.PolicyAnalysisMessageSender.sendPolicyChange(dn, before, null);
				record("PD", ProvisioningPolicy.this, null, null);
			}
		}.schedule(date);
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

	/**
	 * The services of the type (service profile name) an entitlement of the policy may target: those
	 * in the policy's business unit (the whole tenant when it has none), with its sub-units when the
	 * scope is SUBTREE_SCOPE.
	 */
	public java.util.Collection getAvailableEntitlementServices(String profile, int scope) throws ITIMUIException {
		return new ServiceSearch(null).searchServices("*", profile, getPolicyContainer(), scope == SUBTREE_SCOPE);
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
