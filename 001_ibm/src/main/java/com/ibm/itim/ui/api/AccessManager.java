package com.ibm.itim.ui.api;

import com.ibm.itim.ui.exception.ITIMUIException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The console's checks on access (the groups, services and roles that offer it) for the signed-in user. */
public class AccessManager {

	private final ItimSystem system;

	AccessManager(ItimSystem system) {
		this.system = system;
	}

	/** The access of the list on whose backing entry the signed-in user may not perform the operation for the owner. */
	public List<AccessDefinition> authorize(Person owner, List<AccessDefinition> accessList, String operation)
			throws ITIMUIException {
		List<AccessDefinition> denied = new ArrayList<AccessDefinition>();
		for (AccessDefinition access : accessList) {
			if (!system.unauthorized(Collections.singletonList(access.getBackingObject()), operation).isEmpty()) {
				denied.add(access);
			}
		}
		return denied;
	}

	/** Whether the signed-in user may perform the operation on the attribute of the person's account on the service. */
	public boolean authorizeAttributeAccess(Person person, Service service, String attribute, String operation)
			throws ITIMUIException {
		return new AccountManager(system).authorizeAttributeAccess(person, service, attribute, operation);
	}
}
