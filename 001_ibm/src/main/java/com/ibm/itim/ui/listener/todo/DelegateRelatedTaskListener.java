/*
 * Sends a click on one of the delegation related-task links to the listener that runs that task,
 * along with the person or account the links were built for. Each constructor wraps its resources
 * in one-element lists. handleEvent maps the clicked hyperlink to a task id through the inherited
 * _taskIdList, launches the matching task, and then forwards to the loading page.
 */
package com.ibm.itim.ui.listener.todo;

import com.ibm.itim.ui.listener.RelatedTasksListener;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.markup.WHyperlink;

import java.util.LinkedList;
import java.util.List;

/**
 * 
 * Action pages: Next failure: DO NOT forward to an error page directly from this listener. A dialog should be populated instead. Next Success:
 * 
 */

public class DelegateRelatedTaskListener extends RelatedTasksListener
{
	/** Default copyright message to be added in all source files */
	private static final String COPYRIGHT = "Sample Software Confidential " + "- OCO Source Materials (C) COPYRIGHT Sample Software " + "2006 "
			+ "The source code for this program is not published or " + "otherwise divested of its trade secrets, irrespective "
			+ "of what has been deposited with the U.S. Copyright Office.";

	private List _peopleList = new LinkedList();
	/**
	 * Stays null unless the two-argument constructor runs, so the to-do task receives a list only
	 * when an account was given.
	 */
	private List _accountList;

	public DelegateRelatedTaskListener(Object resource)
	{
		_peopleList.add(resource);
	}

	public DelegateRelatedTaskListener(Object peopleResource, Object accountResource)
	{
		_peopleList.add(peopleResource);
		_accountList = new LinkedList();
		_accountList.add(accountResource);
	}

	@Override
	public void handleEvent(CommandEvent ce)
	{
		WHyperlink hyperlink = (WHyperlink) ce.getSource();
		// The link's position selects its task id; an id other than the two below leaves
		// taskLaunched false.
		int index = getRelatedTaskLinkIndex(hyperlink);
		String taskId = _taskIdList.get(index);
		boolean taskLaunched = false;

		if ("MANAGE_PEOPLE-DELEGATE_ACTIVITIES_SYSTEMUSER".equals(taskId))
		{
			taskLaunched = launchResourceTask(taskId, ce, new DelegateActivitiesSelectSystemUserListener(), _peopleList);
		}
		else if ("VIEW_TODOS_BY_USER".equals(taskId))
		{
			taskLaunched = launchResourceTask(taskId, ce, new ToDoForOthersListListener(), _accountList);
		}

		// Runs on every click, launched or not, and passes along the launch result.
		forwardToLoadingPage(ce, taskLaunched);
	}
}
