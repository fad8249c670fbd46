package com.ibm.itim.dataservices.result.pim;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.PartialResultsException;
import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.dataservices.model.SearchResultsIterator;
import com.ibm.itim.dataservices.model.SearchResultsStatus;
import com.ibm.itim.dataservices.model.pim.SharedAccessPolicySearch;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.util.StandardExceptionParameters;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * @see SearchResults
 * 
 */
public class SharedAccessPolicySearchResults implements SearchResults {

    /**
     * Each call to next() performs a directory lookup for one DistinguishedName from the backing
     * collection, so iteration cost grows with the number of entries visited.
     */
    private class SharedAccessPolicySearchResultsIterator implements SearchResultsIterator {
        private Iterator iterator;

        /**
         * This constructor connects this object with the results of the
         * corresponding SearchResults object.
         * 
         * @param iterator
         *            the iterator to use to get the next SharedAccessPolicy
         */
        public SharedAccessPolicySearchResultsIterator(Iterator iterator) {
            this.iterator = iterator;
            // hasNext() is called only when DEBUG_MAX tracing is enabled, purely to log it.
            if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
                traceLogger.text(Level.DEBUG_MAX, this, "", "Creating a SharedAccessPolicySearchResultsIterator, hasNext = "
                        + iterator.hasNext());
            }
        }

        /**
         * Returns whether one more entry is left in the search result.
         * 
         * @return true, if one more shared access policy entry is left in the
         *         search results, false otherwise
         */
        public boolean hasNext() throws PartialResultsException {
            return iterator.hasNext();
        }

        /**
         * Returns the next shared access policy entry in the search results.
         * 
         * @exception PartialResultsException
         * @return the next shared access policy entry
         */
        public Object next() throws PartialResultsException {
            try {
                // Elements are cast directly, so a non-DistinguishedName element surfaces as
                // ClassCastException here, not as PartialResultsException.
                return lookupObject((DistinguishedName) iterator.next());
            } catch (ObjectNotFoundException e) {
                StandardExceptionParameters params = new StandardExceptionParameters(e);
                traceException("next", e, params.getMessage());
                // A missing object is reported by message id only, without the cause attached. A
                // communication failure keeps its cause.
                throw new PartialResultsException(params.getMessageId());
            } catch (ModelCommunicationException e) {
                StandardExceptionParameters params = new StandardExceptionParameters(e);
                traceException("next", e, params.getMessage());
                throw new PartialResultsException(params.getMessageId(), e);
            }
        }

        /**
         * Removes the current element from the underlying results.
         */
        public void remove() {
            // Removes the element from the collection passed to the constructor.
            iterator.remove();
        }
    }

    private static final PDLogger traceLogger = JLogUtil.getTraceLogger(SharedAccessPolicySearchResults.class.getName());
    private static final String CLASS_NAME = SharedAccessPolicySearchResults.class.getName();

    /**
     * Expected to hold DistinguishedName objects. The caller's collection is held directly, so
     * clear() and close() empty it.
     */
    private Collection results;
    private boolean sorted = false;
    /**
     * Only the three-argument constructor can turn this off.
     */
    private boolean clearOnClose = true;
    private SearchResultsStatus status = new SearchResultsStatus(
            0, null);

    /**
     * Creates an instance of SharedAccessPolicySearchResults that is based on
     * the given collection of SharedAccessPolicys.
     * 
     * @param results
     *            The Collection to base on
     * @param sorted
     *            <code>true</code> if the result set is sorted, false
     *            otherwise
     */
    public SharedAccessPolicySearchResults(Collection results, boolean sorted) {
        this.results = results;
        this.sorted = sorted;
    }

    /**
     * Creates an instance of SharedAccessPolicySearchResults that is based on
     * the given collection of SharedAccessPolicys, and provide a possibility to
     * prevent a close operation on the underlying collection.
     * 
     * @param results
     *            The Collection to base on
     * @param sorted
     *            <code>true</code> if the result set is sorted, false
     *            otherwise
     * @param clearOnClose
     *            <code>false</code> if the underlying results must not be
     *            cleared on close.
     */
    public SharedAccessPolicySearchResults(Collection results, boolean sorted,
            boolean clearOnClose) {
        this.results = results;
        this.sorted = sorted;
        this.clearOnClose = clearOnClose;
    }

    /**
     * Creates an instance of SharedAccessPolicySearchResults that is based on
     * the given collection of SharedAccessPolicys.
     * 
     * @param results
     *            The Collection to base on
     */
    public SharedAccessPolicySearchResults(Collection results) {
        this.results = results;
    }

    /**
     * Clears all results that are contained in this result object
     */
    public void clear() {
        results.clear();
    }

    /**
     * Closes this result object
     */
    public void close() {
        // With clearOnClose false, close() does nothing, and isClosed() keeps returning false
        // while entries remain.
        if (clearOnClose) {
            results.clear();
        }
    }

    /**
     * Is this result object empty ?
     * 
     * @return true, if the result object is empty, false otherwise
     * @exception PartialResultsException
     */
    public boolean isEmpty() throws PartialResultsException {
        return results.isEmpty();
    }

    /**
     * Is this result object sorted ?
     * 
     * @return true, if the result object is sorted, false otherwise
     * @exception PartialResultsException
     */
    public boolean isSorted() throws PartialResultsException {
        return sorted;
    }

    /**
     * Is this result object closed ?
     * 
     * @return true, if the result object is closed, false otherwise
     * @exception PartialResultsException
     */
    public boolean isClosed() throws PartialResultsException {
        // The closed state is derived from emptiness, so an empty or cleared result reports closed
        // even if close() was never called.
        return (results.size() == 0);
    }

    /**
     * Returns an iterator on the shared access policy objects.
     * 
     * @return an <code>Iterator</code> on SharedAccessPolicy objects
     */
    public SearchResultsIterator iterator() {
        return new SharedAccessPolicySearchResultsIterator(results.iterator());
    }

    /**
     * Returns the number of entries in this result
     * 
     * @return the number of entries in this result
     * @exception PartialResultsException
     */
    public int size() throws PartialResultsException {
        return results.size();
    }
    
    public int size(SearchResultsStatus status) {
        return results.size();
    }

    /**
     * Returns a <code>Collection</code> holding the shared access policy
     * entries in this search result object.
     * 
     * @return the Collection of shared access policy entries
     * @exception PartialResultsException
     */
    public Collection toCollection() throws PartialResultsException {
        if (results != null) {
            return convertCollection(results);
        }
        return null;
    }

    public Collection toCollection(SearchResultsStatus status) {
        Collection retResults = null;
        if (results != null) {
            try {
                // On failure the caller's status gets the exception and code 1, and null is
                // returned. This instance's own status is left unchanged.
                retResults = convertCollection(results);
            } catch (PartialResultsException e) {
                traceException("toCollection", e, "Could not convert the results");
                status.setException(e);
                status.setStatusCode(1);
            }
        }
        return retResults;
    }

    public SearchResultsStatus getStatus() {
        return status;
    }

    /**
     * Returns a SharedAccessPolicy from a distinguished name.
     * 
     * @param dn
     *            <code>DistinguishedName</code> the DN to retrieve
     * @return the SharedAccessPolicy from a distinguished name.
     */
    private Object lookupObject(DistinguishedName dn)
            throws ObjectNotFoundException, ModelCommunicationException {
        // A new search object is created for every lookup, so each DN costs one separate lookup.
        return new SharedAccessPolicySearch().lookup(dn);
    }

    /**
     * Creates a collection of shared access policy objects, looked up from
     * the distinguished names in the parameter collection.
     * 
     * @param collection
     *            The distinguished names to look up.
     * @return a collection as described above
     */
    private Collection convertCollection(Collection collection)
            throws PartialResultsException {
        if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
            traceLogger.text(Level.DEBUG_MAX, this, "", "convertCollection()");
        }
        Collection result = null;
        try {
            if (collection != null) {
                // Any lookup failure or wrong element type aborts the whole conversion, and no
                // partial list is returned.
                result = new ArrayList();
                for (Iterator it = collection.iterator(); it.hasNext();) {
                    Object obj = it.next();
                    if (obj instanceof DistinguishedName) {
                        result.add(lookupObject((DistinguishedName) obj));
                    } else {
                        throw new PartialResultsException(
                                "This class needs a collection of DistinguishedName, not a "
                                        + obj.getClass().getName());
                    }
                }
            }
        } catch (ObjectNotFoundException e) {
            StandardExceptionParameters params = new StandardExceptionParameters(e);
            traceException("convertCollection", e, params.getMessage());
            throw new PartialResultsException(params.getMessageId());
        } catch (ModelCommunicationException e) {
            StandardExceptionParameters params = new StandardExceptionParameters(e);
            traceException("convertCollection", e, params.getMessage());
            throw new PartialResultsException(params.getMessageId(), e);
        }
        return result;
    }

    /**
     * Traces an exception to the logger.
     * 
     * @param methodName
     *            the method name
     * @param e
     *            the exception
     * @param additionalInfo
     *            some additional information to write in the log file
     */
    private void traceException(String methodName, Exception e, String additionalInfo) {
        // Logged under the class name rather than the instance. A null additionalInfo is logged as
        // an empty string.
        traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e, additionalInfo == null ? "" : additionalInfo);
    }
}
