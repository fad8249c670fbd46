/*
 * Holds the service target of an entitlement. Equality and hash code come from that service target
 * alone, so two targets naming equal service targets match in sets and maps.
 */
package com.ibm.itim.dataservices.model.policy;

import java.io.Serializable;

/** What an entitlement grants: accounts on the services of its service target. */
public class EntitlementTarget implements Serializable {
    private static final long serialVersionUID = 1L;

    private final ServiceTarget serviceTarget;

    public EntitlementTarget(ServiceTarget serviceTarget) {
        this.serviceTarget = serviceTarget;
    }

    public ServiceTarget getServiceTarget() {
        return serviceTarget;
    }

    /**
     * A null service target here makes equals throw NullPointerException.
     */
    public boolean equals(Object o) {
        return o instanceof EntitlementTarget && serviceTarget.equals(((EntitlementTarget) o).serviceTarget);
    }

    /**
     * Agrees with equals by delegating to the same field.
     */
    public int hashCode() {
        return serviceTarget.hashCode();
    }
}
