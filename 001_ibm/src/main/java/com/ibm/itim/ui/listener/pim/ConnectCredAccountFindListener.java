/*
 * Runs the search for accounts that can be connected to a given credential and feeds the results
 * table. getSearchParameters builds a four-element String array (credential name, service filter,
 * account type, individual flag), and performSearch passes it positionally to
 * CredentialManager.searchForAccountsToBeConnected. The result list is kept in _resultList, which
 * performAdvancedSearch returns and doAfterPopulate counts, so performSearch must run before
 * either of them. doAfterSearch hands the same rows to the hyperlink cell listeners, and
 * getTableRow turns each Account into one table row.
 */
package com.ibm.itim.ui.listener.pim;

import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.ObjectProfile;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.api.UIProperties;
import com.ibm.itim.ui.api.pim.Credential;
import com.ibm.itim.ui.api.pim.CredentialManager;
import com.ibm.itim.ui.common.BusinessUnitNameResolution;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.AbstractFilterFindListener;
import com.ibm.itim.ui.listener.IAdvancedFindListener;
import com.ibm.itim.ui.listener.account.AccountDetailsLinkListener;
import com.ibm.itim.ui.listener.service.ServiceDetailsLinkListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UITextResources;
import com.ibm.itim.ui.view.pim.CredentialAccountSearchFilterView;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.IExtendedListModel;
import com.ibm.psw.wcl.core.form.WComboBox;
import com.ibm.psw.wcl.core.form.WTextEntry;
import com.ibm.psw.wcl.core.markup.WTextComponent;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.logging.Logger;

import javax.servlet.http.HttpSession;

public class ConnectCredAccountFindListener extends AbstractFilterFindListener implements IAdvancedFindListener
{
	/**
	 * Default serial version id
	 */
    private static final long serialVersionUID = 1L;
	/**
	 * The logger is named after the package rather than the class, so its level is set at package
	 * level.
	 */
	private static final Logger logger = Logger.getLogger(ConnectCredAccountFindListener.class.getPackage().getName());

	/**
	 * Cleared at the end of every doAfterPopulate, so nothing in it lasts beyond one population of
	 * the table.
	 */
	protected BusinessUnitNameResolution _businessUnitCache = new BusinessUnitNameResolution();
	
	/**
	 * Holds the list from the most recent performSearch and stays null until the first search has
	 * run.
	 */
	private List _resultList = null;
	
	private Credential _credential; // credential which was selected when clicking on connect action
	
	/**
	 * cred may be null; the user ID parameter then stays empty and getSearchString falls back to
	 * the service filter.
	 */
	public ConnectCredAccountFindListener(CredentialAccountSearchFilterView view, Credential cred) {
		super(view);
		_credential = cred;
	}
	
	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
	}

	// gets search parameters for service info and account types
	protected Object[] getSearchParameters(WComponent eventSource, TriggerContext tc)
	{		
		Object typeChoice = null;
	    String accountType = "";
	    String includeIndividual = null;
	    String serviceNameSearchInfo="";
		String userIDSearchInfo = "";
		
	    AWPage page = eventSource.getAWPage();	    
	    WTextEntry serviceInfoEntry = (WTextEntry) page.findComponentById("textentry.cred_account_service_info");
	    WComboBox serviceTypesComponent = (WComboBox) page.findComponentById("combobox.cred_account_account_types_info");
	    
	    IExtendedListModel typesListModel = serviceTypesComponent.getModel();

	    // A negative minimum selection index means nothing is selected, so typeChoice stays null
	    // and accountType stays empty.
	    if (typesListModel.getMinSelectionIndex() >=0) 
	    	typeChoice = typesListModel.getElementAt(typesListModel.getMinSelectionIndex());
		
	    // A list element is either a plain String or a DisplayableValue wrapping an ObjectProfile,
	    // which contributes its profile name; any other type leaves accountType empty.
	    if(typeChoice instanceof String)
	    {
			accountType = (String)typeChoice;
	    }
	    else if(typeChoice instanceof DisplayableValue)
	    {
			DisplayableValue dv = (DisplayableValue)typeChoice;
			ObjectProfile objProfile = (ObjectProfile)dv.getValue();
			if( objProfile != null )
				accountType = objProfile.getName();
	    }
	   
		if (serviceInfoEntry != null) {
		    if (serviceInfoEntry.getText() != null)
		        serviceNameSearchInfo = serviceInfoEntry.getText().trim();
		}
		// Blank input becomes a wildcard so that every service matches; for example "   " trims to
		// "" and then becomes "*".
		if (serviceNameSearchInfo.length() == 0) {
		    serviceNameSearchInfo = "*";
		}
		// the user ID of the credential is part of the search for accounts to be connected
		if(_credential != null)
			userIDSearchInfo = _credential.getName();
			logger.finest("Searching for service '" + serviceNameSearchInfo + "' and ID '" + userIDSearchInfo + "'");
			
		// The element order is a contract with performSearch, which reads indices 0 to 3 by
		// position; includeIndividual is null here, so the search is always run without individual
		// accounts.
		return new String[] {
				userIDSearchInfo, 
		        serviceNameSearchInfo,
		        accountType,
		        includeIndividual};
	}

	/**
	 * Takes no input from the page and returns an empty array; performAdvancedSearch ignores its
	 * parameters anyway.
	 */
	public Object[] getAdvancedSearchParameters(WComponent eventSource, TriggerContext tc) {
		LinkedList<Object> searchAttrs = new LinkedList<Object>();
		                
		return searchAttrs.toArray();
	}
	

	/**
	 * Uses the credential name when there is one, otherwise the service filter; with no credential
	 * and an empty service box this returns "*".
	 */
	protected String getSearchString(Object[] searchParams) {
	    String searchString = (String) searchParams[0];
	    if(searchString == null || searchString.length() == 0)
	    	searchString = (String) searchParams[1];

		return searchString;
	}
	
	/**
	 * Column order must match the results table: the selectable flag, the user ID wrapped with its
	 * Account for the link, then service, owner, localized ownership type and business unit names.
	 * Data that is not an Account yields null.
	 */
	public Object[] getTableRow(Object data, Locale locale) throws ITIMUIException
	{
		//get business unit name
		if (data instanceof Account)
		{
			Account acct = (Account) data;
			Service service = acct.getService();
			String serviceName = service.getName();
			String ownerName = acct.getOwner().getName();
			String ownershipType = acct.getOwnershipType().getLabel(locale);
						
			String businessUnitName = service.getBusinessUnit().getName();
			
			return new Object[] {
				isSelectable(acct),
				new DisplayableValue(acct.getUserId(), acct, true),
				serviceName,
				ownerName,
				ownershipType,
				businessUnitName
			};
		}
		
		return null;
	}

	public List<Account> performSearch(Object[] searchParams, TriggerContext tc) throws ITIMUIException 
	{
		CredentialManager search = modelFactory.getCredentialManager((HttpSession)tc.getSession());
		List<Account> accountList = new LinkedList<Account>();
		boolean includeIndividualAccount = false;
		String accountType = null;
		String userID = (String) searchParams[0];
		String serviceName = (String) searchParams[1];
		accountType = (String) searchParams[2];
		// Any non-null value at index 3 turns the flag on, whatever its content.
		String s = (String) searchParams[3];
		if(s != null)
			includeIndividualAccount = true;
		
		accountList = search.searchForAccountsToBeConnected(userID,serviceName,accountType,includeIndividualAccount);
		// Cached so that performAdvancedSearch and doAfterPopulate work on the same rows.
		_resultList = accountList;
		
		return accountList;
	}

	/**
	 * Returns the cached list from the last performSearch, or null if no search has run yet.
	 */
	public List performAdvancedSearch(Object[] searchParams, TriggerContext tc) throws ITIMUIException
	{				
		// simply returns the result of the last search
		return _resultList;
	}
	
	/**
	 * The cell lists are built index by index from resultList, so a click on row i resolves to
	 * account i or to that account's service. Cell 0 must carry an AccountDetailsLinkListener and
	 * cell 1 a ServiceDetailsLinkListener, or the casts fail.
	 */
	protected void doAfterSearch(List resultList, TriggerContext tc) throws ITIMUIException {

		/*
		 * now set up the table editor cell so that when they click on the hyper-link,
		 * we have access to the correct account.
		 */
		HyperlinkTableCell[] linkCells = _view.getResultsView().getHyperlinkCells();
		((AccountDetailsLinkListener) linkCells[0].getListener()).setAccountList(resultList);

		int total = resultList.size();
		List<Service> serviceList = new ArrayList<Service>(total);
		List<Person> ownerList = new ArrayList<Person>(total);
		// Builds serviceList in the same order as resultList, one entry per account.
		for (int i = 0; i < total; ++i) {
			Account a = (Account) resultList.get(i);
			Service s = a.getService();
			Person p = a.getOwner();
			serviceList.add(s);
			ownerList.add(p);
		}

		((ServiceDetailsLinkListener) linkCells[1].getListener()).setServiceList(serviceList);
	}
	
	/**
	 * Sets the search results text once the search is performed.
	 * This text is of the form "Results found : arg1" where arg1 is the 
	 * number of results.
	 */
	protected void doAfterPopulate() throws ITIMUIException
	{
		// get the maximum number of search results
		UIProperties uiProperties = modelFactory.getUIProperties();
		int maxSearchLimit = uiProperties.getMaxSearchResults();
		// Requires performSearch to have set _resultList. When the count exceeds the configured
		// maximum it is reduced by one; for example, with a limit of 100, a list of 101 shows 100.
		int resultSize = _resultList.size();

		// get the number of results
		if(resultSize > maxSearchLimit)
			resultSize = resultSize -1;
		String resultsFoundText = NLSUtils.getLocalizedString(_view.getLocale(), UITextResources.class.getName(), "RESULTS_FOUND", String.valueOf(resultSize));
		_view.getResultsView().setInitialResultsText(resultsFoundText);

		// The page is looked up in the session under the view's page name; if it or the
		// "text.results" component is missing, only the results view text is updated.
		AWPage page = (AWPage) _view.getSessionWrapper().getAttribute(_view.getPageName());
		if (page != null) {
			WTextComponent resultsText = (WTextComponent) page.findComponentById("text.results");
			if (resultsText != null) {
				resultsText.setText(resultsFoundText);
			}
		}
		_businessUnitCache.clear();
	}

}
