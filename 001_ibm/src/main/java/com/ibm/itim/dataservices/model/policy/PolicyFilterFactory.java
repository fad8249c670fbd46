package com.ibm.itim.dataservices.model.policy;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.util.FilterFactory;

import java.util.Collection;

/**
 * Filters that select policies by their targets (erpolicytarget): a service profile's name, or the
 * DNs of service instances.
 */
public class PolicyFilterFactory {
    static final String ATTR_TARGET = "erpolicytarget";

    /** The policies that target the services of the profile. */
    public static String createServiceTypeTargetFilter(String serviceProfile) {
        return FilterFactory.create(ATTR_TARGET, serviceProfile);
    }

    /** The policies that target any of the services. */
    public static String createServiceInstancesTargetFilter(Collection<DistinguishedName> services) {
        StringBuilder f = new StringBuilder("(|");
        for (DistinguishedName dn : services) {
            f.append(FilterFactory.create(ATTR_TARGET, dn.getAsString()));
        }
        return f.append(')').toString();
    }
}
