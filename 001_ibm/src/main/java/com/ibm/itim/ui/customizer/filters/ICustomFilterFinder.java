package com.ibm.itim.ui.customizer.filters;

import com.ibm.itim.ui.exception.ITIMUIException;

import java.util.List;

/**
 * Finds the entries that a filter page's search parameters select.
 */
public interface ICustomFilterFinder {

	List performSearch(Object[] searchParams) throws ITIMUIException;
}
