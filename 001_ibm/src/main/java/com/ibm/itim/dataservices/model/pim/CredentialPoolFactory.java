/*
 * Stores a pool's entry under an organizational container after tying it to a service.
 */
package com.ibm.itim.dataservices.model.pim;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelCreationException;
import com.ibm.itim.dataservices.model.domain.OrganizationalContainerEntity;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;

/** Adds a credential pool of a service's groups to an organizational container. */
public class CredentialPoolFactory {

    public CredentialPoolEntity create(OrganizationalContainerEntity container, ServiceEntity service, CredentialPool pool)
            throws ModelCommunicationException, ModelCreationException {
        // erservice is set before the entry is added, so the stored pool already names its
        // service.
        pool.setAttribute(new AttributeValue(CredentialPool.CRED_POOL_ATTR_SERVICE, service.getDistinguishedName()
                .getAsString()));
        CredentialPoolEntity entity = new CredentialPoolEntity(pool);
        // The container's DN is the parent of the new pool entry.
        entity.add(container.getDistinguishedName());
        return entity;
    }
}
