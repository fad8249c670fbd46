package com.ibm.itim.policy.dynanalysis;

import com.ibm.itim.common.AttributeChanges;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.dit.DITLayoutManager;
import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DirectoryObjectSearch;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResultsIterator;
import com.ibm.itim.dataservices.model.domain.Person;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.exception.ITIMException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Decides whether provisioning policies allow an account. A policy is an erProvisioningPolicy
 * entry of the service's tenant; it is off when erpolicyenabled is "false". Its members
 * (erpolicymembership) are "2;*" (everyone) or "3;roleDN"; its targets (erpolicytarget) are
 * "*" (every service), service DNs or service profile names, or its entitlements' targets name the service
 * (ProvisioningPolicyAuthority, the console's policies). An account that no policy allows is
 * disallowed, as on a service that no policy governs (ServiceEnforceAnalysis). Compliance states: 0 compliant, 1 non-compliant (an allowed account lacking a value its
 * entitlement makes mandatory), 2 disallowed, 3 error.
 */
public class AccountAuthority {

    static final String POLICY_FILTER = "(objectclass=erProvisioningPolicy)";

    public static AccountCompliance evaluateCompliance(ServiceEntity service, PersonEntity owner,
            AttributeValues attributes) throws PolicyAnalysisException, com.ibm.itim.dataservices.model.ModelIntegrityException, com.ibm.itim.dataservices.model.ModelCommunicationException {
        return evaluateCompliance(service, owner, attributes, null);
    }

    /**
     * @param policies the policy entities to weigh, or null for those of the service's tenant
     */
    public static AccountCompliance evaluateCompliance(ServiceEntity service, PersonEntity owner,
            AttributeValues attributes, Collection policies) {
        try {
            if (!isAllowed(service, owner, policies)) {
                return new AccountCompliance(2, new AttributeChanges(), new AttributeValues(), null);
            }
            AttributeChanges required = requiredChanges(service, owner, attributes);
            return new AccountCompliance(required.values().isEmpty() ? 0 : 1, required, new AttributeValues(), null);
        } catch (ITIMException e) {
            return new AccountCompliance(3, null, null, error(e));
        }
    }

    /**
     * Marks the owned account as the owner's policies judge its values, as a new one is: 1 compliant, 3 lacking a value
     * its entitlement makes mandatory, 2 disallowed; one bearing no judged mark (none, or 0: its service's policy check
     * off) is left as it is. The caller writes it.
     */
    public static void markCompliance(com.ibm.itim.dataservices.model.domain.AccountEntity entity)
            throws com.ibm.itim.dataservices.model.ModelException {
        com.ibm.itim.dataservices.model.domain.Account account = (com.ibm.itim.dataservices.model.domain.Account) entity.getDirectoryObject();
        AttributeValue mark = account.getAttribute("eraccountcompliance");
        PersonEntity owner = entity.getOwner();
        if (mark == null || "0".equals(mark.getString().trim()) || owner == null) {
            return;
        }
        int state = evaluateCompliance(entity.getService(), owner, account.getAttributes(), null).getComplianceState();
        if (state != 3) {
            account.setCompliance(state == 0 ? 1 : state == 1 ? 3 : 2);
        }
    }

    /**
     * The changes that give the account the values the owner's entitlement to the service makes mandatory (a constant
     * parameter value of enforcement 3) among the policies that govern the owner: the attribute replaced by its mandatory
     * values where it lacks one of them.
     */
    private static AttributeChanges requiredChanges(ServiceEntity service, PersonEntity owner, AttributeValues attributes)
            throws ITIMException {
        return requiredChanges(owner == null ? null : com.ibm.itim.policy.ProvisioningPolicyAuthority.getEntitlement(service, owner),
                attributes);
    }

    /** As above, for the entitlement that allows the account (null: none). */
    static AttributeChanges requiredChanges(com.ibm.itim.dataservices.model.policy.Entitlement entitlement, AttributeValues attributes) {
        AttributeChanges changes = new AttributeChanges();
        if (entitlement == null || entitlement.getProvisioningParameters() == null) {
            return changes;
        }
        for (com.ibm.itim.dataservices.model.policy.ServiceAttributeParameter p : entitlement.getProvisioningParameters().getParameters()) {
            Collection<String> mandatory = constants(p, 3);
            AttributeValue current = attributes == null ? null : attributes.get(p.getParameterName());
            Collection<String> held = new ArrayList<String>();
            for (Object v : current == null ? new ArrayList() : current.getValues()) {
                held.add(String.valueOf(v));
            }
            if (!held.containsAll(mandatory)) {
                com.ibm.itim.common.AttributeChangeOperation op = new com.ibm.itim.common.AttributeChangeOperation();
                op.setModificationAction(javax.naming.directory.DirContext.REPLACE_ATTRIBUTE);
                op.setChangeData(java.util.Collections.singletonList(new AttributeValue(p.getParameterName(), mandatory)));
                changes.add(op);
            }
        }
        return changes;
    }

    /**
     * Whether the person may have a new account (of the given ownership type) on the service,
     * and its default attributes when allowed.
     */
    public static NewAccountEnforcement analyzeEnforcementForNewAccount(ServiceEntity service,
            PersonEntity person, Collection policies, String ownershipType) {
        try {
            if (!isAllowed(service, person, policies)) {
                return new NewAccountEnforcement(null, null);
            }
            ProvisionAccount pa = new ProvisionAccount();
            pa.setAttributeValues(policyValues(service, person, policies));
            return new NewAccountEnforcement(pa, null);
        } catch (ITIMException e) {
            return new NewAccountEnforcement(null, error(e));
        }
    }

    /**
     * The values the owner's entitlement to the service (among the given policies, null: the tenant's) gives a new
     * account: of each parameter its mandatory values, else its default ones, constant or given by a script.
     */
    static AttributeValues policyValues(ServiceEntity service, PersonEntity person, Collection policies) throws ITIMException {
        AttributeValues values = new AttributeValues();
        com.ibm.itim.dataservices.model.policy.Entitlement entitlement = person == null ? null : policies == null
                ? com.ibm.itim.policy.ProvisioningPolicyAuthority.getEntitlement(service, person)
                : com.ibm.itim.policy.ProvisioningPolicyAuthority.getEntitlement(service, person,
                        com.ibm.itim.policy.ProvisioningPolicyAuthority.selectGoverningPolicies(person, policies));
        if (entitlement == null || entitlement.getProvisioningParameters() == null) {
            return values;
        }
        for (com.ibm.itim.dataservices.model.policy.ServiceAttributeParameter p : entitlement.getProvisioningParameters().getParameters()) {
            Collection<String> given = values(p, 3, service, person);
            if (given.isEmpty()) {
                given = values(p, 2, service, person);
            }
            if (!given.isEmpty()) {
                values.put(new AttributeValue(p.getParameterName(), given));
            }
        }
        return values;
    }

    /**
     * The parameter's values of the enforcement: its constants, and what its scripts (expression type 10) give the
     * person on the service, evaluated as the access catalog evaluates them (JSParameterHelper).
     */
    private static Collection<String> values(com.ibm.itim.dataservices.model.policy.ServiceAttributeParameter p, int enforcement,
            ServiceEntity service, PersonEntity person) throws ITIMException {
        Collection<String> found = constants(p, enforcement);
        java.util.List<com.ibm.itim.accesscatalog.entitlement.JSParameter> scripts = new ArrayList<com.ibm.itim.accesscatalog.entitlement.JSParameter>();
        for (int i = 0; i < p.getEnforcements().length; i++) {
            if (p.getEnforcements()[i] == enforcement && p.getExpressionTypes()[i] == 10) {
                scripts.add(new com.ibm.itim.accesscatalog.entitlement.JSParameter(0, service.getDistinguishedName().getAsString(),
                        p.getParameterName(), String.valueOf(p.getParameterValues().get(i))));
            }
        }
        if (!scripts.isEmpty()) {
            new com.ibm.itim.accesscatalog.entitlement.impl.JSParameterHelper().evaluateServiceJSParameters(
                    service.getDistinguishedName().getAsString(), person.getDistinguishedName().getAsString(), scripts, true);
            for (com.ibm.itim.accesscatalog.entitlement.JSParameter script : scripts) {
                found.addAll(script.getValues());
            }
        }
        return found;
    }

    /** The parameter's constant values (quotes dropped) of the enforcement (2 default, 3 mandatory). */
    private static Collection<String> constants(com.ibm.itim.dataservices.model.policy.ServiceAttributeParameter p, int enforcement) {
        Collection<String> found = new ArrayList<String>();
        for (int i = 0; i < p.getEnforcements().length; i++) {
            String v = String.valueOf(p.getParameterValues().get(i));
            if (p.getEnforcements()[i] == enforcement && p.getExpressionTypes()[i] == 30) {
                found.add(v.length() > 1 && v.startsWith("\"") && v.endsWith("\"") ? v.substring(1, v.length() - 1) : v);
            }
        }
        return found;
    }

    /** Whether the entitlement lets the person have a new account on the service (of its ownership type), as above. */
    public static NewAccountEnforcement analyzeEnforcementForNewAccount(com.ibm.itim.dataservices.model.policy.Entitlement entitlement,
            ServiceEntity service, PersonEntity person) {
        return entitlement == null ? new NewAccountEnforcement(null, null)
                : analyzeEnforcementForNewAccount(service, person, null, entitlement.getOwnershipType());
    }

    private static boolean isAllowed(ServiceEntity service, PersonEntity person, Collection policies)
            throws ITIMException {
        Collection given = policies;
        if (policies == null) {
            policies = findPolicies(service.getDistinguishedName());
        }
        for (Iterator it = policies.iterator(); it.hasNext();) {
            DirectoryObject policy = ((DirectoryObjectEntity) it.next()).getDirectoryObject();
            AttributeValue enabled = policy.getAttribute("erpolicyenabled");
            if (enabled != null && "false".equalsIgnoreCase(enabled.getValueString())) {
                continue;
            }
            if (person != null && covers(policy, "erpolicymembership", ((Person) person.getDirectoryObject()).getRoles())
                    && covers(policy, "erpolicytarget", targets(service))) {
                return true;
            }
        }
        // the console's policies keep their targets in their entitlements (erentitlements)
        return person != null && (given == null
                ? com.ibm.itim.policy.ProvisioningPolicyAuthority.getEntitlement(service, person)
                : com.ibm.itim.policy.ProvisioningPolicyAuthority.getEntitlement(service, person,
                        com.ibm.itim.policy.ProvisioningPolicyAuthority.selectGoverningPolicies(person, given))) != null;
    }

    /** The enabled and disabled policies of the tenant the entry lies in. */
    static Collection findPolicies(DistinguishedName dn) throws ITIMException {
        DistinguishedName tenant = DITLayoutManager.getInstance().getLayout().getNamingAuthority().getTenantDN(dn);
        SearchParameters params = new SearchParameters();
        params.setScope(SearchParameters.SUBTREE_SCOPE);
        Collection result = new ArrayList();
        SearchResultsIterator it = new DirectoryObjectSearch().fetch(tenant, POLICY_FILTER, params).iterator();
        while (it.hasNext()) {
            result.add(it.next());
        }
        return result;
    }

    private static Collection targets(ServiceEntity service) {
        Collection t = new ArrayList();
        t.add(service.getDistinguishedName());
        t.add(service.getDirectoryObject().getProfileName());
        return t;
    }

    /**
     * Whether a value of the attribute (its "type;" prefix dropped: type 2 is everyone) is "*" or
     * names one of the given DNs or names.
     */
    private static boolean covers(DirectoryObject policy, String attr, Collection candidates) {
        AttributeValue av = policy.getAttribute(attr);
        if (av == null) {
            return false;
        }
        for (Iterator it = av.getValues().iterator(); it.hasNext();) {
            String v = String.valueOf(it.next()).trim();
            if (v.startsWith("2;")) {
                return true;
            }
            if (v.startsWith("3;")) {
                v = v.substring(2);
            }
            if (v.equals("*")) {
                return true;
            }
            for (Iterator c = candidates.iterator(); c.hasNext();) {
                Object cand = c.next();
                if (cand instanceof DistinguishedName ? cand.equals(new DistinguishedName(v))
                        : v.equalsIgnoreCase(String.valueOf(cand))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static AnalysisError error(ITIMException e) {
        AnalysisError error = new AnalysisError();
        error.setException(e);
        return error;
    }
}
