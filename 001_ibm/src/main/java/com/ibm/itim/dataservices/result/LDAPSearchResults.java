/*
 * Holds a directory search's results lazily. The enumeration is read into a list the first time
 * any reader needs it, each entry passes through the factory, and entries the factory maps to null
 * are dropped. A NamingException during that read stops it, keeps the objects already made and
 * marks the status partial. check turns that mark into PartialResultsException for the throwing
 * methods, while size(status) and toCollection(status) report it through the caller's status
 * instead. close releases only the enumeration, and a list already read stays usable.
 */
package com.ibm.itim.dataservices.result;

import com.ibm.itim.dataservices.ldap.LDAPObject;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.PartialResultsException;
import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.dataservices.model.SearchResultsIterator;
import com.ibm.itim.dataservices.model.SearchResultsStatus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.naming.NamingEnumeration;
import javax.naming.NamingException;

/**
 * The results of a directory search below a base: the objects the factory makes of the entries
 * the search enumeration hands out. Closing the results closes the enumeration (and its
 * connection).
 */
public class LDAPSearchResults implements SearchResults {
    private final DistinguishedName base;
    private final NamingEnumeration entries;
    private final ObjectFactory factory;
    /**
     * Records whether reading ended early and with which exception; getStatus hands out this same
     * instance.
     */
    private final SearchResultsStatus status = new SearchResultsStatus();
    /**
     * Null until results() first runs; from then on it holds the objects read, so the enumeration
     * is read only once.
     */
    private List results;
    /**
     * Only isClosed reads this flag.
     */
    private boolean closed;

    public LDAPSearchResults(DistinguishedName base, NamingEnumeration entries, ObjectFactory factory) {
        this.base = base;
        this.entries = entries;
        this.factory = factory;
    }

    /** Reads the rest of the enumeration, once. */
    private synchronized List results() {
        // The null test makes the read happen once, and synchronized keeps two threads from both
        // reading the same enumeration.
        if (results == null) {
            results = new ArrayList();
            try {
                while (entries.hasMore()) {
                    Object obj = factory.createObject((LDAPObject) entries.next());
                    if (obj != null) {
                        results.add(obj);
                    }
                }
            } catch (NamingException e) {
                // Reading stops at the first failure. For example, a failure on the fourth entry
                // leaves at most three objects, fewer if the factory returned null for any of
                // them.
                status.setStatusCode(SearchResultsStatus.PARTIAL_RESULTS);
                status.setException(e);
            }
        }
        return results;
    }

    private void check() throws PartialResultsException {
        // results() runs first, so the status reflects the complete read before it is tested.
        results();
        if (status.getStatusCode() == SearchResultsStatus.PARTIAL_RESULTS) {
            throw new PartialResultsException("com.ibm.itim.dataservices.PARTIAL_RESULTS",
                    new Object[] { base }, status.getException());
        }
    }

    /**
     * Adds the objects of the other results (which it then closes) to these; when the other
     * results are partial, adds none and throws PartialResultsException.
     */
    public void append(LDAPSearchResults other) throws PartialResultsException {
        try {
            // check reads the other results and throws if they are partial, before anything is
            // added, so a partial other adds nothing.
            other.check();
            results().addAll(other.results);
        } finally {
            // The other results are closed whether or not the append succeeded.
            other.close();
        }
    }

    public void clear() {
        // Reads first so that a later call cannot refill the list from the enumeration.
        results().clear();
    }

    public void close() {
        closed = true;
        try {
            entries.close();
        } catch (NamingException e) {
            // the connection is given up either way
        }
    }

    public boolean isEmpty() throws PartialResultsException {
        check();
        // The field is used directly because check has already filled it.
        return results.isEmpty();
    }

    public boolean isSorted() throws PartialResultsException {
        return false;
    }

    public boolean isClosed() throws PartialResultsException {
        return closed;
    }

    public SearchResultsIterator iterator() {
        final java.util.Iterator it = results().iterator();
        return new SearchResultsIterator() {
            public boolean hasNext() throws PartialResultsException {
                // The status is checked only once the list runs out. A partial search therefore
                // yields every object read and throws on the hasNext call that would otherwise
                // return false.
                if (!it.hasNext()) {
                    check();
                }
                return it.hasNext();
            }

            public Object next() throws PartialResultsException {
                // next does not check the status itself; it relies on the caller having called
                // hasNext.
                return it.next();
            }

            public void remove() {
                it.remove();
            }
        };
    }

    public int size() throws PartialResultsException {
        check();
        return results.size();
    }

    public int size(SearchResultsStatus status) {
        // Unlike size(), this variant never throws; a partial outcome is copied into the caller's
        // status.
        int size = results().size();
        report(status);
        return size;
    }

    public Collection toCollection() throws PartialResultsException {
        check();
        return new ArrayList(results);
    }

    public Collection toCollection(SearchResultsStatus status) {
        Collection copy = new ArrayList(results());
        report(status);
        return copy;
    }

    /** Copies the outcome of the search into the caller's status. */
    private void report(SearchResultsStatus to) {
        // A null status means the caller does not want the outcome reported.
        if (to != null) {
            to.setStatusCode(this.status.getStatusCode());
            to.setException(this.status.getException());
        }
    }

    public SearchResultsStatus getStatus() {
        // Reads first so the returned status is final.
        results();
        return status;
    }
}
