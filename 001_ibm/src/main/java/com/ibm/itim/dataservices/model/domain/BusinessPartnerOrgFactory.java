package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelCreationException;

/** Adds a business partner organization to the directory, below its parent container. */
public class BusinessPartnerOrgFactory {

    public BusinessPartnerOrgEntity create(OrganizationalContainerEntity parent, BusinessPartnerOrg object) throws ModelCommunicationException,
            ModelCreationException {
        BusinessPartnerOrgEntity entity = new BusinessPartnerOrgEntity(object);
        entity.add(parent.getDistinguishedName());
        return entity;
    }
}
