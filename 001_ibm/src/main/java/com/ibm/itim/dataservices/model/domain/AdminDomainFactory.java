/*
 * Creates an AdminDomainEntity around the given data and writes it into the directory below the
 * parent container.
 */
package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelCreationException;

/** Adds an administrative domain to the directory, below its parent container. */
public class AdminDomainFactory {

    public AdminDomainEntity create(OrganizationalContainerEntity parent, AdminDomain object) throws ModelCommunicationException,
            ModelCreationException {
        AdminDomainEntity entity = new AdminDomainEntity(object);
        // The parent's distinguished name is the base for the new entry; if add throws, the
        // exception propagates and no entity is returned.
        entity.add(parent.getDistinguishedName());
        return entity;
    }
}
