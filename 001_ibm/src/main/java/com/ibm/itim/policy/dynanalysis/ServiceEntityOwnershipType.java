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

    /**
     * The services (with this ownership type) that the service needs first, as the directory
     * holds them now.
     */
    public java.util.Collection<ServiceEntityOwnershipType> getPreRequisites()
            throws com.ibm.itim.dataservices.model.ModelCommunicationException,
            com.ibm.itim.dataservices.model.ModelIntegrityException,
            com.ibm.itim.dataservices.model.ObjectNotFoundException {
        java.util.Collection<ServiceEntityOwnershipType> prerequisites = new java.util.ArrayList<ServiceEntityOwnershipType>();
        ServiceEntity current = new com.ibm.itim.dataservices.model.domain.ServiceSearch().lookup(serviceEntity.getDistinguishedName());
        for (Object prerequisite : current.getPrerequisites()) {
            prerequisites.add(new ServiceEntityOwnershipType((ServiceEntity) prerequisite, ownershipType));
        }
        return prerequisites;
    }
}
