package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.ldap.LdapUtil;
import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DirectoryObjectSearch;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.EntityObjectFactory;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.model.ProfileLocator;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.dataservices.model.URINotUniqueException;
import com.ibm.itim.dataservices.util.EntityHelper;
import com.ibm.itim.dataservices.util.FilterFactory;

/** Finds the services of the directory. */
public class ServiceSearch extends DirectoryObjectSearch {
    private static final String SERVICE_FILTER = "(objectclass=erServiceItem)";

    private static final EntityObjectFactory FACTORY = new EntityObjectFactory("Service") {
        protected Object create(ObjectProfile profile, DistinguishedName dn, String name, AttributeValues values) {
            if (LdapUtil.containsIgnoreCase(values.get("objectclass").getValues(), "erHostedService")) {
                return new HostedServiceEntity(profile, new HostedService(dn, profile.getName(), name, values,
                        profile.getAttributeMap()));
            }
            return ServiceEntity.create(profile, new Service(dn, profile.getName(), name, values,
                    profile.getAttributeMap()));
        }
    };

    static {
        // the profiles of services are those the service entities register
        new ServiceEntity();
    }

    public ServiceEntity lookup(DistinguishedName dn) throws ModelCommunicationException, ObjectNotFoundException {
        Object entity = read(dn, FACTORY);
        if (!(entity instanceof ServiceEntity)) {
            throw new ObjectNotFoundException("com.ibm.itim.dataservices.OBJECT_NOT_FOUND", new Object[] { dn });
        }
        return (ServiceEntity) entity;
    }

    /** The services in the logical context (a tenant, an organization, a container) that match the filter. */
    public SearchResults searchByFilter(CompoundDN context, String filter, SearchParameters params)
            throws ModelCommunicationException, ObjectNotFoundException {
        return searchByCategory(context, "Service", SERVICE_FILTER, filter, params, FACTORY);
    }

    /** As searchByFilter: the search the search strategy (SearchObjectLookupTable) calls for this category. */
    public SearchResults fetch(CompoundDN context, String filter, SearchParameters params)
            throws ModelCommunicationException, ObjectNotFoundException {
        return searchByFilter(context, filter, params);
    }

    /** The services of the profile in the logical context that match the filter. */
    public SearchResults searchByFilter(CompoundDN context, String profileName, String filter,
            SearchParameters params) throws ModelCommunicationException, ObjectNotFoundException {
        ObjectProfile profile = ProfileLocator.getProfileByName(context.first(), profileName);
        if (profile == null) {
            throw new ObjectNotFoundException("com.ibm.itim.dataservices.PROFILE_NOT_FOUND",
                    new Object[] { profileName });
        }
        return searchByCategory(context, "Service", "(&" + SERVICE_FILTER + "(objectclass="
                + profile.getCustomClass() + "))", filter, params, FACTORY);
    }

    /** The services of the profile in the logical context whose name is name. */
    public SearchResults searchByName(CompoundDN context, String profileName, String name, SearchParameters params)
            throws ModelCommunicationException, ObjectNotFoundException {
        return searchByFilter(context, profileName, FilterFactory.create(Service.SERVICE_ATTR_NAME, name), params);
    }

    /**
     * The services of the profile in the logical context that match the filter; with
     * includeSubProfiles, also those of the profiles whose services are hosted ones of it.
     */
    public SearchResults searchByFilter(CompoundDN context, String profileName, String filter,
            boolean includeSubProfiles, SearchParameters params) throws ModelCommunicationException,
            ObjectNotFoundException {
        if (!includeSubProfiles) {
            return searchByFilter(context, profileName, filter, params);
        }
        String f = "(|" + profileFilter(context, SERVICE_FILTER, profileName) + "(&(objectclass=erHostedService)"
                + FilterFactory.create("erobjectprofilename", profileName) + "))";
        return searchByCategory(context, "Service", f, filter, params, FACTORY);
    }

    /** The service in the container's tree whose URI is uri: null when none, URINotUniqueException when several. */
    public ServiceEntity searchByURI(OrganizationalContainerEntity searchContext, String uri) throws ModelCommunicationException,
            URINotUniqueException, ObjectNotFoundException {
        EntityHelper helper = new EntityHelper();
        SearchResults results = searchByFilter(searchContext.getLogicalNameContext(), uriFilter(uri),
                helper.getURISearchParameters());
        try {
            return (ServiceEntity) helper.getURIObject(searchContext.getDistinguishedName().getAsString(), results, uri);
        } finally {
            results.close();
        }
    }

    /** The services of the profile in the container; with subProfiles, also those of its sub profiles. */
    public SearchResults searchByProfile(CompoundDN container, String profileName, SearchParameters params,
            boolean subProfiles) throws ModelCommunicationException, ObjectNotFoundException {
        return searchByFilter(container, profileName, null, subProfiles, params);
    }
}
