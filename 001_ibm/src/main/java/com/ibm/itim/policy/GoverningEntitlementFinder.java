package com.ibm.itim.policy;

import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.domain.Service;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.dataservices.model.policy.Entitlement;
import com.ibm.itim.dataservices.model.policy.ProvisioningPolicy;
import com.ibm.itim.dataservices.model.policy.ProvisioningPolicyEntity;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.PDLogger;

import java.util.LinkedHashSet;
import java.util.Set;

/** Finds the entitlements to a service, of an ownership type, that the person's policies give. */
public class GoverningEntitlementFinder {

    private static PDLogger __TRC = JLogUtil.getTraceLogger(GoverningEntitlementFinder.class);

    /** The trace logger its entry/exit aspect (GoverningEntitlementFinderEntryExit) writes to. */
    public static PDLogger ajc$get$__TRC() {
        return __TRC;
    }

    public static void ajc$set$__TRC(PDLogger logger) {
        __TRC = logger;
    }

    /**
     * The entitlements of the policies whose target holds the service and whose ownership type is
     * the one given (or "*", any).
     */
    public Set<EntitlementInProvisioningPolicy> findGoverningEntitlements(ServiceEntity service, PersonEntity person,
            Set<ProvisioningPolicyEntity> policies, String ownershipType) throws PolicyAuthorityException {
        Set<EntitlementInProvisioningPolicy> found = new LinkedHashSet<EntitlementInProvisioningPolicy>();
        for (ProvisioningPolicyEntity policy : policies) {
            ProvisioningPolicy p = (ProvisioningPolicy) policy.getDirectoryObject();
            for (Entitlement e : p.getEntitlements()) {
                String ot = e.getOwnershipType();
                if (e.getTarget().containsService((Service) service.getDirectoryObject())
                        && (ot == null || "*".equals(ot) || ot.equalsIgnoreCase(ownershipType))) {
                    found.add(new EntitlementInProvisioningPolicy(policy, e, p.getName(), policy.getDistinguishedName()));
                }
            }
        }
        return found;
    }
}
