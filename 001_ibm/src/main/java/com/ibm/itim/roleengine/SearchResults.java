package com.ibm.itim.roleengine;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

/**
 * Searchresults hold items and information about the search execution. The
 * search execution is represented with a <code>SearchResultsStatus</code>
 * object. The status can tell whether the search was truncated.
 * 
 * <p>
 * Applications need to invoke <code>close()</code> method once they are done
 * with this object.
 */
public interface SearchResults<E> extends Cloneable, Serializable {

    /**
     * Clears the entire contents of this search results.
     */
    public void clear();

    /**
     * Closes the search result releasing held resources.
     */
    public void close();

    /**
     * @see java.util.Collection#equals(Object)
     * @param status -
     *            the object to be compared for equality with this collection
     * @return true if the specified object is equal to this collection
     */
    @Override
    public boolean equals(Object status);

    /**
     * Returns <tt>true</tt> if there are no objects in this object.
     * 
     * @return <tt>true</tt> if there are no objects in this object.
     */
    public boolean isEmpty();

    /**
     * Returns <tt>true</tt> if the objects in this object are sorted.
     * 
     * @return <tt>true</tt> if the objects in this collection are sorted.
     */
    public boolean isSorted();

    /**
     * Returns true if the search results object is closed.
     * 
     * @return true if the search results object is closed.
     */
    public boolean isClosed();

    /**
     * Returns an iterator over the elements in this collection.
     * 
     * @return an iterator over the elements in this collection.
     */
    public Iterator<E> iterator();

    /**
     * Returns the total number of entries in this collection.
     * 
     * @return the number of collected entries.
     */
    public int size();

    /**
     * Returns the total number of entries in this collection matching the given
     * status.
     * 
     * @return the number of collected entries.
     */
    public int size(SearchResultsStatus status);

    /**
     * Returns a collection of all entries in this collection.
     * 
     * @return a collection of all entries in this collection.
     */
    public Collection<E> toCollection();

    /**
     * Returns a collection of entries in this collection matching the given
     * status.
     * 
     * @return a collection of the matching entries in this collection.
     */
    public Collection<E> toCollection(SearchResultsStatus status);

    /**
     * Returns the SearchResultsStatus object that encapsulates the results'
     * partial/complete status information.
     * 
     * @return the status object.
     */
    public SearchResultsStatus getStatus();


}
