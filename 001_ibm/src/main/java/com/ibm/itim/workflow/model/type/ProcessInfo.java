/*
 * Adds to WorkflowProcess and WorkflowItem the engine-side accessors of a process record. These
 * cover the root and parent activity ids, the requester, the requestee and subject details, and
 * the state, result and completion time a running process moves through. ProcessInfoOC implements
 * it, and each of its setters marks a helper slot changed.
 */
package com.ibm.itim.workflow.model.type;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.workflow.model.WorkflowProcess;

import java.util.Date;

/**
 * The engine's record of a process: its definition, parent and root, requester, requestee and
 * subject, state and result.
 */
public interface ProcessInfo extends WorkflowProcess, WorkflowItem {
	long getParentActivityId();

	long getRootProcessID();

	WorkflowRequester getRequester();

	void setProcessType(String processType);

	String getRequesterName();

	String getRequestee();

	void setRequestee(String requestee);

	DistinguishedName getRequesteeDN();

	void setRequesteeDN(DistinguishedName requesteeDN);

	String getSubject();

	void setSubject(String subject);

	void setSubjectProfile(String profile);

	void setSubjectService(String service);

	void setSubjectAccessID(String accessId);

	void setSubjectAccessName(String accessName);

	String getState();

	void setState(String state);

	void setResult(String result);

	void setResultDetail(String detail);

	void setDescription(String description);

	void setTimeCompleted(Date time);
}
