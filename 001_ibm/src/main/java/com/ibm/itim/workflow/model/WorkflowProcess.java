/*
 * Describes one process: its definition, requester and requestee, subject, state, result, times
 * and any cancellation; only the requestee, subject and result can be set.
 */
package com.ibm.itim.workflow.model;

import com.ibm.itim.dataservices.model.DistinguishedName;

/**
 * A running or finished process, as clients read it.
 */
public interface WorkflowProcess {
	/**
	 * ExecutionEntity.getId returns this when the entity's value object is a process, and
	 * auditEvent then records it as the process id.
	 */
	long getId();

	String getProcessDefID();

	String getName();

	String getProcessType();

	DistinguishedName getTenantDN();

	/**
	 * The requester's id, from ProcessParticipant.getId, is its shown name.
	 */
	ProcessParticipant getRequester();

	DistinguishedName getRequesteeDN();

	long getParentProcessId();

	String getResult();

	String getResultDetail();

	java.util.Date getTimeCompleted();

	String getDescription();

	String getComment();

	String getState();

	String getRequesterName();

	String getRequesteeName();

	void setRequesteeName(String name);

	void setRequesteeDN(DistinguishedName dn);

	String getSubject();

	void setSubject(String subject);

	String getSubjectService();

	String getSubjectAccessID();

	String getSubjectAccessName();

	int getNotificationInstructions();

	java.util.Date getTimeStarted();

	java.util.Date getTimeScheduled();

	String getCancelorName();

	java.util.Date getCanceledTime();

	String getCanceledJustification();

	void setResult(String result);

	void setResultDetail(String detail);
}
