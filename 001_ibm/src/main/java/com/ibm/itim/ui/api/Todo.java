package com.ibm.itim.ui.api;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.exception.ITIMUIRecoverableException;
import com.ibm.itim.ui.exception.ITIMUITodoNotFoundException;
import com.ibm.itim.workflow.definition.ActivityDefinition;
import com.ibm.itim.workflow.engine.ProcessDefFactory;
import com.ibm.itim.workflow.engine.WorkflowContext;
import com.ibm.itim.workflow.model.type.ActivityInfo;
import com.ibm.itim.workflow.model.type.ActivityStore;
import com.ibm.itim.workflow.model.type.ProcessInfoOC;
import com.ibm.itim.workflow.model.type.ProcessResult;
import com.ibm.itim.workflow.model.type.ProcessStore;
import com.ibm.itim.workflow.model.type.RelevantDataStore;
import com.ibm.itim.workflow.model.type.WorkItemInfo;
import com.ibm.itim.workflow.model.type.WorkItemStore;
import com.ibm.itim.workflow.model.type.WorkflowRequester;

import java.io.Serializable;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * An item of a to-do list: the work item of a manual activity (approval, request for information,
 * work order) that waits in the workflow engine for its participants. Its id is the activity's.
 */
public class Todo implements Serializable {
	private static final long serialVersionUID = 1L;

	/** The person (DN) who holds the lock of an item, by item id. */
	static final Map<Long, DistinguishedName> LOCKS = new ConcurrentHashMap<Long, DistinguishedName>();

	WorkItemInfo item;
	final transient ItimSystem system;
	final Locale locale;
	private String processName;

	Todo(WorkItemInfo item, ItimSystem system, Locale locale) {
		this.item = item;
		this.system = system;
		this.locale = locale;
	}

	/** The to-do of the work item, of the kind its activity's type gives. */
	static Todo create(WorkItemInfo item, ItimSystem system, Locale locale) throws ITIMUIException {
		String type = activity(item.getActivityId()).getActivityType();
		if ("APPROVAL".equals(type))
			return new ApprovalTodo(item, system, locale);
		if ("PACKAGEDAPPROVAL".equals(type))
			return new UserRecertificationTodo(item, system, locale);
		if ("RFI".equals(type))
			return new RFITodo(item, system, locale);
		try {
			RelevantDataStore.getInstance().getInfo(item.getProcessId(), "alertIssues");
			return new ComplianceAlertTodo(item, system, locale);
		} catch (Exception e) {
			return new WorkOrderTodo(item, system, locale);
		}
	}

	static ActivityInfo activity(long id) throws ITIMUIException {
		try {
			return ActivityStore.getInstance().getInfo(true, id);
		} catch (Exception e) {
			throw new ITIMUITodoNotFoundException("TODO_NOT_FOUND");
		}
	}

	static ProcessInfoOC process(long id) throws ITIMUIException {
		try {
			return ProcessStore.getInstance().getInfo(id);
		} catch (Exception e) {
			throw new ITIMUIException("ERROR_INTERNAL", e);
		}
	}

	ActivityDefinition definition() throws ITIMUIException {
		ProcessInfoOC p = process(item.getProcessId());
		try {
			return ProcessDefFactory.getInstance(p.getTenantDN(), p.getProcessDefID()).getProcessDefinition()
					.getActivity(activity(item.getActivityId()).getActivityDefId());
		} catch (ITIMUIException e) {
			throw e;
		} catch (Exception e) {
			throw new ITIMUIException("ERROR_INTERNAL", e);
		}
	}

	public long getId() {
		return item.getActivityId();
	}

	/** The activity's name in its process definition (else its id); null when its definition is not found. */
	public String getName() {
		try {
			ActivityDefinition ad = definition();
			return ad.getProperty("NAME") != null ? ad.getProperty("NAME") : ad.getId();
		} catch (ITIMUIException e) {
			return null;
		}
	}

	/** The activity's description; null when its definition is not found. */
	public String getDescription() {
		try {
			return definition().getDescription();
		} catch (ITIMUIException e) {
			return null;
		}
	}

	public String getSubject() {
		try {
			return process(item.getProcessId()).getSubject();
		} catch (ITIMUIException e) {
			return null;
		}
	}

	/** The name of the person the request is for, or null when it is for nobody. */
	public String requestedFor() {
		try {
			return getRootRequest().getRequestedFor().getName();
		} catch (ITIMUIException e) {
			return null;
		}
	}

	public String getService() {
		try {
			return process(item.getProcessId()).getSubjectService();
		} catch (ITIMUIException e) {
			return null;
		}
	}

	/** The kind of item: its activity's type (APPROVAL, RFI, WORKORDER, ...). */
	public String getType() throws ITIMUIException {
		return activity(getId()).getActivityType();
	}

	/** When the item falls due: its start and the activity's time limit; null with no limit. */
	public Date getDueDate() {
		try {
			long limit = definition().getLimit();
			return limit > 0 ? new Date(item.getCreated().getTime() + limit) : null;
		} catch (ITIMUIException e) {
			return null;
		}
	}

	public boolean isEscalated() {
		Date due = getDueDate();
		return due != null && due.before(new Date());
	}

	/** The process the item's activity belongs to. */
	public Request getRequest() throws ITIMUIException {
		return new Request(process(item.getProcessId()), system);
	}

	public Request getRootRequest() throws ITIMUIException {
		return new Request(process(process(item.getProcessId()).getRootProcessID()), system);
	}

	public String getProcessName() {
		return processName;
	}

	public void setProcessName(String processName) {
		this.processName = processName;
	}

	/** Reads the item again; a completed item is no longer found. */
	public void refresh() throws ITIMUIException {
		WorkItemInfo w = WorkItemStore.getInstance().getInfo(getId());
		if (w == null)
			throw new ITIMUITodoNotFoundException("TODO_NOT_FOUND");
		item = w;
	}

	public boolean isLocked() {
		return LOCKS.containsKey(getId());
	}

	public Person getLockOwner() throws ITIMUIException {
		DistinguishedName dn = LOCKS.get(getId());
		return dn == null ? null : new PersonSearch().getPersonById(dn.getAsString());
	}

	public void lock(Person person) throws ITIMUIException {
		refresh();
		DistinguishedName holder = LOCKS.putIfAbsent(getId(), person.getDN());
		if (holder != null && !holder.equals(person.getDN()))
			throw new ITIMUIRecoverableException("ERROR_LOCKING_ACTIVITIES");
	}

	public void unlock() {
		LOCKS.remove(getId());
	}

	/** Hands the item to the person: the person becomes its only participant. */
	public void assign(final Person person) throws ITIMUIException {
		refresh();
		final WorkflowRequester by = new WorkflowRequester("U", system.getLoggedInITIMAccount().getDN());
		try {
			WorkflowContext.run(item.getProcessId(), item.getActivityId(), ctx -> {
				item.getParticipants().clear();
				item.getParticipants().add(person.getDN());
				ctx.saveManualActivity(by, item);
				return null;
			});
		} catch (Exception e) {
			throw new ITIMUIException("ERROR_INTERNAL", e);
		}
		unlock();
	}

	/**
	 * Completes the item's activity in the engine with the result (summary code, the comments as
	 * its description) as the signed-in user; the justification goes to the activity's audit.
	 */
	void complete(final String summary, final String comments, final String justification) throws ITIMUIException {
		refresh();
		final WorkflowRequester by = new WorkflowRequester("U", system.getLoggedInITIMAccount().getDN());
		try {
			WorkflowContext.run(item.getProcessId(), item.getActivityId(), ctx -> {
				if (justification != null && justification.length() > 0)
					ctx.auditJustificationFieldValueItem(justification);
				ctx.completeManualActivity(by, item, new ProcessResult(summary, comments, null));
				return null;
			});
		} catch (Exception e) {
			throw new ITIMUIException("ERROR_INTERNAL", e);
		}
		unlock();
	}

	public boolean equals(Object o) {
		return o instanceof Todo && ((Todo) o).getId() == getId();
	}

	public int hashCode() {
		return Long.hashCode(getId());
	}
}
