package com.ibm.itim.apps.provisioning;

import com.ibm.itim.common.AttributeChanges;

import java.io.Serializable;

/**
 * An account's compliance with the provisioning policies: its compliance code (0 unknown,
 * 1 compliant, 2 disallowed, 3 noncompliant) and the attribute changes that would make it comply.
 */
public class Compliance implements Serializable {

	private final int compliance;
	private final AttributeChanges requiredChanges;

	public Compliance(int compliance, AttributeChanges requiredChanges) {
		this.compliance = compliance;
		this.requiredChanges = requiredChanges;
	}

	public int getCompliance() {
		return compliance;
	}

	public AttributeChanges getRequiredChanges() {
		return requiredChanges;
	}
}
