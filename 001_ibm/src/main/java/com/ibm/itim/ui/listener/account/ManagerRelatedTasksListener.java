package com.ibm.itim.ui.listener.account;

import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.listener.RelatedTasksListener;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.markup.WHyperlink;

import java.util.LinkedList;
import java.util.List;

/**
 * This class listener handles manager related tasks listener.
 * It contains the handleEvent method that determines
 * which action and launches the
 * related account task.
 * 
 *
 */
public class ManagerRelatedTasksListener extends RelatedTasksListener {

	//The Person instance the manager related account tasks are launched for.
	private List _personList = new LinkedList();

	/**
	 * ManagerRelatedTasksListener constructor.
	 *
	 * This constructor creates a new RelatedTasksListener to handle related
	 * account tasks.  The person instance is the manager for manager related accounts tasks.
	 * 
	 * @param manager The instance of the manager.
	 */
	public ManagerRelatedTasksListener(Person manager) {
	    // The list always holds just this manager and is passed as the resource list for the
	    // person-based tasks.
	    _personList.add(manager);
	}
	
	
	/**
	 * This method handles the related tasks links.
	 * 
	 * @param ce The CommandEvent instance sent by the related task link.
	 * 
	 */
	public void handleEvent(CommandEvent ce) {
		
		boolean loadingPageLaunched = false;
		
		WHyperlink link = (WHyperlink) ce.getSource();

		// The link's index selects its task id, so links and _taskIdList must be in the same
		// order.
		int linkId = getRelatedTaskLinkIndex(link);
		String taskId = _taskIdList.get(linkId);
		
		// Launch the MANAGE_PEOPLE-* account links as the matching
		// MANAGE_SUBORDINATES_ACCOUNTS-* tasks for the manager
		if ("MANAGE_PEOPLE-REQUEST_ACCOUNT".equals(taskId)) {
			// MANAGE_PEOPLE account tasks are launched as the matching subordinate task with the
			// manager already supplied.
			loadingPageLaunched = launchResourceTask(
					"MANAGE_SUBORDINATES_ACCOUNTS-REQUEST_ACCOUNT", ce, 
					new RequestAccountManagerSelectPersonListener(), _personList);
		}
		else if ("MANAGE_PEOPLE-CHANGE_ACCOUNT".equals(taskId)) {
			loadingPageLaunched = launchResourceTask(
					"MANAGE_SUBORDINATES_ACCOUNTS-CHANGE_ACCOUNT", ce, 
					new ChangeAccountManagerSelectPersonListener(), _personList);
		}
		else if ("MANAGE_PEOPLE-DELETE_ACCOUNT".equals(taskId)) {
			loadingPageLaunched = launchResourceTask(
					"MANAGE_SUBORDINATES_ACCOUNTS-DELETE_ACCOUNT", ce, 
					new DeleteAccountManagerSelectPersonListener(), _personList);
		} else {
			
			// map MANAGE_MY_ACCOUNTS-* links to the matching
			// MANAGE_SUBORDINATES_ACCOUNTS-* tasks
			if ("MANAGE_MY_ACCOUNTS-REQUEST_ACCOUNT".equals(taskId)) {
				// MANAGE_MY_ACCOUNTS ids are only renamed and launched without a person. Any other
				// id is launched unchanged.
				taskId = "MANAGE_SUBORDINATES_ACCOUNTS-REQUEST_ACCOUNT";
			} else if ("MANAGE_MY_ACCOUNTS-CHANGE_ACCOUNT".equals(taskId)) {
				taskId = "MANAGE_SUBORDINATES_ACCOUNTS-CHANGE_ACCOUNT";
			} else if ("MANAGE_MY_ACCOUNTS-DELETE_ACCOUNT".equals(taskId)) {
				taskId = "MANAGE_SUBORDINATES_ACCOUNTS-DELETE_ACCOUNT";
			}
			
			loadingPageLaunched = launchTask(taskId, ce.getTriggerContext());
		}
		
		// This forward depends on whether one of the launches above opened a loading page.
		forwardToLoadingPage(ce, loadingPageLaunched);
	
	}
}
