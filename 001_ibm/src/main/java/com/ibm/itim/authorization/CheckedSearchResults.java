/*
 * Wraps a SearchResults and hides entries the user lacks rights to. The iterator checks each
 * entity through canAccess as it is read, while toCollection filters a whole collection at once
 * through the cache's retainAccessible. Status, size, emptiness, sort state, clear and close all
 * pass straight through to the wrapped results. Every constructor builds a Permission asking for
 * the "search" class right, and the third also asks for read on all attributes and passes search
 * filter attribute names into the checks. partialResult is set to TRUE the first time the iterator
 * rejects an entity.
 */
package com.ibm.itim.authorization;

import com.ibm.itim.dataservices.model.AttributeRight;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.PartialResultsException;
import com.ibm.itim.dataservices.model.Permission;
import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.dataservices.model.SearchResultsIterator;
import com.ibm.itim.dataservices.model.SearchResultsStatus;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public class CheckedSearchResults implements SearchResults {

    private static final PDLogger traceLogger =
        JLogUtil.getTraceLogger(CheckedSearchResults.class.getName());


    private SearchResults results;
    private Permission permission;
    private LegacyACICache aciCache;
    /**
     * Null unless the third constructor is used; passed to checkPermission by canAccess and by the
     * inner collection's add.
     */
    private Set<String> searchFilterAttributes = null;
    /**
     * Null until the iterator rejects its first entity, then TRUE; no shown code sets it to FALSE.
     */
    private Boolean partialResult;

    public CheckedSearchResults(SearchResults results, SystemUserEntity user) {
        this.results = results;
        this.permission = new Permission();
        // Every constructor asks for this class right; only the third also adds an attribute
        // right.
        this.permission.getClassRights().add("search");
        this.aciCache = new LegacyACICache(user);
    }

	/**
	 * Uses the given cache, so several wrappers can share one instead of each building its own for
	 * a user.
	 */
	public CheckedSearchResults(SearchResults results, LegacyACICache cache) {
        this.results = results;
        this.permission = new Permission();
        this.permission.getClassRights().add("search");
        this.aciCache = cache;
    }
    
    public CheckedSearchResults(SearchResults results, LegacyACICache cache, Set<String> searchFilterAttributes) {
        this.results = results;
        this.permission = new Permission();
        this.permission.getClassRights().add("search");
        AttributeRight attrRight = new AttributeRight();
        attrRight.setForAllAttributes(true);
        // Read ("r") applies to every attribute because setForAllAttributes is true.
        attrRight.setOperations("r");
        this.permission.getAttributeRights().add(attrRight);
        this.aciCache = cache;
        this.searchFilterAttributes = searchFilterAttributes;
    }


    /**
     * An entity whose runtime class is exactly DirectoryObjectEntity passes without any check;
     * subclasses go to the cache with the permission and the filter attribute names.
     */
    protected boolean canAccess(DirectoryObjectEntity entity) {
        if (DirectoryObjectEntity.class.equals(entity.getClass())) {
            return true;
        }
        return aciCache.checkPermission(entity,permission, searchFilterAttributes);
    }


    public void clear() {
        if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
            traceLogger.text(Level.DEBUG_MAX, this, "", "clear()");
        }
        results.clear();
    }


    public void close() {
        if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
            traceLogger.text(Level.DEBUG_MAX, this, "", "Closing...");
        }
        results.close();
    }


    public SearchResultsStatus getStatus() {
        return results.getStatus();
    }


    public boolean isEmpty() throws PartialResultsException {
        return results.isEmpty();
    }


    public boolean isSorted() throws PartialResultsException {
        return results.isSorted();
    }


    public boolean isClosed() throws PartialResultsException {
        return results.isClosed();
    }


    public SearchResultsIterator iterator() {
        if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
            traceLogger.text(Level.DEBUG_MAX, this, "", "iterator()");
        }
        return (new CheckedResultIterator(results.iterator()));
    }


    /**
     * Counts the wrapped results before filtering, so it can exceed the number of entries the
     * iterator yields.
     */
    public int size() throws PartialResultsException {
        return results.size();
    }


    public int size(SearchResultsStatus status) {
        return results.size(status);
    }


    /**
     * Filters through retainAccessible with only the permission; unlike the iterator, this path
     * does not use searchFilterAttributes or set partialResult.
     */
    public Collection toCollection() throws PartialResultsException {
        return new CheckedResultCollection(results.toCollection());
    }


    public Collection toCollection(SearchResultsStatus status) {
        return new CheckedResultCollection(results.toCollection(status));
    }

    /**
     * Gets the partial results state; may be null. 
     * @return Boolean denoting if this result is partial.
     * A value of <code>null</code> means the partial state has not been set yet.
     */
    public Boolean isPartialResult() {
    	return this.partialResult;
    }

    /**
     * Collection filled once with accepted results at construction; later reads and removals go
     * straight to that collection.
     */
    private class CheckedResultCollection implements Collection {

        private Collection accessible;


        @SuppressWarnings("unchecked")
        public CheckedResultCollection(Collection collection) {
            accessible = aciCache.retainAccessible(collection, permission);
        }


        public boolean add(Object o) {
            boolean result = false;
            // Only a DirectoryObjectEntity that passes checkPermission is added; anything else is
            // dropped and false returned.
            if ((o instanceof DirectoryObjectEntity) && aciCache.checkPermission((DirectoryObjectEntity)o,permission, searchFilterAttributes)) {
                accessible.add(o);
                result = true;
            }
            return result;
        }


        public boolean addAll(Collection c) {
        	// Filters c first and returns true even when nothing was added.
        	accessible.addAll(aciCache.retainAccessible(c, permission));
            return true;
        }


        public void clear() {
            accessible.clear();
        }


        public boolean contains(Object o) {
            return accessible.contains(o);
        }


        public boolean containsAll(Collection c) {
            return accessible.containsAll(c);
        }


        public boolean isEmpty() {
            return accessible.isEmpty();
        }


        public Iterator iterator() {
            return accessible.iterator();
        }


        public boolean remove(Object o) {
            return accessible.remove(o);
        }


        public boolean removeAll(Collection c) {
            return accessible.removeAll(c);
        }


        public boolean retainAll(Collection c) {
            return accessible.retainAll(c);
        }


        public int size() {
            return accessible.size();
        }


        public Object[] toArray() {
            return accessible.toArray();
        }


        public Object[] toArray(Object[] a) {
            return accessible.toArray(a);
        }
    }

    /**
     * Reads one accepted element ahead from the wrapped iterator and holds it in nextObject until
     * next hands it out.
     */
    private class CheckedResultIterator implements SearchResultsIterator {

        private SearchResultsIterator iterator;
        private Object nextObject;
        private PartialResultsException exception = null;

        public CheckedResultIterator(SearchResultsIterator it) {
            iterator = it;
        }

        /**
         * Reads wrapped elements until one is accepted or the wrapped iterator ends, returning
         * false when nothing was found or there is no wrapped iterator. Rejected entities are
         * skipped, and elements that are not a DirectoryObjectEntity are passed through unchecked.
         */
        private boolean fetchNext() throws
                PartialResultsException {
            nextObject = null;
            while (nextObject == null && iterator != null &&
                    iterator.hasNext()) {
                Object next = iterator.next();
                if (next instanceof DirectoryObjectEntity) {
                    DirectoryObjectEntity entity = (DirectoryObjectEntity)next;
                    if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
                        traceLogger.text(Level.DEBUG_MAX, this, "",
                                         "Checking access on " +
                                         entity.getDistinguishedName());
                    }
                    if (canAccess(entity)) {
                        nextObject = entity;
                    } else {
                    	//partial test is lazy: if any result fails check, assume partial results.
                    	if(partialResult == null)
                    		partialResult = Boolean.TRUE; 
                    }

                } else {
                    if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
                        traceLogger.text(Level.DEBUG_MAX, this, "",
                                         next.getClass().getName() +
                                         " is not a DirectoryObjectEntity");
                    }
                    nextObject = next;
                }
            }
            return nextObject != null;
        }


        public boolean hasNext() throws PartialResultsException {
            if (exception == null) {
                // Repeated calls do not advance, because a buffered element short-circuits the
                // fetch.
                return nextObject != null || fetchNext();
            } else {
                throw exception;
            }
        }


        /**
         * Call hasNext first. next hands back the element buffered by hasNext, fetching one only
         * when nothing is buffered, and does not read past the element it returns.
         */
        public Object next() throws PartialResultsException {
            if (exception == null) {
                Object result = nextObject;
                try {
                    if (result == null) {
                        fetchNext();
                        result = nextObject;
                    }
                    nextObject = null;
                    return result;
                } catch (PartialResultsException e) {
                    // A partial-results failure while fetching is held back when an element is
                    // already in hand, so it is still delivered. The stored exception is then
                    // thrown by the next hasNext or next call.
                    if (result != null) {
                        exception = e;
                        return result;
                    } else {
                        throw e;
                    }
                }
            } else {
                throw exception;
            }
        }


        /**
         * Removes whatever the wrapped iterator read last, which is the element just returned by
         * next only if hasNext has not been called since; with no wrapped iterator it does
         * nothing.
         */
        public void remove() {
            if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
                traceLogger.text(Level.DEBUG_MAX, this, "", "remove()");
            }
            if (iterator != null) {
                iterator.remove();
            }
        }
    }

}
