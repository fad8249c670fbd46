package com.ibm.itim.ui.api;

import com.ibm.itim.ui.exception.ITIMUIException;

import java.util.ArrayList;
import java.util.List;

/** Reads recertification policies and tells which ones the signed-on user may change or remove. */
public class RecertificationPolicyManager {

	RecertificationPolicyManager() {
	}

	public RecertificationPolicy getPolicy(String id) throws ITIMUIException {
		return new RecertificationPolicy(DirectoryObject.lookup(id));
	}

	/** Whether the caller may perform the operation ("modify", "remove") on the policy. */
	public boolean checkAccess(RecertificationPolicy policy, String operation) throws ITIMUIException {
		return policy.isOperationAllowed(operation);
	}

	/** The policies the caller may perform the operation on. */
	public List<RecertificationPolicy> checkAccess(List<RecertificationPolicy> policies, String operation)
			throws ITIMUIException {
		List<RecertificationPolicy> allowed = new ArrayList<RecertificationPolicy>();
		for (RecertificationPolicy policy : policies) {
			if (checkAccess(policy, operation)) {
				allowed.add(policy);
			}
		}
		return allowed;
	}
}
