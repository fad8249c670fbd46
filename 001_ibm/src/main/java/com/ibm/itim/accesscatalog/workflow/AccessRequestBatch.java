/*
 * Carries the input of a bulk access workflow: a justification plus four maps keyed by
 * distinguished name, holding provisioning, provisioning-update, deprovisioning and revoke
 * requests. The full constructor swaps any null map for a new empty map, so after construction
 * every map field is non-null and callers can iterate without null checks. The short constructor
 * builds a revoke-only batch. The getters return the stored maps themselves, so changes made
 * through them change the batch.
 */
package com.ibm.itim.accesscatalog.workflow;

import com.ibm.itim.dataservices.model.DistinguishedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * This requests batch is the input to the workflow process (bulk changes of access(es)).
 * 
 * @ibm-private-in-use
 */
public class AccessRequestBatch implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * These fields are package-private, so classes in this package can read or reassign them
	 * directly without going through the constructor's null handling.
	 */
	String justification = null;
	HashMap<DistinguishedName, List<IAccessProvisioningRequest>> accessProvisioningRequestMap = null;
	HashMap<DistinguishedName, List<IAccessProvisioningRequest>> accessProvisioningUpdateRequestMap = null;
	/**
	 * Deprovisioning entries are typed with the provisioning request interface, while revoke
	 * entries use the deprovisioning interface.
	 */
	HashMap<DistinguishedName, List<IAccessProvisioningRequest>> accessDeProvisioningRequestMap = null;
	HashMap<DistinguishedName, List<IAccessDeProvisioningRequest>> accessRevokeRequestMap = null;

	public AccessRequestBatch(String justification, HashMap<DistinguishedName, List<IAccessDeProvisioningRequest>> accessRevokeList) {
		// Passes null for the three provisioning maps, so each of them becomes an empty map.
		this(justification, null, null, null, accessRevokeList);
	}
	
	public AccessRequestBatch(String justification, HashMap<DistinguishedName, List<IAccessProvisioningRequest>> accessProvisioningRequestMap,
							HashMap<DistinguishedName, List<IAccessProvisioningRequest>> accessProvisioningUpdateRequestMap,
							HashMap<DistinguishedName, List<IAccessProvisioningRequest>> accessDeProvisioningRequestMap,
							HashMap<DistinguishedName, List<IAccessDeProvisioningRequest>> accessRevokeRequestMap) {
		this.justification = justification;
		
		// We will initialise to empty maps rather than null
		if (accessProvisioningRequestMap != null) {
			// The caller's map is stored by reference, not copied, so later changes the caller
			// makes to it show up in the batch.
			this.accessProvisioningRequestMap = accessProvisioningRequestMap;
		} else {
			this.accessProvisioningRequestMap = new HashMap<DistinguishedName, List<IAccessProvisioningRequest>>();
		}
		if (accessProvisioningUpdateRequestMap != null) {
			this.accessProvisioningUpdateRequestMap = accessProvisioningUpdateRequestMap;
		} else {
			this.accessProvisioningUpdateRequestMap	= new HashMap<DistinguishedName, List<IAccessProvisioningRequest>>();
		}
		
		if (accessDeProvisioningRequestMap != null) {
			this.accessDeProvisioningRequestMap = accessDeProvisioningRequestMap;
		} else {
			this.accessDeProvisioningRequestMap	= new HashMap<DistinguishedName, List<IAccessProvisioningRequest>>();
		}
		
		if (accessRevokeRequestMap != null) {
			this.accessRevokeRequestMap = accessRevokeRequestMap;
		} else {
			this.accessRevokeRequestMap	= new HashMap<DistinguishedName, List<IAccessDeProvisioningRequest>>();
		}
		
	}

	public String getJustification() {
		return justification;
	}

	public Map<DistinguishedName, List<IAccessProvisioningRequest>> getAccessProvisioningRequestMap() {
		return accessProvisioningRequestMap;
	}

	public Map<DistinguishedName, List<IAccessProvisioningRequest>> getAccessProvisioningUpdateRequestMap() {
		return accessProvisioningUpdateRequestMap;
	}

	public Map<DistinguishedName, List<IAccessProvisioningRequest>> getAccessDeProvisioningRequestMap() {
		return accessDeProvisioningRequestMap;
	}

	/**
	 * Unlike the other three getters, this one exposes the concrete HashMap type instead of Map.
	 */
	public HashMap<DistinguishedName, List<IAccessDeProvisioningRequest>> getAccessRevokeRequestMap() {
		return accessRevokeRequestMap;
	}
}
