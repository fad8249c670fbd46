package com.ibm.itim.ui.listener.todo;

import com.ibm.itim.ui.api.ApprovalTodo;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.psw.wcl.components.message.MessageInfo;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

/**
 * This class will be the parent of ApprovalDetailsApproveListener and ApprovalDetailsRejectListener.
 * It collects the code common to both of them.
 *
 * <p><b>NOTE:</b> This class services only individual work items.
 *
 * @see ApprovalListener
 * @see ApprovalGroupListener
 */
public abstract class ApprovalDetailsListener extends ApprovalListener
{
	public static final String COPYRIGHT = "Example Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2005, 2009 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	/**
	 * No arg ctor
	 */
	public ApprovalDetailsListener()
	{
		super();
	}

	/**
	 * @see com.ibm.itim.ui.listener.todo.ApprovalListener#cleanup(HttpServletRequest, Collection, Collection, Collection)
	 */
	protected String cleanup(
		HttpServletRequest request,
		Collection successList,
		Collection warningList,
		Collection failureList)
	{
		// update the todo table
		TodoListenerUtils.updateTodoTable(request);

		// todo count will always be 1, just decrement
		sessionWrapper.setAttribute(
			"num.todos",
			((Integer) sessionWrapper.getAttribute("num.todos")).intValue() - 1);

		setupSuccessPage(request, successList, warningList, failureList);

		return "/jsp/common/success.jsp";
	}

	/**
	 * @see ApprovalListener#getApprovals()
	 */
	protected Collection getApprovals()
	{
		Vector v = new Vector(1);
		v.add((ApprovalTodo) sessionWrapper.getAttribute("current.todo"));
		return v;
	}

	/**
	 * Sets up the success page.
	 *
	 * @param request			HttpServletRequest Object
	 * @param successList		List of approvals that suceeded
	 * @param warningList		List of approvals that were not found
	 * @param failureList		List of exceptions generated
	 */
	protected void setupSuccessPage(
		HttpServletRequest request,
		Collection successList,
		Collection warningList,
		Collection failureList)
	{
		// The message stays empty unless something succeeded, so getSuccessMessage only ever sees
		// a non-empty list.
		String message = "";
		if (!successList.isEmpty())
		    message = getSuccessMessage(request, successList);

		SuccessView view = new SuccessView(
		    this.sessionWrapper,
            this.locale,
            "MANAGE_TODO_LIST",
            "MANAGE_APPROVALS");

		if (!successList.isEmpty())
		    view.setSuccessMessageKey(message);
		else
		{
			// With no successes, the page shows the blank-message key plus a not-found warning.
			view.setSuccessMessageKey("TODO_BLANK_WARNING");
			view.setWarningMessageInfo(
				new MessageInfo(
					locale,
					"TODO_NOT_FOUND",
					UIMessageResources.class.getName(),
					PSUtils.getTmsId("TODO_NOT_FOUND", locale),
					3,
					0,
					new Object[] { ((ApprovalTodo) warningList.iterator().next()).getSubject() },
					false));
		}

		// setup warning messages
		StringBuffer buffer = new StringBuffer();
		if (!warningList.isEmpty())
		{
			Iterator iter = warningList.iterator();
			while (iter.hasNext())
			{
				ApprovalTodo approval = (ApprovalTodo) iter.next();
				String requestedFor =
					(approval.requestedFor() == null)
						? NLSUtils.getText(request.getLocale(), "NO_OWNER_BRACKETS")
						: approval.requestedFor();

				// Each not-found item is prefixed with "<br>". All of them travel as the single
				// argument of one warning message.
				buffer.append("<br>");
				buffer.append(
					JspUtils.getSuccess(
						request,
						"TODO_ACCOUNT_USER_INFO",
						approval.getSubject(), 
						requestedFor));
			}
			view.setWarningMessageInfo(
				new MessageInfo(
					locale,
					"ERROR_ACTIVITIES_NOT_FOUND",
					UIMessageResources.class.getName(),
					PSUtils.getTmsId("ERROR_ACTIVITIES_NOT_FOUND", locale),
					2,
					0,
					new Object[] { buffer },
					false));
		}

		// setup error messages
		if (!failureList.isEmpty())
		{
			// The view takes its error messages from this listener, which collects one per
			// exception below.
			view.setMessageProducer(this);
			
			Iterator it = failureList.iterator();
			while (it.hasNext())
			{
				// Every element of failureList must be an ITIMUIException, or this cast fails.
				ITIMUIException e = (ITIMUIException) it.next();
				addMessageInfoForException(e, locale);
			}
			
		}

		// add the other tasks
		String[] viewTodoListOtherTask =
			{ "ADMIN_CONSOLE_VIEW_TODO_LIST", "TODO_VIEW_LIST" };

		String[] continueWorkingWithGroupedActivitiesOtherTask =
			TodoListenerUtils.getContinueWorkingWithGroupedActivitiesOtherTask(sessionWrapper);
		String[][] otherTasks;
		// When the grouped-activities task is present, it is listed before the view-list task.
		if (continueWorkingWithGroupedActivitiesOtherTask != null)
			otherTasks =
				new String[][] {
					continueWorkingWithGroupedActivitiesOtherTask,
					viewTodoListOtherTask };
		else
			otherTasks = new String[][] { viewTodoListOtherTask };

		ItemGroupRelatedTasksListener relatedTasksListener = new ItemGroupRelatedTasksListener();
		view.addOtherTasksWithOutViewableCheck(otherTasks, relatedTasksListener);

		// finish
		view.clearPage();
		view.set();
	}

}
