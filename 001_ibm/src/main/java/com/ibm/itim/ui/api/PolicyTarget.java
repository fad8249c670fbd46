package com.ibm.itim.ui.api;

import java.io.Serializable;

/** One target of a policy, as its erpolicytarget value holds it (a service, a group, ...). */
public class PolicyTarget implements Serializable {

	private final String value;

	PolicyTarget(String value) {
		this.value = value;
	}

	/** The target's value. */
	public String toString() {
		return value;
	}
}
