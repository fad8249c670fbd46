package com.ibm.itim.dataservices.model;

import java.util.Collection;

/**
 * Contract for search results that may be complete or partial. The no-argument isEmpty, isSorted,
 * isClosed, size and toCollection may throw PartialResultsException. The size and toCollection
 * overloads that take a SearchResultsStatus pick the complete or partial set explicitly, and throw
 * IllegalArgumentException for any other status. Because equals is redeclared to compare the
 * underlying result set, implementations must also override hashCode so that equal results hash
 * alike. clear, equals and isClosed may be called before or after close.
 */
public interface SearchResults
{

	/**
	 * Clears this search results' contents so that holding references to the object can be eliminated. Clear may be
	 * called whether or not the search results are closed.
	 */
	public void clear();

	/**
	 * Closes this SearchResults object.
	 */
	public void close();

	/**
	 * Indicates whether this SearchResults object shares the same underlying results set as the given object.
	 * Overrides Object.equals(). This method can be called on a SearchResults object whether or not it has been closed.
	 * 
	 * @param obj
	 *            The specified object to compare.
	 * @return true if both SearchResults objects are referring to the same data.
	 */
	public boolean equals(Object obj);

	/**
	 * Determines whether this SearchResults object is empty. If this SearchResults object is not sorted, isEmpty may
	 * throw a PartialResultsException. If this SearchResults object is complete, isEmpty returns true if there are no
	 * objects in the result set. Otherwise, if this SearchResults object contains an error, isEmpty returns true if
	 * there are no objects in the partial results.
	 * 
	 * @return true if this SearchResults object is empty.
	 * @exception PartialResultsException
	 *                Indicates partial result set
	 */
	public boolean isEmpty() throws com.ibm.itim.dataservices.model.PartialResultsException;

	/**
	 * Indicates whether this SearchResults object is sorted.
	 * 
	 * @return true if this SearchResults object is sorted.
	 * @exception PartialResultsException
	 *                Indicates partial result set
	 */
	public boolean isSorted() throws com.ibm.itim.dataservices.model.PartialResultsException;

	/**
	 * Indicates whether this SearchResults object has been explicitly closed. This method can be called whether or not
	 * a SearchResults object is closed.
	 * 
	 * <p>
	 * Returns false if this SearchResults object has not had an explicit close operation performed on it by the caller.
	 * 
	 * @return true if this SearchResults object has been closed.
	 * @exception PartialResultsException
	 *                if the search results have a status of partial when isClosed is called.
	 */
	public boolean isClosed() throws com.ibm.itim.dataservices.model.PartialResultsException;

	/**
	 * Returns an iterator for this SearchResults object.
	 * 
	 * @return a SearchResultsIterator object.
	 */
	public SearchResultsIterator iterator();

	/**
	 * Returns the number of items in the search results. If this SearchResults object is not sorted, the size method
	 * will throw a PartialResultsException.
	 * 
	 * @return the number of items in the search results.
	 * @exception PartialResultsException
	 *                Indicates the search results are not sorted.
	 */
	public int size() throws PartialResultsException;

	/**
	 * Returns a size of this SearchResults object. If the specified status is SearchResultsStatus.COMPLETE, the
	 * returned size is the size of the complete results set. If the specified status type is
	 * SearchResultsStatus.PARTIAL_RESULTS, the returned size is the size of the partial results set, that is, the
	 * number of elements in the result set before the error occurred.
	 * 
	 * @param status
	 *            Specifies whether the size of this SearchResults should be of the complete results set or the partial
	 *            set. If the specified status is not one of SearchResultsStatus.COMPLETE or
	 *            SearchResultsStatus.PARTIAL_RESULTS, an IllegalArgumentException occurs.
	 * @return the number of items in the search results.
	 */
	public int size(SearchResultsStatus status);

	/**
	 * Returns the results as a read-only collection.
	 * 
	 * @return a Collection.
	 * @exception PartialResultsException
	 *                Indicates the search results are not sorted
	 */
	public Collection toCollection() throws com.ibm.itim.dataservices.model.PartialResultsException;

	/**
	 * Returns the results as a read-only collection. The complete or partial results set is returned according to the
	 * specified SearchResultsStatus status.
	 * 
	 * @param status
	 *            Specifies whether the collection of this SearchResults should be built from the complete results set
	 *            or the partial set. If the specified status is not one of SearchResultsStatus.COMPLETE or
	 *            SearchResultsStatus.PARTIAL_RESULTS, an IllegalArgumentException occurs.
	 * @return a Collection.
	 */
	public Collection toCollection(SearchResultsStatus status);

	/**
	 * Returns the status of the search results.
	 * 
	 * @return the search results status.
	 */
	public SearchResultsStatus getStatus();

}
