package com.ibm.itim.ui.api;

import com.ibm.itim.apps.ejb.request.RequestAuditData;
import com.ibm.itim.auditing.AuditLog;
import com.ibm.itim.ui.common.EventAudit;
import com.ibm.itim.ui.common.ProcessDataTableInfo;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.workflow.model.type.DataEventAuditInfo;
import com.ibm.itim.workflow.model.type.ProcessInfo;
import com.ibm.itim.workflow.model.type.ProcessStore;
import com.ibm.itim.workflow.model.type.WorkflowRequester;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The audit data of a request, as its details show it: what the audit events of the request hold
 * (AUDIT_EVENT with the request audit data, through AuditLog), the data its process and the processes
 * it started logged (the process log's data events), and its other information (justifications and
 * information messages).
 */
public class AuditDataHelper {
	/** The process log's data events that log a value of the process's data. */
	private static final List<String> DATA_EVENTS = Arrays.asList("AD", "PC", "PI", "OV", "MN");

	/** The process log's data events that are other information of the request. */
	private static final List<String> OTHER_EVENTS = Arrays.asList("JF", "IF");

	/**
	 * The request's audit data as tables of attribute and value: "user" or "account" the subject of
	 * its audit events with their action, status and justification; "processData" the data its
	 * processes logged.
	 */
	public List<IProcessDataTableInfo> getProcessAuditData(long requestId) throws ITIMUIException {
		List<IProcessDataTableInfo> tables = new ArrayList<IProcessDataTableInfo>();
		RequestAuditData audit;
		try {
			audit = AuditLog.getInstance().getRequestAuditData(requestId, null);
		} catch (Exception e) {
			throw new ITIMUIException("ERROR_INTERNAL", e);
		}
		if (audit != null) {
			boolean account = audit.getAccountDN() != null || audit.getAccountUserID() != null;
			ProcessDataTableInfo subject = table(account ? "account" : "user", "requestSubject");
			row(subject, "name", account ? audit.getAccountUserID() : audit.getPersonName());
			row(subject, "action", audit.getAction() == null ? null : audit.getAction().name());
			row(subject, "status", audit.getStatus() == null ? null : audit.getStatus().toString());
			row(subject, "justification", audit.getJustification());
			tables.add(subject);
		}
		ProcessDataTableInfo data = table("processData", "loggedData");
		for (DataEventAuditInfo e : events(requestId, DATA_EVENTS))
			row(data, e.getName(), e.getNewData());
		if (data.getModel().getRowCount() > 0)
			tables.add(data);
		return tables;
	}

	/** The justifications and information messages audited for the request, in the order they came. */
	public List<EventAudit> getProcessAuditOtherInfo(long requestId) throws ITIMUIException {
		List<EventAudit> list = new ArrayList<EventAudit>();
		for (DataEventAuditInfo e : events(requestId, OTHER_EVENTS)) {
			WorkflowRequester by = e.getSource();
			list.add(new EventAudit(e.getName(), e.getNewData(), e.getTimeStamp(), by == null ? null : by.getId()));
		}
		return list;
	}

	private static ProcessDataTableInfo table(String title, String modelTitle) {
		ProcessDataTableInfo table = new ProcessDataTableInfo(title);
		table.setColumnLabels(new Object[] { "ATTRIBUTE", "VALUE" });
		table.setModelTitle(modelTitle);
		return table;
	}

	private static void row(ProcessDataTableInfo table, String attribute, String value) {
		table.addRow(new Object[] { attribute, new DisplayableValue<String>(value == null ? "" : value, value) });
	}

	/** The data events of the types, of the request's process and of the processes it started. */
	private static List<DataEventAuditInfo> events(long processId, List<String> types) throws ITIMUIException {
		List<DataEventAuditInfo> list = new ArrayList<DataEventAuditInfo>();
		try {
			for (Object o : new com.ibm.itim.workflow.model.type.AuditLog().findByProcess(processId))
				if (o instanceof DataEventAuditInfo && types.contains(((DataEventAuditInfo) o).getEventType()))
					list.add((DataEventAuditInfo) o);
		} catch (Exception e) {
			throw new ITIMUIException("ERROR_INTERNAL", e);
		}
		for (Object child : ProcessStore.getInstance().findByParent(processId))
			list.addAll(events(((ProcessInfo) child).getId(), types));
		return list;
	}
}
