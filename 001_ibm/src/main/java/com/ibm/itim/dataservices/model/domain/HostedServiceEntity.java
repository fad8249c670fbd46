/*
 * Wraps hosted service data as a service entity; the public constructor passes no profile, and the
 * package one lets the caller supply it.
 */
package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.dataservices.model.ObjectProfile;

/** A hosted service of the directory. */
public class HostedServiceEntity extends ServiceEntity {
    private static final long serialVersionUID = 1L;

    public HostedServiceEntity(HostedService service) {
        super(null, service);
    }

    HostedServiceEntity(ObjectProfile profile, HostedService service) {
        super(profile, service);
    }
}
