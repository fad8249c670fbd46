package com.ibm.itim.ui.api;

import com.ibm.itim.common.AttributeValue;

import java.io.Serializable;

/**
 * A service target of a policy, from its erpolicytarget value in the server's form
 * (dataservices.model.policy.ServiceTarget: "1;service DN", "0;service profile", "2;*").
 */
public class ServiceTarget implements Serializable {

	private final com.ibm.itim.dataservices.model.policy.ServiceTarget target;

	ServiceTarget(com.ibm.itim.dataservices.model.policy.ServiceTarget target) {
		this.target = target;
	}

	/** The target's name: the service's name, the profile's name, or "*" for all services. */
	public String toString() {
		if (target.getTargetType() == 1L) {
			try {
				AttributeValue name = DirectoryObject.lookup(target.getTargetName()).getDirectoryObject().getAttribute("erservicename");
				return name == null ? target.getTargetName() : name.getString();
			} catch (Exception e) {
				return target.getTargetName();
			}
		}
		return target.getTargetName();
	}
}
