package com.ibm.itim.ui.listener.sysuser;

import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.AccountSearch;
import com.ibm.itim.ui.api.ITIMAccount;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.AbstractFilterFindListener;
import com.ibm.itim.ui.listener.person.PersonDetailsLinkListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.sysuser.SystemUserFilterView;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.WComboBox;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.logging.Logger;

/**
 * Filter/find listener for system user searches. SystemUserFilterFindListener
 * returns only system accounts (non ITIM managed accounts).
 */
public class SystemUserFilterFindListener extends AbstractFilterFindListener {
	
	private static final String COPYRIGHT = 
		"IBM Confidential - OCO Source Materials (C) COPYRIGHT IBM Corp. 2006 The source code for " +
		"this program is not published or otherwise divested of its trade secrets, irrespective of what " +
		"has been deposited with the U.S. Copyright Office.";

   /**
    * used for tracing
    */
    private static Logger logger = Logger.getLogger(SystemUserFilterFindListener.class.getPackage().getName());
    
    /**
     * true when the view is the regular search page, false for the
     * advanced search page.
     */
    private boolean regularSearch = true;
    
    /**
     *  Construct a SystemUserFilterFindListener for the given view.
     */
    public SystemUserFilterFindListener(SystemUserFilterView view) {
        _view = view;
        // The mode is fixed once, from the view URL. Any URL other than this page is treated as
        // the advanced search.
        regularSearch = "/jsp/sysuser/sysuser_filter.jsp".equals(view.getUrl());
    }

    /** Request searches' form: the account search already keeps to what the user may see. */
    public SystemUserFilterFindListener(SystemUserFilterView view, boolean checkACIs) {
        this(view);
    }
    
    public void commandPerformed(CommandEvent ce) {
        super.commandPerformed(ce);
    } 

    /**
     * Retrieves input from the UI about the search criteria.
     * 
     * @param eventSource the command's source component
     * @param tc the command's TriggerContext
     * @return an array of search values. For the regular search, value[0] is the
     * search attribute, value[1] is the operator, and value[2] is the
     * info entered by the user. For the advanced search, value[0] is the
     * search text and value[1] is the selected criteria.
     */
    protected Object[] getSearchParameters(WComponent eventSource, TriggerContext tc) {
    	if (regularSearch) {
    		// Each control is found by a fixed id in the form that contains the button that was
    		// clicked.
    		WComboBox attrCombo = (WComboBox) 
    		AWInputComponent.findParentWForm(eventSource).findComponentById("attrname.value");
    		WComboBox operatorCombo = (WComboBox) 
			AWInputComponent.findParentWForm(eventSource).findComponentById("operator.value");
    		WTextEntry infoEntry = (WTextEntry) 
			AWInputComponent.findParentWForm(eventSource).findComponentById("search.value");
    		String searchAttribute =
    			(String) ((DisplayableValue)attrCombo.getSelectedObject()).getValue();
    		String operator = operatorCombo.getCurrentValue().toString();
    		// The text is trimmed, and blank or whitespace-only input is replaced by "*". The
    		// advanced search text below is passed on untrimmed and without this default.
    		String searchString = infoEntry.getText().trim();
    		if((searchString == null) || (searchString.length() == 0))
    			searchString= "*";	
    		return new String[] {searchAttribute, operator, searchString};
    	} else {
    		AWPage page = eventSource.getAWPage();
    		WTextEntry searchTextEntry = (WTextEntry) page.findComponentById("search.value");
    		int selectedIndex = _view.getCriteriaListModel().getMinSelectionIndex();
    		// The criterion is returned as the model element. performSearch casts it to String and
    		// compares it with a localized label.
    		return new Object[] {searchTextEntry.getText(), _view.getCriteriaListModel().get(selectedIndex)};
    	}
    }
    
    /**
     * The search parameters array is interpreted differently
     * depending on which screen the method was invoked from (regular search
     * or advanced search). Here, the search string is extracted from the 
     * array properly.
     * 
     * @param searchParams the array of search parameters
     * @return the search string
     */
    protected String getSearchString(Object[] searchParams) {
    	// The index follows the array layout built in getSearchParameters: position 2 for the
    	// regular search, position 0 for the advanced search.
    	if (regularSearch)
    		return (String)searchParams[2];
    	else  
    		return (String)searchParams[0];
    }
    
    /**
     * This method creates a table row for the results table.
     * 
     * @param data the data object
     * @param locale the locale
     * @return the Object array containing a row of data
     * @throws ITIMUIException 
     */
    public Object[] getTableRow(Object data, Locale locale) throws ITIMUIException {
    	Account account = (Account)data;
        // Each row is a selection flag that starts true, the owner's name and the user id. data
        // must be an Account.
        return new Object[]{Boolean.TRUE, account.getOwner().getName(), account.getUserId()};
    }    
    
    /**
     * Perform the search operation.
     * 
     * @param searchParams array of search parameter objects. 
     * For the regular search, value[0] is the search attribute, value[1] is the operator,
     * and value[2] is the info entered by the user.
     * @param tc the command's TriggerContext
     * @throws ITIMUIException
     * @return the result list from performing the search
     */
    public List performSearch(Object[] searchParams, TriggerContext tc) throws ITIMUIException {
    	AccountSearch search = modelFactory.getAccountSearch(sessionWrapper.getSession());
    	List results = new ArrayList();
    	if (regularSearch) {
    		// The "SystemUser" argument is what limits the regular search to system accounts.
    		results = search.getAccountsByFilterParameters
				((String)searchParams[0], (String)searchParams[1], (String)searchParams[2], "SystemUser");
    	} else {
    		String searchString = (String)searchParams[0];
    		String searchBy = (String)searchParams[1];

    		// The selected criterion must equal the "USER" label in the trigger's locale to search
    		// by owner. Any other value searches by user id.
    		if (searchBy.equals(NLSUtils.getText(tc.getLocale(), "USER")))
    			results = search.searchSystemAccountsByOwner(searchString);
    		else
    			results = search.searchSystemAccountsByUserId(searchString);
    	}
    	return results;
    }
    
    /**
     * Perform any post-search processing here. Here, we set the foundAccountList
     * in the view, build the list of persons, and update the hyperlink table cell
     * listener so that links can be generated for the table.
     * 
     * @param resultList the search results
     * @param tc the command's TriggerContext
     * 
     * @exception ITIMUIException is thrown if there is a problem updating the 
     * SystemUserFilterView
     */ 
    protected void doAfterSearch(List resultList, TriggerContext tc) 
	throws ITIMUIException {
    	SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(tc);
    	SystemUserFilterView systemUserView = (SystemUserFilterView)
    		wrapper.getAttribute("view.sysuser_filter");
    	List personList = new LinkedList();
    	   	  	
		// Owners are added in result order, so position i in personList matches row i of the
		// results table. Each result must be an ITIMAccount.
		for (Iterator accountitr = resultList.iterator(); accountitr.hasNext();)
			personList.add(((ITIMAccount)accountitr.next()).getOwner());
	    	
		// The view is read from the session under "view.sysuser_filter", not from _view. Both the
		// found-account list and the link listener get the same list object.
		systemUserView.setFoundAccountList(personList);
    	
    	//update the listener with the result list
    	HyperlinkTableCell[] linkCells = _view.getResultsView().getHyperlinkCells();
    	((PersonDetailsLinkListener)linkCells[0].getListener()).setPersonList(personList);
    }
}
