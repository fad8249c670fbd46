package com.ibm.itim.policy.dynanalysis;

import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.SearchResultsIterator;
import com.ibm.itim.dataservices.model.domain.AccountSearch;
import com.ibm.itim.dataservices.model.policy.ProvisioningPolicy;
import com.ibm.itim.partition.IPartitionDataProvider;
import com.ibm.itim.partition.PartitionFailureException;
import com.ibm.itim.policy.PolicyAuthorityException;
import com.ibm.itim.policy.ProvisioningPolicyAuthority;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The data of a service enforcement analysis (ServiceEnforceAnalysis): the DNs of the service's
 * owned accounts (whether each is still allowed), then those of the people whom the policies that require
 * the service reach and require it for (whether each needs an account). returnsPeople tells which the last
 * next gave.
 */
public class AffectedAccountsAndPeopleIterator implements IPartitionDataProvider {

    private final Iterator<DistinguishedName> accounts;
    private final Iterator<DistinguishedName> people;
    private boolean onPeople;

    public AffectedAccountsAndPeopleIterator(DistinguishedName serviceDN, Collection<ProvisioningPolicy> requiringPolicies)
            throws PolicyAnalysisException {
        List<DistinguishedName> accountDNs = new ArrayList<DistinguishedName>();
        Set<DistinguishedName> personDNs = new LinkedHashSet<DistinguishedName>();
        try {
            SearchResultsIterator it = new AccountSearch().searchByService(serviceDN, null).iterator();
            while (it.hasNext()) {
                DirectoryObjectEntity account = (DirectoryObjectEntity) it.next();
                // an ownerless account has no person whose policies it is analysed against: reconciliation keeps it
                if (((com.ibm.itim.dataservices.model.domain.Account) account.getDirectoryObject()).getOwnerDN() != null) {
                    accountDNs.add(account.getDistinguishedName());
                }
            }
            com.ibm.itim.dataservices.model.domain.ServiceEntity service = new com.ibm.itim.dataservices.model.domain.ServiceSearch()
                    .lookup(serviceDN);
            com.ibm.itim.dataservices.model.domain.PersonSearch persons = new com.ibm.itim.dataservices.model.domain.PersonSearch();
            for (ProvisioningPolicy policy : requiringPolicies) {
                for (DistinguishedName dn : ProvisioningPolicyAuthority.findPeopleInScope(policy.getDistinguishedName(), policy)) {
                    if (ProvisioningPolicyAuthority.isServiceRequiredForPerson(service, persons.lookup(dn))) {
                        personDNs.add(dn);
                    }
                }
            }
        } catch (PolicyAuthorityException e) {
            throw new PolicyAnalysisException(e.getMessageId(), e.getTokens(), e);
        } catch (Exception e) {
            throw PolicyAnalysisException.wrapPolicyAnalysisException(e);
        }
        accounts = accountDNs.iterator();
        people = personDNs.iterator();
    }

    public boolean hasNext() throws PartitionFailureException {
        return accounts.hasNext() || people.hasNext();
    }

    /** The next account DN, then the next person DN. */
    public Object next() throws PartitionFailureException {
        onPeople = !accounts.hasNext();
        return onPeople ? people.next() : accounts.next();
    }

    /** Whether the DN the last next gave is a person's (else an account's). */
    public boolean returnsPeople() {
        return onPeople;
    }

    public void close() throws PartitionFailureException {
    }
}
