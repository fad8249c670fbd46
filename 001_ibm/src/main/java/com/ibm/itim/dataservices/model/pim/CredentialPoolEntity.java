/*
 * Wraps a credential pool's entry and finds the accounts that belong to it. getService resolves
 * the pool's erservice DN. getMembersForSpecifiedUserID combines that service's profile group
 * mappings with the ergroupid of each pool group into an LDAP filter. It then searches the
 * service's accounts with that filter and can keep only the accounts whose credential is in the
 * vault.
 */
package com.ibm.itim.dataservices.model.pim;

import java.util.Collection;
import java.util.ArrayList;
import com.ibm.itim.dataservices.util.FilterFactory;
import com.ibm.itim.dataservices.result.CollectionSearchResults;
import com.ibm.itim.dataservices.model.domain.GroupSearch;
import com.ibm.itim.dataservices.model.domain.AccountSearch;
import com.ibm.itim.dataservices.model.domain.AccountEntity;
import com.ibm.itim.dataservices.model.ServiceProfile;
import com.ibm.itim.dataservices.model.SearchResultsIterator;
import com.ibm.itim.dataservices.model.PartialResultsException;
import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.IProfileLocator;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.model.ProfileLocator;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.dataservices.model.domain.ServiceSearch;

import java.util.HashMap;

/** A credential pool in the directory. */
public class CredentialPoolEntity extends DirectoryObjectEntity {
    private static final long serialVersionUID = 1L;

    static {
        // Registers the pool profile with erCredentialPool and the same ercredentialname attribute
        // that Credential uses, once when the class loads.
        ProfileLocator.registerProfile(new ObjectProfile("CredentialPool", CredentialPool.PROFILE_NAME,
                "erCredentialPool", Credential.CRED_ATTR_NAME, new HashMap(), "erglobalid"));
    }

    public CredentialPoolEntity(CredentialPool pool) {
        super(pool);
    }

    public CredentialPoolEntity(CredentialPool pool, DistinguishedName tenantDN, IProfileLocator locator) {
        super(locator.getProfileByName(tenantDN, CredentialPool.PROFILE_NAME), pool);
    }

    /** The service whose groups the pool holds. */
    public ServiceEntity getService() throws ModelCommunicationException, ObjectNotFoundException {
        DistinguishedName serviceDN = ((CredentialPool) getDirectoryObject()).getServiceDN();
        if (serviceDN == null) {
            // A pool with no erservice fails before any search, with the attribute name as the
            // message argument.
            throw new ObjectNotFoundException("com.ibm.itim.dataservices.OBJECT_NOT_FOUND",
                    new Object[] { CredentialPool.CRED_POOL_ATTR_SERVICE });
        }
        return new ServiceSearch().lookup(serviceDN);
    }

    /**
     * The accounts (AccountEntity) of the pool: those on its service with the user ID that are in
     * one of its groups (an account attribute of the service profile's group mappings holds the
     * group's ergroupid); with addedToVault, only those whose credential is in the vault.
     */
    public SearchResults getMembersForSpecifiedUserID(String userID, boolean addedToVault)
            throws ModelCommunicationException, ObjectNotFoundException, ModelIntegrityException {
        ServiceEntity service = getService();
        StringBuilder groups = new StringBuilder();
        // Only the mapping values, the account attribute names, are used here; the mapping keys
        // play no part.
        Collection<String> attrs = ((ServiceProfile) service.getProfile()).getGroupMappings().values();
        for (DistinguishedName dn : ((CredentialPool) getDirectoryObject()).getGroupDNs()) {
            // A pool group that cannot be found throws out of the method; a group without
            // ergroupid adds no term.
            AttributeValue id = new GroupSearch().lookup(dn).getDirectoryObject().getAttribute("ergroupid");
            // One term is built per mapped attribute and group: two groups and three mapped
            // attributes give up to six terms, and matching any one of them admits an account.
            for (String attr : attrs) {
                if (id != null && attr != null) {
                    groups.append(FilterFactory.create(attr, id.getString()));
                }
            }
        }
        // The eruid term is followed by the OR of the group terms, and the search wraps both in an
        // AND, so an account must match the user ID and at least one group term.
        String filter = FilterFactory.create("eruid", userID) + (groups.length() == 0 ? "" : "(|" + groups + ")");
        Collection members = new ArrayList();
        // With no group term the result is empty, so the user ID alone never selects accounts.
        if (groups.length() == 0) {
            return new CollectionSearchResults(members);
        }
        try {
            for (SearchResultsIterator it = new AccountSearch().searchByService(service.getDistinguishedName(),
                    "(&" + filter + ")").iterator(); it.hasNext();) {
                AccountEntity account = (AccountEntity) it.next();
                // With addedToVault false every matched account is kept; with it true each account
                // is asked whether its credential is in the vault.
                if (!addedToVault || account.isCredentialInVault()) {
                    members.add(account);
                }
            }
        } catch (PartialResultsException e) {
            // A partial result from the account search fails the whole call instead of returning
            // only some members.
            throw new ModelIntegrityException(e.getMessage(), e);
        }
        return new CollectionSearchResults(members);
    }
}
