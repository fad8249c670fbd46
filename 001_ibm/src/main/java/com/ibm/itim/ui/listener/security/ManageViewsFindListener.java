package com.ibm.itim.ui.listener.security;

import com.ibm.itim.dataservices.view.View;
import com.ibm.itim.ui.api.SecuritySearch;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.AbstractFilterFindListener;
import com.ibm.itim.ui.view.security.ManageViewsView;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpSession;

/**
 * <p>The Find listener for the Manage Views page.</p>
 * 
 *
 */
public class ManageViewsFindListener extends AbstractFilterFindListener {
	/**
	 * Constructor.
	 * @param findView The AbstractFilterFindListener avoids heavy conversions of scopes into WComponets. It is initiated in the 
	 * constructor to store information on various WComponents that will be used in the class
	 */
	public ManageViewsFindListener(ManageViewsView findView) {
		// All search parameters are read from the page through the hooks below.
		super(findView);
	}

	/** @see com.ibm.itim.ui.listener.AbstractFilterFindListener#getSearchParameters(com.ibm.psw.wcl.core.WComponent, com.ibm.psw.wcl.core.TriggerContext) */
	protected Object[] getSearchParameters(WComponent eventSource, TriggerContext tc) {
		AWPage page = eventSource.getAWPage();				
		// The page must contain a WTextEntry with the id "textentry.criteria".
		WTextEntry searchTextEntry = (WTextEntry) page.findComponentById("textentry.criteria");			 
		// A one-element array: index 0 holds the search text, which getSearchString and
		// performSearch both read.
		return new Object[] {searchTextEntry.getText()};
	}

	/** @see com.ibm.itim.ui.listener.AbstractFilterFindListener#getSearchString(java.lang.Object[]) */
	protected String getSearchString(Object[] searchParams) {	
		return (String)searchParams[0];	
	}

	/** @see com.ibm.itim.ui.listener.AbstractFilterFindListener#getTableRow(java.lang.Object, java.util.Locale) */
	public Object[] getTableRow(Object data, Locale locale) {
		// value from the first column (i.e., index 0)  indicates whether an item is selected or not
		Object[] rowData = new Object[3];
		
		View view = (View) data;
		// Each row has the shape {selected, name, description}. The first column is always TRUE,
		// so every found row starts out selected.
		rowData = new Object[]{Boolean.TRUE, view.getName(), view.getDescription()};
						
		return rowData;
	}

	/** @see com.ibm.itim.ui.listener.AbstractFilterFindListener#performSearch(java.lang.Object[], com.ibm.psw.wcl.core.TriggerContext) */
	public List performSearch(Object[] searchParams, TriggerContext tc) throws ITIMUIException {
		SecuritySearch search = modelFactory.getSecuritySearch((HttpSession) tc.getSession());
		String searchPattern = (String)searchParams[0];
		// The pattern is passed to getViewsMatchingCriteria unchanged.
		List result = search.getViewsMatchingCriteria(searchPattern);
		return result;
	}
	
	/** @see com.ibm.itim.ui.listener.AbstractFilterFindListener#doAfterSearch(java.util.List, com.ibm.psw.wcl.core.TriggerContext) */
	protected void doAfterSearch(List resultList, TriggerContext tc) throws ITIMUIException{
		// no-op
	}
}
