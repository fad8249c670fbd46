/*
 * Local view of the process manager bean, for callers in the same container; ProcessManagerBean
 * supplies each method.
 */
package com.ibm.itim.workflow.admin.ejb;

import com.ibm.itim.workflow.model.Activity;
import com.ibm.itim.workflow.model.WorkflowException;
import com.ibm.itim.workflow.model.type.EventAuditInfo;
import com.ibm.itim.workflow.model.type.ProcessInfo;
import com.ibm.itim.workflow.model.type.ProcessResult;

import java.util.Collection;

import javax.ejb.EJBLocalObject;

/** The process manager session bean, local view. */
public interface ProcessManagerLocal extends EJBLocalObject {
	ProcessInfo getProcessInfo(long processId);

	Activity getActivityInfo(long activityId, boolean allFields);

	Collection getSubprocessesForActivity(long processId, long activityId);

	/**
	 * An activityId of 0 reads the whole process's audit trail instead of one activity's.
	 */
	Collection getActivityLog(long processId, long activityId, String eventType) throws WorkflowException;

	/**
	 * The bean always returns a new empty list.
	 */
	Collection getAssignments(long activityId);

	/**
	 * The bean posts the completion to the workflow engine instead of running it during the call.
	 */
	void completePendingActivity(long processId, long activityId, ProcessResult result);

	void updateActivityResult(long activityId, String summary, String description) throws WorkflowException;

	void auditEvent(EventAuditInfo info) throws WorkflowException;
}
