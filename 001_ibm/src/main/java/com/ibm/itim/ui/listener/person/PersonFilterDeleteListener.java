/*
 * Handles the delete-person command. It takes the people selected in the search results, checks
 * "remove" authorization for them, and forwards to a confirmation page whose DELETE button runs
 * PersonDeleteConfirmListener and whose CANCEL button closes the task. The session value
 * mode.restore decides whether the people's accounts are deleted with them, and ITIMUIException
 * from the checks leads to the error page.
 */
package com.ibm.itim.ui.listener.person;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.FilterCommandListener;
import com.ibm.itim.ui.listener.IResourceListener;
import com.ibm.itim.ui.listener.ListenerACIHelper;
import com.ibm.itim.ui.listener.TaskCloseListener;
import com.ibm.itim.ui.view.ConfirmationView;
import com.ibm.itim.ui.view.ScheduleConfirmationWithInputView;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.ICommandListener;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

public class PersonFilterDeleteListener extends FilterCommandListener implements IResourceListener{
	private static final String copyright = "Example Corp. Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2006 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
	/**
	 *  Creates a new instance of PersonFilterDeleteListener
	 */
	public PersonFilterDeleteListener()
	{
		super();
	}

	/**
	 *  Creates a new instance of PersonFilterDeleteListener
	 * 
	 *  using the given manager factory
	 */
	public PersonFilterDeleteListener(AbstractITIMManagerFactory managerFactory)
	{
		super(managerFactory);
	}
	
	public void commandPerformed(CommandEvent event){
		super.commandPerformed(event);
	    List peopleToDelete = getSelectedResultsList(sessionWrapper);
        handleEvent(event, peopleToDelete);
	}
	
	/**
	 * authorizes the delete and forwards to the confirmation page, or to the error page if an error occurs
	 * 
	 */
	@SuppressWarnings("unchecked")
	public void handleEvent(CommandEvent event, List resourceList) {
	    // mode.restore must hold an Integer; only its lowest bit is read, so 3 gives
	    // deleteAccounts true and 2 gives false.
	    int deleteMode = (int) ((Integer)sessionWrapper.getAttribute("mode.restore"));
	    boolean deleteAccounts = (deleteMode & 1) != 0;
	    try {
		ListenerACIHelper helper = new ListenerACIHelper(sessionWrapper, locale, modelFactory);
		List unauthorizedList = helper.authorizeForPeople(resourceList, deleteAccounts, "remove", "DELETE_PERSON");
		// The page is built for every selected person before unauthorized ones are reported, so
		// the errors are added to a view that has already been set.
		ConfirmationView view = setupConfirmPage(resourceList, deleteAccounts);
		if (unauthorizedList.size() > 0) {
		    helper.addAuthorizationErrorForPeople(view, unauthorizedList, deleteAccounts, "DELETE_PERSON");		    
		} 
		super.setForward(event, view.getUrl());
	    } catch (ITIMUIException e) {
		forwardToErrorPage(event, e);
	    }	
	}
	
	private ConfirmationView setupConfirmPage (List peopleToDelete,boolean deleteAccounts) {
		// Initialize a set of listeners
		LinkedHashMap buttonMap = new LinkedHashMap();
		// The map keeps DELETE before CANCEL; both entries are read straight back to pass to the
		// view constructor.
		buttonMap.put("DELETE", new PersonDeleteConfirmListener(peopleToDelete, deleteAccounts));
		buttonMap.put("CANCEL", TaskCloseListener.getInstance());
		
		ConfirmationView view = new ScheduleConfirmationWithInputView(sessionWrapper, locale, "MANAGE_PEOPLE", 
		    "DELETE_PERSON", (String)null, (String[])null,
		    "DELETE", (ICommandListener)buttonMap.get("DELETE"), "CANCEL", (ICommandListener)buttonMap.get("CANCEL"));
		
		
		// Up to ten people are listed by name; for example, 12 people with accounts kept show
		// DELETE_PEOPLE_NUMBER with the argument "12".
		if (peopleToDelete.size() <= 10) { 
			List personNameList = new LinkedList();
			for(Iterator it = peopleToDelete.iterator(); it.hasNext(); ) {
				personNameList.add(((Person)it.next()).getName());
			}

			String shortListKey = null;
			if(deleteAccounts) 
				shortListKey = "DELETE_PEOPLE_ACCOUNTS_ITEMS";
			else 
				shortListKey = "DELETE_PEOPLE_ITEMS";
			
			view.setListAsMessageArg(personNameList, shortListKey, null);
		} else {
			if (deleteAccounts) {
				view.setConfirmationKey("DELETE_PEOPLE_ACCOUNTS_NUMBER");
			} else {
				view.setConfirmationKey("DELETE_PEOPLE_NUMBER");
			}
			view.setConfirmationMessageArgs(new String[]{String.valueOf(peopleToDelete.size())});
		}
		// The page is cleared before set stores the newly configured view.
		view.clearPage();
		view.set();
		return view;
	}

}
