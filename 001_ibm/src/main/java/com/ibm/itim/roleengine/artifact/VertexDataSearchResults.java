/*
 * Adapts a SearchResults of graph vertices into a SearchResults of the objects those vertices
 * carry, so callers such as the role authority get roles back instead of vertices. Status, size,
 * emptiness, sorting, clear and close all pass straight to the wrapped vertex results. Only
 * iteration and collection conversion unwrap each vertex, by calling getData and casting the
 * payload to E.
 */
package com.ibm.itim.roleengine.artifact;

import com.ibm.itim.roleengine.SearchResults;
import com.ibm.itim.roleengine.SearchResultsStatus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * This class is used to wrap up the search result which holds data from every
 * search results of Vertex.
 * 
 */
public class VertexDataSearchResults<E> implements SearchResults<E> {
	private static final long serialVersionUID = -3788881527137640270L;

	/**
	 * The wrapped vertex results, which every method reads directly, so clearing or closing this
	 * wrapper acts on the shared underlying results.
	 */
	private SearchResults<Vertex> vSearchResult = null;

	public VertexDataSearchResults(SearchResults<Vertex> vResult) {
		this.vSearchResult = vResult;
	}

	/**
	 * @see com.ibm.itim.roleengine.SearchResults#clear()
	 */
	public void clear() {
		vSearchResult.clear();
	}

	/**
	 * @see com.ibm.itim.roleengine.SearchResults#close()
	 */
	public void close() {
		vSearchResult.close();
	}

	/**
	 * @see com.ibm.itim.roleengine.SearchResults#getStatus()
	 */
	public SearchResultsStatus getStatus() {
		return vSearchResult.getStatus();
	}

	/**
	 * @see com.ibm.itim.roleengine.SearchResults#isClosed()
	 */
	public boolean isClosed() {
		return vSearchResult.isClosed();
	}

	/**
	 * @see com.ibm.itim.roleengine.SearchResults#isEmpty()
	 */
	public boolean isEmpty() {
		return vSearchResult.isEmpty();
	}

	/**
	 * @see com.ibm.itim.roleengine.SearchResults#isSorted()
	 */
	public boolean isSorted() {
		return vSearchResult.isSorted();
	}

	/**
	 * @see com.ibm.itim.roleengine.SearchResults#iterator()
	 */
	public Iterator<E> iterator() {
		// Unwraps lazily: each next() on the returned iterator pulls one vertex from the
		// underlying iterator and yields only its data.
		return new VertexDataSearchResultsIterator<E>(vSearchResult.iterator());
	}

	/**
	 * @see com.ibm.itim.roleengine.SearchResults#size()
	 */
	public int size() {
		return vSearchResult.size();
	}

	/**
	 * @see com.ibm.itim.roleengine.SearchResults#size(com.ibm.itim.roleengine.SearchResultsStatus)
	 */
	public int size(SearchResultsStatus status) {
		return vSearchResult.size(status);
	}

	/**
	 * @see com.ibm.itim.roleengine.SearchResults#toCollection()
	 */
	public Collection<E> toCollection() {
		// Builds a new list eagerly, one entry per vertex in the underlying iteration order. For
		// vertices holding roles A and B the list is [A, B]; with no vertices it is empty.
		ArrayList<E> col = new ArrayList<E>();
		Iterator<Vertex> e = vSearchResult.iterator();
		while (e.hasNext()) {
			Vertex v = e.next();
			col.add((E)v.getData());
		}
		return col;
	}

	/**
	 * @see com.ibm.itim.roleengine.SearchResults#toCollection(com.ibm.itim.roleengine.SearchResultsStatus)
	 */
	public Collection<E> toCollection(SearchResultsStatus status) {
		return toCollection();
	}

	/**
	 * Declares its own E, separate from the outer class's; remove() deletes from the underlying
	 * vertex iterator, not from a copy.
	 */
	private class VertexDataSearchResultsIterator<E> implements Iterator<E> {
		private Iterator<Vertex> iterator = null;

		public VertexDataSearchResultsIterator(Iterator<Vertex> iterator) {
			super();
			this.iterator = iterator;
		}

		/**
		 * @see java.util.Iterator#hasNext()
		 */
		public boolean hasNext() {
			return this.iterator.hasNext();
		}

		/**
		 * @see java.util.Iterator#next()
		 */
		public E next() {
			Vertex v = this.iterator.next();
			return (E) v.getData();
		}

		/**
		 * @see java.util.Iterator#remove()
		 */
		public void remove() {
			this.iterator.remove();
		}
	}
}
