package com.ibm.itim.apps.ejb.service;

import com.ibm.itim.dataservices.model.DistinguishedName;

import java.io.Serializable;

/**
 * The last known status of a service: 0 failed, 1 unknown, 2 success, and when it was found
 * (milliseconds; 0 when never).
 */
public class ServiceStatusResult implements Serializable {

    private static final long serialVersionUID = 1L;

    private final DistinguishedName serviceDN;

    private final int status;

    private final long statusTime;

    public ServiceStatusResult(DistinguishedName serviceDN, int status, long statusTime) {
        this.serviceDN = serviceDN;
        this.status = status;
        this.statusTime = statusTime;
    }

    public DistinguishedName getServiceDN() {
        return serviceDN;
    }

    public int getStatus() {
        return status;
    }

    public long getStatusTime() {
        return statusTime;
    }

    /** The status as the console shows it (0 failed, 1 unknown, 2 alive, ...). */
    public com.ibm.itim.apps.provisioning.ServiceStatus getServiceStatus() {
        return com.ibm.itim.apps.provisioning.ServiceStatus.valueOf(status);
    }
}
