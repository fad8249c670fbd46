package com.ibm.itim.policy.dynanalysis;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.domain.Account;
import com.ibm.itim.dataservices.model.domain.AccountSearch;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.domain.Service;

import java.util.Set;

/**
 * The actions for the person's accounts on services no policy allows them, as each service's
 * non-compliance action (ComplianceAlertOption) says: 2 correct removes the account
 * (DeprovisionAccount), 3 alert raises a compliance alert, 0 mark and 1 suspend change the
 * account (ModifyAccount: marked disallowed, and suspended for 1).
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
                int setting = ComplianceAlertOption.getComplianceAlertSetting(
                        (Service) service.getServiceEntity().getDirectoryObject(), 0);
                for (String dn : new StaticUtils().searchAccountDNs(person, service)) {
                    Account account = (Account) new AccountSearch().lookup(new DistinguishedName(dn)).getDirectoryObject();
                    IAccountAction action = setting == 2 ? new DeprovisionAccount()
                            : setting == 3 ? new GenerateComplianceAlertAction() : new ModifyAccount();
                    actions.getSingleAccountActions().add(new AccountEnforcementAction(
                            StaticUtils.getAccountDescription(account, service.getServiceEntity(), person), action));
                }
            }
        } catch (Exception e) {
            throw PolicyAnalysisException.wrapPolicyAnalysisException(e);
        }
        return actions;
    }
}
