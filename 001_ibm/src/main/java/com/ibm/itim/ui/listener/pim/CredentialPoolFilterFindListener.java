package com.ibm.itim.ui.listener.pim;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.api.ServiceType;
import com.ibm.itim.ui.api.UIProperties;
import com.ibm.itim.ui.api.pim.CredentialPool;
import com.ibm.itim.ui.api.pim.CredentialPoolSearch;
import com.ibm.itim.ui.common.BusinessUnitNameResolution;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.AbstractFilterFindListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UITextResources;
import com.ibm.itim.ui.view.pim.CredentialPoolFilterView;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.IExtendedListModel;
import com.ibm.psw.wcl.core.form.WComboBox;
import com.ibm.psw.wcl.core.form.WTextEntry;
import com.ibm.psw.wcl.core.markup.WTextComponent;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.logging.Logger;

import javax.servlet.http.HttpSession;

/**
 * CredentialPoolFilterFindListener handles the Find button on the credential pool
 *   search page.
 */
public class CredentialPoolFilterFindListener extends AbstractFilterFindListener
{
     
	private static final long serialVersionUID = 1L;

	// Logger
	private static final Logger logger = Logger.getLogger(CredentialPoolFilterFindListener.class.getPackage().getName());
    
    // Whether or not the view has already been set
    private boolean _initialized;
    
	// Cached business unit names
    protected BusinessUnitNameResolution _businessUnitCache = new BusinessUnitNameResolution();
	
	/**
	 * Set by performSearch and read by doAfterPopulate to report the result count, then cleared
	 * there once the count has been shown.
	 */
	private List _resultList = null;

	/**
	 * Constructs a new CredentialPoolFilterFindListener.
	 * This constructor is called when run from underneath a CredentialPoolFilterView.
	 * 
	 * @param clientView The Credential Pool filter view.
	 */
	public CredentialPoolFilterFindListener(CredentialPoolFilterView clientView)
	{
		super(clientView);
		// The view is supplied here, so commandPerformed never looks it up from the session.
		_initialized = true;
		_businessUnit = null;
	}
	
	/**
	 * A constructor without a view. The view is looked up from the session
	 * the first time a command is performed.
	 */
	public CredentialPoolFilterFindListener()
	{
		// No view yet; commandPerformed fetches it from the session on the first command.
		_initialized = false;
		_businessUnit = null;
	}
	

	/**
     * Looks up the filter view from the session if it has not been set yet,
     * then performs the search.
     * @param ce - The command event
     */
    public void commandPerformed(CommandEvent ce)
    {
        // the view was not passed to the constructor
        if (!_initialized) 
        {
	    	// Get the filter view stored in the session.
	        SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(ce.getTriggerContext());
	        // The lookup happens once; later commands reuse this view because _initialized stays
	        // true.
	        _view = (CredentialPoolFilterView)CredentialPoolFilterView.get(wrapper);
	        _initialized = true;
        }
        
        // The search in the superclass uses _view, so the view must be set before this call.
        super.commandPerformed(ce);
    }
     
    /**
     * Retrieves the search criteria that was entered.
     */
    protected Object[] getSearchParameters(WComponent eventSource, TriggerContext tc)
    {
    	AWPage page = eventSource.getAWPage();
    	// A component that is not on the page comes back null and its criterion is treated as
    	// empty.
    	WTextEntry serviceInfoEntry = (WTextEntry) page.findComponentById("textentry.service_info");
    	WTextEntry poolInfoEntry = (WTextEntry) page.findComponentById("textentry.account_info");
        WComboBox serviceTypesBox = (WComboBox) page.findComponentById("id_combobox_service_type");  

    	String serviceNameSearchInfo = null;
    	String poolSearchInfo = null;
        DistinguishedName ouDN = null;
        String serviceProfileName = null;
        
    	// A null entry or null text becomes "" so the length checks below never see null.
    	if (serviceInfoEntry != null && serviceInfoEntry.getText() != null) 
    	{
    		serviceNameSearchInfo = serviceInfoEntry.getText().trim();
    	}
    	else 
    	{
    		serviceNameSearchInfo = "";
    	}

    	if (poolInfoEntry != null && poolInfoEntry.getText() != null) 
    	{
    		poolSearchInfo = poolInfoEntry.getText().trim();
    	}
    	else 
    	{
    		poolSearchInfo = "";
    	}

        // Blank criteria become the "*" wildcard. For example, "   " trims to "" and is searched
        // as "*".
        if (serviceNameSearchInfo.length() == 0)
        {
            serviceNameSearchInfo = "*";
        }
        
        if (poolSearchInfo.length() == 0)
        {
            poolSearchInfo = "*";
        }
        
        // With no business unit selected, ouDN stays null and the search is not limited to an
        // organizational unit.
        if (((CredentialPoolFilterView) _view).getSelectedBusinessUnit() != null) 
        {
            ouDN = ((CredentialPoolFilterView) _view).getSelectedBusinessUnit().getDN();
        }           

        if (serviceTypesBox != null) 
        {
        	ServiceType serviceType = getSelectServiceType(serviceTypesBox);
        	if (serviceType != null) 
        	{
        		serviceProfileName = serviceType.getName();
        	}
        } 
        
        logger.finest("Searching for service '" + serviceNameSearchInfo + "' in [" + serviceProfileName + "] and ID '" + poolSearchInfo + "'");
        
        // The order is fixed: [0] pool text, [1] service name, [2] OU DN, [3] profile name.
        // getSearchString and performSearch read the values by these positions.
        return new Object[] {poolSearchInfo, serviceNameSearchInfo, ouDN, serviceProfileName};  
    }
    
    
    private ServiceType getSelectServiceType(WComboBox serviceTypesBox) 
    {
    	ServiceType srvType = null;
    	DisplayableValue<ServiceType> comboBoxValue = null;
    	
    	IExtendedListModel typesListModel = serviceTypesBox.getModel();	
        // Only an index of 1 or more counts as a choice. Index 0 and anything lower leave the type
        // null, so the first entry never filters.
        if (typesListModel.getMinSelectionIndex() > 0) 
        {
        	// User selected a service type
	        comboBoxValue = (DisplayableValue) typesListModel.getElementAt(typesListModel.getMinSelectionIndex());
	        // Each list element is expected to be a DisplayableValue that wraps a ServiceType.
	        srvType = comboBoxValue.getValue();
        }
    	
    	return srvType;
    }

	
    /**
    * Retrieves the pool search value from the search parameters, falling back
    * to the service name search value when it is empty.
    */
	protected String getSearchString(Object[] searchParams)
	{
		String searchString = (String)searchParams[0];
		// Arrays built by getSearchParameters always hold at least "*" in [0], so the fallback to
		// [1] applies only to arrays built some other way.
		if (searchString == null || searchString.length() == 0) 
		{
			searchString = (String)searchParams[1];
		}
		return searchString;
	}
	
    /**
     * Returns an object array containing the search result and whether or not the result is selectable. 
     * 
     * @param data The data containing the values
     * @param locale The locale.
     * @throws ITIMUIException 
     */
	public Object[] getTableRow(Object data, Locale locale) throws ITIMUIException
    {
        // construct a credential pool instance using the data passed
        CredentialPool credPool = (CredentialPool) data;
        String cpName = "";
        String cpDesc = "";
        String serviceName = "";
        String buName = "";
        Service service = null;

	    // A null entry still produces a row, with empty strings, and the null pool is passed on to
	    // isSelectable and DisplayableValue.
	    if (credPool != null) 
	    {
	        cpName = credPool.getName();
	        cpDesc = credPool.getDescription();
	        buName = credPool.getBusinessUnitName();
	        serviceName = credPool.getServiceName();
	    }
	    
        // return values in a table row format
        return new Object[] {isSelectable(credPool), new DisplayableValue<CredentialPool>(cpName, credPool, true),
                              cpDesc, serviceName, buName};
    }
	
	/**
     * Searches for any matching credential pools with the given search criteria.
     * 
     * @param searchParams The search criteria.
     * @param tc The trigger context.
     * @return The matching credential pools.
     */
    public List<CredentialPool> performSearch(Object[] searchParams, TriggerContext tc) throws ITIMUIException
    {    
        CredentialPoolSearch search = modelFactory.getCredentialPoolSearch((HttpSession) tc.getSession());
        List<CredentialPool> cpList = new LinkedList<CredentialPool>();
        String poolInfo = (String)searchParams[0];
        String serviceName = (String)searchParams[1];
        String profileName = "";

        // A missing profile name is sent to the search as "" rather than null.
        if (searchParams[3] != null)
        {
        	profileName = (String)searchParams[3];
        }
        // A null OU DN is passed through as null, so the search is not scoped to a business unit.
        if (searchParams[2] != null) 
        {
        	DistinguishedName buDN = (DistinguishedName)searchParams[2];
        	cpList = search.searchCredentialPools(profileName, serviceName, poolInfo, buDN);
        }
        else 
        {
        	cpList = search.searchCredentialPools(profileName, serviceName, poolInfo, null);
        }
        
        // Kept so doAfterPopulate can report the count and clear the list afterwards.
        _resultList = cpList;
        
        return cpList;
    }
    
    /**
     * This method can be run to do any processing after performSearch 
     * and returnSearchResults have been called.
     */
    protected void doAfterSearch(List resultList,TriggerContext tc) throws ITIMUIException
    {
    	// Save the reference to result list in the details listener.
        HyperlinkTableCell[] linkCells = _view.getResultsView().getHyperlinkCells();
        // Only the first hyperlink cell gets the list. Its listener must be a
        // CredentialPoolDetailsLinkListener, or the cast throws ClassCastException.
        if (linkCells != null && linkCells[0] != null) 
        {
        	((CredentialPoolDetailsLinkListener)linkCells[0].getListener()).setCredentialPoolList(resultList);
        }
    }
    
    /**
     * This method is run after all the search results have been loaded onto the jsp page.
     */
    protected void doAfterPopulate() throws ITIMUIException
    {
    	UIProperties uiProperties = modelFactory.getUIProperties();
        int maxSearchLimit = uiProperties.getMaxSearchResults();
        int resultSize = _resultList.size();
        // Once the count reaches the limit, one less is reported. With a limit of 500 and 500
        // results, the text says 499.
        if (resultSize >= maxSearchLimit)
        {
            resultSize--;
        }
        
        String resultsFoundText = NLSUtils.getLocalizedString(_view.getLocale(), 
                                                              UITextResources.class.getName(), 
                                                               "RESULTS_FOUND",
                                                               String.valueOf(resultSize));
        
        //reset the initial results text of the results view
        _view.getResultsView().setInitialResultsText(resultsFoundText);
        
        //set the new string into the jsp page
        AWPage page = (AWPage) _view.getSessionWrapper().getAttribute(_view.getPageName());
        // If the page is not in the session, only the results view text is updated.
        if (page!=null) 
        {
            WTextComponent resultsText = (WTextComponent) page.findComponentById("text.results");
            if (resultsText != null) 
            {
            	resultsText.setText(resultsFoundText);
            }
        }
        
        // Clean up
        _businessUnitCache.clear();
        // Clearing happens after resultSize was taken, so the text already shown keeps the correct
        // count.
        if (_resultList != null) 
        {
        	_resultList.clear();
        }
    }
	
}
