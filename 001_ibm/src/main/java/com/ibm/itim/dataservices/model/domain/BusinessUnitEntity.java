package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.dataservices.model.ObjectProfile;

/** A business unit (organizational unit or location) of the directory. */
public class BusinessUnitEntity extends OrganizationalContainerEntity {
    private static final long serialVersionUID = 1L;

    public BusinessUnitEntity(BusinessUnit object) {
        super(object);
    }

    public BusinessUnitEntity(ObjectProfile profile, BusinessUnit object) {
        super(profile, object);
    }
}
