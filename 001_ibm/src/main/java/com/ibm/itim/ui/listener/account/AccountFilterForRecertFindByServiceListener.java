/*
 * Reuses the by-service account search on recertification pages, with rows that show
 * recertification state instead of ownership and compliance. performSearch and
 * performAdvancedSearch search by user ID, by owner or by LDAP filter without ownership criteria,
 * and return a local list, leaving the inherited accountList unchanged. doAfterSearch stores each
 * account's owner Person in _ownerMap and passes the accounts and owners to the two link cells.
 * getTableRow reads that map to build each row.
 */
package com.ibm.itim.ui.listener.account;

import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.AccountSearch;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.person.PersonDetailsLinkListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.account.AbstractAccountFilterView;
import com.ibm.itim.util.ItimSystemUtils;
import com.ibm.psw.wcl.core.TriggerContext;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.logging.Logger;

import javax.servlet.http.HttpSession;

/**
 * Handles searching for accounts on recertification pages.
 *
 */
public class AccountFilterForRecertFindByServiceListener extends AccountFilterFindByServiceListener
{
	////////////////////////////////////////////////////////////
	//// Protected variables
	////////////////////////////////////////////////////////////
	/**
	 * The date format to use in the last recert date column.
	 */
	protected DateFormat dateFormat;

	////////////////////////////////////////////////////////////
	//// Private variables
	////////////////////////////////////////////////////////////

	private static Logger logger = Logger.getLogger(AccountFilterFindByServiceListener.class.getPackage()
			.getName());

	public AccountFilterForRecertFindByServiceListener(Service service)
	{
		super(service);
	}
	
	/**
	 * Only the view's locale is used here, to build dateFormat. super(service) leaves the view to
	 * be fetched from the session on the first command.
	 */
	public AccountFilterForRecertFindByServiceListener(
			AbstractAccountFilterView view, Service service)
	{
		super(service);
		dateFormat = DateFormat.getDateInstance(DateFormat.SHORT, view.getLocale());
	}

	/**
	 * Ownership type parameters are ignored here. Index 0 searches by user ID, 1 by owner, and any
	 * other index returns null.
	 */
	public List performSearch(Object[] searchParams, TriggerContext tc)
	throws ITIMUIException
	{
		String searchString = (String) searchParams[0];
		int searchCriteria = ((Integer) searchParams[1]).intValue();
		List accountList = null;

		AccountSearch search = modelFactory.getAccountSearch((HttpSession) tc.getSession() );
		if (searchCriteria == 0)
		{
			logger.finest("Searching for accounts by user ID: " + //$NON-NLS-1$
					searchString);
			accountList = search.searchAccountsByUserId(
					searchString,
					_service,
					false);
		}
		else if (searchCriteria == 1)
		{
			logger.finest("Searching for accounts by owner: " + //$NON-NLS-1$
					searchString);
			accountList = search.searchAccountsByOwner(searchString,
					_service);
		}
		return accountList;
	}


	public Object[] getTableRow( final Object data, final Locale locale ) throws ITIMUIException
	{
		Account account = (Account)data;

		// In this class _ownerMap holds Person objects, set by doAfterSearch below; when there is
		// no entry, the owner is read from the account itself.
		Person owner = (Person)_ownerMap.get(account);
		if ( null == owner )
		{
			owner = account.getOwner();
		}

		
		String ownerName = account.hasOwner() ? 
		owner.getName() : null;
		
		String statusKey = account.isActive() ? 
		"ACTIVE" : "INACTIVE";
		String recertStatusKey = account.getLastRecertificationAction();
		String recertStatusName;
		boolean selectable = false;
		// The default admin's ITIM account is never selectable. Accounts whose last action is
		// CERTIFIED or CERTIFIED_ADMIN are not selectable either. All other accounts are
		// selectable, including those never certified.
		if ( account.isITIMAccount() && account.getUserId().equalsIgnoreCase(
			ItimSystemUtils.gInstance().getDefaultAdminId()) )
		{
			selectable = false;
		}
		else if (recertStatusKey != null)
		{
			selectable = !(account.getLastRecertificationAction().equals("CERTIFIED_ADMIN") ||
					account.getLastRecertificationAction().equals("CERTIFIED"));
		}
		else
		{
			selectable = true;
		}
		Boolean Selectable = selectable;
		// The action key also serves as the message key; a null action shows the NEVER_CERTIFIED
		// text.
		if(account.getLastRecertificationAction() != null)
		{
			recertStatusName = NLSUtils.getText(locale,
					account.getLastRecertificationAction());
		}
		else
		{
			recertStatusName = NLSUtils.getText(locale,"NEVER_CERTIFIED");
		}
		
		Date recertDate = account.getLastRecertificationActionDate();
		
		// Both rows have six columns, and without a date the last one is an empty string. The date
		// uses the view-locale format when the constructor set one, otherwise a short format for
		// the row locale.
		if(recertDate == null)
		{
			return new Object[]
			                  {
					Selectable,       //checkbox
					account.getUserId(), 
					ownerName,	
					NLSUtils.getText(locale,statusKey),
					recertStatusName,
					"",
			};
		}
		else
		{
		
			return new Object[]
			                  {
					Selectable,       //checkbox
					account.getUserId(), 
					ownerName,	
					NLSUtils.getText(locale,statusKey),
					recertStatusName, 
					(dateFormat != null ? dateFormat : DateFormat.getDateInstance(DateFormat.SHORT, locale)).format(recertDate)
			};
		}
	}

	/**
	 * Link cell 0 gets the accounts and cell 1 gets one owner per account in the same order, so
	 * row i matches person i.
	 */
	protected void doAfterSearch(List resultList, TriggerContext tc) throws ITIMUIException
	{
	        HyperlinkTableCell[] linkCells = _view.getResultsView().getHyperlinkCells();

	        //set the list of accounts in the next page
			((AccountDetailsLinkListener)linkCells[0].getListener()).setAccountList(resultList);

	        // populate person map and also list of owners
	        List personList = new ArrayList();

	        for ( int i = 0; i < resultList.size(); i++ )
	        {
	            Account account = (Account)resultList.get(i);
	            Person person = account.getOwner();
	            _ownerMap.put( account, person );

	            personList.add(person);
	        }

	        ((PersonDetailsLinkListener)linkCells[1].getListener()).setPersonList(personList);
	}

	
	public List performAdvancedSearch(Object[] searchParams, TriggerContext tc)
	throws ITIMUIException
	{
		String filter = (String) searchParams[0];
		AccountSearch accountSearch = modelFactory.getAccountSearch( sessionWrapper.getSession() );

		List accountList = accountSearch.searchAccountsByFilter(filter, _service, false);
		return accountList;
	}

}
