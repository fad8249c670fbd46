package com.ibm.itim.policy;

import com.ibm.itim.dataservices.dit.DITLayoutManager;
import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResultsIterator;
import com.ibm.itim.dataservices.model.ServiceProfile;
import com.ibm.itim.dataservices.model.domain.Person;
import com.ibm.itim.dataservices.model.domain.PersonSearch;
import com.ibm.itim.dataservices.model.domain.Role;
import com.ibm.itim.dataservices.model.domain.ServiceSearch;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.domain.Service;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.dataservices.model.policy.Entitlement;
import com.ibm.itim.dataservices.model.policy.ProvisioningPolicy;
import com.ibm.itim.dataservices.model.policy.ProvisioningPolicyEntity;
import com.ibm.itim.dataservices.model.policy.ProvisioningPolicySearch;
import com.ibm.itim.dataservices.model.policy.ServiceAttributeParameter;
import com.ibm.itim.dataservices.model.policy.ServiceGroupParameter;
import com.ibm.itim.policy.dynanalysis.ServiceEntityOwnershipType;
import com.ibm.itim.policy.join.JointEntitlement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.naming.InvalidNameException;
import javax.naming.ldap.LdapName;

/**
 * What the provisioning policies (erProvisioningPolicy entries of the tenant) entitle people to.
 * A policy counts when it is enabled and no draft, and its scope (erscope) holds the entry: the
 * policy's business unit (the unit whose ou=policies container holds it), or that unit's subtree.
 * Its members (erpolicymembership) are "2;*" everyone, "3;role DN" the members of the role, "4;*"
 * the people no other policy is for.
 */
public class ProvisioningPolicyAuthority {

    /** The policies that are for the person. */
    public static Set<ProvisioningPolicyEntity> findGoverningPolicies(PersonEntity person) throws PolicyAuthorityException {
        return governing(person, policiesInScope(person.getDistinguishedName()));
    }

    /**
     * The policies that would govern the person were the policy at policyDN the changed one (not
     * saved; null: the policy is deleted).
     */
    public static Set<ProvisioningPolicyEntity> findGoverningPolicies(PersonEntity person, DistinguishedName policyDN,
            ProvisioningPolicy changed) throws PolicyAuthorityException {
        List<ProvisioningPolicyEntity> policies = policiesInScope(person.getDistinguishedName());
        policies.removeIf(p -> p.getDistinguishedName().equals(policyDN));
        try {
            if (changed != null && isInScope(changed, policyDN, person.getDistinguishedName())) {
                policies.add(new ProvisioningPolicyEntity(changed));
            }
        } catch (InvalidNameException e) {
            throw failure(e);
        }
        return governing(person, policies);
    }

    /** The governing policies of the person that give an entitlement to one of the services. */
    public static Set<ProvisioningPolicyEntity> findGoverningPolicies(PersonEntity person, Set services)
            throws PolicyAuthorityException {
        Set<ProvisioningPolicyEntity> found = new LinkedHashSet<ProvisioningPolicyEntity>();
        for (ProvisioningPolicyEntity p : findGoverningPolicies(person)) {
            for (Object o : services) {
                if (!entitlements(p, ((ServiceEntityOwnershipType) o).getServiceEntity(), person).isEmpty()) {
                    found.add(p);
                }
            }
        }
        return found;
    }

    /** The policies (of the role's organization) whose membership names the role. */
    public static Set<ProvisioningPolicyEntity> findGoverningPolicies(Role role) throws PolicyAuthorityException {
        Set<ProvisioningPolicyEntity> found = new LinkedHashSet<ProvisioningPolicyEntity>();
        for (ProvisioningPolicyEntity p : policiesInScope(role.getDistinguishedName())) {
            for (Object m : values(p, "erpolicymembership")) {
                String v = m.toString().trim();
                if (v.startsWith("3;") && new DistinguishedName(v.substring(2)).equals(role.getDistinguishedName())) {
                    found.add(p);
                }
            }
        }
        return found;
    }

    /**
     * The services (with the entitlement's ownership type, "Individual" when it names none) that
     * the policies entitle the person to: type 1 the required (automatic) ones, 0 all.
     */
    public static Set<ServiceEntityOwnershipType> getServicesWithOwnershipForPerson(PersonEntity person, Set policies,
            int type) throws PolicyAuthorityException {
        Set<ServiceEntityOwnershipType> found = new LinkedHashSet<ServiceEntityOwnershipType>();
        try {
            SearchParameters params = new SearchParameters();
            params.setScope(SearchParameters.SUBTREE_SCOPE);
            DistinguishedName tenant = DITLayoutManager.getInstance().getLayout().getNamingAuthority()
                    .getTenantDN(person.getDistinguishedName());
            SearchResultsIterator it = new ServiceSearch().searchByFilter(new CompoundDN(tenant), null, params).iterator();
            while (it.hasNext()) {
                ServiceEntity service = (ServiceEntity) it.next();
                for (Object p : policies) {
                    for (Entitlement e : entitlements((ProvisioningPolicyEntity) p, service, person)) {
                        if (type == 0 || e.getType() == 1L) {
                            found.add(new ServiceEntityOwnershipType(service,
                                    e.getOwnershipType() == null ? "Individual" : e.getOwnershipType()));
                        }
                    }
                }
            }
        } catch (PolicyAuthorityException e) {
            throw e;
        } catch (Exception e) {
            throw failure(e);
        }
        return found;
    }

    /** The people of the tenant that the policy's scope (its business unit, or the subtree below it) holds. */
    public static List<DistinguishedName> findPeopleInScope(DistinguishedName policyDN, ProvisioningPolicy policy)
            throws PolicyAuthorityException {
        List<DistinguishedName> people = new ArrayList<DistinguishedName>();
        try {
            SearchParameters params = new SearchParameters();
            params.setScope(SearchParameters.SUBTREE_SCOPE);
            DistinguishedName tenant = DITLayoutManager.getInstance().getLayout().getNamingAuthority().getTenantDN(policyDN);
            SearchResultsIterator it = new PersonSearch().searchByFilter(new CompoundDN(tenant), null, params).iterator();
            while (it.hasNext()) {
                DistinguishedName dn = ((PersonEntity) it.next()).getDistinguishedName();
                if (isInScope(policy, policyDN, dn)) {
                    people.add(dn);
                }
            }
        } catch (Exception e) {
            throw failure(e);
        }
        return people;
    }

    /** Those of the policies (ProvisioningPolicyEntity) that are for the person by their membership. */
    public static Set<ProvisioningPolicyEntity> selectGoverningPolicies(PersonEntity person, Collection policies) {
        return governing(person, new ArrayList<ProvisioningPolicyEntity>(policies));
    }

    private static Set<ProvisioningPolicyEntity> governing(PersonEntity person, List<ProvisioningPolicyEntity> policies) {
        Collection roles = ((Person) person.getDirectoryObject()).getRoles();
        Set<ProvisioningPolicyEntity> others = new LinkedHashSet<ProvisioningPolicyEntity>();
        Set<ProvisioningPolicyEntity> found = new LinkedHashSet<ProvisioningPolicyEntity>();
        for (ProvisioningPolicyEntity p : policies) {
            for (Object m : values(p, "erpolicymembership")) {
                String v = m.toString().trim();
                if (v.startsWith("2;") || v.startsWith("3;") && roles.contains(new DistinguishedName(v.substring(2)))) {
                    found.add(p);
                } else if (v.startsWith("4;")) {
                    others.add(p);
                }
            }
        }
        return found.isEmpty() ? others : found;
    }

    /** The policies with an entitlement to the service. */
    public static Set<ProvisioningPolicyEntity> findGoverningPolicies(ServiceEntity service) throws PolicyAuthorityException {
        Set<ProvisioningPolicyEntity> found = new LinkedHashSet<ProvisioningPolicyEntity>();
        for (ProvisioningPolicyEntity p : policiesInScope(service.getDistinguishedName())) {
            if (!entitlements(p, service, null).isEmpty()) {
                found.add(p);
            }
        }
        return found;
    }

    /** The person's entitlement to the service, joined over the policies that are for the person; null when none. */
    public static Entitlement getEntitlement(ServiceEntity service, PersonEntity person) throws PolicyAuthorityException {
        return getEntitlement(service, person, findGoverningPolicies(person));
    }

    /** The entitlement to the service that the policies (ProvisioningPolicyEntity) give, joined; null when none. */
    public static Entitlement getEntitlement(ServiceEntity service, PersonEntity person, Collection policies)
            throws PolicyAuthorityException {
        List<ProvisioningPolicyEntity> sorted = new ArrayList<ProvisioningPolicyEntity>(policies);
        sorted.sort(Comparator.comparingInt(p -> ((ProvisioningPolicy) p.getDirectoryObject()).getPriority()));
        List<Entitlement> found = new ArrayList<Entitlement>();
        for (ProvisioningPolicyEntity p : sorted) {
            found.addAll(entitlements(p, service, person));
        }
        return found.isEmpty() ? null : new JointEntitlement(found);
    }

    /** Whether a policy for the person requires (entitlement type 1) an account on the service. */
    public static boolean isServiceRequiredForPerson(ServiceEntity service, PersonEntity person)
            throws PolicyAuthorityException {
        Entitlement e = getEntitlement(service, person);
        return e != null && e.getType() == 1L;
    }

    /**
     * The groups the policies' entitlement to the service sets on its group attributes, by group
     * profile: the allowed values (enforcement 1) and the excluded ones (enforcement 0).
     */
    public static List<ServiceGroupParameter> getGroupEntitlement(ServiceEntity service, PersonEntity person,
            Set policies) throws PolicyAuthorityException {
        List<ServiceGroupParameter> groups = new ArrayList<ServiceGroupParameter>();
        Entitlement e = getEntitlement(service, person, policies);
        if (e == null || e.getProvisioningParameters() == null) {
            return groups;
        }
        Map<String, String> mappings;
        try {
            mappings = ((ServiceProfile) service.getProfile()).getGroupMappings();
        } catch (Exception ex) {
            throw failure(ex);
        }
        for (Map.Entry<String, String> m : mappings.entrySet()) {
            ServiceAttributeParameter p = e.getProvisioningParameters().getParameterMap().get(m.getValue());
            if (p == null) {
                continue;
            }
            ServiceGroupParameter allowed = new ServiceGroupParameter(p.getParameterName(), m.getKey());
            ServiceGroupParameter excluded = new ServiceGroupParameter(p.getParameterName(), m.getKey());
            int[] enforcements = p.getEnforcements();
            int[] types = p.getExpressionTypes();
            for (int i = 0; i < enforcements.length; i++) {
                String v = String.valueOf(p.getParameterValues().get(i));
                if (types[i] == 30 && v.startsWith("\"") && v.endsWith("\"") && v.length() > 1) {
                    v = v.substring(1, v.length() - 1);
                }
                if (enforcements[i] == 0) {
                    excluded.addValue(v, 0, types[i]);
                } else {
                    allowed.addValue(v, 1, types[i]);
                }
            }
            for (ServiceGroupParameter g : new ServiceGroupParameter[] { allowed, excluded }) {
                if (!g.getParameterValues().isEmpty()) {
                    groups.add(g);
                }
            }
        }
        return groups;
    }

    /**
     * The policy's entitlements whose target holds the service; for the person (when given), a
     * service selection target (type 3) holds only the service its selection policy picks for them.
     */
    private static List<Entitlement> entitlements(ProvisioningPolicyEntity policy, ServiceEntity service, PersonEntity person)
            throws PolicyAuthorityException {
        List<Entitlement> found = new ArrayList<Entitlement>();
        for (Entitlement e : ((ProvisioningPolicy) policy.getDirectoryObject()).getEntitlements()) {
            if (!e.getTarget().containsService((Service) service.getDirectoryObject())) {
                continue;
            }
            if (e.getTarget().getTargetType() == 3L && person != null) {
                try {
                    ServiceEntity picked = new HostSelectionPolicyAuthority().identifyServiceForPerson(policy,
                            e.getTarget().getTargetName(), person);
                    if (picked == null || !picked.getDistinguishedName().equals(service.getDistinguishedName())) {
                        continue;
                    }
                } catch (PolicyAuthorityException ex) {
                    throw ex;
                } catch (Exception ex) {
                    throw failure(ex);
                }
            }
            found.add(e);
        }
        return found;
    }

    /** The tenant's enabled, non-draft policies whose scope holds the entry. */
    private static List<ProvisioningPolicyEntity> policiesInScope(DistinguishedName entry) throws PolicyAuthorityException {
        List<ProvisioningPolicyEntity> list = new ArrayList<ProvisioningPolicyEntity>();
        try {
            DistinguishedName tenant = DITLayoutManager.getInstance().getLayout().getNamingAuthority().getTenantDN(entry);
            SearchParameters params = new SearchParameters();
            params.setScope(SearchParameters.SUBTREE_SCOPE);
            SearchResultsIterator it = new ProvisioningPolicySearch().searchByFilter(new CompoundDN(tenant), null, params)
                    .iterator();
            while (it.hasNext()) {
                ProvisioningPolicyEntity p = (ProvisioningPolicyEntity) it.next();
                if (isInScope((ProvisioningPolicy) p.getDirectoryObject(), p.getDistinguishedName(), entry)) {
                    list.add(p);
                }
            }
        } catch (Exception e) {
            throw failure(e);
        }
        return list;
    }

    /** The business unit of an entry: its parent, or its parent's parent when the parent is an ou= container. */
    /** Whether the policy (stored at policyDN), enabled and no draft, reaches the entry. */
    private static boolean isInScope(ProvisioningPolicy policy, DistinguishedName policyDN, DistinguishedName entry)
            throws InvalidNameException {
        LdapName unit = unit(policyDN);
        return policy.isEnabled() && !policy.isDraft() && (policy.getScope() == ProvisioningPolicy.SUBTREE_SCOPE
                ? new LdapName(entry.getAsString()).startsWith(unit.getRdns()) : unit(entry).equals(unit));
    }

    private static LdapName unit(DistinguishedName dn) throws InvalidNameException {
        LdapName name = new LdapName(dn.getAsString());
        LdapName parent = (LdapName) name.getPrefix(name.size() - 1);
        return parent.size() > 0 && "ou".equalsIgnoreCase(parent.getRdn(parent.size() - 1).getType())
                ? (LdapName) parent.getPrefix(parent.size() - 1) : parent;
    }

    private static Collection values(ProvisioningPolicyEntity p, String attr) {
        com.ibm.itim.common.AttributeValue av = p.getDirectoryObject().getAttribute(attr);
        return av == null ? new ArrayList() : av.getValues();
    }

    private static PolicyAuthorityException failure(Exception e) {
        PolicyAuthorityException pae = new PolicyAuthorityException("com.ibm.itim.policy.POLICY_AUTHORITY_FAILED",
                new Object[] { e.getMessage() });
        pae.initCause(e);
        return pae;
    }
}
