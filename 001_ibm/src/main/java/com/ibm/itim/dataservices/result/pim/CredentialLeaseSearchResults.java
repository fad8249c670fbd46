package com.ibm.itim.dataservices.result.pim;

import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.ldap.LDAPObject;
import com.ibm.itim.dataservices.model.PartialResultsException;
import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.dataservices.model.SearchResultsIterator;
import com.ibm.itim.dataservices.model.SearchResultsStatus;
import com.ibm.itim.dataservices.result.ObjectFactory;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.ldap.util.DN;
import com.ibm.ldap.util.DNParserFactory;
import com.ibm.ldap.util.DNParserInterface;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import javax.naming.NamingException;

/**
 * A search result object for the Credential Lease DataObject.
 */
public class CredentialLeaseSearchResults implements SearchResults {

    /**
     * Iterates over the DN keys of rawResults and builds one result object per call to next(), so
     * a failing DN only surfaces when it is reached.
     */
    private class CredentialLeaseSearchResultsIterator implements
            SearchResultsIterator {
        Iterator<String> resultIterator;

        CredentialLeaseSearchResultsIterator(Iterator<String> iterator) {
            this.resultIterator = iterator;
        }

        /**
         * Indicates if the underlying iterator over the lease DNs has any
         * elements left.
         */
        public boolean hasNext() throws PartialResultsException {
            // A null underlying iterator is treated as an empty result rather than an error.
            return (resultIterator != null && resultIterator.hasNext());
        }

        /**
         * Gets the result object for the next lease DN of the underlying
         * iterator.
         */
        public Object next() throws PartialResultsException {
            Object result = null;
            // With no underlying iterator, next() returns null instead of throwing.
            Object leaseDN = (resultIterator != null) ? resultIterator.next()
                    : null;
            if (leaseDN != null) {
                try {
                    result = createResultObject(leaseDN);
                } catch (NamingException e) {
                    // NamingException is not allowed by the iterator interface, so it is wrapped
                    // with the original as cause.
                    throw new PartialResultsException(
                            "Factory method failed", e);
                }
            }
            return result;
        }

        public void remove() {
            if (traceLogger.isLoggable(Level.DEBUG_MAX))
                traceLogger.text(Level.DEBUG_MAX, this, "", "remove()");
            // Removing through a key set iterator also removes that DN's attributes from
            // rawResults.
            resultIterator.remove();
        }
    }

    private static final PDLogger traceLogger = JLogUtil
            .getTraceLogger(CredentialLeaseSearchResults.class.getName());

    /**
     * Keys are DN strings and values that entry's attributes. The map passed to the constructor is
     * held directly, so clear() and close() empty the caller's map too.
     */
    private Map<String, AttributeValues> rawResults;

    private boolean closed;

    private ObjectFactory factory;
    private SearchResultsStatus status = new SearchResultsStatus(0, null);
    DNParserInterface dnParser;

    /**
     * Creates a new instance of CredentialLeaseSearchResults
     * 
     * @param source
     *            The source results the search was based on
     * @param factory
     *            The factory to use to build the result objects
     */
    public CredentialLeaseSearchResults(Map<String, AttributeValues> source, ObjectFactory factory) {

        dnParser = DNParserFactory.getDNParser();
        rawResults = source;
        this.factory = factory;
        closed = false;   

    }

    /**
     * Clears the source results.
     * 
     */
    public void clear() {
        if (rawResults != null)
            rawResults.clear();
    }

    /**
     * Closes this search result.
     * 
     */
    public void close() {

        if (traceLogger.isLoggable(Level.DEBUG_MAX))
            traceLogger.text(Level.DEBUG_MAX, this, "", "Closing...");
        if (rawResults != null)
            rawResults.clear();
        // Because close() empties the map, size() and iterator() report no entries afterwards even
        // though they do not check this flag.
        closed = true;
    }

    /**
     * Indicates if this result set is empty. This happens if a) the result
     * set is closed or b) the source results contain no elements.
     * 
     * @return <tt>true</tt> if this result set is empty, <tt>false</tt>
     *         otherwise.
     * @throws PartialResultsException
     */
    public boolean isEmpty() throws PartialResultsException {
        if (traceLogger.isLoggable(Level.DEBUG_MAX))
            traceLogger.text(Level.DEBUG_MAX, this, "", "isEmpty()");
        // Once closed, the result counts as empty regardless of the map's contents.
        return (closed || rawResults.isEmpty());
    }

    /**
     * Indicates if the results are properly sorted. These results are never
     * sorted.
     * 
     * @return always <tt>false</tt>
     * @throws PartialResultsException
     */
    public boolean isSorted() throws PartialResultsException {
        return false;
    }

    /**
     * Indicates if this search results have been closed or is no longer
     * functional.
     * 
     */
    public boolean isClosed() throws PartialResultsException {
        return closed;
    }

    /**
     * Creates a collection of result objects, one for each DN in the
     * parameter collection.
     * 
     * @param collection
     *            a collection of DNs taken from the rawResults
     * @return a collection as described above
     */
    private Collection convertCollection(Collection collection)
            throws PartialResultsException {
        if (traceLogger.isLoggable(Level.DEBUG_MAX))
            traceLogger.text(Level.DEBUG_MAX, this, "", "convertCollection()");
        Collection results = null;

        try {
            if (collection != null) {
                // Sized to the input, since exactly one result object is produced per DN.
                results = new ArrayList<Object>(collection.size());
                for (Iterator it = collection.iterator(); it.hasNext();) {
                    Object obj = it.next();
                    // The first DN that fails aborts the whole conversion and no partial
                    // collection is returned.
                    results.add(createResultObject(obj));
                }
            }
        } catch (NamingException e) {
            traceLogger.exception(Level.DEBUG_MIN, this, "", e,
                    "Error creating directory object");
            throw new PartialResultsException("Error creating directory object",
                    e);
        }

        return results;
    }

    /**
     * Gets the iterator that iterates over the raw results.
     */
    public SearchResultsIterator iterator() {
        if (traceLogger.isLoggable(Level.DEBUG_MAX))
            traceLogger.text(Level.DEBUG_MAX, this, "", "iterator()");
        // Results come back in the map's own key order, which is why isSorted() reports false.
        return new CredentialLeaseSearchResultsIterator(rawResults.keySet().iterator());
    }

    /**
     * Gets the total number of elements in this result set.
     */
    public int size() throws PartialResultsException {
        if (traceLogger.isLoggable(Level.DEBUG_MAX))
            traceLogger.text(Level.DEBUG_MAX, this, "", "size()");
        return rawResults.size();
    }

    
    public int size(SearchResultsStatus status) {
        if (traceLogger.isLoggable(Level.DEBUG_MAX))
            traceLogger.text(Level.DEBUG_MAX, this, "", "size(SearchResultsStatus)");
        return rawResults.size();
    }
    

    /**
     * Converts this result into a <tt>Collection</tt>.
     */
    public Collection toCollection() throws PartialResultsException {
        Collection results = null;

        if (traceLogger.isLoggable(Level.DEBUG_MAX))
            traceLogger.text(Level.DEBUG_MAX, this, "", "toCollection()");
        // get remaining results
        Collection source = rawResults.keySet();

        // convert the rawResults to DataObjects
        if (source != null) {
            results = convertCollection(source);
        }

        return results;
    }

    
    /**
     * Converts this result into a <tt>Collection</tt>.
     */
    public Collection toCollection(SearchResultsStatus status) {
        if (traceLogger.isLoggable(Level.DEBUG_MAX))
            traceLogger.text(Level.DEBUG_MAX, this, "", "toCollection(SearchResultsStatus)");
        try {
            return toCollection();
        } catch (PartialResultsException e) {
            // On failure the caller's status object is updated and null is returned instead of
            // throwing. This instance's own status is left unchanged.
            status.setException(e);
            status.setStatusCode(2);
            return null;
        }
    }

    
    public SearchResultsStatus getStatus() {
        if (traceLogger.isLoggable(Level.DEBUG_MAX))
            traceLogger.text(Level.DEBUG_MAX, this, "", "getStatus()");
        return status;
    }

    /**
     * Given a DN from the raw results, create a result object.
     */
    private Object createResultObject(Object dn) throws NamingException{

        AttributeValues attrValues = rawResults.get((String)dn);
        // Build an LDAPObject so we can call the factory
        DN thisDN = dnParser.createDN((String)dn);
        ArrayList rdns = thisDN.getRDNList();
        // The parent DN is used as the container and the first entry of the RDN list as the
        // object's RDN.
        LDAPObject ldapObject = new LDAPObject(thisDN.getParent().toString(), rdns.toArray()[0].toString(), attrValues.values());

        // create a CredentialLease object
        return factory.createObject(ldapObject);

    } 

}
