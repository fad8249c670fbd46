package com.ibm.itim.policy.dynanalysis;

import com.ibm.itim.dataservices.model.domain.OwnershipType;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;

/**
 * A service together with the ownership type of an account on it.
 */
public class ServiceEntityOwnershipType {

    private final ServiceEntity serviceEntity;
    private final OwnershipType ownershipType;

    public ServiceEntityOwnershipType(ServiceEntity serviceEntity, OwnershipType ownershipType) {
        this.serviceEntity = serviceEntity;
        this.ownershipType = ownershipType;
    }

    public ServiceEntity getServiceEntity() { return serviceEntity; }
    public OwnershipType getOwnershipType() { return ownershipType; }

    public String getServiceDN() {
        return serviceEntity.getDistinguishedName().getAsString();
    }
}
