/*
 * Declares the recertification audit calls a script extension offers. Each call takes the person,
 * the policy wrapper and the packaged approval document.
 */
package com.ibm.itim.workflow.script;

import com.ibm.itim.script.ExtensionBean;
import com.ibm.itim.script.ScriptException;
import com.ibm.itim.script.wrappers.ObjectWrapper;
import com.ibm.itim.script.wrappers.generic.PackagedApprovalDocumentWrapper;
import com.ibm.itim.script.wrappers.generic.PersonWrapper;

/**
 * What workflow scripts call on RecertificationWorkflow: audit the completion or the timeout of a
 * person's recertification under a policy.
 */
public interface RecertificationWorkflowBean extends ExtensionBean {
	void auditCompletion(PersonWrapper person, ObjectWrapper policy, PackagedApprovalDocumentWrapper document)
			throws ScriptException;

	void auditTimeout(PersonWrapper person, ObjectWrapper policy, PackagedApprovalDocumentWrapper document)
			throws ScriptException;

	/**
	 * The two flags choose whether report audit and workflow audit are included; the
	 * three-argument form leaves that choice to the implementing class.
	 */
	void auditCompletion(PersonWrapper person, ObjectWrapper policy, PackagedApprovalDocumentWrapper document,
			boolean includeReportAudit, boolean includeWorkflowAudit) throws ScriptException;

	void auditTimeout(PersonWrapper person, ObjectWrapper policy, PackagedApprovalDocumentWrapper document,
			boolean includeReportAudit, boolean includeWorkflowAudit) throws ScriptException;
}
