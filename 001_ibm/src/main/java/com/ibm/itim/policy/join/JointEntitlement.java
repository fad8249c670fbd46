package com.ibm.itim.policy.join;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.domain.ServiceSearch;
import com.ibm.itim.dataservices.model.policy.Entitlement;
import com.ibm.itim.dataservices.model.policy.ProvisioningParameters;
import com.ibm.itim.dataservices.model.policy.ServiceAttributeParameter;

import java.util.List;

/**
 * The entitlements of several policies to one service, joined: the target and ownership type of
 * the first (the policy that weighs most), required when any is, and every attribute value of all.
 */
public class JointEntitlement extends Entitlement {
    private static final long serialVersionUID = 1L;

    public JointEntitlement(List<Entitlement> entitlements) {
        super(entitlements.get(0).getGlobalID(), type(entitlements), entitlements.get(0).getOwnershipType(),
                entitlements.get(0).getEntitlementTarget(), join(entitlements));
    }

    private static long type(List<Entitlement> entitlements) {
        for (Entitlement e : entitlements) {
            if (e.getType() == 1L) {
                return 1L;
            }
        }
        return 0L;
    }

    private static ProvisioningParameters join(List<Entitlement> entitlements) {
        ProvisioningParameters joint = null;
        for (Entitlement e : entitlements) {
            if (e.getProvisioningParameters() == null) {
                continue;
            }
            if (joint == null) {
                joint = new ProvisioningParameters();
            }
            for (ServiceAttributeParameter p : e.getProvisioningParameters().getParameters()) {
                ServiceAttributeParameter to = joint.getParameter(p.getParameterName());
                int[] enforcements = p.getEnforcements();
                int[] types = p.getExpressionTypes();
                for (int i = 0; i < enforcements.length; i++) {
                    to.addValue(p.getParameterValues().get(i), enforcements[i], types[i]);
                }
            }
        }
        return joint;
    }

    /** The profile of the services the target names: a service type's own name, one service's profile. */
    public String getServiceProfileName() {
        if (getTarget().getTargetType() != 1L) {
            return getTarget().getTargetName();
        }
        try {
            return new ServiceSearch().lookup(new DistinguishedName(getTarget().getTargetName())).getDirectoryObject().getProfileName();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
