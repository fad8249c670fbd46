/*
 * Backs an account search page whose results can be added to a credential vault.
 * getSearchParameters reads the filter form into a six-element array, performSearch passes that
 * array to the credential manager and keeps the returned list, and getTableRow turns each account
 * into a table row. After a search, doAfterSearch hands the result accounts and their services to
 * the results table's hyperlink listeners. doAfterPopulate then writes the localized result count
 * to the view and clears the business unit cache. The stored result list is shared state:
 * performAdvancedSearch and doAfterPopulate both read whatever the last performSearch saved.
 */
package com.ibm.itim.ui.listener.pim;

import com.ibm.itim.dataservices.model.SearchResultsStatus;
import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.ObjectProfile;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.api.UIProperties;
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
import com.ibm.psw.wcl.core.form.WCheckBox;
import com.ibm.psw.wcl.core.form.WComboBox;
import com.ibm.psw.wcl.core.form.WTextEntry;
import com.ibm.psw.wcl.core.markup.WTextComponent;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.logging.Logger;

import javax.servlet.http.HttpSession;

public class CredentialAccountFindListener extends AbstractFilterFindListener 
    implements IAdvancedFindListener 
{

    private static final long serialVersionUID = -1690014427254937377L;

    private static final Logger logger =
        Logger.getLogger(ConnectCredAccountFindListener.class.getPackage().getName());
    
    /**
     * Business unit name cache, emptied at the end of every doAfterPopulate.
     */
    protected BusinessUnitNameResolution _businessUnitCache = new BusinessUnitNameResolution();
    
    /**
     * Accounts returned by the last performSearch. It is null until that method first runs, and
     * both performAdvancedSearch and doAfterPopulate read it.
     */
    private List _resultList = null;
    
    /**
     * Creates a new list listener.
     * 
     * @param view
     *            the current view
     */
    public CredentialAccountFindListener(CredentialAccountSearchFilterView view) {
        super(view);
      
    }

    public void commandPerformed(CommandEvent ce) 
    {
        super.commandPerformed(ce);
        
    } // commandPerformed()
    
     /**
      * Builds the search array from the filter form found on the event's page. Text fields are
      * trimmed and get a trailing '*' unless they already contain one, so entering jdoe searches
      * for jdoe*.
      */
     protected Object[] getSearchParameters(WComponent eventSource, TriggerContext tc) 
     {        
        Object comboBoxValue = null;
        String accountType = "";
        String serviceNameSearchInfo="";
        String userIDSearchInfo="";
        String ownerNameSearchInfo="";
        String buNameSearchInfo="";
        Boolean includeSubUnits=Boolean.TRUE;
        
        AWPage page = eventSource.getAWPage();
                
        WTextEntry userIDInfoEntry = (WTextEntry) page.findComponentById("textentry.cred_account_account_info");        
        if (userIDInfoEntry !=null&& (userIDInfoEntry.getText()!=null)) {
            userIDSearchInfo=appendWildCard(userIDInfoEntry.getText().trim());
        }
        // Reached only when the text entry is absent or returns null, because appendWildCard
        // already turns an empty string into '*'. In that case the user ID, and likewise the
        // service name below, falls back to matching everything.
        if(userIDSearchInfo.length()==0){
            userIDSearchInfo="*";
        }
        WTextEntry serviceInfoEntry = (WTextEntry) page.findComponentById("textentry.cred_account_service_info");
        if (serviceInfoEntry !=null&& (serviceInfoEntry.getText()!=null)) {
            serviceNameSearchInfo=appendWildCard(serviceInfoEntry.getText().trim());
        }
        if(serviceNameSearchInfo.length()==0){
            serviceNameSearchInfo="*";
        }
         
        WComboBox serviceTypesComponent = (WComboBox) page.findComponentById("combobox.cred_account_account_types_info");
        IExtendedListModel typesListModel = serviceTypesComponent.getModel();
                
        // A minimum selection index of -1 means nothing is selected, which leaves accountType as
        // the empty string.
        if(typesListModel.getMinSelectionIndex()>=0){
            comboBoxValue = typesListModel.getElementAt(typesListModel.getMinSelectionIndex());
        }
      
        // Combo entries are either plain strings, used as they are, or DisplayableValue wrappers
        // around an ObjectProfile whose name becomes the account type. A wrapper holding a null
        // profile also leaves the type empty.
        if (comboBoxValue instanceof String) {
            accountType = (String) comboBoxValue;
        } else if (comboBoxValue instanceof DisplayableValue) {
            DisplayableValue dv = (DisplayableValue) comboBoxValue;
            ObjectProfile objProfile = (ObjectProfile) dv.getValue();
            if (objProfile != null) {
                accountType = objProfile.getName();    
            }
        }
       
        // Unlike the user ID and service name, the owner and business unit get no '*' fallback: if
        // their entries are missing, they stay empty strings.
        WTextEntry ownerInfoEntry = (WTextEntry) page.findComponentById("textentry.cred_account_owner_info");
        if (ownerInfoEntry !=null&& (ownerInfoEntry.getText()!=null)) {
            ownerNameSearchInfo=appendWildCard(ownerInfoEntry.getText().trim());
        }
        WTextEntry busUnitInfoEntry = (WTextEntry) page.findComponentById("textentry.cred_account_bus_unit_info");
        if (busUnitInfoEntry !=null&& (busUnitInfoEntry.getText()!=null)) {
            buNameSearchInfo=appendWildCard(busUnitInfoEntry.getText().trim());
        }
        WCheckBox checkBoxIncludeSubUnits= (WCheckBox) page.findChildComponent("checkbox.cred_account_incl_sub_units");
        // Sub-units are included by default and are excluded only when the box is unchecked.
        if(!checkBoxIncludeSubUnits.isChecked()){
            includeSubUnits = Boolean.FALSE;
        }
        logger.finest("Searching for service '" + serviceNameSearchInfo  + "' and ID '" + userIDSearchInfo + "'");
                
        // The element order is a contract with performSearch, which casts indexes 0 to 5 as user
        // ID, service name, account type, owner, business unit and the include-sub-units flag.
        return new Object[] { userIDSearchInfo, serviceNameSearchInfo, accountType, ownerNameSearchInfo,buNameSearchInfo,
        		includeSubUnits};
    } // getSearchParameters()
    
    /**
     * @param eventSource the view/event source
     * @param tc the trigger context
     * @return parameters representing advanced filter attributes
     */
    public Object[] getAdvancedSearchParameters(WComponent eventSource, TriggerContext tc) 
    {
        // No advanced filter attributes are collected, so this always returns an empty array.
        LinkedList<Object> searchAttrs = new LinkedList<Object>();   
               
        return searchAttrs.toArray();
    }
 
    /**
     * Returns the search string used as the subtitle text in the result page.
     * 
     * @param searchParams
     *            an array of search parameter values
     * @return a subtitle description suitable for display on the results page
     */
    protected String getSearchString(Object[] searchParams) {
        // Joins the string parameters that are neither empty nor a lone '*', each with one
        // trailing '*' removed. For jdoe*, *, Windows, empty, empty and TRUE the result is 'jdoe,
        // Windows': the Boolean and the wildcard-only entry are skipped, and the comma added after
        // Windows is removed at the end.
        StringBuffer sb = new StringBuffer();
        int len = -1;
       // strip trailing * if any
        for(int i=0;i<searchParams.length;i++) {
            Object searchParam = searchParams[i];
            if (searchParam instanceof String && searchParam!=null&&!("".equals(searchParam))&&!("*".equals(searchParam))) {
                String s = (String) searchParam;
                    
                // trim the trailing '*'
                StringBuffer sb1 = new StringBuffer(s);
                len = sb1.length();
                if (len > 0 && sb1.charAt(len - 1) == '*') {
                    sb1.deleteCharAt(len - 1);
                    s = sb1.toString();
                }
                // added user info followed by space and others
               if (sb.length() > 0) {
                    sb.append(" ");
                }
                sb.append(s);
                // separate from the following parameters
                if((i+1)< searchParams.length){
                    sb.append(",");   
                }
                 
            }
          
        }
        
        // remove the last trailing comma if any
        len = sb.length();
        if (len > 0 && sb.charAt(len - 1) == ',') {
            sb.deleteCharAt(len - 1);
        }
        return sb.toString();       
    } 
        
    /**
     * Maps one Account to a row whose columns are the selectable flag, the user ID wrapped with
     * its account, the service name, the owner name, the ownership type label for the given locale
     * and the service's business unit name. Any other object yields null.
     */
    public Object[] getTableRow(Object data , Locale locale) throws ITIMUIException 
    {
             
        if (data instanceof Account){
            Account acct = (Account) data;
            Service service = acct.getService();
            // get the service name
            String serviceName = service.getName();  
            // get the owner UI representation
            String ownerName = acct.getOwner().getName();
            // get ownershipType representation
            String ownershipType = acct.getOwnershipType().getLabel(locale);
            // get business Unit Name
            String businessUnitName = service.getBusinessUnit().getName();
          
                      
            return new Object[] { 
                isSelectable(acct),
                new DisplayableValue(acct.getUserId(), acct, true),
                serviceName, 
                ownerName,
                ownershipType,
                businessUnitName
            };
        } else {
            return null;
        }       
    }
    
    /**
     * @param searchParams
     * @param tc
     * @return results
     * @see com.ibm.itim.ui.listener.IFindListener#performSearch(Object[],
     *      com.ibm.psw.wcl.core.TriggerContext)
     */
    public List<Account> performSearch(Object[] searchParams, TriggerContext tc) 
        throws ITIMUIException 
    {
        
        // The credential manager is obtained for the caller's HTTP session. The parameters below
        // are cast by the positions that getSearchParameters fills.
        CredentialManager search = modelFactory.getCredentialManager(
            (HttpSession) tc.getSession()
        );
        
        List<Account> accountList = new LinkedList<Account>();
        SearchResultsStatus searchStatus = new SearchResultsStatus();

     
            String userID = (String) searchParams[0];
            String serviceName = (String) searchParams[1];            
            String accountType = (String) searchParams[2];
            String ownerName = (String) searchParams[3];
            String containerName = (String) searchParams[4];
            Boolean includeSubUnits = (Boolean) searchParams[5];
            
           accountList = search.searchForAccountsToBeAddedToVault(userID,ownerName,
        		accountType,containerName,serviceName,includeSubUnits,searchStatus);
            
            // Kept so that performAdvancedSearch and doAfterPopulate can use this list without
            // searching again.
            _resultList = accountList;
            return accountList;
           
    }
    
    /**
     * @param searchParams
     * @param tc
     * @return results
     * @throws ITIMUIException
     * @see IAdvancedFindListener#performAdvancedSearch(Object[],
     *      com.ibm.psw.wcl.core.TriggerContext)
     */
    public List performAdvancedSearch(Object[] searchParams, TriggerContext tc) 
        throws ITIMUIException 
    {
        // Returns the list from the last performSearch instead of running a new query. It is null
        // if performSearch has not yet run.
        return _resultList;
    }
    
    /**
     * @see AbstractFilterFindListener#doAfterSearch(List, TriggerContext)
     */
    protected void doAfterSearch(List resultList, TriggerContext tc) 
        throws ITIMUIException 
    {
        // The first hyperlink column of the results table is served by the account details
        // listener and the second by the service details listener. Each listener gets a list whose
        // positions match the result rows.
        HyperlinkTableCell[] linkCells = _view.getResultsView().getHyperlinkCells();
        // update account list for the account details link listener
        ((AccountDetailsLinkListener) linkCells[0].getListener()).setAccountList(resultList);  

        int total = resultList.size();
        List<Service> serviceList = new ArrayList<Service>(total);
        List<Person> ownerList    = new ArrayList<Person>(total);
		for (int i = 0; i < total; i++) {
			Account a = (Account)resultList.get(i);
			Service s = a.getService();
			Person p = a.getOwner();
			serviceList.add(s);
			ownerList.add(p);
		}
		// update service list for the service details link listener
        ((ServiceDetailsLinkListener) linkCells[1].getListener())
            .setServiceList(serviceList);

    }
    
    /**
     * @see AbstractFilterFindListener#doAfterPopulate()
     */
    protected void doAfterPopulate() throws ITIMUIException 
    {
        UIProperties uiProperties = modelFactory.getUIProperties();
        int maxSearchLimit = uiProperties.getMaxSearchResults();
        int resultSize = _resultList.size();
        
        // When the list is longer than the configured maximum, one entry is left out of the count.
        // With a limit of 100 and 101 results, for example, the text reports 100.
        if ((resultSize > maxSearchLimit)) {
            // do not count the entry beyond the search limit
            resultSize = resultSize-1;
        } 
        String resultsFoundText = NLSUtils.getLocalizedString(
                _view.getLocale(),
                UITextResources.class.getName(),   
                "RESULTS_FOUND", 
                String.valueOf(resultSize));
 
        _view.getResultsView()
            .setInitialResultsText(
                resultsFoundText); 

        // The same text is also written into an already built page kept in the session under the
        // view's page name, if that page and its text.results component exist.
        AWPage page = (AWPage) _view.getSessionWrapper().getAttribute(_view.getPageName());
        if (page != null) {
              WTextComponent resultsText = (WTextComponent) page.findComponentById("text.results");
              if (resultsText != null) {
                  resultsText.setText(resultsFoundText);  
              }
        }

        _businessUnitCache.clear();
    }
    
    
    /**
     * @return add * to the string if not already have *
     */
    private String appendWildCard(String s) 
    {   
        // A '*' anywhere in the string counts, so j*doe stays as it is, jdoe becomes jdoe*, and an
        // empty string becomes '*'.
        StringBuffer sb = new StringBuffer(s); 
        
        if (s.indexOf("*") < 0) {
            sb.append("*");
        }
      
        return sb.toString();        
    }
}
