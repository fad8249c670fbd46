package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelCreationException;

/** Adds a business unit to the directory, below its parent container. */
public class BusinessUnitFactory {

    public BusinessUnitEntity create(OrganizationalContainerEntity parent, BusinessUnit object) throws ModelCommunicationException,
            ModelCreationException {
        BusinessUnitEntity entity = new BusinessUnitEntity(object);
        entity.add(parent.getDistinguishedName());
        return entity;
    }
}
