package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.ObjectProfile;

/** A container of the organization tree. */
public class OrganizationalContainerEntity extends DirectoryObjectEntity {
    private static final long serialVersionUID = 1L;

    public OrganizationalContainerEntity(OrganizationalContainer object) {
        super(object);
    }

    public OrganizationalContainerEntity(ObjectProfile profile, OrganizationalContainer object) {
        super(profile, object);
    }
}
