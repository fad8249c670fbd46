package com.ibm.itim.policy.dynanalysis;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.SearchResultsIterator;
import com.ibm.itim.dataservices.model.domain.AccountEntity;
import com.ibm.itim.dataservices.model.domain.AccountSearch;
import com.ibm.itim.dataservices.model.domain.PersonSearch;
import com.ibm.itim.dataservices.model.policy.ProvisioningPolicy;
import com.ibm.itim.partition.IPartitionDataProvider;
import com.ibm.itim.partition.PartitionFailureException;
import com.ibm.itim.policy.ProvisioningPolicyAuthority;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * What a service enforcement goes through: first the service's owned accounts (each an AccountEntity),
 * then the people (each a PersonEntity) that the policies requiring the service reach and that own
 * no account on it.
 */
public class AffectedAccountsAndPeopleIterator implements IPartitionDataProvider {

    private final Iterator<Object> items;

    public AffectedAccountsAndPeopleIterator(DistinguishedName serviceDN, Collection<ProvisioningPolicy> policies)
            throws PolicyAnalysisException {
        List<Object> found = new ArrayList<Object>();
        try {
            Set<DistinguishedName> owners = new LinkedHashSet<DistinguishedName>();
            SearchResultsIterator it = new AccountSearch().searchByService(serviceDN, null).iterator();
            while (it.hasNext()) {
                AccountEntity account = (AccountEntity) it.next();
                DistinguishedName owner = ((com.ibm.itim.dataservices.model.domain.Account) account.getDirectoryObject()).getOwnerDN();
                if (owner != null) { // an orphan account has no person the policies govern
                    found.add(account);
                    owners.add(owner);
                }
            }
            Set<DistinguishedName> people = new LinkedHashSet<DistinguishedName>();
            for (ProvisioningPolicy policy : policies) {
                people.addAll(ProvisioningPolicyAuthority.findPeopleInScope(policy.getDistinguishedName(), policy));
            }
            people.removeAll(owners);
            PersonSearch search = new PersonSearch();
            for (DistinguishedName dn : people) {
                found.add(search.lookup(dn));
            }
        } catch (Exception e) {
            throw new PolicyAnalysisException("com.ibm.itim.policy.dynanalysis.COMMUNICATION_ERROR",
                    new Object[] { e.getLocalizedMessage() }, e);
        }
        items = found.iterator();
    }

    public boolean hasNext() throws PartitionFailureException {
        return items.hasNext();
    }

    public Object next() throws PartitionFailureException {
        return items.next();
    }

    public void close() throws PartitionFailureException {
    }
}
