/*
 * Runs provisioning policy searches for the Manage Provisioning Policies page and turns each
 * policy into a results row. getSearchParameters reads the role entry or the free-text entry,
 * depending on the chosen criterion, and pairs the text with the criterion label; performSearch
 * matches that label against localized names to search by name and description, by business unit
 * or by role. Role searches add a column saying whether the selected role is a direct or inherited
 * member of each policy. A business unit name cache fills while rows are built and is cleared
 * after population.
 */
package com.ibm.itim.ui.listener.policy;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.dataservices.model.SearchResultsStatus;
import com.ibm.itim.ui.api.PolicySearch;
import com.ibm.itim.ui.api.ProvisioningPolicy;
import com.ibm.itim.ui.common.BusinessUnitNameResolution;
import com.ibm.itim.ui.exception.ExceptionHelper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.AbstractFilterFindListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.policy.ManageProvisioningPoliciesView;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpSession;

public class ManageProvisioningPoliciesFindListener extends
		AbstractFilterFindListener {

	private static final long serialVersionUID = -7386926613041601828L;

	/**
	 * BusinessUnitNameResolution
	 */
	protected BusinessUnitNameResolution _businessUnitCache = new BusinessUnitNameResolution();

	/**
	 * Construct an instance of ManageProvisioningPoliciesFindListener
	 */
	public ManageProvisioningPoliciesFindListener(
			ManageProvisioningPoliciesView view) {
		super(view);
	}

	/**
	 * Index 2 of the criteria list is the role option, so the text comes from the role entry that
	 * role selection fills in, not the free-text box.
	 */
	protected Object[] getSearchParameters(WComponent eventSource,
			TriggerContext tc) {
		AWPage page = eventSource.getAWPage();
		int selectedIndex = _view.getCriteriaListModel().getMinSelectionIndex();
		String searchCriteria = "";
		WTextEntry searchTextEntry = null;
		if(selectedIndex == 2)// Role is selected
		{
			searchTextEntry = (WTextEntry) page
					.findComponentById(((ManageProvisioningPoliciesView)_view).getRoleEntryId());
		}else
		{
			searchTextEntry = (WTextEntry) page
			.findComponentById("textentry.criteria");
		}
		// Null or blank text becomes the wildcard: "  " gives "*", while " abc " gives "abc".
		searchCriteria = searchTextEntry.getText();
		if (searchCriteria != null) {
			searchCriteria = searchCriteria.trim();
			if (searchCriteria.length() == 0) {
				searchCriteria = "*";
			}
		} else {
			searchCriteria = "*";
		}

		// The searchBy is the String value of the search criteria
		return new Object[] { searchCriteria,
				_view.getCriteriaListModel().get(selectedIndex) };
	}

	protected String getSearchString(Object[] searchParams) {
		return (String) searchParams[0];
	}

	public Object[] getTableRow(Object data, Locale locale)
			throws ITIMUIException {
		// This initial array is always replaced by one of the branches below.
		Object[] rowData = new Object[5];
		ProvisioningPolicy policy = (ProvisioningPolicy) data;

		String buName = _businessUnitCache.resolveBusinessUnitName(policy);
		//role search was not selected
		if(_view.getCriteriaListModel().getMinSelectionIndex() < 2)
		{
			// Criterion indices below 2 give a leading TRUE selection flag and five data columns.
			rowData = new Object[] { Boolean.TRUE,
					policy.getPolicyName(), policy.getPolicyDescription(),
					policy.getPolicyStatusText(locale),
					policy.getPolicyPriority(), buName };
		}else
		{//role search was selected
			
			String dLabel = NLSUtils.getText(locale, "DIRECT");
			String iLabel = NLSUtils.getText(locale, "INHERITED");	
			
			// A policy whose role memberships contain the selected role is labelled direct; any
			// other role search result is labelled inherited.
			if(policy.getPolicyMemberships().getRoleMemberships().contains(((ManageProvisioningPoliciesView)_view).getSelectedRole()))
			{
				rowData = new Object[] { Boolean.TRUE, 
						policy.getPolicyName(), policy.getPolicyDescription(),
						policy.getPolicyStatusText(locale),
						policy.getPolicyPriority(), buName,dLabel};						
			}else
			{
				rowData = new Object[] { Boolean.TRUE, 
						policy.getPolicyName(), policy.getPolicyDescription(),
						policy.getPolicyStatusText(locale),
						policy.getPolicyPriority(), buName,iLabel};	
			
			}
		}

		return rowData;
	}

	public List performSearch(Object[] searchParams, TriggerContext tc)
			throws ITIMUIException {
		ArrayList resultList = null;
		String searchCriteria = (String) searchParams[0];
		String searchBy = (String) searchParams[1];

		PolicySearch policySearch = modelFactory
				.getPolicySearch((HttpSession) tc.getSession());

		// The criterion is matched by comparing its display label with localized texts, so the
		// criteria list must hold those same strings; if none matches, null is returned.
		if (searchBy.equals(NLSUtils.getText(tc.getLocale(), "PROV_POLICY1"))) {
			resultList = (ArrayList) policySearch
					.searchProvisioningPoliciesByNameAndDesc(searchCriteria);
		} else if (searchBy.equals(NLSUtils.getText(tc.getLocale(),
				"BUSINESS_UNIT"))) {
			resultList = (ArrayList) policySearch
					.searchProvisioningPoliciesByBusinessUnit(searchCriteria);
		} else if (searchBy.equals(NLSUtils.getText(tc.getLocale(), "ROLE"))) {
			// Only the role search receives this status object; the fallback search by name and
			// description does not.
			SearchResultsStatus sStatus = new SearchResultsStatus();
			if(((ManageProvisioningPoliciesView)_view).getSelectedRole() != null)
			{
				resultList = (ArrayList) policySearch
						.findProvisioningPoliciesByRole(((ManageProvisioningPoliciesView)_view).getSelectedRole(),sStatus);
			}
			else
			{
				// No role selected: search by name and description with an empty filter
				resultList = (ArrayList) policySearch.searchProvisioningPoliciesByNameAndDesc("");		
			}
			// When the status code equals 4, a message built from the status key is added to the
			// page and the results are still returned.
			if(sStatus.getStatusCode() == 4)
			{
				//Add an error message for the returned search status
				ExceptionHelper msgHelper = new ExceptionHelper(locale);
				Object msgParams[] = new Object[0];
				MessageInfo messageInfo = msgHelper.getMessageInfo(new ApplicationException(sStatus.getStatusKey(sStatus.getStatusCode()), msgParams));
				addMessageInfo(messageInfo);
			}
			
		}

		return resultList;

	}

	protected void doAfterSearch(List resultList, TriggerContext tc)
			throws ITIMUIException {

	}

	/**
	 * Clearing the cache after population makes the next search resolve business unit names again.
	 */
	protected void doAfterPopulate() throws ITIMUIException {
		_businessUnitCache.clear();
	}

	/** 
	 * Get the message info for no results.
	 * 
	 * @param arg
	 *            the search string
	 * @return a MessageInfo object
	 */
	protected MessageInfo getNoResultsMessageInfo(String arg) {
		MessageInfo messageInfo = null;
		// With the alternate table model, the message names the selected role, escaped, so a
		// selected role must be set; otherwise the standard message for the search string is used.
		if (_view.getResultsView().useAlernateTableModel()) {
			messageInfo = new MessageInfo(locale, "SEARCH_ZERO_RESULTS",
					com.ibm.itim.ui.resources.UIMessageResources.class
							.getName(), super
							.getTmsId("SEARCH_ZERO_RESULTS"),
					3, 0, new Object[] { NLSUtils
							.escapeCharacters(((ManageProvisioningPoliciesView) _view)
									.getSelectedRole().getName()) }, false);
		} else {
			messageInfo = super.getNoResultsMessageInfo(arg);
		}
		return messageInfo;
	}
	
	
	
	/** 
	 * Get the message info for too many results.
	 * 
	 * @param arg
	 *            the search string
	 * @return a MessageInfo object
	 */
	protected MessageInfo getTooManyResultsMessageInfo(String arg) {
		// Arguments are the escaped search string and the maximum result count.
		MessageInfo messageInfo = new MessageInfo(
				locale,
				"SEARCH_TOO_MANY_RESULTS",
				com.ibm.itim.ui.resources.UIMessageResources.class.getName(),
				super.getTmsId("SEARCH_TOO_MANY_RESULTS"),
				2, 
				0,
				new Object[] {NLSUtils.escapeCharacters(arg),
						String.valueOf(_maxSearchResults)},
				false);
		return messageInfo;
	}
}
