/*
 * Decides whether provisioning policies grant protected dynamic group entitlements for policy
 * analysis. Each entitlement is judged by its target type: an all-services target counts at once,
 * while a service-instance or service-profile target resolves the service profile's group
 * mappings. Those mappings pick which provisioning parameters to inspect for a qualifying
 * expression type and enforcement. The two-policy check first drops pairs that are both absent,
 * both not enabled or both draft; the set check applies no such filter.
 */
package com.ibm.itim.policy.dynanalysis;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.model.ProfileLocator;
import com.ibm.itim.dataservices.model.ServiceProfile;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.dataservices.model.domain.ServiceSearch;
import com.ibm.itim.dataservices.model.policy.Entitlement;
import com.ibm.itim.dataservices.model.policy.ProvisioningParameters;
import com.ibm.itim.dataservices.model.policy.ProvisioningPolicy;
import com.ibm.itim.dataservices.model.policy.ServiceAttributeParameter;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

class DynamicEntitlementUtil {
    /**
     * Tenant scope for looking up service profiles by class name; only the target type 0 branch
     * reads it.
     */
    private DistinguishedName tenantDN = null;

    public DynamicEntitlementUtil(DistinguishedName tenantDN) {
        this.tenantDN = tenantDN;
    }

    /**
     * A null policy counts as both disabled and draft, so one missing policy never blocks the
     * check by itself. Example: a disabled, non-draft base paired with an enabled, non-draft
     * policy passes both filters, and the base is still scanned, so its protected entitlements
     * alone yield true.
     */
    public boolean affectsDynamicEntitlement(ProvisioningPolicy basePolicy, ProvisioningPolicy policyToCompare)
            throws PolicyAnalysisException {
        if (basePolicy == null && policyToCompare == null) {
            return false;
        }
        if ((basePolicy == null || basePolicy.isEnabled() == false)
                && (policyToCompare == null || policyToCompare.isEnabled() == false)) {
            return false;
        }
        if ((basePolicy == null || basePolicy.isDraft() == true)
                && (policyToCompare == null || policyToCompare.isDraft() == true)) {
            return false;
        }

        if (basePolicy != null && hasProtectedDynamicEntitlements(basePolicy)) {
            return true;
        }
        if (policyToCompare != null && hasProtectedDynamicEntitlements(policyToCompare)) {
            return true;
        }

        return false;
    }

    /**
     * Returns true at the first entitlement that qualifies; entitlements whose target type is not
     * 0, 1 or 3 are skipped, and a null policy yields false.
     */
    public boolean hasProtectedDynamicEntitlements(ProvisioningPolicy pPolicy) throws PolicyAnalysisException {

        if (pPolicy != null) {
            Collection<Entitlement> ents = pPolicy.getEntitlements();
            Iterator<Entitlement> iter = ents.iterator();
            while (iter.hasNext()) {
                Entitlement ent = iter.next();
                // target type 3: all services
                if (ent.getEntitlementTarget().getServiceTarget().getTargetType() == 3L) {
                    return true;
                }

                // if its a service instance get the profile

                DistinguishedName serviceDN = null;

                try {

                    // The target name is parsed as a DN and the service is fetched to reach its
                    // profile's group mappings; a missing service or a communication failure is
                    // rethrown as a PolicyAnalysisException.
                    if (ent.getEntitlementTarget().getServiceTarget().getTargetType() == 1L) {

                        String name = ent.getEntitlementTarget().getServiceTarget().getTargetName();

                        serviceDN = new DistinguishedName(name);
                        ServiceSearch svcSearch = new ServiceSearch();
                        ServiceEntity service = svcSearch.lookup(serviceDN);
                        Map<String, String> groupClasses = ((ServiceProfile) service.getProfile()).getGroupMappings();
                        if (hasProtectedDynamicEntitlements(ent, groupClasses)) {
                            return true;
                        }

                    }
                } catch (ObjectNotFoundException e) {
                    // The DN is the single message argument.
                    throw new PolicyAnalysisException("com.ibm.itim.policy.dynanalysis.PROVISIONING_POLICY_NOT_FOUND_ERROR", new Object[] { serviceDN }, e);
                } catch (ModelCommunicationException e) {
                    throw new PolicyAnalysisException("com.ibm.itim.policy.dynanalysis.COMMUNICATION_ERROR", new Object[] { e.getLocalizedMessage() }, null);
                }

                // if its a service profile get the group mappings from the
                // profile

                if (ent.getEntitlementTarget().getServiceTarget().getTargetType() == 0L) {

                    String name = ent.getEntitlementTarget().getServiceTarget().getTargetName();
                    // Resolved by class name within tenantDN; the cast requires the profile found
                    // to be a ServiceProfile.
                    ObjectProfile objProfile = ProfileLocator.getProfileByClass(tenantDN, name);

                    Map<String, String> groupClasses = ((ServiceProfile) objProfile).getGroupMappings();
                    if (hasProtectedDynamicEntitlements(ent, groupClasses)) {
                        return true;
                    }

                }

            }
        }

        return false;

    }

    /**
     * Unlike the two-policy overload, enabled and draft flags are not consulted; elements are
     * scanned until one qualifies. An empty set yields false, a null element counts as having
     * none, and a null set throws NullPointerException.
     */
    public boolean affectsDynamicEntitlement(Set<ProvisioningPolicy> policies) throws PolicyAnalysisException {

        Iterator<ProvisioningPolicy> it = policies.iterator();

        while (it.hasNext()) {
            ProvisioningPolicy policy = it.next();
            if (hasProtectedDynamicEntitlements(policy)) {
                return true;
            }

        }

        return false;
    }

    /**
     * Each group mapping pairs a group class name (key) with the account attribute that holds
     * those groups (value); only parameters named by such an attribute are examined.
     */
    private boolean hasProtectedDynamicEntitlements(Entitlement ent, Map<String, String> groupClasses) {
        ProvisioningParameters pp = ent.getProvisioningParameters();
        Iterator<String> groupClassesIterator = groupClasses.keySet().iterator();
        while (groupClassesIterator.hasNext()) {

            String groupClassName = groupClassesIterator.next();
            String groupAccountAttrName = groupClasses.get(groupClassName);

            if (pp.getParameterMap().keySet().contains(groupAccountAttrName) == true) {

                Map<String, ServiceAttributeParameter> paramsMap = pp.getParameterMap();
                ServiceAttributeParameter param = paramsMap.get(groupAccountAttrName);
                Collection values = param.getAttributeValueObject().getValues();
                // Expression types and enforcements are parallel arrays indexed by value position,
                // so each must have at least as many entries as there are values.
                for (int i = 0; i < values.size(); i++) {

                    int valueType = param.getExpressionTypes()[i];
                    int enforcement = param.getEnforcements()[i];

                    // A value qualifies only when its expression type is 20 and its enforcement is
                    // 0, 1 or 3.
                    if ((valueType == 20 || valueType == 20)) {

                        if (enforcement == 0
                                || enforcement == 1
                                || enforcement == 3) {
                            return true;
                        }

                    }
                }
            }

        }
        return false;
    }

}
