package com.ibm.itim.ui.api;

import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.ProfileLocator;
import com.ibm.itim.ui.exception.ITIMUIException;

/** An identity policy (erIdentityPolicy): how user ids of new accounts of the people of a type are made. */
public class IdentityPolicy extends Policy {

	IdentityPolicy(DirectoryObjectEntity entity) {
		super(entity);
	}

	String category() {
		return "identitypolicy";
	}

	/** The type of the people the policy is for (erobjectprofilename), or null for every type. */
	public PersonType getPersonType() {
		com.ibm.itim.dataservices.model.ObjectProfile p =
				ProfileLocator.getProfileByName(null, getAttributeValue("erobjectprofilename"));
		return p == null ? null : new PersonType(new ObjectProfile(p));
	}

	/** A copy of the policy with its settings, changed apart from it; its save writes the changes over this one. */
	public IdentityPolicy cloneIdentityPolicy() throws ITIMUIException {
		IdentityPolicy copy = new IdentityPolicy(newEntry());
		for (com.ibm.itim.common.AttributeValue av : entity.getDirectoryObject().getAttributes().values()) {
			if (!"erglobalid".equalsIgnoreCase(av.getName())) {
				copy.setAttribute(av.getName(), av);
			}
		}
		copy.entity.getDirectoryObject().setDistinguishedName(getDN());
		return copy;
	}

	/** Writes the policy: a new one into the default organization's policies, else its changes. */
	public void save() throws ITIMUIException {
		if (getDN() == null) {
			create((BusinessUnit) null);
		} else {
			update();
		}
	}

	/** Whether the signed-in caller may perform the operation on the policy. */
	public boolean isAuthorizeAccess(String operation) throws com.ibm.itim.ui.exception.ITIMUIException {
		return isOperationAllowed(operation);
	}
}
