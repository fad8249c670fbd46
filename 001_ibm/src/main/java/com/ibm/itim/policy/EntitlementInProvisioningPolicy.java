package com.ibm.itim.policy;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.policy.Entitlement;
import com.ibm.itim.dataservices.model.policy.ProvisioningPolicy;
import com.ibm.itim.dataservices.model.policy.ProvisioningPolicyEntity;
import com.ibm.itim.dataservices.model.policy.ProvisioningPolicySearch;
import com.ibm.itim.dataservices.model.policy.ServiceTarget;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.Serializable;

/**
 * This class is used when entitlements are retrieved from provisioning policy records. We need
 * to retain the priority of the policy to which the account entitlement belongs. This class
 * holds onto the policy (or its DN) and the Entitlement, and implements its own compareTo
 * so that the policy priority is part of the comparison.
 */

public class EntitlementInProvisioningPolicy implements Serializable, SortableByPriority{

	private static final long serialVersionUID = 577070642727232363L;
	private ProvisioningPolicyEntity policy = null;
	private Entitlement entitlement = null;
	/**
	 * Either policy or policyDN should be set. When only the DN is known, getPolicy loads the
	 * policy from it.
	 */
	private DistinguishedName policyDN = null;
	private String policyName = null;

	// Trace logging objects
	private static final String CLASS_NAME = EntitlementInProvisioningPolicy.class.getName();
	private static final PDLogger traceLogger = JLogUtil.getTraceLogger(CLASS_NAME);

	public EntitlementInProvisioningPolicy(){

	}

	public EntitlementInProvisioningPolicy(ProvisioningPolicyEntity policy, Entitlement entitlement){
		this.policy = policy;
		this.entitlement = entitlement;
	}

	public EntitlementInProvisioningPolicy(ProvisioningPolicyEntity policy, Entitlement entitlement, String policyName, DistinguishedName policyDN){
		this.policy = policy;
		this.entitlement = entitlement;
		this.policyName = policyName;
		this.policyDN = policyDN;
	}

	/**
	 * @return the policy, looked up by its DN if it is not loaded yet
	 */
	public ProvisioningPolicyEntity getPolicy() {
		// A successful lookup is kept for later calls. A failed lookup is logged, leaves policy
		// null and is tried again on the next call.
		if (policy == null && policyDN != null) {

			try {
				policy = new ProvisioningPolicySearch().lookup(policyDN);
			} catch (ObjectNotFoundException e) {
				// Log the exception, we can't re-throw because getters can't throw
				traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "getPolicy()", e);
			} catch (ModelCommunicationException e) {
				// Log the exception, we can't re-throw because getters can't throw
				traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "getPolicy()", e);
			}
		}
		return policy;
	}

	public void setPolicy(ProvisioningPolicyEntity policy) {
		this.policy = policy;
	}

	public Entitlement getEntitlement() {
		return entitlement;
	}

	public void setEntitlement(Entitlement entitlement) {
		this.entitlement = entitlement;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.itim.policy.SortableByPriority#compareTo(java
	 * .lang.Object)
	 */
	@Override
	public int compareTo(Object obj) {
		int ret = 0;
		EntitlementInProvisioningPolicy entInPolicy = (EntitlementInProvisioningPolicy) obj;

		if (policy == null)
			getPolicy();
		// Ordering is by the priority of the owning policy; a higher priority value sorts after a
		// lower one.
		if (((ProvisioningPolicy)policy.getDirectoryObject()).getPriority() > ((ProvisioningPolicy)entInPolicy.getPolicy().getDirectoryObject()).getPriority())
			ret = 1;
		else if (((ProvisioningPolicy)policy.getDirectoryObject()).getPriority() == ((ProvisioningPolicy)entInPolicy.getPolicy().getDirectoryObject()).getPriority())
			ret = 0;
		else if (((ProvisioningPolicy)policy.getDirectoryObject()).getPriority() < ((ProvisioningPolicy)entInPolicy.getPolicy().getDirectoryObject()).getPriority())
			ret = -1;

		return ret;
	}

	@Override
	public boolean equals(final Object obj) {

		if (!(obj instanceof EntitlementInProvisioningPolicy)) {
			return false;
		}
		final EntitlementInProvisioningPolicy entInPol = (EntitlementInProvisioningPolicy) obj;
		// Equality depends only on the policy DN and the entitlement target.
		final ProvisioningPolicyEntity pol = entInPol.getPolicy();
		final DistinguishedName polDN =  pol.getDistinguishedName();

		// Takes the DN from the loaded policy and keeps it for later comparisons.
		if (policyDN == null && policy != null) {
			policyDN = policy.getDistinguishedName();
		}
		final Entitlement ent = entInPol.getEntitlement();
		final ServiceTarget tar = ent.getTarget();
		final ServiceTarget target = entitlement.getTarget();
		if (policyDN.equals(polDN) && target.equals(tar))
			return true;
		else
			return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// The hash uses only the entitlement target, which equals also compares, so equal objects
		// get equal hashes.
		final StringBuffer buff = new StringBuffer();
		buff.append(entitlement.getTarget().toString());
		return buff.toString().hashCode();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#clone()
	 */
	@Override
	public Object clone() {
		final EntitlementInProvisioningPolicy entInPol = new EntitlementInProvisioningPolicy();
		final Entitlement ent = (Entitlement) entitlement.clone();
		// The clone shares the policy, policyDN and policyName and copies the entitlement.
		entInPol.setPolicy(policy);
		entInPol.policyDN = policyDN;
		entInPol.policyName = policyName;
		entInPol.setEntitlement(ent);
		return entInPol;
	}

	public DistinguishedName getPolicyDN() {
		return policyDN;
	}

	public String getPolicyName() {
		return policyName;
	}

}
