/*
 * Opens the account list for the first person in a resource list and forwards to that view's URL,
 * or to the error page if building the view raises an ITIMUIException.
 */
package com.ibm.itim.ui.listener.account;

import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.IResourceListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.person.ManagePeopleAccountsView;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.List;

/**
 * Listener to launch the Account Management task by selecting person
 */
public class ManageAccountsSelectPersonListener extends ITIMListener 
									implements IResourceListener {

	/**
	 * handle event for the filter command listener
	 * @see com.ibm.itim.ui.listener.IResourceListener#handleEvent(com.ibm.psw.wcl.core.CommandEvent, java.util.List)
	 */
	public void handleEvent(CommandEvent ce, List resourceList) {
		// Expects a non-empty list whose first element is a Person; any further elements are
		// ignored.
		Person person = (Person)resourceList.get(0);
		try {
			ManagePeopleAccountsView listView = 
				new ManagePeopleAccountsView(sessionWrapper, ce.getTriggerContext().getLocale(), person);
			listView.doFinalSetup();
			listView.set();
			setForward(ce, listView.getUrl());		
		} catch (ITIMUIException e) {
			forwardToErrorPage(ce, e);
		}
	}
}
