package com.ibm.itim.dataservices.model.domain;

/**
 * A business unit's "supervisor" relationship: the person its ersupervisor names, whom an access control item for
 * the supervisor grants its rights on the unit's people.
 */
public class OrganizationalContainerSupervisor extends AccessOwner {
	public OrganizationalContainerSupervisor() {
		super("supervisor");
	}
}
