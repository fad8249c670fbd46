package com.ibm.itim.ui.listener.todo;

import com.ibm.itim.ui.api.ApprovalTodo;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.exception.ITIMUIException;

import java.util.Collection;

import javax.servlet.http.HttpServletRequest;

/**
 * Rejects the approvals selected on the approval group page (its "button.approval.reject", which
 * the group table's selection enables beside Approve).
 */
public class ApprovalGroupRejectListener extends ApprovalGroupListener {

	protected void handleApproval(ApprovalTodo approval, String comments, String justification) throws ITIMUIException {
		approval.reject(comments, justification);
	}

	protected String getSuccessMessage(HttpServletRequest request, Collection approvals) {
		return JspUtils.getSuccess(request, "TODO_GROUP_REJECT_BIG", String.valueOf(approvals.size()));
	}
}
