package com.ibm.itim.policy.dynanalysis;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.PDLogger;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.domain.Account;
import com.ibm.itim.dataservices.model.domain.AccountEntity;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.dataservices.model.policy.Entitlement;
import com.ibm.itim.policy.PolicyAuthorityException;
import com.ibm.itim.policy.ProvisioningPolicyAuthority;

import java.util.Set;

/**
 * Analyses an account the person has against the policies that govern the person: an account no
 * policy entitles (with its ownership type) is disallowed, and is left to the disallowed-account
 * analysis; an allowed account lacking a value its entitlement makes mandatory gets the service's non-compliance
 * action (ServiceHelper: suspended, its values replaced by the mandatory ones (ModifyAccount), alerted (again
 * when marked already: one alert is open at a time), else marked non-compliant), another
 * one still marked out of policy gets its mark taken away (FlagAccount).
 */
class PersonAndExistingAccounts {

    private static PDLogger __TRC = JLogUtil.getTraceLogger(PersonAndExistingAccounts.class);

    private final PersonEntity person;
    private final int complianceAlertSource;
    private Set policies;
    private boolean disallowed;

    PersonAndExistingAccounts(PersonEntity person, int complianceAlertSource) {
        this.person = person;
        this.complianceAlertSource = complianceAlertSource;
    }

    void setPoliciesForPerson(Set policies) {
        this.policies = policies;
    }

    boolean isOwnershipTypeDisallowedOnService() {
        return disallowed;
    }

    boolean isServiceDisallowed() {
        return disallowed;
    }

    PersonAccountActions analyze(AccountEntity accountEntity, ServiceEntity service, int context) throws PolicyAnalysisException {
        return analyze(accountEntity, service);
    }

    /** The actions the account needs, null when none (or when it is disallowed). */
    PersonAccountActions analyze(AccountEntity accountEntity, ServiceEntity service) throws PolicyAnalysisException {
        Account account = (Account) accountEntity.getDirectoryObject();
        Entitlement entitlement;
        try {
            entitlement = policies == null ? ProvisioningPolicyAuthority.getEntitlement(service, person)
                    : ProvisioningPolicyAuthority.getEntitlement(service, person,
                            ProvisioningPolicyAuthority.selectGoverningPolicies(person, policies));
        } catch (PolicyAuthorityException e) {
            throw new PolicyAnalysisException(e.getMessageId(), e.getTokens(), e);
        }
        String ownership = entitlement == null ? null : entitlement.getOwnershipType();
        disallowed = entitlement == null || ownership != null && !"*".equals(ownership) && account.getOwnershipType() != null
                && !ownership.equalsIgnoreCase(account.getOwnershipType());
        AttributeValue compliance = account.getAttribute("eraccountcompliance");
        com.ibm.itim.common.AttributeChanges required = disallowed ? null : AccountAuthority.requiredChanges(entitlement, account.getAttributes());
        boolean lacking = required != null && !required.values().isEmpty();
        // a lacking account gets the service's non-compliance action: 1 suspends it, 2 replaces its values, 3 alerts (marked or not), another marks it
        int setting;
        try {
            setting = lacking ? new com.ibm.itim.accesscatalog.utils.ServiceHelper().getEnforcementAction(
                    (com.ibm.itim.dataservices.model.domain.Service) service.getDirectoryObject()) : 0;
        } catch (com.ibm.itim.exception.ITIMException e) {
            throw PolicyAnalysisException.wrapPolicyAnalysisException(e);
        }
        AttributeValue status = account.getAttribute("eraccountstatus");
        boolean suspend = setting == 1 && (status == null || !"1".equals(status.getString().trim()));
        boolean replace = lacking && setting == 2;
        if (disallowed || compliance == null && !lacking || compliance != null && (lacking ? "3" : "1").equals(compliance.getString().trim()) && !suspend && !replace && setting != 3) {
            return null;
        }
        IAccountAction action = !lacking ? new FlagAccount(false) : suspend ? new SuspendAccount(1)
                : replace ? new ModifyAccount(required) : new FlagAccount(true, 1);
        if (lacking && setting == 3) {
            GenerateComplianceAlertAction alert = new GenerateComplianceAlertAction();
            alert.setAlertIssues(required);
            action = alert;
        }
        PersonAccountActions actions = new PersonAccountActions();
        actions.getSingleAccountActions().add(new AccountEnforcementAction(
                StaticUtils.getAccountDescription(account, service, person), action));
        return actions;
    }

    /** The trace logger that the tracing aspect (PersonAndExistingAccountsEntryExit) reads and sets. */
    public static PDLogger ajc$get$__TRC() {
        return __TRC;
    }

    public static void ajc$set$__TRC(PDLogger logger) {
        __TRC = logger;
    }
}
