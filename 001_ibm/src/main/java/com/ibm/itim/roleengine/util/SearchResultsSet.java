/*
 * Holds search results in an ArrayList copied from the given collection, keeping its order and
 * repeats. The status is always COMPLETE, so toCollection(status) gives the items only when asked
 * for COMPLETE and an empty list otherwise.
 */
package com.ibm.itim.roleengine.util;

import com.ibm.itim.roleengine.SearchResults;
import com.ibm.itim.roleengine.SearchResultsStatus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

/**
 * Search results held in memory, all found in full.
 */
public class SearchResultsSet<E> implements SearchResults<E> {

    private static final long serialVersionUID = 1L;

    private final ArrayList<E> items = new ArrayList<E>();

    private boolean closed = false;

    public SearchResultsSet() {
    }

    public SearchResultsSet(Collection<E> items) {
        this.items.addAll(items);
    }

    public void clear() {
        items.clear();
    }

    public void close() {
        // Only marks the results closed; the items stay readable and iterator still works.
        closed = true;
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public boolean isSorted() {
        return false;
    }

    public boolean isClosed() {
        return closed;
    }

    public Iterator<E> iterator() {
        return items.iterator();
    }

    public int size() {
        return items.size();
    }

    public int size(SearchResultsStatus status) {
        return toCollection(status).size();
    }

    public Collection<E> toCollection() {
        // Returns a copy, so callers can change it without touching the held items.
        return new ArrayList<E>(items);
    }

    public Collection<E> toCollection(SearchResultsStatus status) {
        // Example: asked with PARTIAL_RESULTS (1), it gives an empty list and size(status) gives
        // 0, even when items are held.
        return status.getStatusCode() == SearchResultsStatus.COMPLETE ? toCollection()
                : Collections.<E>emptyList();
    }

    public SearchResultsStatus getStatus() {
        return new SearchResultsStatus(SearchResultsStatus.COMPLETE);
    }
}
