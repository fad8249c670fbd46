package com.ibm.itim.ui.api;

import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.workflow.definition.ActivityDefinition;
import com.ibm.itim.workflow.definition.ActivityDefinitionManualApproval;
import com.ibm.itim.workflow.model.type.WorkItemInfo;

import java.util.List;
import java.util.Locale;

/** An approval (or packaged approval) waiting for the user: approving or rejecting completes it. */
public class ApprovalTodo extends Todo {
	private static final long serialVersionUID = 1L;

	ApprovalTodo(WorkItemInfo item, ItimSystem system, Locale locale) {
		super(item, system, locale);
	}

	/** The result code of the decision: the activity's own codes, else "AA" approved, "AR" rejected. */
	private String code(boolean approve) throws ITIMUIException {
		ActivityDefinition ad = definition();
		String code = null;
		if (ad instanceof ActivityDefinitionManualApproval)
			code = approve ? ((ActivityDefinitionManualApproval) ad).getApprovalCode()
					: ((ActivityDefinitionManualApproval) ad).getRejectionCode();
		return code != null ? code : approve ? "AA" : "AR";
	}

	public void approve(String comments, String justification) throws ITIMUIException {
		complete(code(true), comments, justification);
	}

	public void reject(String comments, String justification) throws ITIMUIException {
		complete(code(false), comments, justification);
	}

	public String getApprovalLabel() {
		return NLSUtils.getText(locale, "APPROVE");
	}

	public String getRejectionLabel() {
		return NLSUtils.getText(locale, "REJECT");
	}

	public String getReviewInformationLabel() {
		return NLSUtils.getText(locale, "REVIEW_INFORMATION");
	}

	/** What the approver is asked: the activity's description. */
	public String getDescriptionSummary() throws ITIMUIException {
		return getDescription();
	}

	public String getAssignmentSubject() {
		return getSubject();
	}

	/** The request's data to review: a header row, then one row a value (see RequestedChanges). */
	public List getReviewInformationDetailsTable() throws ITIMUIException {
		return getRequest().getRequestedChanges().loadTableModel();
	}

	public boolean isViewRequestDataAllowed() throws ITIMUIException {
		return getReviewInformationDetailsTable() != null;
	}
}
