package com.ibm.itim.ui.listener.service;

import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.account.AccountFilterFindByServiceListener;
import com.ibm.itim.ui.listener.account.NoncompliantAccountAttributInfoListener;
import com.ibm.itim.ui.listener.person.PersonDetailsLinkListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.renderer.WImageButtonTableCell;
import com.ibm.itim.ui.view.service.ManageServicesAccountsView;
import com.ibm.psw.wcl.core.TriggerContext;

import java.util.ArrayList;
import java.util.List;

/**
 * Search listener for the Manage Services accounts page that passes each result list on to the row
 * listeners of the results table.
 */
public class ManageServicesAccountFilterFindListener extends
    AccountFilterFindByServiceListener
{

	public ManageServicesAccountFilterFindListener(
	    ManageServicesAccountsView view, Service service)
	{
		super(view, service);
	}

	/**
	 * 
	 * Set the account list in the noncompliant account info Listener.
	 * 
	 * @param resultList
	 *            the result list
	 */

	protected void doAfterSearch(List resultList, TriggerContext tc)
	    throws ITIMUIException
	{

		// Set the account list in the noncompliant account info Listener
		WImageButtonTableCell[] buttonCells = _view.getResultsView()
		    .getImageButtonCells();
		((NoncompliantAccountAttributInfoListener) buttonCells[0].getListener())
		    .setAccountList(resultList);

		// Set the person list for the person details link listener

		HyperlinkTableCell[] linkCells = _view.getResultsView()
		    .getHyperlinkCells();

		// Built in step with resultList, so index i holds the owner of account i. Cell 0 must
		// carry the noncompliant-info listener and cell 1 the person-details listener.
		List personList = new ArrayList();

		for (int i = 0; i < resultList.size(); i++)
		{

			Person owner = ((Account) resultList.get(i)).getOwner();
			personList.add(owner);
			_ownerMap.put(resultList.get(i), owner == null ? null : owner.getName()); // the rows' owner names
		}
		((PersonDetailsLinkListener) linkCells[1].getListener())
		    .setPersonList(personList);

	}

}
