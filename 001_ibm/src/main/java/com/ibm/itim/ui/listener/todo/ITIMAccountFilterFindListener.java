package com.ibm.itim.ui.listener.todo;

import com.ibm.itim.ui.api.AccountSearch;
import com.ibm.itim.ui.api.ITIMAccount;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.AbstractFilterFindListener;
import com.ibm.itim.ui.view.todo.ITIMAccountFilterView;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.List;
import java.util.Locale;
import java.util.logging.Logger;

import javax.servlet.http.HttpSession;

public class ITIMAccountFilterFindListener extends AbstractFilterFindListener
{

	private static final String COPYRIGHT = "Acme Confidential - OCO Source Materials (C) COPYRIGHT Acme Corp. 2006 "
		+ "The source code for this program is not published or otherwise divested "
		+ "of its trade secrets, irrespective of what has been deposited with the "
		+ "U.S. Copyright Office.";
	
	private static final Logger logger = Logger.getLogger(ITIMAccountFilterFindListener.class.getPackage().getName());
	

	public ITIMAccountFilterFindListener(ITIMAccountFilterView view) {
		super(view);
	}

	/**
	 * Returns a one-element array holding only the criteria text. getSearchString and
	 * performSearch both read index 0, so the three must keep the same layout.
	 */
	protected Object[] getSearchParameters(WComponent eventSource, TriggerContext tc) {

		// return values
		Object[] searchParams = null;

		// retrieve the current AWPage object
		AWPage page = eventSource.getAWPage();

		// search criteria string
		WTextEntry searchTextEntry = (WTextEntry) page.findComponentById("textentry.criteria");
		// The "textentry.criteria" component must exist on the page. Its text is passed on
		// unchanged, including when it is empty.
		String searchString = searchTextEntry.getText();

		// set the list of search parameters
		searchParams = new Object[] { searchString };

		// return the search parameters
		return searchParams;
	}
	
	protected String getSearchString(Object[] searchParams)
	{
		// retrieve the search string
		return (String) searchParams[0];
	}
	
	/**
	 * Row columns are, in order: the selectable flag, the user ID and the owner name. The table's
	 * columns depend on this order.
	 */
	public Object[] getTableRow(Object data, Locale locale) throws ITIMUIException {

		ITIMAccount account = (ITIMAccount) data;

		
		Boolean selectable = Boolean.TRUE;
		// Stays empty for accounts with no owner, because getOwner is only called once hasOwner is
		// true.
		String personName = "";
		if (account.hasOwner())
			personName = account.getOwner().getName();
			
		
		/* accounts without an owner, inactive accounts and the delegator's own account cannot be selected */
		
		if( account.hasOwner() == false ||  account.isActive() == false || ((ITIMAccountFilterView) _view).getDelegatorsItimAccount().equals(account))
			selectable= Boolean.FALSE;

		
		// set the row data
		Object[] rowData = { selectable, account.getUserId(), personName};


		return rowData;
	}
	
	
	public List performSearch(Object[] searchParams, TriggerContext tc) throws ITIMUIException {

		// list of users returned from the search
		List systemUserList = null;

		String searchString;

		// retrieve the search string
		searchString = (String) searchParams[0];

		// search the directory server with the search criteria
		AccountSearch search = modelFactory.getAccountSearch((HttpSession) tc.getSession());
		systemUserList = search.searchSystemAccountsByUserId(searchString);
		return systemUserList;
	}


	/**
	 * No follow-up work is done after an account search.
	 */
	protected void doAfterSearch(List resultList, TriggerContext tc) throws ITIMUIException {
		// do nothing
		return;
	}

	
}
