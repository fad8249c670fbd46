package com.ibm.itim.ui.listener.person;

import com.ibm.itim.ui.listener.RelatedTasksListener;
import com.ibm.itim.ui.listener.SetPageViewResourceListener;
import com.ibm.itim.ui.listener.access.RequestAccessSelectPersonListener;
import com.ibm.itim.ui.listener.account.RequestAccountForOtherSelectPersonListener;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.markup.WHyperlink;

import java.util.LinkedList;
import java.util.List;

/**
 * 
 * A specialization of RelatedTasksListener that handles launching of Person
 * related tasks. Each resource associated with this listener must be a Person
 * instance
 *  
 */
public class PersonRelatedTasksListener extends RelatedTasksListener {

	/**
	 * Holds exactly the one resource from the constructor, in the list form that
	 * launchResourceTask takes.
	 */
	private List _resourceList = new LinkedList();

	/**
	 * Constructor
	 * 
	 * @param resource
	 *            the Person associated with related tasks
	 */
	public PersonRelatedTasksListener(Object resource) {
		_resourceList.add(resource);
	}

	/**
	 * @see ITIMListener#handleEvent(CommandEvent)
	 */
	public void handleEvent(CommandEvent ce) {

		/*
		 * Get the task ID of the selected related task link
		 */
		WHyperlink hyperlink = (WHyperlink) ce.getSource();
		// The link index selects from _taskIdList, so the links and task ids must be in the same
		// order.
		int index = getRelatedTaskLinkIndex(hyperlink);
		String taskId = _taskIdList.get(index);

		/*
		 * Determine how to launch the related task
		 */
		boolean taskLaunched;

		// for request account/access: link to appropriate views with correct
		// resource
		if ("MANAGE_PEOPLE-REQUEST_ACCOUNT".equals(taskId)) {
			// Request account and request access start their person-selection listeners with this
			// person already given as the resource.
			taskLaunched = launchResourceTask(taskId, ce,
					new RequestAccountForOtherSelectPersonListener(),
					_resourceList);
		} else if ("MANAGE_USERS-REQUEST_ACCESS".equals(taskId)) {
			taskLaunched = launchResourceTask(taskId, ce,
					new RequestAccessSelectPersonListener(), _resourceList);
		} else if ("CREATE_ANOTHER_SIMILAR_PERSON"
				.equals(taskId)) {
			// This launches the create-person task, not its own id, and passes this person as the
			// resource for the page view.
			taskLaunched = launchResourceTask("MANAGE_PEOPLE-CREATE_PERSON",
					ce, new SetPageViewResourceListener(), _resourceList);
		} else {

			/*
			 * By default, simply launch the task using its ID
			 */
			taskLaunched = launchTask(taskId, ce.getTriggerContext());
		}

		/*
		 * Forward to the loading page, which will then forward to the related
		 * task
		 */
		forwardToLoadingPage(ce, taskLaunched);
	}

}
