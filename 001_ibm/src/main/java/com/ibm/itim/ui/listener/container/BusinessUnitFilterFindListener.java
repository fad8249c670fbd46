/*
 * Supplies the search, row-building and cleanup steps of a business unit filter page.
 * getSearchParameters reads the page's criteria text and a type, returning them as [searchString,
 * type]. performSearch passes these to a custom finder when one was given, and otherwise to
 * OrgContainerSearch, scoped to getBusinessUnit(). getTableRow turns each BusinessUnit into a row,
 * resolving names through a shared cache. doAfterPopulate clears that cache once the table is
 * filled.
 */
package com.ibm.itim.ui.listener.container;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.OrgContainerSearch;
import com.ibm.itim.ui.common.BusinessUnitNameResolution;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.customizer.filters.ICustomFilterFinder;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.AbstractFilterFindListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.AbstractFilterPageView;
import com.ibm.itim.ui.view.container.BusinessUnitFilterView;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpSession;

public class BusinessUnitFilterFindListener extends AbstractFilterFindListener {
	
	/**
	 * Name cache shared by all rows of one populate pass; doAfterPopulate clears it, so resolved
	 * names are not carried into the next search.
	 */
	protected BusinessUnitNameResolution _businessUnitCache = new BusinessUnitNameResolution();
	
	private ICustomFilterFinder filterFinder;
	
	public BusinessUnitFilterFindListener(BusinessUnitFilterView view) {
		super(view);
	}
	
	/**
	 * Read by the subclass's search through getSelectedBU; the search in this class does not use
	 * it.
	 */
	BusinessUnit selectedBU = null;
	
	public BusinessUnit getSelectedBU() {
		return selectedBU;
	}

	public void setSelectedBU(BusinessUnit selectedBU) {
		this.selectedBU = selectedBU;
	}

	/**
	 * With a custom finder set here, performSearch hands its parameters to that finder.
	 */
	public BusinessUnitFilterFindListener(AbstractFilterPageView view, ICustomFilterFinder filterFinder, Locale locale){
		super(view);
		this.filterFinder = filterFinder;
		this.locale = locale;
	}
	
	protected Object[] getSearchParameters(WComponent eventSource,
			TriggerContext tc) {
		//get the text field data
		AWPage page = eventSource.getAWPage();
		WTextEntry searchTextEntry = (WTextEntry) page
				.findComponentById("textentry.criteria");
		Object type = null;
		// When the view shows a type field, the type is the value of the first selected criteria
		// entry (lowest selected index); otherwise it is the view's fixed type.
		if(((BusinessUnitFilterView)_view).showTypeField()){
			int selectedIndex = _view.getCriteriaListModel().getMinSelectionIndex();
			type = ((DisplayableValue)_view.getCriteriaListModel().get(selectedIndex)).getValue();	
		}else
			type = ((BusinessUnitFilterView)_view).getType();
		
		String searchString = "";
		if (searchTextEntry != null) {
			String text = searchTextEntry.getText();
			// Whitespace-only text trims to an empty string and so becomes "*" below; for example,
			// "  sales " becomes "sales" and "   " becomes "*".
			if (text != null && !text.equalsIgnoreCase("")) {
				searchString = text.trim();
			}
		}
		if (searchString.length() == 0) {
			searchString = "*";
		}
		// Order matters: performSearch reads index 0 as the String and casts index 1 to Integer,
		// so the type must be an Integer on the built-in path.
		return new Object[] { searchString, type };
	}
	/**
	 * Retrieve the search string used in the search, from the search parameters
	 * 
	 * @param searchParams
	 *            the search parameters used in the search
	 * @return the user entered search string
	 */
	protected String getSearchString(Object[] searchParams) {
		return (String) searchParams[0];
	}
	
	public Object[] getTableRow(Object data, Locale locale)
			throws ITIMUIException {
		BusinessUnit businessUnit = (BusinessUnit) data;
		// Columns in order: a TRUE flag, the raw name, the name resolved through the cache, the
		// description and the localized type label.
		return new Object[] {
				Boolean.TRUE,
				businessUnit.getName(),
				_businessUnitCache
						.resolveBusinessUnitName(businessUnit),
				businessUnit.getDescription(),
				resolveTypeLabel((businessUnit.getType()))};
	}
	
	// maps the business unit type code to its localized label
	protected String resolveTypeLabel(int type){
		// Codes 0 to 5 map to message keys; any other code returns the empty label. For example,
		// type 2 gives the text for "ORG_UNIT".
		String label = "";
		switch (type) {
        case 0:
		     label = NLSUtils.getText(locale, "ROOT_ORG");
		     break;
        case 1:
		     label = NLSUtils.getText(locale, "ORGANIZATION");
		     break;
        case 2:
             label = NLSUtils.getText(locale, "ORG_UNIT");
             break;
        case 3:
             label = NLSUtils.getText(locale, "BUSINESS_PARTNER_UNIT");
             break;
        case 4:
             label = NLSUtils.getText(locale, "LOCATION");
             break;
        case 5:
             label = NLSUtils.getText(locale, "ADMIN_DOMAIN");
             break;
		}
		return label;
	}
	
	/**
	 * This method is used to search for the business unit.
	 * 
	 * @param searchParams -
	 *            Values for search
	 * @param tc -
	 *            Trigger context
	 * @exception ITIMUIException
	 * @return List -List of search results
	 */
	public List performSearch(Object[] searchParams, TriggerContext tc)
			throws ITIMUIException {
		// With a finder present, the parameters go to it unchanged and OrgContainerSearch is not
		// consulted.
		if(filterFinder != null)
			return filterFinder.performSearch(searchParams);
		List businessUnit= null;
		String searchString = (String) searchParams[0];
		Integer searchBy=(Integer)searchParams[1];
		
		OrgContainerSearch search = AbstractITIMManagerFactory.getFactory()
				.getOrgContainerSearch((HttpSession) tc.getSession());
		// The results are limited to the unit returned by the inherited getBusinessUnit().
		businessUnit=search.searchBusinessUnit(searchString,searchBy, getBusinessUnit());

		return businessUnit;
	}
	
	protected void doAfterSearch(List resultList, TriggerContext tc)
	throws ITIMUIException {
	}
	
	/**
	 * Runs after the table is filled, emptying the name cache for the next search.
	 */
	protected void doAfterPopulate() throws ITIMUIException {
		_businessUnitCache.clear();
	}

}
