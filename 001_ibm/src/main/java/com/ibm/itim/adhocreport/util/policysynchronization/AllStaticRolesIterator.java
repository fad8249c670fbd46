/*
 * Supplies the distinguished names of every role below a context that lacks object class
 * erDynamicRole, found by one subtree search. Unlike the people and service providers, a failed
 * search here is traced and then thrown as IllegalStateException. Because of that, the other
 * methods use the fields without null checks. hasNext and next walk the iterator, and close
 * releases the result set and sets the iterator to null, so neither hasNext nor next may be called
 * after close.
 */
package com.ibm.itim.adhocreport.util.policysynchronization;

import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.PartialResultsException;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.dataservices.model.SearchResultsIterator;
import com.ibm.itim.dataservices.model.domain.RoleEntity;
import com.ibm.itim.dataservices.model.domain.RoleSearch;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.partition.IPartitionDataProvider;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

/**
 * A class for search and getting all Static Roles.
 * 
 * 
 */
public class AllStaticRolesIterator implements IPartitionDataProvider {

    /**
     * Set once by the constructor and released by close.
     */
    private SearchResults _searchResults;
    private SearchResultsIterator _searchResultsIterator;
    private PDLogger _traceLogger;

    /**
     * Constructor for the class
     * @param searchContextCDN The context to search from.
     */
    public AllStaticRolesIterator(CompoundDN searchContextCDN) {
        final String methodName = "AllStaticRolesIterator";

        RoleSearch roleSearch = new RoleSearch();
        SearchParameters params = new SearchParameters();
        params.setScope(SearchParameters.SUBTREE_SCOPE);
        // The negated filter keeps static roles by excluding every entry whose object class is
        // erDynamicRole.
        String filter = "(!(objectclass=erDynamicRole))";
        try {
            // initialize the search results and iterator
            _searchResults = roleSearch.searchByFilter(searchContextCDN,
                filter, params);
            _searchResultsIterator = _searchResults.iterator();
        } catch (ModelCommunicationException e) {
            // A failed search is traced at DEBUG_MIN and then reported to the caller.
            traceException(methodName, e, null);
            // Wrapping the checked exception lets the constructor fail without declaring it, and
            // the original exception stays attached as the cause.
            throw new IllegalStateException(e);
        } catch (ObjectNotFoundException e) {
            traceException(methodName, e, null);
            throw new IllegalStateException(e);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ibm.itim.partition.IPartitionDataProvider#hasNext()
     */
    public boolean hasNext() {
        final String methodName = "hasNext";

        try {
            // No null check is needed here because a failed search never gets past the
            // constructor. A PartialResultsException is traced and ends the walk with false.
            return _searchResultsIterator.hasNext();

        } catch (PartialResultsException e) {
            traceException(
                methodName,
                e,
                "PartialResultsException occurred while iterating through static roles");
            return false;
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ibm.itim.partition.IPartitionDataProvider#next()
     */
    public Object next() {
        final String methodName = "next";
        try {
            // Use this only after hasNext returned true. A PartialResultsException yields null
            // instead of a DN.
            RoleEntity entity = (RoleEntity) _searchResultsIterator.next();
            return entity.getDistinguishedName();
        } catch (PartialResultsException e) {
            traceException(
                methodName,
                e,
                "PartialResultsException occurred while iterating through static roles");
            return null;
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ibm.itim.partition.IPartitionDataProvider#close()
     */
    public void close() {
        // The result set is closed first, and then the iterator is dropped, so hasNext and next
        // must not be called afterwards.
        _searchResults.close();
        _searchResultsIterator = null;

    }

    private void traceException(String methodName, Exception e,
            String addnalInfo) {
        // The trace logger is built on the first traced exception and reused for later ones.
        if (_traceLogger == null)
            _traceLogger = JLogUtil.getTraceLogger(this);
        _traceLogger.exception(Level.DEBUG_MIN, this, methodName, e,
            addnalInfo);
    }
}
