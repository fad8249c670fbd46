package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.dataservices.result.CollectionSearchResults;
import com.ibm.itim.dataservices.util.EntityHelper;
import com.ibm.itim.dataservices.model.URINotUniqueException;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DirectoryObjectSearch;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.EntityObjectFactory;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.dataservices.dit.DITLayoutManager;
import com.ibm.itim.dataservices.model.ModelDataHelper;
import com.ibm.itim.dataservices.util.FilterFactory;

import java.util.Collection;
import java.util.Map;

/** Finds the accounts of the directory. */
public class AccountSearch extends DirectoryObjectSearch {
    private static final EntityObjectFactory FACTORY = new EntityObjectFactory("Account") {
        protected Object create(ObjectProfile profile, DistinguishedName dn, String name, AttributeValues values) {
            return new AccountEntity(profile, new Account(dn, profile.getName(), name, values, profile.getAttributeMap()));
        }
    };

    public AccountEntity lookup(DistinguishedName dn) throws ModelCommunicationException, ObjectNotFoundException {
        Object entity = read(dn, FACTORY);
        if (!(entity instanceof AccountEntity)) {
            throw new ObjectNotFoundException("com.ibm.itim.dataservices.OBJECT_NOT_FOUND", new Object[] { dn });
        }
        return (AccountEntity) entity;
    }

    /** The accounts in the logical context (a tenant, an organization, a container) that match the filter. */
    public SearchResults searchByFilter(CompoundDN context, String filter, SearchParameters params)
            throws ModelCommunicationException, ObjectNotFoundException {
        return searchByCategory(context, "Account", "(objectclass=erAccountItem)", filter, params, FACTORY);
    }

    /** As searchByFilter: the search the search strategy (SearchObjectLookupTable) calls for this category. */
    public SearchResults fetch(CompoundDN context, String filter, SearchParameters params)
            throws ModelCommunicationException, ObjectNotFoundException {
        return searchByFilter(context, filter, params);
    }

    /** The accounts that the person ownerDN owns. */
    public Collection searchByOwner(DistinguishedName ownerDN) throws ModelCommunicationException, ObjectNotFoundException {
        DistinguishedName base = DITLayoutManager.getInstance().getLayout().getPhysicalContext(
                new CompoundDN(ModelDataHelper.getTenantDN(ownerDN)), "Account");
        return search(base, "(&(objectclass=erAccountItem)" + FilterFactory.create("owner", ownerDN.getAsString()) + ")",
                new SearchParameters(), FACTORY);
    }

    /** The accounts of the profile (of any account profile when null) in the logical context that match the filter. */
    public SearchResults searchByFilter(CompoundDN context, String profileName, String filter, SearchParameters params)
            throws ModelCommunicationException, ObjectNotFoundException {
        return searchByCategory(context, "Account", profileFilter(context, "(objectclass=erAccountItem)", profileName),
                filter, params, FACTORY);
    }

    /** The account in the container's tree whose URI is uri: null when none, URINotUniqueException when several. */
    public AccountEntity searchByURI(OrganizationalContainerEntity searchContext, String uri) throws ModelCommunicationException,
            URINotUniqueException, ObjectNotFoundException {
        EntityHelper helper = new EntityHelper();
        SearchResults results = searchByFilter(searchContext.getLogicalNameContext(), uriFilter(uri),
                helper.getURISearchParameters());
        try {
            return (AccountEntity) helper.getURIObject(searchContext.getDistinguishedName().getAsString(), results, uri);
        } finally {
            results.close();
        }
    }

    /** The accounts on the service (in its tenant) that match the filter (all when it is null). */
    public SearchResults searchByService(DistinguishedName serviceDN, String filter) throws ModelCommunicationException,
            ObjectNotFoundException {
        String f = "(&(objectclass=erAccountItem)" + FilterFactory.create("erservice", serviceDN.getAsString())
                + (filter == null || filter.length() == 0 ? "" : GroupSearch.wrap(filter)) + ")";
        return new CollectionSearchResults(search(ModelDataHelper.getTenantDN(serviceDN), f, new SearchParameters(),
                FACTORY));
    }

    /**
     * The member accounts of the group: those on its service whose attribute that the service profile maps to
     * one of the group's object classes holds the group's ergroupid.
     */
    public SearchResults searchByGroup(DistinguishedName groupDN, SearchParameters params)
            throws ModelCommunicationException, ObjectNotFoundException {
        com.ibm.itim.dataservices.model.DirectoryObject group = new GroupSearch().lookup(groupDN).getDirectoryObject();
        DistinguishedName serviceDN = new com.ibm.itim.dataservices.model.domain.access.Group(group).getService();
        AttributeValue id = group.getAttribute("ergroupid");
        Map<String, String> mappings = new ServiceSearch().lookup(serviceDN).getConcreteServiceProfile().getGroupMappings();
        StringBuilder filter = new StringBuilder("(|");
        for (Object c : group.getObjectClasses()) {
            for (Map.Entry<String, String> m : mappings.entrySet()) {
                if (id != null && m.getValue() != null && m.getKey().equalsIgnoreCase(String.valueOf(c))) {
                    filter.append(FilterFactory.create(m.getValue(), id.getString()));
                }
            }
        }
        if (filter.length() == 2) {
            return new CollectionSearchResults(new java.util.ArrayList());
        }
        return searchByService(serviceDN, filter.append(')').toString());
    }

    /** The accounts on the service that the person owns. */
    public SearchResults searchByServiceAndOwner(DistinguishedName serviceDN, DistinguishedName ownerDN,
            SearchParameters params) throws ModelCommunicationException, ObjectNotFoundException {
        return searchByService(serviceDN, FilterFactory.create("owner", ownerDN.getAsString()));
    }
}
