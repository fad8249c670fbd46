/*
 * Launches service tasks from the related-task links shown for one service. The clicked
 * hyperlink's index picks a task id from the base class's _taskIdList. Each known id starts its
 * resource task with a matching select-service listener and a list holding the service, then
 * forwards to the loading page with the launch result. Both view-requests ids use the same
 * requests listener, and any other id is left to RelatedTasksListener.
 */
package com.ibm.itim.ui.listener.service;

import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.listener.RelatedTasksListener;
import com.ibm.itim.ui.listener.access.ManageGroupsSelectServiceListener;
import com.ibm.itim.ui.listener.account.RequestAccountByServiceSelectServiceListener;
import com.ibm.itim.ui.listener.requests.ViewRequestsByServiceResouceListener;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.markup.WHyperlink;

import java.util.LinkedList;
import java.util.List;

/**
 * Service related tasks listener handles event from the service related tasks.
 * 
 */
public class ServiceRelatedTasksListener extends RelatedTasksListener {
	private static final long serialVersionUID = -6681309582150228646L;

	/**
	 * Kept as a list because launchResourceTask takes its resources as a list; it holds just the
	 * constructor's service.
	 */
	private List _serviceList = new LinkedList();

	public ServiceRelatedTasksListener(Service service) {
		_serviceList.add(service);
	}

	/**
	 * Handle related task link click event to launch the associated tasks.
	 * 
	 * @param ce
	 *            Event originated from the service related tasks link.
	 */
	public void handleEvent(CommandEvent ce) {
		WHyperlink hyperlink = (WHyperlink) ce.getSource();
		// The link index is used directly in _taskIdList, so the related-task links and the task
		// ids must line up position for position.
		int index = getRelatedTaskLinkIndex(hyperlink);
		String taskId = _taskIdList.get(index);
		if ("MANAGE_SERVICES-REQUEST_ACCOUNT".equals(taskId)) {
			boolean taskLaunched = launchResourceTask(taskId, ce, new RequestAccountByServiceSelectServiceListener(), _serviceList);
			forwardToLoadingPage(ce, taskLaunched);
		} else if ("MANAGE_SERVICES-MANAGE_GROUPS".equals(taskId)) {
			boolean taskLaunched = launchResourceTask(taskId, ce, new ManageGroupsSelectServiceListener(), _serviceList);
			forwardToLoadingPage(ce, taskLaunched);
		} else if ("MANAGE_SERVICES-MANAGE_ACCOUNT_DEFAULTS".equals(taskId)) {
			boolean taskLaunched = launchResourceTask(taskId, ce, new AccountDefaultsSelectServiceListener(), _serviceList);
			forwardToLoadingPage(ce, taskLaunched);		
		} else if ("VIEW_REQUESTS-VIEW_REQUEST_BY_SERVICE".equals(taskId)) {
			boolean taskLaunched = launchResourceTask(taskId, ce, new ViewRequestsByServiceResouceListener(), _serviceList);
			forwardToLoadingPage(ce, taskLaunched);
		} else if ("VIEW_REQUESTS-VIEW_ALL_OTHERS_REQUEST".equals(taskId)) {
			boolean taskLaunched = launchResourceTask(taskId, ce, new ViewRequestsByServiceResouceListener(), _serviceList);
			forwardToLoadingPage(ce, taskLaunched);
		} else if ("MANAGE_SERVICES-ENFORCE_POLICY".equals(taskId)) {
			boolean taskLaunched = launchResourceTask(taskId, ce, new EnforcePolicyServiceSelectedListener(), _serviceList);
			forwardToLoadingPage(ce, taskLaunched);
		} else {
			super.handleEvent(ce);
		}
	}
}
