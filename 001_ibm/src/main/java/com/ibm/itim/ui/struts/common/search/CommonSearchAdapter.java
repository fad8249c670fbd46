package com.ibm.itim.ui.struts.common.search;

import com.ibm.itim.ui.exception.ITIMUIException;

import java.util.List;

/**
 * What a search page asks of the kind of object it searches: the search, the columns and cells of
 * its result table, the label and value of a result picked, the keys of the page's texts, and the
 * attributes it can search by.
 */
public interface CommonSearchAdapter {

	List search(String query) throws ITIMUIException;

	List search(String query, String searchBy) throws ITIMUIException;

	String[] getColumnKeys();

	String[] getRowData(Object rowObject) throws ITIMUIException;

	String getLabel(Object dataObject);

	Object getValue(Object dataObject);

	String getTitleKey();

	String getDescriptionKey();

	String getResultTableDescriptionKey();

	String getHelpLinkKey();

	boolean isSearchByEnabled();

	List getSearchByAttrs() throws ITIMUIException;

	String getSearchByValue();
}
