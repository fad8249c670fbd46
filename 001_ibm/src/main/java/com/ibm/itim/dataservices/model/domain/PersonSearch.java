package com.ibm.itim.dataservices.model.domain;

import java.util.List;
import com.ibm.itim.dataservices.model.SearchResultsIterator;
import com.ibm.log.PDLogger;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.dataservices.dit.DITLayoutManager;
import com.ibm.itim.dataservices.extensions.PersonExtension;
import com.ibm.itim.dataservices.ldap.LDAPObject;
import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DirectoryObjectSearch;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.PartialResultsException;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.dataservices.model.URINotUniqueException;
import com.ibm.itim.dataservices.result.CollectionSearchResults;
import com.ibm.itim.dataservices.util.EntityHelper;
import com.ibm.itim.dataservices.util.FilterFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/** Finds the people (and business partner people) of the directory. */
public class PersonSearch extends DirectoryObjectSearch {
    private static final String PERSON_FILTER = "(|(objectclass=erPersonItem)(objectclass=erBPPersonItem))";

    public PersonEntity lookup(DistinguishedName dn) throws ModelCommunicationException, ObjectNotFoundException {
        DistinguishedName tenantDN = DITLayoutManager.getInstance().getLayout().getNamingAuthority().getTenantDN(dn);
        Object entity = read(dn, new PersonObjectFactory(tenantDN, null, new PersonExtension()));
        if (!(entity instanceof PersonEntity)) {
            throw new ObjectNotFoundException("com.ibm.itim.dataservices.OBJECT_NOT_FOUND", new Object[] { dn });
        }
        return (PersonEntity) entity;
    }

    /**
     * The people in the logical context (a tenant, an organization, a container) that match the
     * filter (all people when it is null or empty).
     */
    public SearchResults searchByFilter(CompoundDN searchContext, String filter, SearchParameters params)
            throws ModelCommunicationException, ObjectNotFoundException {
        DistinguishedName base = DITLayoutManager.getInstance().getLayout().getPhysicalContext(searchContext, "Person");
        String f = PERSON_FILTER;
        if (filter != null && filter.length() > 0) {
            f = "(&" + f + (filter.startsWith("(") ? filter : "(" + filter + ")") + ")";
        }
        return new CollectionSearchResults(search(base, f, params,
                new PersonObjectFactory(searchContext.first(), null, new PersonExtension())));
    }

    /** The people in the logical context that match the filter, as searchByFilter: the search the search strategy calls. */
    public SearchResults fetch(CompoundDN searchContext, String filter, SearchParameters params)
            throws ModelCommunicationException, ObjectNotFoundException {
        return searchByFilter(searchContext, filter, params);
    }

    /**
     * The people of the container (all people when it is null or empty): those it or, with subtree
     * scope, a container below it names their parent (erparent); all the tenant's people for its root
     * organization with subtree scope.
     */
    public SearchResults searchByFilter(OrganizationalContainerEntity container, String filter, SearchParameters params)
            throws ModelCommunicationException, ObjectNotFoundException {
        CompoundDN context = container.getLogicalNameContext();
        if (container.getDistinguishedName().equals(DITLayoutManager.getInstance().getLayout().getNamingAuthority()
                .getOrganizationDN(container.getDistinguishedName())) && params.getScope() == SearchParameters.SUBTREE_SCOPE) {
            return searchByFilter(context, filter, params);
        }
        List<String> parents = new ArrayList<String>();
        parents.add(container.getDistinguishedName().getAsString());
        SearchParameters subtree = new SearchParameters();
        try {
            for (int i = 0; i < parents.size() && params.getScope() == SearchParameters.SUBTREE_SCOPE; i++) {
                SearchResults children = new OrganizationalContainerSearch().searchByFilter(new CompoundDN(
                        context.first()), FilterFactory.create("erparent", parents.get(i)), subtree);
                try {
                    for (SearchResultsIterator it = children.iterator(); it.hasNext();) {
                        parents.add(((OrganizationalContainerEntity) it.next()).getDistinguishedName().getAsString());
                    }
                } finally {
                    children.close();
                }
            }
        } catch (PartialResultsException e) {
            throw new ModelCommunicationException(e.getMessageId(), e.getTokens(), e);
        }
        StringBuilder f = new StringBuilder("(&(|");
        for (String dn : parents) {
            f.append(FilterFactory.create("erparent", dn));
        }
        f.append(')').append(filter == null || filter.length() == 0 ? "" : filter.startsWith("(") ? filter : "(" + filter + ")");
        SearchParameters all = new SearchParameters(params);
        all.setScope(SearchParameters.SUBTREE_SCOPE);
        return searchByFilter(context, f.append(')').toString(), all);
    }

    /** The people of the profile (of any person profile when null) in the logical context that match the filter. */
    public SearchResults searchByFilter(CompoundDN context, String profileName, String filter, SearchParameters params)
            throws ModelCommunicationException, ObjectNotFoundException {
        return searchByFilter(context, profileName == null ? filter : "(&" + profileFilter(context, "(objectclass=*)",
                profileName) + (filter == null || filter.length() == 0 ? "" : filter.startsWith("(") ? filter : "("
                + filter + ")") + ")", params);
    }

    /** The person in the container's tree whose URI is uri: null when none, URINotUniqueException when several. */
    public PersonEntity searchByURI(OrganizationalContainerEntity searchContext, String uri) throws ModelCommunicationException,
            URINotUniqueException, ObjectNotFoundException {
        EntityHelper helper = new EntityHelper();
        SearchResults results = searchByFilter(searchContext.getLogicalNameContext(), uriFilter(uri),
                helper.getURISearchParameters());
        try {
            return (PersonEntity) helper.getURIObject(searchContext.getDistinguishedName().getAsString(), results, uri);
        } finally {
            results.close();
        }
    }

    /** The people of the role's tenant who are members of the role (name it in their erroles). */
    public SearchResults searchByRole(DistinguishedName roleDN, SearchParameters params)
            throws ModelCommunicationException, ObjectNotFoundException {
        DistinguishedName tenantDN = DITLayoutManager.getInstance().getLayout().getNamingAuthority().getTenantDN(roleDN);
        return searchByFilter(new CompoundDN(tenantDN), FilterFactory.create(Person.PERSON_ATTR_ROLE,
                roleDN.getAsString()), params);
    }

    /** The people in the context that match the filter and that the client side class filter takes. */
    public SearchResults searchByFilter(CompoundDN context, String filter, SearchParameters params,
            Comparable classFilter) throws ModelCommunicationException, ObjectNotFoundException {
        Collection people = new ArrayList();
        try {
            for (Iterator it = searchByFilter(context, filter, params).toCollection().iterator(); it.hasNext();) {
                PersonEntity person = (PersonEntity) it.next();
                if (classFilter.compareTo(new LDAPObject(person.getDistinguishedName().getAsString(), person
                        .getDirectoryObject().getAttributes())) == 0) {
                    people.add(person);
                }
            }
        } catch (PartialResultsException e) {
            throw new ModelCommunicationException(e.getMessageId(), e.getTokens(), e);
        }
        return new CollectionSearchResults(people);
    }

    /** The trace logger of the class (its tracing aspect sets it). */
    private static PDLogger __TRC = JLogUtil.getTraceLogger(PersonSearch.class);

    public static PDLogger ajc$get$__TRC() {
        return __TRC;
    }

    public static void ajc$set$__TRC(PDLogger logger) {
        __TRC = logger;
    }

    /** The people in the context that have the alias (eraliases), as a reconciled account's user id finds its owner. */
    public SearchResults searchByAlias(CompoundDN context, String alias, SearchParameters params)
            throws ModelCommunicationException, ObjectNotFoundException, PartialResultsException {
        return searchByFilter(context, com.ibm.itim.dataservices.util.FilterFactory.create("eraliases", alias), params);
    }
}
