/*
 * Runs an account search scoped to one service from the account filter page and turns each found
 * account into a table row. When a command arrives, the view is resolved first.
 * getSearchParameters then reads the search text, the criteria radio index and the ownership label
 * from the page. performSearch or performAdvancedSearch queries AccountSearch and keeps the result
 * in accountList. doAfterSearch hands the result to the row link and icon listeners and fills
 * _ownerMap with owner names, which getTableRow reads and doAfterPopulate clears.
 */
package com.ibm.itim.ui.listener.account;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.AccountSearch;
import com.ibm.itim.ui.api.OwnershipType;
import com.ibm.itim.ui.api.PersonManager;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.AbstractFilterFindListener;
import com.ibm.itim.ui.listener.IAdvancedFindListener;
import com.ibm.itim.ui.listener.person.PersonDetailsLinkListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.renderer.WImageButtonTableCell;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.AbstractAdvancedSearchView;
import com.ibm.itim.ui.view.AdvancedSearchLDAPFilterView;
import com.ibm.itim.ui.view.account.AbstractAccountFilterView;
import com.ibm.itim.ui.view.account.AccountFilterByServiceView;
import com.ibm.itim.ui.view.account.AdvancedAccountSearchView;
import com.ibm.itim.webclient.search.SearchConstants;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.WComboBox;
import com.ibm.psw.wcl.core.form.WImageButton;
import com.ibm.psw.wcl.core.form.WRadioButtonGroup;
import com.ibm.psw.wcl.core.form.WTextEntry;
import com.ibm.psw.wcl.core.resource.PathResource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Logger;

import javax.servlet.http.HttpSession;

/**
 *  This class searches for accounts based on the service, and user ID or owner.
 *  It populates a table with the results.
 */

public class AccountFilterFindByServiceListener extends AbstractFilterFindListener
implements IAdvancedFindListener
{

	private static final String copyright = "Acme Confidential - OCO Source Materials (C) COPYRIGHT Acme Corp. 2006 "
			+ "The source code for this program is not published "
			+ "or otherwise divested of its trade secrets, irrespective "
			+ "of what has been deposited with the U.S. Copyright Office.";

	////////////////////////////////////////////////////////////
	//// Package variables
	////////////////////////////////////////////////////////////
	private static Logger logger = Logger.getLogger(AccountFilterFindByServiceListener.class.getPackage()
			.getName());
	////////////////////////////////////////////////////////////
	//// Private variables
	////////////////////////////////////////////////////////////
	private boolean _initialized;

	////////////////////////////////////////////////////////////
	//// Protected variables
	////////////////////////////////////////////////////////////

	protected List accountList = null;

	/**
	 * The service that every search in this class and its subclasses is scoped to; it is passed to
	 * each AccountSearch call.
	 */
	protected Service _service;

	/**
	 * Keeps a reference between the returned list of accounts, and the
	 * owner names.
	 *
	 * This map is refreshed each time a search returns.
	 */
	protected Map _ownerMap = new HashMap();

	/**
	 * For use without a view: _initialized stays false, so commandPerformed fetches the view from
	 * the session on the first command.
	 */
	public AccountFilterFindByServiceListener(Service service)
	{
		_service = service;
		_initialized = false;
	}

	/**
	 * For use when the view is already at hand, so no session lookup happens later.
	 */
	public AccountFilterFindByServiceListener(AccountFilterByServiceView view, Service service)
	{
		super(view);
		_service = service;
		_initialized = true;
	}

	public void commandPerformed(final CommandEvent ce)
	{

		/*
		 * When constructed without a view, look the view up from the
		 * session on first use.
		 */
		if (!_initialized)
		{
			SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper( ce.getTriggerContext() );
			_view = (AbstractAccountFilterView) AccountFilterByServiceView.get(wrapper);
			_initialized = true;
		}

		// _view must be set before delegating, because the search and row methods of this class
		// cast and read it.
		super.commandPerformed(ce);
	}

	public Service getService()
	{
		return _service;
	}

	protected Object[] getSearchParameters(WComponent eventSource, TriggerContext tc)
	{

		AWPage page = eventSource.getAWPage();
		// Both components are looked up by fixed IDs on the page that raised the event, so that
		// page must contain them.
		WTextEntry accountInfoEntry = (WTextEntry) page.findComponentById("id.textentry.account.info");
		WRadioButtonGroup buttonGroup = (WRadioButtonGroup)
		page.findComponentById("id.radiogroup.account.criteria");

		// Determine the search criteria
		String searchString = accountInfoEntry.getText();
		// Null or blank text becomes the wildcard "*": "  " trims to "" and is replaced, while "
		// jdoe " becomes "jdoe".
		if (searchString != null)
		{
			searchString = searchString.trim();
			if (searchString.length() == 0)
				searchString = "*";
		}
		else
		{
			searchString = "*";
		}

		// The selected radio index is the criteria code that performSearch reads: 0 searches by
		// user ID, 1 by owner.
		Integer searchType = new Integer(buttonGroup.getSelectedIndex());
		// Label of the selected ownership type
		String ownershipType = null;

		// When the ownership combo is hidden, the localized personal label is used, and
		// performSearch maps that label to the "Individual" type.
		if (((AbstractAccountFilterView)_view).isOwnershipTypeVisible())
		{
			//Get the selected ownership type
			WComboBox ownershipTypesComponent = (WComboBox) page
			.findComponentById("id_combobox_ownership_types");
			ownershipType = (String) ownershipTypesComponent.getSelectedObject();

		} else {
		ownershipType = NLSUtils.getText(locale,"OWNERSHIP_TYPE_PERSONAL");
		}

		// The element order is fixed: performSearch reads index 0 as the text, 1 as the criteria
		// and 2 as the ownership label.
		return new Object[]
		                 {
				searchString, // the search string
				searchType, // the search type
				ownershipType	//the ownership type
                 };
	}

	/**
	 * Returns the search text, which is element 0 of the array built by getSearchParameters.
	 */
	protected String getSearchString(Object[] searchParams)
	{
		return (String) searchParams[0];
	}

	public Object[] getTableRow(final Object data, final Locale locale) throws ITIMUIException
	{
		Account account = (Account) data;

		// The owner name put here by doAfterSearch; it is null if the account has no owner DN or
		// the lookup returned no name.
		String ownerName = (String) _ownerMap.get(account);

		String statusKey = account.isActive() ?
				"ACTIVE" : "INACTIVE";
		// The ownership column has three cases. An explicit ownership type attribute gives its
		// view label. An owned account without that attribute gets the label for "Individual". An
		// unowned account gets the localized NONE text. In the first two cases a category
		// attribute is appended after a slash, so a label L with category X gives "L/X".
		AttributeValue ownershipTypeNameAttr = (AttributeValue)account.getAttribute("eraccountownershiptype");
		AttributeValue accountCategory = (AttributeValue)account.getAttribute("eraccountcategory");
		String ownershipTypeLabel = null;
		if ( ownershipTypeNameAttr != null )
		{
			ownershipTypeLabel = ((AbstractAccountFilterView)_view).getOwnershipTypeLabel(ownershipTypeNameAttr.getString());
			if( accountCategory!=null )
				ownershipTypeLabel = ownershipTypeLabel + "/" + accountCategory.getString();
		} else {
			if (account.hasOwner())
			{    
				ownershipTypeLabel = ((AbstractAccountFilterView)_view).getOwnershipTypeLabel("Individual");
				if( accountCategory!=null )
					ownershipTypeLabel = ownershipTypeLabel + "/" + accountCategory.getString();
			}
			else
			{
				ownershipTypeLabel = NLSUtils.getText(locale,"NONE");
			}
		}

		// This is null when the compliance status has no icon.
		Object imageButton = getImage(account, true);

		// The column order must match the results table: a preselected checkbox, the compliance
		// icon, user ID, owner name, ownership label and localized status.
		return new Object[]
				         {
				Boolean.TRUE,       //checkbox
				imageButton, //compliance status image
				account.getUserId(),
				ownerName,
				ownershipTypeLabel,
				NLSUtils.getText(locale,statusKey),
				};
	}

	/**
	 * Maps the compliance status code to an icon button: 3 gives a warning, 2 an error and 0
	 * unknown, and any other code returns null. Each button gets a localized description and a
	 * listener that receives the current accountList and the filter page path. Its ID is "button"
	 * plus the account DN, so the ID differs for each DN.
	 */
	protected Object getImage(Account account, boolean refreshAccount)
	{
		WImageButton imageButton1;
		int status = account.getAccountComplianceStatus();
		switch (status)
		{
		case 3 : // noncompliant
			imageButton1 = new WImageButton("button" + account.getDN(),//$NON-NLS-1$
					new PathResource("html/images/status_warning_16.gif"),
					true);
			imageButton1.setDescription(NLSUtils.getText(locale,"NONCOMPLIANT"));
			imageButton1.addCommandListener(new NoncompliantAccountAttributInfoListener(accountList,"/jsp/account/account_filter.jsp", refreshAccount));
			return imageButton1;
		case 2 : // unauthorized
			imageButton1 = new WImageButton("button" + account.getDN(),//$NON-NLS-1$
					new PathResource("html/images/status_error_16.gif"),
					true);
			imageButton1.setDescription(NLSUtils.getText(locale,"UNAUTHORIZED"));
			imageButton1.addCommandListener(new NoncompliantAccountAttributInfoListener(accountList,"/jsp/account/account_filter.jsp", refreshAccount));
			return imageButton1;
		case 0 : // unknown
			imageButton1 = new WImageButton("button" + account.getDN(),//$NON-NLS-1$
					new PathResource("html/images/status_unknown_16.gif"),
					true);
			imageButton1.setDescription(NLSUtils.getText(locale,"UNKNOWN"));
			imageButton1.addCommandListener(new NoncompliantAccountAttributInfoListener(accountList,"/jsp/account/account_filter.jsp", refreshAccount));
			return imageButton1;
		}

		return null;
	}

	/**
	 * Turns the ownership label back into a type name. The localized personal label maps to
	 * "Individual". Any other label is looked up in the session map "map.label_to_service_type",
	 * and an unknown label leaves the criteria null. A category name is taken only from a
	 * looked-up OwnershipType.
	 */
	public List performSearch(Object[] searchParams, TriggerContext tc) throws ITIMUIException
	{
		String searchString = (String) searchParams[0];
		int searchCriteria = ((Integer) searchParams[1]).intValue();
		String ownershipTypeLabel = (String) searchParams[2];
		OwnershipType ownershipType = null;
		Map<String, OwnershipType>  mpLabelToOwnershipType  = null;
		String ownershipTypeCriteria = null;
		if(NLSUtils.getText(locale,"OWNERSHIP_TYPE_PERSONAL").equals(ownershipTypeLabel))
			ownershipTypeCriteria = "Individual"; 
		else
		{
			mpLabelToOwnershipType = (Map<String, OwnershipType>)_view.getSessionWrapper().getAttribute("map.label_to_service_type");
			// The instanceof test also rejects a missing entry, in which case ownershipType stays
			// null.
			if( mpLabelToOwnershipType != null && ((Map)mpLabelToOwnershipType).get(ownershipTypeLabel) instanceof OwnershipType ){
				ownershipType = mpLabelToOwnershipType.get(ownershipTypeLabel);
			}
			ownershipTypeCriteria = (ownershipType != null)?ownershipType.getName():null;
		}
		String accountCategory = null;
		if( ownershipType != null )
			accountCategory = (ownershipType.getCategory()==null)?null:ownershipType.getCategory().getName();

		AccountSearch search = modelFactory.getAccountSearch((HttpSession) tc.getSession() );
		// With no ownership criteria, the shorter overload is called with the container filter
		// flag true. With a criteria, the longer overload is called with that flag false and also
		// passes the category.
		if (searchCriteria == 0)
		{
			logger.finest("Searching for accounts by user ID: " + //$NON-NLS-1$
					searchString);

			if( ownershipTypeCriteria == null )
				accountList = search.searchAccountsByUserId(
					searchString,
					_service,
					ownershipTypeCriteria,
					true, //filterContainers,
					SearchConstants.ACCOUNT_ATTRIBUTES
				);
			else
				accountList = search.searchAccountsByUserId(
					searchString,
					_service,
					ownershipTypeCriteria,
					false, //filterContainers,
					SearchConstants.ACCOUNT_ATTRIBUTES,
					false,
					accountCategory
				);
		}
		else if (searchCriteria == 1)
		{
			logger.finest("Searching for accounts by owner: " + //$NON-NLS-1$
					searchString);
			// The owner search always passes the ownership criteria and the category, even when
			// they are null.
			accountList = search.searchAccountsByOwner(searchString,
					_service,
					ownershipTypeCriteria,
					SearchConstants.ACCOUNT_ATTRIBUTES,
					accountCategory);
		}

		// The result is also kept in accountList, which getImage hands to the compliance icon
		// listeners. For a criteria index other than 0 or 1, the previous value of accountList is
		// returned.
		return accountList;
	}

	/**
	 * Wires the result into the row listeners: link cell 1 gets the accounts, link cell 2 the
	 * owner DNs, and image cell 0 the accounts again. ownerDNs stays index-aligned with
	 * resultList, holding null for unowned accounts, so row i maps to owner i; for example,
	 * accounts a (owned by P) and b (no owner) give [P, null].
	 */
	protected void doAfterSearch(List resultList, TriggerContext tc) throws ITIMUIException
	{
		HyperlinkTableCell[] linkCells = _view.getResultsView().getHyperlinkCells();
		((AccountDetailsLinkListener) linkCells[1].getListener())
		.setAccountList(resultList);

		// We need to create a list of owner DNs so that our person details
		// hyperlink has the references it needs.
		// Also updating owner name map with real values.
		List ownerDNs = new ArrayList();
		Map ownerNames = new HashMap();
		boolean nullList = true; //check to find out if the owner list is completely empty.
		for (Iterator it=resultList.iterator(); it.hasNext(); )
		{
			Account accValObj = (Account) it.next();
			String pDn = accValObj.getOwnerDN();
			if(pDn != null)
			{
				ownerDNs.add(pDn);
				nullList = false;
			}
			else
			{
				ownerDNs.add(null);	
			}

		}	

		// Names are fetched in a single call, and only when at least one owner DN exists;
		// otherwise _ownerMap gets no entries for this result.
		if ( !nullList)
		{
			PersonManager personManager = 
				modelFactory.getPersonManager( sessionWrapper.getSession() );
			ownerNames = personManager.getPersonNames(ownerDNs);	

			for (int i=0; i<resultList.size(); i++)
			{
				Account account = (Account)resultList.get(i);
				String ownerDN = account.getOwnerDN();
				if (ownerDN != null )
				{
					String name = (String)ownerNames.get(ownerDN);
					// The map is keyed by the account object, so getTableRow can find the name
					// from the row data it is given.
					_ownerMap.put(account, name);
				}

			} // End for
		}

		((PersonDetailsLinkListener) linkCells[2].getListener()).setPersonList(ownerDNs);

		// get the image button cells from the result table
		WImageButtonTableCell buttonCell[] = _view.getResultsView().getImageButtonCells();
		((NoncompliantAccountAttributInfoListener)buttonCell[0].getListener()).setAccountList(resultList);

	}

	/**
	 * Clears the names so that the map starts empty for the next search.
	 */
	protected void doAfterPopulate() throws ITIMUIException
	{
		// Reset the owner map.
		_ownerMap.clear();
	}

	// implement methods for IAdvancedFindListener interface

	public Object[] getAdvancedSearchParameters(WComponent eventSource, TriggerContext tc)
	{
		String filter = null;
		AWPage page = eventSource.getAWPage();

		AbstractAdvancedSearchView advancedView = AdvancedAccountSearchView.get( sessionWrapper );
		// Picks the filter by the current page name, compared with its session-managed form. On
		// the filter page itself, the last stored filter is reused. On the advanced search page, a
		// filter is generated from its fields. Otherwise the text of the LDAP filter view is used.
		// The last two cases are saved with setLastSearchProperties, so a later search from the
		// filter page reuses them.
		if( page.getPageName().equals(
				sessionWrapper.manageAttribute( _view.getPageName())) ) //display advanced filter
		{
			filter = advancedView.getLastSearchFilter();
		}
		else
		{
			if( page.getPageName().equals(
					sessionWrapper.manageAttribute( advancedView.getPageName())) ) //advanced search view
			{
				filter = advancedView.generateLDAPFilter();
			}
			else  // LDAP filter view
			{
				AdvancedSearchLDAPFilterView filterView = AdvancedSearchLDAPFilterView.get( sessionWrapper );
				filter = filterView.getFilter();
			}

			advancedView.setLastSearchProperties( page, filter );
		}

		// Holds a single element, which performAdvancedSearch reads as index 0.
		return new Object[] { filter };
	}

	public List performAdvancedSearch(Object[] searchParams, TriggerContext tc)
	throws ITIMUIException
	{
		String filter = (String) searchParams[0];
		AccountSearch accountSearch = modelFactory.getAccountSearch( sessionWrapper.getSession() );

		// As in performSearch, the result is stored in accountList so the compliance icons can use
		// it.
		accountList = accountSearch.searchAccountsByFilter(filter, _service);
		return accountList;
	}
}
