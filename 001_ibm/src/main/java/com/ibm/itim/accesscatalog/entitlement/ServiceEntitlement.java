/*
 * Holds the policy DN, entitlement id, type and service DN of one service entitlement. Unlike
 * JSParameter, serviceID is not parsed from the DN here; it stays 0 until setServiceID is called.
 * The fields are package-private, so other classes in this package can read and change them
 * without the accessors.
 */
package com.ibm.itim.accesscatalog.entitlement;

public class ServiceEntitlement {

    String policyDN = null;

    long seID = 0;

    long serviceID = 0;

    String type = null;

    String serviceDN = null;

    public ServiceEntitlement(String policyDN, long entitlementID, String type, String serviceDN) {
        this.policyDN = policyDN;
        this.seID = entitlementID;
        this.type = type;
        this.serviceDN = serviceDN;
    }

    /**
     * @return the serviceID
     */
    public long getServiceID() {
        return serviceID;
    }

    /**
     * @param serviceID the serviceID to set
     */
    public void setServiceID(long serviceID) {
        this.serviceID = serviceID;
    }

    /**
     * @param serviceDN the serviceDN to set
     */
    public void setServiceDN(String serviceDN) {
        this.serviceDN = serviceDN;
    }

    public String getPolicyDN() {
        return policyDN;
    }

    public long getSeID() {
        return seID;
    }

    public String getType() {
        return type;
    }

    public String getServiceDN() {
        return serviceDN;
    }

}
