/*
 * Remote interface of the process manager session bean; ProcessManagerBean implements each method
 * with the same signature.
 */
package com.ibm.itim.workflow.admin.ejb;

import com.ibm.itim.workflow.definition.WorkflowDefinitionException;
import com.ibm.itim.workflow.model.WorkflowProcess;
import com.ibm.itim.workflow.model.type.ICallback;
import com.ibm.itim.workflow.model.type.ProcessData;
import com.ibm.itim.workflow.model.type.ProcessInfo;
import com.ibm.itim.workflow.model.type.ProcessResult;
import com.ibm.itim.workflow.model.type.SystemProcessData;
import com.ibm.itim.workflow.model.type.WorkflowRequester;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/** The process manager session bean, remote view. */
public interface ProcessManager extends EJBObject {
	/**
	 * Returns the new process's id; definition errors arrive as WorkflowDefinitionException, other
	 * failures as EJBException.
	 */
	long createProcess(WorkflowRequester requester, ProcessData data, ICallback callback)
			throws WorkflowDefinitionException, RemoteException;

	long createSystemProcess(WorkflowRequester requester, SystemProcessData data)
			throws WorkflowDefinitionException, RemoteException;

	/**
	 * Null when no process has that id.
	 */
	ProcessInfo getProcessInfo(long processId) throws RemoteException;

	/**
	 * Follows parent ids until one is 0 or less; null when any process in the chain is missing.
	 */
	WorkflowProcess getRootProcess(long processId) throws RemoteException;

	void completePendingActivity(long processId, long activityId, ProcessResult result) throws RemoteException;

	void logPasswordPickUp(String ownerName, long transactionId, long processId, long activityId) throws RemoteException;
}
