/*
 * Approves every work item of a group and builds one success message for all of them.
 * handleApproval sends the comments and justification to each item's approve call.
 * getSuccessMessage either lists each item under a heading or, for groups larger than ten, states
 * only the count.
 */
package com.ibm.itim.ui.listener.todo;

import com.ibm.itim.ui.api.ApprovalTodo;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.resources.NLSUtils;

import java.util.Collection;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

/**
 * This listener class is responsible for servicing the
 * approve request for a group of work items.
 */
public class ApprovalGroupApproveListener extends ApprovalGroupListener
{
	private static final String COPYRIGHT = "Example Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2008 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	private static final Logger LOGGER = Logger.getLogger(ApprovalGroupApproveListener.class.getPackage().getName());
	
	/**
	 * No arg ctor
	 */
	public ApprovalGroupApproveListener()
	{
		super();
	}

	protected void handleApproval(ApprovalTodo approval, String comments, String justification)
		throws ITIMUIException
	{
		approval.approve(comments, justification);
	}
	
	protected String getSuccessMessage(HttpServletRequest request, Collection approvals)
	{
		StringBuffer buffer = new StringBuffer();
		// list each approved item only for small groups, otherwise just the count
		if(approvals.size()<=10)
		{
			buffer.append(JspUtils.getSuccess(request,"TODO_GROUP_APPROVE"));
			Iterator iter = approvals.iterator();
			while(iter.hasNext())
			{
				ApprovalTodo approval = (ApprovalTodo)iter.next();
				
				String requestedFor =
					(approval.requestedFor() == null)
						? NLSUtils.getText(request.getLocale(), "NO_OWNER_BRACKETS")
						: approval.requestedFor();
				
				// Each item line is preceded by an HTML line break, so the result is built as HTML
				// text.
				buffer.append("<br>");

				// A failed type lookup is logged and leaves the type empty, so that item's line is
				// then chosen by its assignment subject.
				String approvalType = "";
				try {
					approvalType = approval.getType();
				} catch (ITIMUIException e) {
					LOGGER.log(Level.SEVERE, "ApprovalGroupApproveListener internal error", e);
				}
			
				// Recertification items and items with a null or blank subject show only the
				// requested-for name; the others also show the subject.
				if ("userRecertification".equals(approvalType)) {
					buffer.append(JspUtils.getSuccess(request, "TODO_ACTIVITY_APPROVE_REJECT_USER_INFO", requestedFor));
			
				} else if (approval.getAssignmentSubject()==null || approval.getAssignmentSubject().trim().length()==0) {
					buffer.append(JspUtils.getSuccess(request, "TODO_ACTIVITY_APPROVE_REJECT_USER_INFO", requestedFor));
				} else {
					buffer.append(JspUtils.getSuccess(request, "TODO_ACTIVITY_APPROVE_REJECT_INFO", approval.getAssignmentSubject(), requestedFor));
				}
			}
		}
		else
			buffer.append(JspUtils.getSuccess(request, "TODO_GROUP_APPROVE_BIG",
		                                  String.valueOf(approvals.size())));
		return buffer.toString();
	}
}
