package com.ibm.itim.ui.listener.service;

import com.ibm.itim.ui.listener.RelatedTasksListener;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.markup.WHyperlink;

import java.util.LinkedList;
import java.util.List;

/**
 * Listener class used when we want to show
 * Reconciliation tasks in the Related Tasks section.
 */
public class ReconRelatedTasksListener extends RelatedTasksListener 
{

	/**
	 * Holds exactly the one resource given to the constructor, so resource tasks launched from
	 * here get a one-element list.
	 */
	private List _serviceList = new LinkedList();

	/**
	 * Construct with the service on which Reconcile action
	 * is invoked.
	 * @param resource is object to be invoked
	 */
	public ReconRelatedTasksListener(Object resource) 
	{
		_serviceList.add(resource);
	}
	
	/**
	 * Launches the task specified by the link that was clicked.
	 * @param ce is CommandEvent
	 */
	public void handleEvent(CommandEvent ce) 
	{
		WHyperlink hyperlink = (WHyperlink)ce.getSource();
		// The link index must line up with _taskIdList.
		int index = getRelatedTaskLinkIndex(hyperlink);
		String taskId = _taskIdList.get(index);
		boolean taskLaunched = false;

		// Only the setup task is launched with the service list. Every other task is launched by
		// id alone.
		if ("MANAGE_SERVICES-SETUP_RECON".equals(taskId)) 
		{
			taskLaunched = launchResourceTask(taskId, ce, new ReconSetupListener(), _serviceList);
		} 
		else 
		{
			taskLaunched = launchTask(taskId, ce.getTriggerContext());
		}
		
		// The loading page receives the launch outcome in both cases.
		forwardToLoadingPage(ce, taskLaunched);	

	}
}
