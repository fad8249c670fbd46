/*
 * Searches one service for orphaned accounts inside a wizard, keeping only accounts that are
 * neither ITIM accounts nor owned. getSearchParameters reads just the account text, and
 * performSearch searches by user ID and then drops managed accounts. getTableRow builds a
 * three-column row, and doAfterSearch passes the result to the single account link. The button
 * enabling and wizard lookup come from the parent wizard listener.
 */
package com.ibm.itim.ui.listener.account;

import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.AccountSearch;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.WForm;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.logging.Logger;

import javax.servlet.http.HttpSession;

/**
 * Listener that searches for orphaned accounts for a particular service.
 * 
 */
public class AccountFilterWizardFindOrphanedByServiceListener
	extends AccountFilterWizardFindByServiceListener
{

	private static final String copyright =
		"Acme Confidential - OCO Source Materials (C) COPYRIGHT Acme Corp. 2005 "
			+ "The source code for this program is not published "
			+ "or otherwise divested of its trade secrets, irrespective "
			+ "of what has been deposited with the U.S. Copyright Office.";

	private static final Logger logger =
		Logger.getLogger(
			AccountFilterWizardFindOrphanedByServiceListener
				.class
				.getPackage()
				.getName());

	/**
	 * @param service The service to search.
	 */
	public AccountFilterWizardFindOrphanedByServiceListener(Service service)
	{
		super(service);
	}

	/**
	 * The text entry is found in the enclosing form rather than on the page, and blank text
	 * becomes "*". Only one parameter is returned, and performSearch below reads only index 0.
	 */
	protected Object[] getSearchParameters(WComponent sourceComponent, TriggerContext tc)
	{
		// Find the parent form
		WForm form = AWInputComponent.findParentWForm( sourceComponent );		
		
		WTextEntry accountInfoEntry =
			 (WTextEntry) form.findComponentById("id.textentry.account.info");

		String searchString = accountInfoEntry.getText().trim();
		if (searchString.length() == 0)
			searchString = "*";

		return new Object[] { searchString };

	}

	public List performSearch(Object[] searchParams, TriggerContext tc)
		throws ITIMUIException
	{
		String searchString = (String) searchParams[0];

		AccountSearch search =
			modelFactory.getAccountSearch((HttpSession) tc.getSession());

		// Removal goes through the iterator and edits the returned list in place; an account is
		// kept only when it is neither an ITIM account nor owned.
		List accountList = search.searchAccountsByUserId(searchString, _service);
		
		// iterate thru accountList and remove managed Accounts
		for( Iterator it=accountList.iterator(); it.hasNext(); )
		{
			Account account = (Account) it.next();
			if( account.isITIMAccount() || account.hasOwner() )
			{
				it.remove();
			}
		}
    
		return accountList;
	}

	public Object[] getTableRow(Object data, Locale locale)
		throws ITIMUIException
	{
		Account account = (Account) data;
        
		String statusKey = account.isActive() ?
		    "ACTIVE" : "INACTIVE";
        
		// The columns are a preselected checkbox, the user ID and the localized active or inactive
		// status.
		return new Object[]
		{
			Boolean.TRUE, // checkbox
			account.getUserId(),
			NLSUtils.getText(locale, statusKey),
		};
	}

	/**
	 * Only link cell 0 is wired, and _ownerMap is not filled, since these rows show no owner.
	 */
	protected void doAfterSearch(List resultList, TriggerContext tc)
		throws ITIMUIException
	{
		HyperlinkTableCell[] linkCells =
			_view.getResultsView().getHyperlinkCells();
		((AccountDetailsLinkListener) linkCells[0].getListener())
			.setAccountList(resultList);
	}

}
