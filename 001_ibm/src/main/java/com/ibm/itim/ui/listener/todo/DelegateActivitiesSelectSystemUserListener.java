package com.ibm.itim.ui.listener.todo;

import com.ibm.itim.ui.UISecurity;
import com.ibm.itim.ui.api.ITIMAccount;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.customizer.widgets.CustomMessageInfo;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.FilterCommandListener;
import com.ibm.itim.ui.listener.IResourceListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIInstructionResources;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.view.todo.ManageDelegateSchedulesView;
import com.ibm.itim.ui.view.todo.SelectAccountToDelegateView;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The Class DelegateActivitiesSelectSystemUserListener.
 */
public class DelegateActivitiesSelectSystemUserListener extends FilterCommandListener
		implements IResourceListener
{

	/** Default copyright message to be added in all source files */
	private static final String COPYRIGHT = "Sample Software Confidential " + "- OCO Source Materials (C) COPYRIGHT Sample Software " + "2006 "
			+ "The source code for this program is not published or " + "otherwise divested of its trade secrets, irrespective "
			+ "of what has been deposited with the U.S. Copyright Office.";

	/** The Constant LOGGER. */
	private static Logger LOGGER = Logger.getLogger(DelegateActivitiesSelectSystemUserListener.class.getPackage().getName());

	/**
	 * Delegates activities to another user. Retrieves the accounts of the other user. If the user has more than one account, it passes the
	 * control to the Select Account To Delegate page first. If the user has exactly one account, it displays the Manage Delegate Schedules page.
	 * 
	 * @param ce
	 *          the command event
	 * @param resourceList
	 *          the resource list
	 */
	@Override
	public void handleEvent(CommandEvent ce, List resourceList)
	{

		// Declared outside the try so the catch block can name the person. It stays null if
		// building the view throws, and then the error message gets no arguments.
		SelectAccountToDelegateView selectAccountToDelegateView = null;
		try
		{
			String forwardURL = null;
			// Only the first entry of resourceList is used, and it must be a Person.
			selectAccountToDelegateView = createSelectionAccountView(resourceList);

			// The account count picks one of three outcomes: go straight to the schedules page
			// (1), show the account selection page (more than 1), or show an error (0).
			int accountCount = selectAccountToDelegateView.getItimAccounts().size();

			//
			// If we came back with any accounts for the user, display the next page
			// depending upon how many accounts the person has.
			//
			// If you dont have any visible accounts, display a message box saying you do not have
			// permission to delegate
			// If you have more than one account, display the SelectAccountToDelegate
			//
			CustomMessageInfo customMessageInfo = new CustomMessageInfo(locale, "ERROR_NO_ITIM_ACCOUNT_TO_DELEGATE",
					UIMessageResources.class.getName(), null, 1, 0,
					new String[]
					{ selectAccountToDelegateView.getPersonName() }, false);

			// With exactly one account the selection page is skipped. The single account is used
			// only if it is active or the current user holds role 1.
			if (accountCount == 1)
			{
				List itimAccountsList = selectAccountToDelegateView.getItimAccounts();
				ITIMAccount account = (ITIMAccount) itimAccountsList.get(0);
				// The account can be delegated if it is active or the current user holds role 1. Otherwise, pop-up an "unable to delegate"
				// error message.
				if (account.isActive() || UISecurity.isCurrentUserInRole(sessionWrapper.getSession(), 1))
				{
					// The list holds one account here, and createManageDelegationView uses element
					// 0.
					ManageDelegateSchedulesView view = createManageDelegationView(selectAccountToDelegateView.getItimAccounts());
					String title1 = JspUtils.getPortfolio(locale, "MANAGE_PEOPLE");
					String title2 = JspUtils.getPortfolio(locale, "DELEGATE_TODOS");
					view.setTitle(title1, title2);
					forwardURL = view.getUrl();
				}
				else
				{
					forwardToErrorPage(ce, customMessageInfo);
				}

			}
			else if (accountCount > 1)
			{
				// Show the "select account to delegate" page only if at least one account is active or the current user holds role 1.
				// Otherwise, pop-up an error message.
				List itimAccounts = selectAccountToDelegateView.getItimAccounts();
				// The role check does not depend on the account. If the user holds role 1, the
				// first account already qualifies and inactive accounts are never examined.
				boolean showSelectAccountToDelegateView = false;
				// Ensure that the account list is not null
				if (itimAccounts != null)
				{
					ITIMAccount itimAccount = null;
					for (Iterator iter = itimAccounts.iterator(); iter.hasNext();)
					{
						itimAccount = (ITIMAccount) iter.next();
						// Check if this account is active or if the current user holds role 1. If either of these is true, then set the local
						// variable to true.
						if (itimAccount.isActive() || UISecurity.isCurrentUserInRole(sessionWrapper.getSession(), 1))
						{
							showSelectAccountToDelegateView = true;
							// One qualifying account is enough to show the selection page.
							break;
						}
					}

					if (showSelectAccountToDelegateView)
					{
						// The selection page lists every account of the person, including inactive
						// ones.
						forwardURL = selectAccountToDelegateView.getUrl();
					}
					else
					{
						// We popup the error message box saying "unable to delegate"
						forwardToErrorPage(ce, customMessageInfo);
					}
				}
			}
			else
			// ie, account count <= 0
			{
				// No accounts at all gives the same error as having no usable account.
				forwardToErrorPage(ce, customMessageInfo);
			}
			// Every error branch leaves forwardURL null, so setForward is never called after
			// forwardToErrorPage.
			if (forwardURL != null)
			{
				setForward(ce, forwardURL);
			}
		}
		catch (ITIMUIException e)
		{
			LOGGER.log(Level.SEVERE, e.getMessage(), e);
			// The person name is passed only when the view was built before the failure.
			CustomMessageInfo errorcustomMessageInfo = new CustomMessageInfo(locale, "ERROR_GETTING_DELEGATION_SCHEDULES_NOT_AUTHORIZED",
					UIMessageResources.class.getName(), null, 1, 0,
					selectAccountToDelegateView == null ? null : new String[]
					{ selectAccountToDelegateView.getPersonName() }, false);
			forwardToErrorPage(ce, errorcustomMessageInfo);
		}

	}

	/**
	 * Handles the buttons of the account selection page. Any command other than OK or CANCEL does
	 * nothing beyond the superclass handling.
	 */
	@Override
	public void commandPerformed(CommandEvent ce)
	{
		super.commandPerformed(ce);

		String action = ce.getCommandName();
		// These are the accounts chosen on the selection page. Only the first one is used.
		List selectedResults = super.getSelectedResultsList(sessionWrapper);

		if (action.equals("OK"))
		{
			try
			// ok button has been pressed..display manage delegation schedules page
			{
				ManageDelegateSchedulesView manageDelegView = createManageDelegationView(selectedResults);
				String title1 = JspUtils.getPortfolio(locale, "MANAGE_PEOPLE");
				String title2 = JspUtils.getPortfolio(locale, "DELEGATE_TODOS");
				manageDelegView.setTitle(title1, title2);
				setForward(ce, manageDelegView.getUrl());
			}
			catch (ITIMUIException e)
			{
				LOGGER.log(Level.SEVERE, e.getMessage(), e);
				CustomMessageInfo errorcustomMessageInfo = new CustomMessageInfo(locale, "ERROR_GETTING_DELEGATION_SCHEDULES_NOT_AUTHORIZED",
						UIMessageResources.class.getName(), null, 1, 0,
						null, false);
				forwardToErrorPage(ce, errorcustomMessageInfo);
			}

		}
		else if (action.equals("CANCEL"))
		{
			// CANCEL ends the task without creating a schedule.
			PSUtils.closeCurrentTask(ce);
		}
	}

	/**
	 * Creates the manage delegation view.
	 * 
	 * @param resourceList
	 *          the resource list
	 * @return the manage delegate schedules view
	 * @throws ITIMUIException
	 *           the ITIM UI exception
	 */
	private ManageDelegateSchedulesView createManageDelegationView(List resourceList) throws ITIMUIException
	{
		// Precondition: the list is non-empty and its first element is an ITIMAccount. The
		// instructions name that account's owner.
		ITIMAccount itimAccount = (ITIMAccount) resourceList.get(0);
		ManageDelegateSchedulesView manageDelegationView = null;

		// build view and set instructions
		manageDelegationView = new ManageDelegateSchedulesView(sessionWrapper, locale, itimAccount);
		manageDelegationView.setInstructionMessage(NLSUtils.getLocalizedString(locale, UIInstructionResources.class.getName(),
				"MANAGE_DELEGATE_SCHEDULES_OTHER", itimAccount.getOwner().getName()));
		// Throws ITIMUIException
		manageDelegationView.set();
		return manageDelegationView;
	}

	/**
	 * Creates the selection account view.
	 * 
	 * @param resourceList
	 *          the resource list
	 * @return the select account to delegate view
	 * @throws ITIMUIException
	 *           the ITIM UI exception
	 */
	private SelectAccountToDelegateView createSelectionAccountView(List resourceList) throws ITIMUIException
	{
		// The first resource is cast to Person, so any other type fails here. set() below may
		// throw ITIMUIException, which handleEvent catches.
		Person selectedPerson = (Person) resourceList.get(0);
		SelectAccountToDelegateView selectAccountToDelegateView = null;

		List itimAccounts = selectedPerson.getItimAccounts();
		selectAccountToDelegateView = new SelectAccountToDelegateView(sessionWrapper, locale, itimAccounts);

		selectAccountToDelegateView.setItimAccounts(itimAccounts);

		String personName = selectedPerson.getName();
		selectAccountToDelegateView.setPersonName(personName);

		selectAccountToDelegateView.set();
		return selectAccountToDelegateView;
	}

}
