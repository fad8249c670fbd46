/*
 * Searches for orphan accounts on a filter-find page, either by simple criteria or by LDAP filter.
 * A simple search reads a text entry and a radio group, turns an empty entry into "*", and picks
 * user-ID or service-name search from the selected index. An advanced search takes its filter from
 * the results page, the advanced search page or the LDAP filter view, and stores it for later
 * refines. After each search the results go to the account details link listener so its links can
 * find their accounts, and each result becomes one table row.
 */
package com.ibm.itim.ui.listener.account;

import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.AccountSearch;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.AbstractFilterFindListener;
import com.ibm.itim.ui.listener.IAdvancedFindListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.AbstractAdvancedSearchView;
import com.ibm.itim.ui.view.AdvancedSearchLDAPFilterView;
import com.ibm.itim.ui.view.account.AdvancedAccountSearchView;
import com.ibm.itim.ui.view.account.OrphanAccountFilterView;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.WRadioButtonGroup;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.logging.Logger;

import javax.servlet.http.HttpSession;

public class OrphanAccountFilterFindListener extends AbstractFilterFindListener implements IAdvancedFindListener
{

    public OrphanAccountFilterFindListener(OrphanAccountFilterView view)
    {
        super(view);
    }

    public void commandPerformed(CommandEvent ce)
    {
    	super.commandPerformed(ce);
    }

    protected void doAfterPopulate()
        throws ITIMUIException
    {
    }

    protected void doAfterSearch(List resultList, TriggerContext tc)
        throws ITIMUIException
    {
        // When hyperlink cells exist, the first cell's listener is cast to
        // AccountDetailsLinkListener and given the new result list.
        HyperlinkTableCell linkCells[] = _view.getResultsView().getHyperlinkCells();
        if(linkCells != null)
        {
            AccountDetailsLinkListener detailsLinkListener = (AccountDetailsLinkListener)linkCells[0].getListener();
            detailsLinkListener.setAccountList(resultList);
        }
    }

	public Object[] getAdvancedSearchParameters(WComponent eventSource, TriggerContext tc)
	{
	    String filter = null;
	    AWPage page  =eventSource.getAWPage();
	    AbstractAdvancedSearchView advancedView = AdvancedAccountSearchView.get(sessionWrapper);
	    // An event from the results page itself is a refine: the filter last stored by the
	    // advanced view is reused and not stored again.
	    if (page.getPageName().equals(sessionWrapper.manageAttribute(_view.getPageName())))
	    {
	        //refine search
	        filter = advancedView.getLastSearchFilter();
	        
	    } else
	    {
	        if (page.getPageName().equals(sessionWrapper.manageAttribute(advancedView.getPageName())) )
	        {
	            //generate the LDAP filter text from the advanced search page
	            filter = advancedView.generateLDAPFilter();
	        } else
	        {
	            //use LDAP Filter view
	            AdvancedSearchLDAPFilterView filterView =  AdvancedSearchLDAPFilterView.get(sessionWrapper);
	            filter = filterView.getFilter();
	        }
	        // Page and filter are stored so that a later refine from the results page gets the
	        // same filter.
	        advancedView.setLastSearchProperties(page, filter);
	    }

		// A single-element array; performAdvancedSearch reads the filter from index 0.
		return new Object [] { filter };
	}
	
    protected Object[] getSearchParameters(WComponent eventSource, TriggerContext tc)
    {
        AWPage page = eventSource.getAWPage();
        String pageName = page.getPageName();
        WTextEntry accountInfoEntry = (WTextEntry)page.findComponentById("id.textentry.account.info");
        
        WRadioButtonGroup buttonGroup = (WRadioButtonGroup)page.findComponentById("id.radiogroup.account.criteria");
        String searchString = accountInfoEntry.getText();
        // Empty or missing text becomes "*", so an empty entry searches all; other text is
        // trimmed.
        if(searchString == null || searchString.length() == 0)
            searchString = "*";
        if(searchString != null)
            searchString = searchString.trim();
        // The selected radio index; performSearch treats 0 as user ID and 1 as service name.
        Integer searchType = new Integer(buttonGroup.getSelectedIndex());
        return (new Object[] {
            searchString, searchType
        });
    }

    protected String getSearchString(Object searchParams[])
    {
        return (String)searchParams[0];
    }

    public Object[] getTableRow(Object data, Locale locale)
        throws ITIMUIException
    {
        Account account = (Account)data;
        // The row holds the value from isSelectable, user ID, service name, service type name and
        // a localized ACTIVE or INACTIVE.
        String statusKey = account.isActive() ? "ACTIVE" : "INACTIVE";
        return (new Object[] {
            isSelectable(account), account.getUserId(), account.getServiceName(), account.getService().getServiceTypeName(), NLSUtils.getText(locale, statusKey)
        });
    }

    public List performSearch(Object searchParams[], TriggerContext tc)
        throws ITIMUIException
    {
        List accountList = new LinkedList();
        String searchString = (String)searchParams[0];
        int searchCriteria = ((Integer)searchParams[1]).intValue();
        AccountSearch accountSearch = modelFactory.getAccountSearch((HttpSession)tc.getSession());
        // Any index other than 0 or 1 returns the empty list created above.
        if(searchCriteria == 0)
        {
            logger.finest("Searching for orphan accounts by user ID: " + searchString);
            accountList = accountSearch.searchOrphanAccounts(searchString);
        } else
        if(searchCriteria == 1)
        {
            logger.finest("Searching for orphan accounts by service name: " + searchString);
            accountList = accountSearch.searchOrphanAccountsByService(searchString);
        }
        return accountList;
    }
    
    /**
     * @see com.ibm.itim.ui.listener.IAdvancedFindListener#performAdvancedSearch(Object[]searchParams, TriggerContext tc)
     */
    public List performAdvancedSearch(Object[] searchParams, TriggerContext tc)
        throws ITIMUIException
    { 
    	AdvancedAccountSearchView advancedView = (AdvancedAccountSearchView)AdvancedAccountSearchView.get(sessionWrapper);
        List accountList = new LinkedList();
        String filter = (String)searchParams[0];
        AccountSearch accountSearch = modelFactory.getAccountSearch(sessionWrapper.getSession());
        // The filter is combined with the account type selected in the advanced view.
        accountList = accountSearch.searchOrphanAccounts(filter, advancedView.getSelectedAccountType());
        return accountList;
    }
    
    private static final long serialVersionUID = 2405402106356895125L;
    /**
     * Logger for finest-level traces of simple searches.
     */
    private static final Logger logger = Logger.getLogger(OrphanAccountFilterFindListener.class.getPackage().getName());
    private static final String ORPHAN_FIND_FILTER = "(!(owner=*))";

	
}
