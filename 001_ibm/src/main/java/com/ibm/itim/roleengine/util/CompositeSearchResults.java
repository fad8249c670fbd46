/*
 * Chains several SearchResults into one view without copying them on append: size, clear and close
 * go to every part in append order, while iterator and toCollection copy all parts into a fresh
 * list on each call. The status is the first non-COMPLETE status among the parts, or a new
 * COMPLETE one, so a composite with no parts counts as complete.
 */
package com.ibm.itim.roleengine.util;

import com.ibm.itim.roleengine.SearchResults;
import com.ibm.itim.roleengine.SearchResultsStatus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Search results made of other search results, one after the other.
 */
public class CompositeSearchResults<E> implements SearchResults<E> {

    private static final long serialVersionUID = 1L;

    private final ArrayList<SearchResults<E>> parts = new ArrayList<SearchResults<E>>();

    private boolean closed = false;

    public void append(SearchResults<E> results) {
        parts.add(results);
    }

    public void clear() {
        for (SearchResults<E> r : parts) {
            r.clear();
        }
    }

    public void close() {
        for (SearchResults<E> r : parts) {
            r.close();
        }
        // Set only after every part has closed; a part whose close throws leaves it false.
        closed = true;
    }

    /**
     * Goes through size, so every part is asked rather than stopping at the first non-empty one.
     */
    public boolean isEmpty() {
        return size() == 0;
    }

    public boolean isSorted() {
        return false;
    }

    public boolean isClosed() {
        return closed;
    }

    public Iterator<E> iterator() {
        // The iterator runs over a copy, so removing through it leaves the parts unchanged.
        return toCollection().iterator();
    }

    public int size() {
        int n = 0;
        for (SearchResults<E> r : parts) {
            n += r.size();
        }
        return n;
    }

    public int size(SearchResultsStatus status) {
        return toCollection(status).size();
    }

    public Collection<E> toCollection() {
        ArrayList<E> all = new ArrayList<E>();
        for (SearchResults<E> r : parts) {
            all.addAll(r.toCollection());
        }
        return all;
    }

    public Collection<E> toCollection(SearchResultsStatus status) {
        ArrayList<E> all = new ArrayList<E>();
        for (SearchResults<E> r : parts) {
            all.addAll(r.toCollection(status));
        }
        return all;
    }

    public SearchResultsStatus getStatus() {
        for (SearchResults<E> r : parts) {
            if (r.getStatus().getStatusCode() != SearchResultsStatus.COMPLETE) {
                return r.getStatus();
            }
        }
        return new SearchResultsStatus(SearchResultsStatus.COMPLETE);
    }
}
