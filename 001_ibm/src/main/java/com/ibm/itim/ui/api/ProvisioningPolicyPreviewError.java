package com.ibm.itim.ui.api;

import com.ibm.itim.apps.ejb.policy.simulation.PPPreviewAccount;

import java.io.Serializable;

/** An account (or person) that the analysis of a provisioning policy preview could not analyse. */
public class ProvisioningPolicyPreviewError implements Serializable {
	private static final long serialVersionUID = 1L;

	private final PPPreviewAccount account;

	public ProvisioningPolicyPreviewError(PPPreviewAccount account) {
		this.account = account;
	}

	public String getAccountUID() { return account.getAccountUID(); }
	public String getServiceName() { return account.getServiceName(); }
	public String getOwnerName() { return account.getOwnerName(); }
}
