package com.ibm.itim.dataservices.model.domain;

/**
 * A business partner organization's "sponsor" relationship: the person its ersponsor names, whom an access control
 * item for the sponsor grants its rights on the organization's people.
 */
public class OrganizationalContainerSponsor extends AccessOwner {
	public OrganizationalContainerSponsor() {
		super("sponsor");
	}
}
