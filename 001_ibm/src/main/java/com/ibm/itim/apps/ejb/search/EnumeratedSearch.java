package com.ibm.itim.apps.ejb.search;

/**
 * The default search strategy: runs the search method of the category's search object and pages
 * through the results the user may see, a window of pages read at a time.
 */
public class EnumeratedSearch extends OrganizationalContainerSearch {
	private static final long serialVersionUID = 1L;
}
