/*
 * Lists service selection policies in the manage view's results table. getSearchParameters reads
 * the search text and the chosen criterion from the page into a two-element array, and
 * getSearchString and performSearch read that array by position. performSearch runs either a name
 * search or a business-unit search through the session's policy search, and getTableRow turns each
 * returned policy into a row. doAfterSearch hands the result list to the first hyperlink cell's
 * listener, and doAfterPopulate empties the business unit name resolver that getTableRow uses.
 */
package com.ibm.itim.ui.listener.policy;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.OrgContainerSearch;
import com.ibm.itim.ui.api.PolicySearch;
import com.ibm.itim.ui.api.ServiceSelectionPolicy;
import com.ibm.itim.ui.common.BusinessUnitNameResolution;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.AbstractFilterFindListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.policy.ManageServiceSelectionView;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpSession;

public class ManageServiceSelectionFindListener extends  AbstractFilterFindListener
{
	private HttpSession session_;
	private OrgContainerSearch orgSearch = null;
	/**
	 * Every getTableRow call shares this resolver, and doAfterPopulate empties it.
	 */
	protected BusinessUnitNameResolution _businessUnitCache = new BusinessUnitNameResolution();
	
    public ManageServiceSelectionFindListener(ManageServiceSelectionView view)
	{
		super(view);
	}
     
	protected Object[] getSearchParameters(WComponent eventSource, TriggerContext tc) {
		AWPage page = eventSource.getAWPage();
		WTextEntry searchTextEntry = (WTextEntry) page.findComponentById("textentry.criteria");
		// The lowest selected index in the criteria list picks the criterion, which becomes the
		// second search parameter.
		int selectedIndex = _view.getCriteriaListModel().getMinSelectionIndex();
        return new Object[] {
	          searchTextEntry.getText(), _view.getCriteriaListModel().get(selectedIndex)
	        };
	}

	protected String getSearchString(Object[] searchParams) {
		return (String)searchParams[0];
	}
	
	public Object[] getTableRow(Object data, Locale locale) throws ITIMUIException {
		ServiceSelectionPolicy serviceSelectionPolicy = (ServiceSelectionPolicy)data;
        String buName = _businessUnitCache.resolveBusinessUnitName(serviceSelectionPolicy);
        // Status starts as the localized DISABLED text and becomes ENABLED only when the policy
        // reports itself enabled.
        String status = NLSUtils.getText(locale, "DISABLED");
        if(serviceSelectionPolicy.isEnabled())
        	status = NLSUtils.getText(locale, "ENABLED");

		// Row columns, in order: a TRUE flag, name, description, service type name, business unit
		// name and status.
		return new Object[] { 
			Boolean.TRUE, serviceSelectionPolicy.getName(),serviceSelectionPolicy.getDescription(),
			serviceSelectionPolicy.getServiceType().getName(),buName,status
	    };
	}

	public List performSearch(Object[] searchParams, TriggerContext tc) throws ITIMUIException 
	{
		String searchString = (String)searchParams[0];
		String searchBy = (String) searchParams[1];
        session_ = (HttpSession)tc.getSession();
		PolicySearch policySearch = AbstractITIMManagerFactory.getFactory().getPolicySearch((HttpSession) tc.getSession());

		Collection serviceSelectionPolicyList = null;
		
		// The criterion is compared with the localized SERVICE_SELECTION_POLICY label in the
		// request's locale, so it must be the display text from the criteria list. Any other value
		// runs the business-unit search.
		if ( searchBy.equals( NLSUtils.getText( tc.getLocale(), "SERVICE_SELECTION_POLICY"))) {
			serviceSelectionPolicyList = policySearch.searchServiceSelectionPoliciesByName(searchString);
		}else{ //search by business unit
			serviceSelectionPolicyList = policySearch.searchServiceSelectionPoliciesByBusinessUnit(searchString);
		}
		
		return new ArrayList(serviceSelectionPolicyList);
	}

	protected void doAfterSearch(List resultList, TriggerContext tc) throws ITIMUIException
	{
		// Only the listener on the first hyperlink cell gets the results, and it must be a
		// ChangeServiceSelectionPolicyListener for the cast to succeed.
		HyperlinkTableCell[] linkCells = _view.getResultsView().getHyperlinkCells();
		((ChangeServiceSelectionPolicyListener)linkCells[0].getListener()).setServiceSelectionPolicyList(resultList);
	}

	protected void doAfterPopulate() throws ITIMUIException 
	{
		_businessUnitCache.clear();
		
	}

}
