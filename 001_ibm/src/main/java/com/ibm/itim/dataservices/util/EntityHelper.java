package com.ibm.itim.dataservices.util;

import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.PartialResultsException;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.dataservices.model.URINotUniqueException;

import java.util.Collection;

/** Finds the one entity a URI (eruri) names in a container. */
public class EntityHelper {

    /** A search of the container's tree that stops after two entries: enough to tell that a URI is not unique. */
    public SearchParameters getURISearchParameters() {
        SearchParameters params = new SearchParameters();
        params.setScope(SearchParameters.SUBTREE_SCOPE);
        params.setSizeLimit(2);
        return params;
    }

    /** The one entity the search for the URI found in the container: null when none, URINotUniqueException when more. */
    public Object getURIObject(String containerDN, SearchResults results, String uri) throws URINotUniqueException,
            ObjectNotFoundException {
        Collection found;
        try {
            found = results.toCollection();
        } catch (PartialResultsException e) {
            // the size limit cut the search short: there was more than one
            throw new URINotUniqueException("com.ibm.itim.dataservices.URI_NOT_UNIQUE", new Object[] { uri,
                    containerDN });
        }
        if (found.size() > 1) {
            throw new URINotUniqueException("com.ibm.itim.dataservices.URI_NOT_UNIQUE", new Object[] { uri,
                    containerDN });
        }
        return found.isEmpty() ? null : found.iterator().next();
    }
}
