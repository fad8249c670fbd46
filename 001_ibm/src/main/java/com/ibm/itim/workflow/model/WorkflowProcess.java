package com.ibm.itim.workflow.model;

import com.ibm.itim.dataservices.model.DistinguishedName;

/**
 * A running or finished process, as clients read it.
 */
public interface WorkflowProcess {
	long getId();

	String getProcessDefID();

	String getName();

	String getProcessType();

	DistinguishedName getTenantDN();

	ProcessParticipant getRequester();

	DistinguishedName getRequesteeDN();

	long getParentProcessId();

	String getResult();

	String getResultDetail();

	java.util.Date getTimeCompleted();
}
