package com.ibm.itim.policy.dynanalysis;

import com.ibm.itim.dataservices.model.domain.ServiceEntity;

/**
 * A service together with the ownership type (its name, e.g. "Individual"; "*" any) of an account on it.
 */
public class ServiceEntityOwnershipType implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private final ServiceEntity serviceEntity;
    private final String ownershipType;

    public ServiceEntityOwnershipType(ServiceEntity serviceEntity, String ownershipType) {
        this.serviceEntity = serviceEntity;
        this.ownershipType = ownershipType;
    }

    public ServiceEntity getServiceEntity() { return serviceEntity; }
    public String getOwnershipType() { return ownershipType; }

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

    /** The same service (its DN, in any case) with the same ownership type. */
    public boolean equals(Object o) {
        if (!(o instanceof ServiceEntityOwnershipType)) {
            return false;
        }
        ServiceEntityOwnershipType other = (ServiceEntityOwnershipType) o;
        return getServiceDN().equalsIgnoreCase(other.getServiceDN())
                && (ownershipType == null ? other.ownershipType == null : ownershipType.equalsIgnoreCase(other.ownershipType));
    }

    public int hashCode() {
        return getServiceDN().toLowerCase().hashCode();
    }

    public String toString() {
        return getServiceDN() + " (" + ownershipType + ")";
    }
}
