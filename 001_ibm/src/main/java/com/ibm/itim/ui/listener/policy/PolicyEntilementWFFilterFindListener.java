/*
 * Finds account request workflows for the entitlement workflow filter view. getSearchParameters
 * returns a two-element array holding the search text and the selected criteria entry.
 * performSearch unwraps that entry's DisplayableValue and uses it as a service type filter,
 * together with the text, in a single workflow search. getTableRow formats each workflow and uses
 * the view's global type label when a workflow has no service type. doAfterSearch does nothing.
 */
package com.ibm.itim.ui.listener.policy;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.AccountRequestWorkflowDefinition;
import com.ibm.itim.ui.api.AccountRequestWorkflowSearch;
import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.ServiceType;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.AbstractFilterFindListener;
import com.ibm.itim.ui.view.policy.PolicyEntitlementWFFilterView;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpSession;

public class PolicyEntilementWFFilterFindListener extends  AbstractFilterFindListener {

	/**
	 * This keeps the concrete view type so that the criteria list model and the global type label
	 * can be reached.
	 */
	private PolicyEntitlementWFFilterView view;
	
	public PolicyEntilementWFFilterFindListener(PolicyEntitlementWFFilterView view) {
		super(view);
		this.view = view;
	}
	
	
	/* (non-Javadoc)
	 * @see com.ibm.itim.ui.listener.AbstractFilterFindListener#getSearchParameters(com.ibm.psw.wcl.core.WComponent, com.ibm.psw.wcl.core.TriggerContext)
	 */
	@Override
	protected Object[] getSearchParameters(WComponent eventSource,
			TriggerContext tc)
	{
		AWPage page = eventSource.getAWPage();
		WTextEntry searchTextEntry = (WTextEntry) page.findComponentById("textentry.criteria");
		// The lowest selected index in the criteria list picks the entry that becomes the second
		// search parameter.
		int selectedIndex = view.getCriteriaListModel().getMinSelectionIndex();
	    return new Object[] {
          searchTextEntry.getText(), view.getCriteriaListModel().get(selectedIndex)
        };

	}

	/* (non-Javadoc)
	 * @see com.ibm.itim.ui.listener.AbstractFilterFindListener#getSearchString(java.lang.Object[])
	 */
	@Override
	protected String getSearchString(Object[] searchParams) {
		// Position 0 holds the text read from the criteria text entry.
		return (String)searchParams[0];
	}

	/* (non-Javadoc)
	 * @see com.ibm.itim.ui.listener.AbstractFilterFindListener#getTableRow(java.lang.Object, java.util.Locale)
	 */
	@Override
	public Object[] getTableRow(Object data, Locale locale)
			throws ITIMUIException {
		AccountRequestWorkflowDefinition wfDef = (AccountRequestWorkflowDefinition) data;
		ServiceType serviceType = wfDef.getServiceType();
		String type = wfDef.getServiceTypeText();
		// A workflow with no service type shows the view's global type label instead of its own
		// service type text.
		if (serviceType == null) {
			type = view.getGlobalTypeLabel();
		}
		BusinessUnit parent = wfDef.getBusinessUnit();		
		// Row columns, in order: a TRUE flag, name, description, business unit name and type.
		return new Object[] {
				Boolean.TRUE, wfDef.getName(), wfDef.getDescription(), parent.getName(), type
		    }; 
	}

	/* (non-Javadoc)
	 * @see com.ibm.itim.ui.listener.AbstractFilterFindListener#doAfterSearch(java.util.List, com.ibm.psw.wcl.core.TriggerContext)
	 */
	@Override
	protected void doAfterSearch(List resultList, TriggerContext tc)
			throws ITIMUIException {
		// no op

	}

	/* (non-Javadoc)
	 * @see com.ibm.itim.ui.listener.AbstractFilterFindListener#performSearch(java.lang.Object[], com.ibm.psw.wcl.core.TriggerContext)
	 */
	@Override
	public List performSearch(Object[] searchParams, TriggerContext tc)
			throws ITIMUIException {
		String searchString = (String)searchParams[0];
		DisplayableValue dv = (DisplayableValue) searchParams[1];
		Object obj = dv.getValue();	
		ServiceType searchBy = null;
		// When the selected entry's value is not a ServiceType, searchBy stays null and is passed
		// to the search as null.
		if (obj instanceof ServiceType) {
			searchBy = (ServiceType) obj;
		}
		AccountRequestWorkflowSearch search
			= (AccountRequestWorkflowSearch)AbstractITIMManagerFactory.getFactory().getAccountRequestWorkflowSearch((HttpSession) tc.getSession());

		Collection workflows = search.searchWorkflowsByServiceTypeAndWorkflowFilter(searchBy, searchString);
		
		// The search result is copied into an ArrayList to return the List that the method
		// signature requires.
		return new ArrayList(workflows);		
	}


}
