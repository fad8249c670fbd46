package com.ibm.itim.ui.api;

/** The profile of the accounts on services of a type. */
public class AccountProfile extends ObjectProfile {
	private static final long serialVersionUID = 1L;

	AccountProfile(com.ibm.itim.dataservices.model.ObjectProfile profile) {
		super(profile);
	}
}
