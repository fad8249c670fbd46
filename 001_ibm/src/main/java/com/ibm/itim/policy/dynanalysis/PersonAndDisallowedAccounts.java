/*
 * For each given service, reads its non-compliance action once, finds the person's accounts there,
 * and gives each account one single, unordered action chosen from that setting.
 */
package com.ibm.itim.policy.dynanalysis;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.domain.Account;
import com.ibm.itim.dataservices.model.domain.AccountSearch;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.domain.Service;

import java.util.Set;

/**
 * The actions for the person's accounts on services no policy allows them, as each service's
 * non-compliance action (ComplianceAlertOption) says: 0 marks the account (FlagAccount), 1
 * suspends it, 2 correct removes it (DeprovisionAccount), 3 raises a compliance alert.
 */
class PersonAndDisallowedAccounts {

    private final int complianceAlertSource;

    PersonAndDisallowedAccounts(int complianceAlertSource) {
        this.complianceAlertSource = complianceAlertSource;
    }

    PersonAccountActions analyze(PersonEntity person, Set<ServiceEntityOwnershipType> services) throws PolicyAnalysisException {
        PersonAccountActions actions = new PersonAccountActions();
        try {
            for (ServiceEntityOwnershipType service : services) {
                // The default of 0 means a service with no setting, here or in the directory
                // system, falls through to marking the account.
                int setting = ComplianceAlertOption.getComplianceAlertSetting(
                        (Service) service.getServiceEntity().getDirectoryObject(), 0);
                for (String dn : new StaticUtils().searchAccountDNs(person, service)) {
                    Account account = (Account) new AccountSearch().lookup(new DistinguishedName(dn)).getDirectoryObject();
                    // Any value other than 1, 2 or 3, such as 0, or 4 read back from the directory
                    // system, marks the account; setting 2 traced through yields
                    // DeprovisionAccount.
                    IAccountAction action = setting == 1 ? new SuspendAccount() : setting == 2 ? new DeprovisionAccount()
                            : setting == 3 ? new GenerateComplianceAlertAction() : new FlagAccount(true);
                    actions.getSingleAccountActions().add(new AccountEnforcementAction(
                            StaticUtils.getAccountDescription(account, service.getServiceEntity(), person), action));
                }
            }
        } catch (Exception e) {
            // A failure on any service or account discards the actions built so far, and the whole
            // person fails with one wrapped exception.
            throw PolicyAnalysisException.wrapPolicyAnalysisException(e);
        }
        return actions;
    }
}
