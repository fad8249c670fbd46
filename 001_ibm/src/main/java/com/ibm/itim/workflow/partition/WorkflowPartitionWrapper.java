/*
 * Wraps another partition data handler and forwards every call to it, adding workflow checks
 * around the forwarded calls. Its only state is the process id, activity id and inner handler set
 * at construction. In the completion and failure callbacks the inner handler runs first, so an
 * exception from it leaves the pending activity uncompleted.
 */
package com.ibm.itim.workflow.partition;

import com.ibm.itim.exception.ITIMException;
import com.ibm.itim.partition.IPartitionDataHandler;
import com.ibm.itim.partition.PartitionException;
import com.ibm.itim.partition.PartitionFailureException;
import com.ibm.itim.util.XMLExceptionUtil;
import com.ibm.itim.workflow.admin.ejb.ProcessManagerBean;
import com.ibm.itim.workflow.model.type.ProcessInfo;
import com.ibm.itim.workflow.model.type.ProcessResult;
import com.ibm.itim.workflow.model.type.WorkflowState;

import java.util.Collection;

/**
 * Ties the partitioned work of a workflow activity to the activity: partitioning stops when the
 * process has been aborted, and the pending activity completes when partitioning completes
 * ("SS") or fails ("SF").
 */
public class WorkflowPartitionWrapper implements IPartitionDataHandler {
	private final long processId;
	private final long activityId;
	private final IPartitionDataHandler handler;

	public WorkflowPartitionWrapper(long processId, long activityId, IPartitionDataHandler handler) {
		this.processId = processId;
		this.activityId = activityId;
		this.handler = handler;
	}

	public boolean shouldPartitioningContinue() throws PartitionException {
		// The process state is read fresh on each check. A missing process (null) stops
		// partitioning. Because of short-circuit evaluation, the inner handler is asked only when
		// the process exists and is not aborted.
		ProcessInfo process = new ProcessManagerBean().getProcessInfo(processId);
		return process != null && !WorkflowState.isAborted(process.getState()) && handler.shouldPartitioningContinue();
	}

	public void handlePartition(Collection data) throws PartitionException {
		handler.handlePartition(data);
	}

	public void partitioningStarted() throws PartitionFailureException {
		handler.partitioningStarted();
	}

	public void partitioningCompleted() throws PartitionFailureException {
		handler.partitioningCompleted();
		new ProcessManagerBean().completePendingActivity(processId, activityId, new ProcessResult("SS"));
	}

	public void partitioningStopped() throws PartitionFailureException {
		handler.partitioningStopped();
	}

	public void partitioningFailed(ITIMException cause) throws PartitionFailureException {
		handler.partitioningFailed(cause);
		// The failure result carries the cause's message id and tokens, turned into XML, as its
		// second argument; the third argument is left null.
		new ProcessManagerBean().completePendingActivity(processId, activityId,
				new ProcessResult("SF", XMLExceptionUtil.toXML(cause.getMessageId(), cause.getTokens()), null));
	}
}
