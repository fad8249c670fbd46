/*
 * Adapts a plain Collection to the SearchResults interface, so results that are already gathered
 * can be handed out like a search result set. Each query reads the wrapped collection directly,
 * and the status is fixed at construction from 0 and null. Iteration goes through an inner
 * iterator that forwards to the collection's own iterator, so removals made through it change the
 * wrapped collection. Closing empties the collection unless clearOnClose was set to false, and
 * after that the object reports itself as closed.
 */
package com.ibm.itim.dataservices.result;

import com.ibm.itim.dataservices.model.PartialResultsException;
import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.dataservices.model.SearchResultsIterator;
import com.ibm.itim.dataservices.model.SearchResultsStatus;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * This SearchResults implementation wraps a collection. 
 * 
 */
public class CollectionSearchResults implements SearchResults
{
    private final static PDLogger traceLogger = JLogUtil.getTraceLogger(CollectionSearchResults.class.getName());
    
    /**
     * Kept as given, not copied, so clear, close and iterator removal all act on the caller's
     * collection.
     */
    private Collection results;
    
    /**
     * Only reported by isSorted; nothing here sorts the elements.
     */
    private boolean sorted = false;
    
    /**
     * Defaults to true, and only the three-argument constructor can turn it off.
     */
    private boolean clearOnClose = true;
    
    private SearchResultsStatus status;
    
    public CollectionSearchResults(Collection results, boolean sorted) {
        // Every constructor builds the same fixed status, and getStatus returns that object
        // unchanged.
        this.status = new SearchResultsStatus(0, null);
        this.results = results;
        this.sorted = sorted;
    }
    
    public CollectionSearchResults(Collection results, boolean sorted, boolean clearOnClose) {
        this.status = new SearchResultsStatus(0, null);
        this.results = results;
        this.sorted = sorted;
        this.clearOnClose = clearOnClose;
        
    }

    /**
     * Leaves sorted false and clearOnClose true.
     */
    public CollectionSearchResults(Collection results) {
        this.status = new SearchResultsStatus(0, null);
        this.results = results;
    }

    /* @see com.ibm.itim.dataservices.model.SearchResults#clear() */
    public void clear() {
        results.clear();
    }

    /* @see com.ibm.itim.dataservices.model.SearchResults#close() */
    public void close() {
        if (clearOnClose) {
            // Emptying the collection here also makes isClosed report true.
            this.results.clear();
        }
    }

    /* @see com.ibm.itim.dataservices.model.SearchResults#isEmpty() */
    public boolean isEmpty() throws PartialResultsException {
        return results.isEmpty();
    }
    
    /* @see com.ibm.itim.dataservices.model.SearchResults#isSorted() */
    public boolean isSorted() throws PartialResultsException {
        return sorted;
    }

    /* @see com.ibm.itim.dataservices.model.SearchResults#getStatus() */
    public SearchResultsStatus getStatus() {
        return status;
    }

    /* @see com.ibm.itim.dataservices.model.SearchResults#isClosed() */
    public boolean isClosed() throws PartialResultsException {
        // Closed is judged only by emptiness, so a collection that starts empty counts as closed
        // at once, and clear has the same effect as close.
        if(this.results.size() == 0)
            return true;
        else
            return false;
    }

    /* @see com.ibm.itim.dataservices.model.SearchResults#iterator() */
    public SearchResultsIterator iterator() {
        // Each call wraps a fresh iterator over the current contents.
        return new CollectionSearchResultsIterator(this.results.iterator());
    }
    
    private class CollectionSearchResultsIterator implements SearchResultsIterator {
        private Iterator iterator = null;
        
        public CollectionSearchResultsIterator(Iterator iterator) {
            this.iterator = iterator;
            if(traceLogger.isLoggable(Level.DEBUG_MAX)) {
                // Calls hasNext only to log its result, which does not advance the iterator.
                traceLogger.text(Level.DEBUG_MAX, this, "", "Creating a CollectionSearchResultsIterator, hasNext = " + this.iterator.hasNext());
            }
        }

        /* @see com.ibm.itim.dataservices.model.SearchResultsIterator#hasNext() */
        public boolean hasNext() throws PartialResultsException {
            return this.iterator.hasNext();
        }

        /* @see com.ibm.itim.dataservices.model.SearchResultsIterator#next() */
        public Object next() throws PartialResultsException {
            return this.iterator.next();
        }
        
        /* @see com.ibm.itim.dataservices.model.SearchResultsIterator#remove() */
        public void remove() {
            // Deletes the element from the wrapped collection itself, provided that collection's
            // iterator supports removal.
            this.iterator.remove();
        }
    }

    /* @see com.ibm.itim.dataservices.model.SearchResults#size() */
    public int size() throws PartialResultsException {
        return this.results.size();
    }

    /* @see com.ibm.itim.dataservices.model.SearchResults#size(SearchResultsStatus) */
    public int size(SearchResultsStatus status) {
        // Ignores the status argument and returns the current element count.
        return this.results.size();
    }

    /* @see com.ibm.itim.dataservices.model.SearchResults#toCollection() */
    public Collection toCollection() throws PartialResultsException {
        // Returns a new ArrayList copy, so changes to the result leave the wrapped collection
        // untouched.
        return new ArrayList(this.results);
    }

    /** @see com.ibm.itim.dataservices.model.SearchResults#toCollection(SearchResultsStatus) */
    public Collection toCollection(SearchResultsStatus status) {
        // Unlike the no-argument form, this hands back the wrapped collection itself, so changes
        // the caller makes show up in this object, and the status argument is unused.
        return this.results;
    }
}
