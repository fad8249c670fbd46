package com.ibm.itim.ui.api;

import java.io.Serializable;

/** A profile of entries (the server's ObjectProfile): its name, category and attributes. */
public class ObjectProfile implements Serializable {

	final com.ibm.itim.dataservices.model.ObjectProfile profile;

	ObjectProfile(com.ibm.itim.dataservices.model.ObjectProfile profile) {
		this.profile = profile;
	}

	public String getName() {
		return profile.getName();
	}

	public String getCategory() {
		return profile.getCategory();
	}

	/** Whether entries of the profile have a password attribute. */
	public boolean isPasswordAttributeExist() {
		return profile.isPasswordAttributeExist();
	}
}
