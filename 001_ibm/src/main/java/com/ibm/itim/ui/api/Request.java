package com.ibm.itim.ui.api;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.workflow.model.type.ProcessInfoOC;
import com.ibm.itim.workflow.model.type.WorkflowRequester;

import com.ibm.itim.workflow.definition.ActivityDefinition;
import com.ibm.itim.workflow.engine.ProcessDefFactory;
import com.ibm.itim.workflow.engine.WorkflowContext;
import com.ibm.itim.workflow.model.type.ActivityStore;
import com.ibm.itim.workflow.model.type.MissingEntity;
import com.ibm.itim.workflow.model.type.ProcessStore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/** A request: a process of the workflow engine, as the console shows it. */
public class Request implements Serializable {
	private static final long serialVersionUID = 1L;

	final ProcessInfoOC process;
	private final transient ItimSystem system;

	Request(ProcessInfoOC process, ItimSystem system) {
		this.process = process;
		this.system = system;
	}

	public long getID() {
		return process.getId();
	}

	public long getId() {
		return getID();
	}

	/**
	 * The request's name: its type's text in the server's language, as the request type filter names it (a process
	 * with no type, e.g. a work order, by its own name).
	 */
	public String getName() {
		return getTypeCode() == null ? process.getName()
				: com.ibm.itim.ui.resources.NLSUtils.getText(java.util.Locale.getDefault(), "PROCESS_TYPE_" + getTypeCode());
	}

	/** The process type's number (ProcessTypes). */
	public int getType() {
		return ProcessTypes.number(getTypeCode());
	}

	/** The two-letter process type ("AD" delete account, "AS" suspend account, ...). */
	public String getTypeCode() {
		return process.getProcessType();
	}

	/**
	 * The request's status code: 2 pending (still running), 3 success, 1 warning, 0 failed, 5
	 * aborted (the codes RequestTableCellRenderer shows).
	 */
	public int getStatus() {
		if ("A".equals(process.getState()))
			return 5;
		if (!"C".equals(process.getState()))
			return 2;
		return "SS".equals(process.getResult()) ? 3 : "SW".equals(process.getResult()) ? 1 : 0;
	}

	private static final String[] STATUS_KEYS = { "FAILED", "WARNING", "PENDING", "SUCCESS", "", "ABORTED" };

	/** The status's text (FAILED, WARNING, PENDING, SUCCESS, ABORTED) in the server's language. */
	public String getStatusAsString() {
		return com.ibm.itim.ui.resources.NLSUtils.getText(java.util.Locale.getDefault(), STATUS_KEYS[getStatus()]);
	}

	public boolean isRecert() {
		return "RC".equals(getTypeCode());
	}

	public boolean isManualServiceSuspend() {
		return "AS".equals(getTypeCode());
	}

	public boolean isManualServiceDelete() {
		return "AD".equals(getTypeCode());
	}

	/** The person the request is for: the Person when the requestee is one, else its name. */
	public DisplayPerson getRequestedFor() {
		return person(process.getRequesteeDN(), process.getRequestee());
	}

	/** Who asked: the requester (a Person when the requester's DN is one). */
	public DisplayPerson getRequestedBy() {
		WorkflowRequester r = process.getRequester();
		return person(r == null ? null : r.getRequesterID(), process.getRequesterName());
	}

	/** The type of the requester: "U" user, "S" system, ... */
	public String getRequestedByType() {
		WorkflowRequester r = process.getRequester();
		return r == null ? "S" : r.getType();
	}

	/** The activities the process has run (each run of each of its activities), in definition order. */
	public List getActivities() throws ITIMUIException {
		List<Activity> list = new ArrayList<Activity>();
		try {
			for (Iterator it = ProcessDefFactory.getInstance(process.getTenantDN(), process.getProcessDefID())
					.getProcessDefinition().getActivities().iterator(); it.hasNext();) {
				String id = ((ActivityDefinition) it.next()).getId();
				try {
					for (int i = 1;; i++)
						list.add(new Activity(ActivityStore.getInstance().getInfo(true, process.getId(), id, i)));
				} catch (MissingEntity e) {
					// no more runs of that activity
				}
			}
		} catch (Exception e) {
			throw new ITIMUIException("ERROR_INTERNAL", e);
		}
		return list;
	}

	/**
	 * Cancels the request: the engine aborts its process (the justification and the signed-in
	 * user, when known, are audited). A request that has ended already can't be canceled.
	 */
	public void cancel(final String justification) throws ITIMUIException {
		Boolean aborted;
		try {
			final DistinguishedName user = system == null ? null : system.getLoggedInITIMAccount().getDN();
			aborted = (Boolean) WorkflowContext.run(process.getId(), 0, ctx -> ctx.abortProcess(justification, user));
		} catch (Exception e) {
			throw new ITIMUIException("ERROR_INTERNAL", e);
		}
		if (!aborted.booleanValue())
			throw new ITIMUIException("PROCESS_ALREADY_COMPLETED", new Object[] { getName() });
	}

	/** The request's audit data (its audit events, its processes' logged data and other information). */
	public AuditDataHelper getAuditDataHelper() {
		return new AuditDataHelper();
	}

	public RequestedChanges getRequestedChanges() throws ITIMUIException {
		return new RequestedChanges(process);
	}

	/** The business unit of the person the request (and so its request for information) is for. */
	public BusinessUnit getBusinessUnitForRFITodo(long todoId) throws ITIMUIException {
		DisplayPerson p = getRequestedFor();
		return p instanceof Person ? ((Person) p).getBusinessUnit() : null;
	}

	/** The requests the account (its DN) submitted, started between start and end. */
	static List submittedBy(DistinguishedName accountDn, Date start, Date end, int returnLevel) {
		return search(accountDn.getAsString(), null, null, 0, null, 1, start, end, returnLevel, null);
	}

	/** The requests on the service (its name, as the engine keeps it), started between start and end. */
	static List forService(String service, Date start, Date end, int returnLevel) {
		return search(null, null, service, 0, null, 1, start, end, returnLevel, null);
	}

	/**
	 * The requests (root processes of the engine) that pass every criterion given (null, "" or 0
	 * leave one out): submitted by, submitted for (DNs), on the service (name or DN), request ID, process
	 * type ("ALL": any), time of start (timeType 1) or completion (2) within start..end, and status
	 * among returnLevel's bits (1 success, 2 warning, 4 failed or aborted, 8 pending).
	 */
	static List search(String by, String forDn, String service, long id, String type, int timeType, Date start,
			Date end, int returnLevel, ItimSystem system) {
		List<Request> found = new ArrayList<Request>();
		for (Object o : ProcessStore.getInstance().findByParent(0)) {
			ProcessInfoOC p = (ProcessInfoOC) o;
			Request r = new Request(p, system);
			Date time = timeType == 2 ? p.getTimeCompleted() : p.getTimeStarted();
			int status = r.getStatus();
			int bit = status == 3 ? 1 : status == 1 ? 2 : status == 2 ? 8 : 4;
			if (!isEmpty(by) && (p.getRequester() == null || p.getRequester().getRequesterID() == null
					|| !by.equalsIgnoreCase(p.getRequester().getRequesterID().getAsString())))
				continue;
			if (!isEmpty(forDn) && (p.getRequesteeDN() == null || !forDn.equalsIgnoreCase(p.getRequesteeDN().getAsString())))
				continue;
			if (!isEmpty(service) && !service.equalsIgnoreCase(p.getSubjectService()))
				continue;
			if ((id != 0 && id != p.getId()) || (!isEmpty(type) && !"ALL".equals(type) && !type.equals(p.getProcessType())))
				continue;
			if ((start != null || end != null) && (time == null || (start != null && time.before(start))
					|| (end != null && time.after(end))))
				continue;
			if ((returnLevel & bit) != 0)
				found.add(r);
		}
		return found;
	}

	private static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	static DisplayPerson person(DistinguishedName dn, final String name) {
		if (dn != null) {
			try {
				return new PersonSearch().getPersonById(dn.getAsString());
			} catch (ITIMUIException e) {
				// not a person (an account, the system): its name stands for it
			}
		}
		return new DisplayPerson() {
			public String getName() {
				return name;
			}
		};
	}
}
