package com.ibm.itim.dataservices.model;

/** Walks the objects of a SearchResults. */
public interface SearchResultsIterator {

    public boolean hasNext() throws PartialResultsException;

    public Object next() throws PartialResultsException;

    public void remove();
}
