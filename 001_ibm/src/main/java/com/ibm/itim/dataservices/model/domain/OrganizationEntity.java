/*
 * Wraps an Organization's data as an entity of the organization tree, handing the data, and
 * optionally its profile, to the container entity it extends.
 */
package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.dataservices.model.ObjectProfile;

/** An organization of the directory. */
public class OrganizationEntity extends OrganizationalContainerEntity {
    private static final long serialVersionUID = 1L;

    public OrganizationEntity(Organization object) {
        super(object);
    }

    public OrganizationEntity(ObjectProfile profile, Organization object) {
        super(profile, object);
    }
}
