package com.ibm.itim.ui.listener.account;

import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.AccountSearch;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.api.ServiceType;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.AbstractFilterFindListener;
import com.ibm.itim.ui.listener.person.PersonDetailsLinkListener;
import com.ibm.itim.ui.listener.service.ServiceDetailsLinkListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.account.AbstractAccountFilterView;
import com.ibm.itim.ui.view.account.AccountFilterByProfileView;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.IExtendedListModel;
import com.ibm.psw.wcl.core.form.WComboBox;
import com.ibm.psw.wcl.core.form.WForm;
import com.ibm.psw.wcl.core.form.WRadioButtonGroup;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Logger;

import javax.servlet.http.HttpSession;

/**
 * Finds accounts by service profile. The profile is either fixed at construction or derived from
 * the service type selected in the combo box.
 */
public class AccountFilterFindByProfileListener extends AbstractFilterFindListener {
    private static Logger logger = Logger.getLogger(
		                    	AccountFilterFindByServiceListener.class.getPackage().getName());
    
    /**
     * Stays false with the one-argument constructor. The view is then resolved from the session on
     * the first command.
     */
    private boolean _initialized;

	// The service profile name to use in the search.
	private String _profileName;

	/**
	 * Map that will store the owner information for each of the accounts.
	 * This is useful when the account details link is selected.
	 */
	protected Map _ownerMap = new HashMap();

	/**
	 * Map that will store the service information for each of the accounts.
	 * This is useful when the service details link is selected.
	 */
	protected Map _serviceMap = new HashMap();

    /**
     * profileName may be null. In that case getSearchParameters derives it from the selected
     * service type.
     */
    public AccountFilterFindByProfileListener(String profileName) {
		_profileName = profileName;
	}

	public AccountFilterFindByProfileListener(AccountFilterByProfileView view,
			String profileName) {
		super(view);
		_profileName = profileName;
		_initialized = true;
	}


	/**
	 * Getter for the profile this listener uses in retrieving account information.
	 * @return The profile name, or null if none was given.
	 */
    public String getProfile() {
		return _profileName;
	}


	/**
	 * Handle a 'find' for accounts by profile
	 */
	public void commandPerformed(CommandEvent ce) {
	    if(!_initialized) {
	        SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(ce.getTriggerContext());
	        _view = (AbstractAccountFilterView) AccountFilterByProfileView.get(wrapper);
	        _initialized = true;
	    }
		super.commandPerformed(ce);
	}    
	
    /**
     * For this implementation of the AbstractFilterFindListener, the search parameters
     * are retrieved from the account info text entry, the criteria radio group and
     * the service types combo box.
     */
    protected Object[] getSearchParameters(WComponent eventSource, TriggerContext tc) {
        WForm form = AWInputComponent.findParentWForm(eventSource);
        WTextEntry accountInfoEntry = (WTextEntry) form.findComponentById("id.textentry.account.info");
        WRadioButtonGroup buttonGroup = (WRadioButtonGroup) form.getInputComponent("id.radiogroup.account.criteria");
        WComboBox serviceTypesBox = (WComboBox) form.findComponentById("id_combobox_service_types");
        
        // Blank text becomes the wildcard. For example, " jdoe " becomes "jdoe" and "   " becomes
        // "*".
        String searchString = accountInfoEntry.getText().trim();
        if (searchString.length() == 0) {
            searchString = "*";
        }
        Integer searchType = new Integer(buttonGroup.getSelectedIndex());
        String profileName = _profileName;
        // If a profile name wasn't given, search for one via the service type.
        if (profileName == null) {
	        Object comboBoxValue = null;
	        String typeLabel = "";
			IExtendedListModel typesListModel = serviceTypesBox.getModel();
			// With no selection, comboBoxValue stays null and the localized "ALL" label is looked
			// up.
			if (typesListModel.getMinSelectionIndex() >= 0) {
			    comboBoxValue = typesListModel.getElementAt(typesListModel.getMinSelectionIndex());
			}
	        if (comboBoxValue instanceof String) {
	            typeLabel = (String) comboBoxValue;
	        } else if (comboBoxValue instanceof DisplayableValue) {
	            typeLabel = ((DisplayableValue)comboBoxValue).toString();
	        } else {
	        	typeLabel = NLSUtils.getText(locale, "ALL");
	        }
	        // find the account profile corresponding to this selected service type.
			Map labelToServiceTypeMap = (Map) sessionWrapper.getAttribute("map.label_to_service_type");
			// A label missing from the session map leaves profileName null.
			ServiceType serviceType = (ServiceType)labelToServiceTypeMap.get(typeLabel);
			if (serviceType != null) {
				try {
					// A failed load is ignored. The account profile is then read from the service
					// type as it stands.
					serviceType.load();
				} catch (ITIMUIException e) {
					// Load failed - go on with the service type as it is.
				}
				profileName = (serviceType != null) ? serviceType.getAccountProfile().getName() : null;
			}
        }
        
        // Same order as read by performSearch: [0] search string, [1] Integer criteria, [2]
        // profile name or null.
        return new Object[] {searchString, searchType, profileName};
    }
    
    /**
     * The search string is the first parameter
     */
    protected String getSearchString(Object[] searchParams) {
        return (String) searchParams[0];
    }
    
    /**
     * Returns an array of values that will fill the table row.  It is used
     * by the framework.
     *
     * @param data to use when building the row.
     * @return An Object[] containing the columns.
     */
    public Object[] getTableRow(Object data, Locale locale) throws ITIMUIException
    {
        Account account = (Account)data;

        // Owners and services cached by doAfterSearch are used first. The account itself is asked
        // only when no cached entry exists.
        Person owner = (Person) _ownerMap.get(account);
		if(owner == null)
			owner = account.getOwner();

		Service service = (Service)_serviceMap.get(account);
		if(service == null)
			service = account.getService();

        String ownerName = null;
        // ownerName stays null for accounts without an owner, so owner is only dereferenced when
        // one exists.
        if (account.hasOwner())
        {
            ownerName = owner.getName();
        }
        String statusKey;
        if (account.isActive())
        {
            statusKey = "ACTIVE";
        }
        else
        {
            statusKey = "INACTIVE";
        }

        // Columns in order: selection flag, user ID, owner name (may be null), service name,
        // localized status.
        return new Object[]{Boolean.TRUE, account.getUserId(),
                ownerName, service.getName(),
                NLSUtils.getText(locale, statusKey)};
    }    
    
    /**
     * Perform the search for the accounts, given the search parameters.
     *
     * @param searchParams The array of serach parameters to use.
     * @param tc The trigger context of the search.
     *
     * @return The list of accounts found.
     */
    public List performSearch(Object[] searchParams, TriggerContext tc) throws ITIMUIException {
        String searchString = (String) searchParams[0];
        int searchCriteria = ((Integer) searchParams[1]).intValue();
        String profileName = (String) searchParams[2];// the profile selected in the combobox
        							 	
		List accountList = null;
		AccountSearch search = modelFactory.getAccountSearch((HttpSession)tc.getSession());
		// Criteria 0 searches user IDs and 1 searches owner names. Any other value returns null.
		if (searchCriteria == 0)
		{	// by user id
            logger.finest("Searching for accounts by user ID: " + searchString);
			accountList = search.searchAccountsByUserId(searchString, profileName);
		}
		else if (searchCriteria == 1)
		{	// by person name
            logger.finest("Searching for accounts by owner: " + searchString);
            accountList = search.searchAccountsByOwner(searchString, profileName);
		}

        return accountList;
    }

	/**
	 * Perform all actions once all the data has been retrieved and placed in 
	 * the table.
	 * 
	 * In this child class the result list and the owners and services of the
	 * found accounts are handed to the listeners of the result table's links.
	 * 
	 * @param resultList The list of results retrieved.
	 * @param tc The trigger context of the search.
	 */
	protected void doAfterSearch(List resultList, TriggerContext tc) throws ITIMUIException {

		// Fixed column positions: link cell 0 holds account details, 1 holds owner details, and 2
		// holds service details.
		HyperlinkTableCell[] linkCells = _view.getResultsView().getHyperlinkCells();
		((AccountDetailsLinkListener)linkCells[0].getListener()).setAccountList(resultList);

		// Modify the owner list in the person listener.
		List personList = new ArrayList();
		for(int i = 0; i < resultList.size(); i++) {
			Account acct = (Account)resultList.get(i);
			Person person = acct.getOwner();
			// The owner and service maps are keyed by account and serve getTableRow during the
			// next table fill.
			_ownerMap.put(acct, person);
			personList.add(person);
		}
		((PersonDetailsLinkListener)linkCells[1].getListener()).setPersonList(personList);

		// Modify the service list in the account listener.
		List serviceList = new ArrayList();
		for(int i = 0; i < resultList.size(); i++) {
			Account acct = (Account)resultList.get(i);
			Service svc = acct.getService();
			_serviceMap.put(acct, svc);
			serviceList.add(svc);
		}
		((ServiceDetailsLinkListener)linkCells[2].getListener()).setServiceList(serviceList);
	}

	/**
	 * Perform any actions that need to be completed after the table has
	 * been populated with data.
	 * 
	 * In this child class we clear the owner and service maps.
	 */
	protected void doAfterPopulate() throws ITIMUIException {
		// Cleared once the table is filled, so cached owners and services never carry over to the
		// next search.
		_ownerMap.clear();
		_serviceMap.clear();
	}


}
