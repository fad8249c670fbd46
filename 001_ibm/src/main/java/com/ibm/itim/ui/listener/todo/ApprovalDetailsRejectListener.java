/*
 * Rejects a single work item and builds the text for the success page that the inherited cleanup
 * prepares. handleApproval passes the comments and justification to the item's reject call. The
 * inherited setupSuccessPage calls getSuccessMessage only when at least one rejection succeeded.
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
 * approval detail reject request for a single work item.
 *
 * @see ApprovalDetailsApproveListener
 */
public class ApprovalDetailsRejectListener extends ApprovalDetailsListener
{
	private static final String COPYRIGHT = "Example Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2008 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	private static final Logger LOGGER = Logger.getLogger(ApprovalDetailsRejectListener.class.getPackage().getName());
	
	/**
	 * No arg ctor
	 */
	public ApprovalDetailsRejectListener()
	{
		super();
	}

	/**
	 * An ITIMUIException from reject is not caught here and reaches the caller.
	 */
	protected void handleApproval(ApprovalTodo approval, String comments, String justification)
			throws ITIMUIException {
		approval.reject(comments, justification);
	}

	/**
	 * @see com.ibm.itim.ui.listener.todo.ApprovalListener#getSuccessMessage(HttpServletRequest, Collection)
	 */
	protected String getSuccessMessage(HttpServletRequest request, Collection approvals)
	{
		// Only the first rejected item is described; with no items the result is the empty string.
		Iterator iter = approvals.iterator();
		if(iter.hasNext())
		{
			ApprovalTodo approval = (ApprovalTodo)iter.next();
			
			String requestedFor =
				(approval.requestedFor() == null)
					? NLSUtils.getText(request.getLocale(), "NO_OWNER_BRACKETS")
					: approval.requestedFor();


			// A failed type lookup is logged as severe and leaves the type empty, so the message
			// is then picked by the assignment subject.
			String approvalType = "";
			try {
				approvalType = approval.getType();
			} catch (ITIMUIException e) {
				LOGGER.log(Level.SEVERE, "ApprovalDetailsRejectListener internal error", e);
			}
		
			if ("userRecertification".equals(approvalType)) {
				return JspUtils.getSuccess(request, "TODO_REJECT_USER", requestedFor);
		
			} else if (approval.getAssignmentSubject()==null || approval.getAssignmentSubject().trim().length()==0) {
				return JspUtils.getSuccess(request, "TODO_REJECT_USER", requestedFor);
			} else {
				return JspUtils.getSuccess(request, "TODO_REJECT", approval.getAssignmentSubject(), requestedFor);
			}
		}
		return "";
	}
	
	
}
