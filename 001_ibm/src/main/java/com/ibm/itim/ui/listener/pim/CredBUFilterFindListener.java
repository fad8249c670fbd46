/*
 * Runs the business-unit filter search, limited to units where credentials may be added. It makes
 * the search string a prefix search and passes the string and the unit type to
 * CredHelper.getBUsAllowedForAdd instead of the superclass search.
 */
package com.ibm.itim.ui.listener.pim;

import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.customizer.filters.ICustomFilterFinder;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.container.BusinessUnitFilterFindListener;
import com.ibm.itim.ui.view.AbstractFilterPageView;
import com.ibm.itim.ui.view.container.BusinessUnitFilterView;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;

import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpSession;

public class CredBUFilterFindListener extends BusinessUnitFilterFindListener{

	private static final long serialVersionUID = -4361424060419362572L;
	private static final char STAR_CHAR = '*';
	
	public CredBUFilterFindListener(BusinessUnitFilterView view) {
		super(view);
	}
	
	public CredBUFilterFindListener(AbstractFilterPageView view,
			ICustomFilterFinder filterFinder, Locale locale) {
		super(view, filterFinder, locale);
	}

	/**
	 * A trailing "*" is added only when the string has none: "fin" becomes "fin*", while "fi*n"
	 * stays as typed and null stays null. Only the first two superclass parameters are passed on.
	 */
	protected Object[] getSearchParameters(WComponent eventSource, TriggerContext tc) {
		Object[] searchParams = super.getSearchParameters(eventSource, tc);
		String searchString = (String)searchParams[0];
		Object type = searchParams[1];
		
		if(searchString != null && searchString.indexOf(STAR_CHAR) == -1 )
			searchString = searchString + "*";
		
		return new Object[] {searchString, type};
	}
	
	public List<BusinessUnit> performSearch(Object[] searchParams, TriggerContext tc) throws ITIMUIException 
	{
		String searchString = (String) searchParams[0];
		// The type at index 1 must be a non-null Integer, because intValue is called on it.
		Integer buType = (Integer) searchParams[1];
		HttpSession session = (HttpSession)tc.getSession();
		List<BusinessUnit> buList = 
			CredHelper.gInstance().getBUsAllowedForAdd(session, searchString, buType.intValue());
		return buList;
    }
}
