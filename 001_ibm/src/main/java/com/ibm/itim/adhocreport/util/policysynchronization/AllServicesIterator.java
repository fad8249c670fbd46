/*
 * Iterates over the distinguished names of the service entries found by one subtree search with
 * the filter (erservicename=*) under the given context. The constructor runs the search and stores
 * the results and their iterator. hasNext and next walk that iterator, and close frees the
 * results. Search exceptions are traced rather than thrown, which leaves the fields null, and
 * hasNext and close guard against that.
 */
package com.ibm.itim.adhocreport.util.policysynchronization;

import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.PartialResultsException;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.dataservices.model.SearchResultsIterator;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.dataservices.model.domain.ServiceSearch;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.partition.IPartitionDataProvider;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

/**
 * External data provider for all services in the system.
 * 
 * 
 */
public class AllServicesIterator implements IPartitionDataProvider {

    private SearchResults m_searchResults;
    private SearchResultsIterator m_searchResultsIterator;
    private PDLogger m_traceLogger;

    /**
     * Constructor
     * 
     * @param searchContextCDN
     *            the context to search from.
     */
    public AllServicesIterator(CompoundDN searchContextCDN) {
        final String methodName = "AllServicesIterator";

        ServiceSearch serviceSearch = new ServiceSearch();
        SearchParameters params = new SearchParameters();
        params.setScope(SearchParameters.SUBTREE_SCOPE);

        // If a ModelCommunicationException or ObjectNotFoundException occurs, both fields stay
        // null and the caller gets an object whose hasNext returns false.
        try {
            m_searchResults = serviceSearch.searchByFilter(searchContextCDN, "(erservicename=*)", params);
            m_searchResultsIterator = m_searchResults.iterator();
        } catch (ModelCommunicationException e) {
            traceException(methodName, e, null);
        } catch (ObjectNotFoundException e) {
            traceException(methodName, e, null);
        }
    }

    public boolean hasNext() {
        final String methodName = "hasNext";
        try {
            // Returns false both when the search failed and when a PartialResultsException cuts
            // the results short, so partial results end the walk early instead of failing it.
            return m_searchResultsIterator != null && m_searchResultsIterator.hasNext();
        } catch (PartialResultsException e) {
            traceException(methodName, e, "PartialResultsException occurred while iterating through all services.");
            return false;
        }
    }

    /**
     * This returns the next element as the DN
     */
    public Object next() {
        final String methodName = "next";
        try {
            // Call this only after hasNext returned true. The cast assumes every search result is
            // a ServiceEntity.
            ServiceEntity entity = (ServiceEntity) m_searchResultsIterator.next();
            return entity.getDistinguishedName();
        } catch (PartialResultsException e) {
            traceException(methodName, e, "PartialResultsException occurred while iterating through services.");
            return null;
        }
    }

    public void close() {
        if (m_searchResults != null) {
            m_searchResults.close();
        }
    }

    private void traceException(String methodName, Exception e, String additionalInfo) {
        // Created lazily, so an iterator that meets no errors never builds a logger.
        if (m_traceLogger == null) {
            m_traceLogger = JLogUtil.getTraceLogger(this);
        }

        m_traceLogger.exception(Level.DEBUG_MIN, this, methodName, e,
            additionalInfo);
    }

}
