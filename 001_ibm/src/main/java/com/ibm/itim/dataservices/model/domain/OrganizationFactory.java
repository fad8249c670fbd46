/*
 * Builds an entity around the given organization data and calls its add with the tenant's name,
 * then returns that entity; exceptions from add reach the caller unchanged.
 */
package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelCreationException;

/** Adds an organization to the directory, in its tenant. */
public class OrganizationFactory {

    public OrganizationEntity create(DistinguishedName tenantDN, Organization org) throws ModelCommunicationException,
            ModelCreationException {
        OrganizationEntity entity = new OrganizationEntity(org);
        entity.add(tenantDN);
        return entity;
    }
}
