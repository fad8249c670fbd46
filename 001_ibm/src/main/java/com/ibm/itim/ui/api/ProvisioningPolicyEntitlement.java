package com.ibm.itim.ui.api;

import com.ibm.itim.dataservices.model.policy.Entitlement;

import java.io.Serializable;

/** One entitlement of a provisioning policy (a value of its erentitlements). */
public class ProvisioningPolicyEntitlement implements Serializable {

	private final Entitlement entitlement;

	ProvisioningPolicyEntitlement(Entitlement entitlement) {
		this.entitlement = entitlement;
	}
}
