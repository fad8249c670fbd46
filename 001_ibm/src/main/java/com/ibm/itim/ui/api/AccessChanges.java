package com.ibm.itim.ui.api;

import java.util.ArrayList;
import java.util.Collection;

/** The access (groups on a service) that an account's new attribute values add and remove. */
public class AccessChanges {

	private final Collection<AccessDefinition> newAccess = new ArrayList<AccessDefinition>();

	private final Collection<AccessDefinition> removedAccess = new ArrayList<AccessDefinition>();

	public Collection<AccessDefinition> getNewAccess() {
		return newAccess;
	}

	public Collection<AccessDefinition> getRemovedAccess() {
		return removedAccess;
	}
}
