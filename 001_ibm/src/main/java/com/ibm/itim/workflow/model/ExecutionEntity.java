package com.ibm.itim.workflow.model;

import com.ibm.itim.util.EJBFactory;
import com.ibm.itim.workflow.admin.ejb.ProcessManagerLocal;
import com.ibm.itim.workflow.admin.ejb.ProcessManagerLocalHome;
import com.ibm.itim.workflow.model.type.DataEventAuditInfo;
import com.ibm.itim.workflow.model.type.KeyManager;

import java.util.Date;
import java.util.List;

/**
 * What processes and activities of the model have in common: their value object, their id, their
 * audit trail, and the process manager they are read and changed through.
 */
public abstract class ExecutionEntity {
	private Object valueObject;

	public Object getValueObject() {
		return valueObject;
	}

	protected void setValueObject(Object valueObject) {
		this.valueObject = valueObject;
	}

	public long getId() {
		return valueObject instanceof Activity ? ((Activity) valueObject).getId()
				: ((WorkflowProcess) valueObject).getId();
	}

	public abstract List getHistory() throws WorkflowException;

	/** Adds the event to the audit trail of this process or activity. */
	public void auditEvent(EventAudit event) throws WorkflowException {
		DataEventAuditInfo info = new DataEventAuditInfo();
		info.setId(KeyManager.getInstance().getNewId());
		info.setEventType(event.getEventType());
		info.setTimeStamp(new Date());
		if (valueObject instanceof Activity) {
			info.setProcessID(((Activity) valueObject).getProcessId());
			info.setActivityID(getId());
		} else {
			info.setProcessID(getId());
			info.setActivityID(event.getActivityId());
		}
		if (event instanceof I18NInformationEventAudit)
			info.setNewData(((I18NInformationEventAudit) event).getMessageKey());
		getProcessManager().auditEvent(info);
	}

	protected static ProcessManagerLocal getProcessManager() throws WorkflowException {
		try {
			return ((ProcessManagerLocalHome) EJBFactory.getLocalHome("java:comp/env/ejb/ProcessManagerLocalHome"))
					.create();
		} catch (Exception e) {
			throw new WorkflowException("com.ibm.itim.workflow.PROCESS_MANAGER_UNAVAILABLE", new Object[] { e }, e);
		}
	}
}
