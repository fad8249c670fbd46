package com.ibm.itim.ui.api;

import java.io.Serializable;

/** The enforcement action set on an entry (the system's settings or a service) for accounts out of policy. */
public class PolicyEnforcementActionConfig implements Serializable {

	private final DirectoryObject target;

	PolicyEnforcementActionConfig(DirectoryObject target) {
		this.target = target;
	}
}
