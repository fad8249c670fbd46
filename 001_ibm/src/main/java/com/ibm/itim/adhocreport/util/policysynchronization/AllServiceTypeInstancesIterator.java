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

import java.util.Collection;

/**
 * External data provider for all services type instances that are contained
 * within the specified profile and match the specified service tag names.
 * 
 * Note that no validation is done to ensure that the service tag names specified
 * exist in the serviceProfileName.
 */
public class AllServiceTypeInstancesIterator implements IPartitionDataProvider {

    private SearchResults m_searchResults;
    private SearchResultsIterator m_searchResultsIterator;
    private PDLogger m_traceLogger;

    /**
     * Constructor
     * 
     * @param searchContextCDN
     *         the context to search from.
     * @param serviceProfileName
     *         the service profile name to which these service type instances must belong
     * @param scope
     *         the search scope
     * @param serviceTagNames
     *         the service type instances must have one of these service tag names
     */
    public AllServiceTypeInstancesIterator(CompoundDN searchContextCDN, String serviceProfileName, int scope, Collection<String> serviceTagNames) {
        final String methodName = "AllServiceTypeInstancesIterator";

        ServiceSearch serviceSearch = new ServiceSearch();
        SearchParameters params = new SearchParameters();
        // The scope comes from the caller here, unlike the other iterators, which always search
        // the subtree.
        params.setScope(scope);

        try {

            // With a null or empty tag collection there is no tag restriction. Every entry with a
            // service name under the profile is returned.
            if ((serviceTagNames == null) || (serviceTagNames.size() == 0))
            {

                m_searchResults = serviceSearch.searchByFilter(searchContextCDN, serviceProfileName, "(erservicename=*)", true, params);
                m_searchResultsIterator = m_searchResults.iterator();
            }
            else {
                  // match objects that have a service tag with one of the provided service tag names

                String filter = "(|";
                for (String serviceTagName : serviceTagNames) {
                    // Each tag is escaped so that its characters match literally instead of
                    // changing the structure of the filter.
                    filter += "(ertag=" + escapeFilterValue(serviceTagName) + ")";
                }
                filter += ")";

                m_searchResults = serviceSearch.searchByFilter(searchContextCDN, serviceProfileName, filter, params);
                m_searchResultsIterator = m_searchResults.iterator();
            }

        }
        catch (ModelCommunicationException e) {
            traceException(methodName, e, null);
        }
        catch (ObjectNotFoundException e) {
            traceException(methodName, e, null);
        }
    }

    public boolean hasNext() {
        final String methodName = "hasNext";
        try {
            // A partial result ends the iteration: it is traced without extra info and false is
            // returned.
            return (m_searchResultsIterator != null) && m_searchResultsIterator.hasNext();
        }
        catch (PartialResultsException e) {
            traceException(methodName, e, null);
            return false;
        }
    }

    /**
     * This returns the next element as the DN
     */
    public Object next() {
        final String methodName = "next";
        try {
            // Returns the service's distinguished name. On partial results, null is returned
            // instead.
            ServiceEntity entity = (ServiceEntity) m_searchResultsIterator.next();
            return entity.getDistinguishedName();
        }
        catch (PartialResultsException e) {
            traceException(methodName, e, null);
            return null;
        }
    }

    public void close() {
        if (m_searchResults != null) {
            m_searchResults.close();
        }
    }

    private void traceException(String methodName, Exception e, String additionalInfo) {
        if (m_traceLogger == null) {
            m_traceLogger = JLogUtil.getTraceLogger(this);
        }

        m_traceLogger.exception(Level.DEBUG_MIN, this, methodName, e, additionalInfo);
    }

    /**
     * Escapes the LDAP filter special characters of an assertion value.
     */
    private static String escapeFilterValue(String value) {
        if (value == null) {
            return null;
        }
        // The capacity is only a starting size; the builder grows when escapes lengthen the value.
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '\\':
                    sb.append("\\5c");
                    break;
                case '*':
                    sb.append("\\2a");
                    break;
                case '(':
                    sb.append("\\28");
                    break;
                case ')':
                    sb.append("\\29");
                    break;
                case '\0':
                    sb.append("\\00");
                    break;
                default:
                    sb.append(c);
            }
        }
        return sb.toString();
    }

}
