package com.ibm.itim.dataservices.model.system;

import com.ibm.itim.dataservices.dit.DITLayoutManager;
import com.ibm.itim.dataservices.util.FilterFactory;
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
import com.ibm.itim.dataservices.model.SearchResultsIterator;
import com.ibm.itim.dataservices.model.PartialResultsException;

/** Finds the users of the program of the directory. */
public class SystemUserSearch extends DirectoryObjectSearch {
    private static final EntityObjectFactory FACTORY = new EntityObjectFactory("SystemUser") {
        protected Object create(ObjectProfile profile, DistinguishedName dn, String name, AttributeValues values) {
            return new SystemUserEntity(profile, new SystemUser(dn, profile.getName(), name, values, profile.getAttributeMap()));
        }
    };

    public SystemUserEntity lookup(DistinguishedName dn) throws ModelCommunicationException, ObjectNotFoundException {
        Object entity = read(dn, FACTORY);
        if (!(entity instanceof SystemUserEntity)) {
            throw new ObjectNotFoundException("com.ibm.itim.dataservices.OBJECT_NOT_FOUND", new Object[] { dn });
        }
        return (SystemUserEntity) entity;
    }

    /** The users of the program in the logical context (a tenant, an organization, a container) that match the filter. */
    public SearchResults searchByFilter(CompoundDN context, String filter, SearchParameters params)
            throws ModelCommunicationException, ObjectNotFoundException {
        return searchByCategory(context, "SystemUser", "(objectclass=erSystemUser)", filter, params, FACTORY);
    }

    /** As searchByFilter: the search the search strategy (SearchObjectLookupTable) calls for this category. */
    public SearchResults fetch(CompoundDN context, String filter, SearchParameters params)
            throws ModelCommunicationException, ObjectNotFoundException {
        return searchByFilter(context, filter, params);
    }

    /** The user of the program with the user id (eruid) in the tenant; ObjectNotFoundException when none. */
    public SystemUserEntity searchByUserID(DistinguishedName tenantDN, String uid)
            throws ModelCommunicationException, ObjectNotFoundException {
        SearchParameters params = new SearchParameters();
        params.setScope(SearchParameters.SUBTREE_SCOPE);
        try {
            SearchResultsIterator it = searchByFilter(new CompoundDN(tenantDN), "(eruid=" + uid.replace("\\", "\\5c")
                    .replace("*", "\\2a").replace("(", "\\28").replace(")", "\\29") + ")", params).iterator();
            if (it.hasNext()) {
                return (SystemUserEntity) it.next();
            }
        } catch (PartialResultsException e) {
            throw new ModelCommunicationException("com.ibm.itim.dataservices.JNDI_OPERATION_ERROR", e);
        }
        throw new ObjectNotFoundException("com.ibm.itim.dataservices.OBJECT_NOT_FOUND", new Object[] { uid });
    }

    /** The users of the program of the tenant that match the filter. */
    public SearchResults searchByFilter(DistinguishedName tenantDN, String filter, SearchParameters params)
            throws ModelCommunicationException, ObjectNotFoundException {
        return searchByFilter(new CompoundDN(tenantDN), filter, params);
    }

    /** The users of the program owned by the person (whose "owner" names it), below the person's tenant. */
    public SearchResults searchByOwner(DistinguishedName ownerDN, SearchParameters params)
            throws ModelCommunicationException, ObjectNotFoundException {
        DistinguishedName tenantDN = DITLayoutManager.getInstance().getLayout().getNamingAuthority().getTenantDN(ownerDN);
        return searchByFilter(tenantDN, FilterFactory.create("owner", ownerDN.getAsString()), params);
    }
}
