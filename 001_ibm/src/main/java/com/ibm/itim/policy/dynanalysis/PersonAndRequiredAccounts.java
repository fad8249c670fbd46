/*
 * Walks the service lists in order, skips each service the person already has an account on or
 * that is known to be allowed with one, and turns the rest into ProvisionAccount actions whose
 * values come from the person's policies; a list with nothing left to provision is dropped.
 */
package com.ibm.itim.policy.dynanalysis;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.PDLogger;

import com.ibm.itim.dataservices.model.domain.OwnershipType;
import com.ibm.itim.dataservices.model.domain.PersonEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The accounts the person's policies require and the person lacks: one ProvisionAccount for each, holding the
 * values the policies give the account, in lists ordered as the prerequisites of the services need (each list is made in its order).
 */
class PersonAndRequiredAccounts {

    private static PDLogger __TRC = JLogUtil.getTraceLogger(PersonAndRequiredAccounts.class);

    private final int context;
    private Set policies;
    /**
     * Starts empty, so until the setter runs only the account search decides whether a service is
     * skipped.
     */
    private Set<ServiceEntityOwnershipType> allowedServicesWithAccounts = new HashSet<ServiceEntityOwnershipType>();

    PersonAndRequiredAccounts(int context) {
        this.context = context;
    }

    void setPoliciesForPerson(Set policies) {
        this.policies = policies;
    }

    void setAllowedServicesWithAccounts(Set<ServiceEntityOwnershipType> allowedServicesWithAccounts) {
        this.allowedServicesWithAccounts = allowedServicesWithAccounts;
    }

    PersonAccountActions analyze(PersonEntity person, ArrayList<List> orderedServices)
            throws PolicyAnalysisException, com.ibm.itim.dataservices.model.ModelIntegrityException {
        PersonAccountActions actions = new PersonAccountActions();
        // With no service lists there is nothing to provision, and an empty set of actions comes
        // back rather than null.
        if (orderedServices == null) {
            return actions;
        }
        try {
            for (List services : orderedServices) {
                List<AccountEnforcementAction> ordered = new ArrayList<AccountEnforcementAction>();
                for (Object o : services) {
                    ServiceEntityOwnershipType service = (ServiceEntityOwnershipType) o;
                    // The set check runs first; the directory search for the person's accounts
                    // runs only when the set lacks the service.
                    if (allowedServicesWithAccounts.contains(service)
                            || !new StaticUtils().searchAccountDNs(person, service).isEmpty()) {
                        continue;
                    }
                    ProvisionAccount provision = new ProvisionAccount();
                    // A service with no ownership type is provisioned as an individual account,
                    // the same text serving as both parts of the OwnershipType.
                    String ownership = service.getOwnershipType() == null ? "Individual" : service.getOwnershipType();
                    provision.setOwnershipType(new OwnershipType(ownership, ownership));
                    provision.setAttributeValues(AccountAuthority.policyValues(service.getServiceEntity(), person, policies));
                    ordered.add(new AccountEnforcementAction(
                            StaticUtils.getAccountDescription(null, service.getServiceEntity(), person), provision));
                }
                // Example: lists [A, B] and [C] with an account already on B give [provision A]
                // and [provision C]; skipping B keeps the rest in their order.
                if (!ordered.isEmpty()) {
                    actions.getOrderedAccountActions().add(ordered);
                }
            }
        } catch (Exception e) {
            throw PolicyAnalysisException.wrapPolicyAnalysisException(e);
        }
        return actions;
    }

    /** The trace logger that the tracing aspect (PersonAndRequiredAccountsEntryExit) reads and sets. */
    public static PDLogger ajc$get$__TRC() {
        return __TRC;
    }

    public static void ajc$set$__TRC(PDLogger logger) {
        __TRC = logger;
    }
}
