package com.ibm.itim.policy.dynanalysis;

import com.ibm.itim.dataservices.dit.DITLayoutManager;
import com.ibm.itim.dataservices.ldap.Dao;
import com.ibm.itim.dataservices.ldap.LDAPServerException;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ServiceProfile;
import com.ibm.itim.dataservices.model.domain.Person;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.dataservices.util.FilterFactory;

import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.domain.Account;
import com.ibm.itim.dataservices.model.domain.AccountEntity;
import com.ibm.itim.dataservices.model.domain.AccountSearch;
import com.ibm.itim.dataservices.model.domain.PersonEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import javax.naming.NamingException;
import javax.naming.directory.SearchControls;

/**
 * Helpers of the policy analysis.
 */
public class StaticUtils {

    /** The service of the pair, read again from the directory. */
    public static ServiceEntity getServiceEntity(ServiceEntityOwnershipType serviceOwnership)
            throws ModelCommunicationException, com.ibm.itim.dataservices.model.ObjectNotFoundException {
        return new com.ibm.itim.dataservices.model.domain.ServiceSearch().lookup(
                new DistinguishedName(serviceOwnership.getServiceDN()));
    }

    /** The profile of the service (its account profile names the class of its accounts). */
    public static ServiceProfile getServiceProfile(ServiceEntityOwnershipType serviceOwnership)
            throws PolicyAnalysisException {
        try {
            return (ServiceProfile) serviceOwnership.getServiceEntity().getProfile();
        } catch (Exception e) {
            throw PolicyAnalysisException.wrapPolicyAnalysisException(e);
        }
    }

    /**
     * Whether an account with the user id exists on the service, or on any service of its tenant
     * when checkAllServices. The directory here keeps no recycle bin, so checkRecycleBin adds no
     * entries to look at.
     */
    public static boolean doesAccountExistLight(Person person, ServiceEntity service, String uid,
            boolean checkAllServices, boolean checkRecycleBin)
            throws ModelCommunicationException, NamingException, LDAPServerException {
        DistinguishedName serviceDN = service.getDistinguishedName();
        String filter = FilterFactory.create("eruid", uid);
        if (!checkAllServices) {
            filter = "(&" + filter + FilterFactory.create("erservice", serviceDN.getAsString()) + ")";
        }
        // the values are matched as they are: "*" is no wildcard here
        filter = filter.replace("*", "\\2a");
        DistinguishedName tenant = DITLayoutManager.getInstance().getLayout().getNamingAuthority().getTenantDN(serviceDN);
        SearchControls cons = new SearchControls();
        cons.setSearchScope(SearchControls.SUBTREE_SCOPE);
        cons.setReturningAttributes(new String[0]);
        return !Dao.getInstance().search(tenant.getAsString(), filter, cons).isEmpty();
    }

    /** The account, service and owner named in a description (each may be null). */
    public static AccountDescription getAccountDescription(Account account, ServiceEntity service, PersonEntity owner) {
        AccountDescription description = new AccountDescription();
        if (account != null) {
            description.setAccountDN(account.getDistinguishedName());
            description.setServiceDN(account.getServiceDN());
            description.setOwnerDN(account.getOwnerDN());
        }
        if (service != null) {
            description.setServiceDN(service.getDistinguishedName());
        }
        if (owner != null) {
            description.setOwnerDN(owner.getDistinguishedName());
        }
        return description;
    }

    public static AccountDescription getAccountDescription(Account account, PersonEntity owner) {
        return getAccountDescription(account, null, owner);
    }

    public static AccountDescription getAccountDescription(PersonEntity owner) {
        return getAccountDescription(null, null, owner);
    }

    /** Whether the person owns more than count accounts. */
    public static boolean hasMoreThanThisNumberofAccounts(PersonEntity person, int count)
            throws ModelCommunicationException {
        try {
            return new AccountSearch().searchByOwner(person.getDistinguishedName()).size() > count;
        } catch (ObjectNotFoundException e) {
            return false;
        }
    }

    /** The services of the person's accounts, each with the account's ownership type. */
    public Set<ServiceEntityOwnershipType> getServices(PersonEntity person)
            throws ModelCommunicationException, NamingException, LDAPServerException {
        Set<ServiceEntityOwnershipType> services = new HashSet<ServiceEntityOwnershipType>();
        try {
            for (Object o : new AccountSearch().searchByOwner(person.getDistinguishedName())) {
                AccountEntity account = (AccountEntity) o;
                try {
                    services.add(new ServiceEntityOwnershipType(account.getService(), account.getOwnershipType()));
                } catch (ObjectNotFoundException e) {
                    // an account whose service is gone: no service from it
                }
            }
        } catch (ObjectNotFoundException e) {
            // no accounts: no services
        }
        return services;
    }

    /** The DNs of the person's accounts. */
    public Collection<String> searchAccountDNs(PersonEntity person) throws ModelCommunicationException, ObjectNotFoundException {
        return searchAccountDNs(person, null);
    }

    /**
     * The DNs of the person's accounts on the service with its ownership type ("*" or null: any; an account with none
     * set, as reconciliation adopts it, is an individual one), all when service is null.
     */
    public Collection<String> searchAccountDNs(PersonEntity person, ServiceEntityOwnershipType service)
            throws ModelCommunicationException, ObjectNotFoundException {
        Collection<String> dns = new ArrayList<String>();
        for (Object o : new AccountSearch().searchByOwner(person.getDistinguishedName())) {
            Account account = (Account) ((AccountEntity) o).getDirectoryObject();
            String ownership = service == null ? null : service.getOwnershipType();
            if (service == null || service.getServiceDN().equalsIgnoreCase(String.valueOf(account.getServiceDN()))
                    && (ownership == null || "*".equals(ownership)
                            || ownership.equalsIgnoreCase(account.getOwnershipType() == null ? "Individual" : account.getOwnershipType()))) {
                dns.add(account.getDistinguishedName().getAsString());
            }
        }
        return dns;
    }
}
