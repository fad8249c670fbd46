package com.ibm.itim.workflow.engine;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResultsIterator;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.domain.PersonSearch;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;
import com.ibm.itim.dataservices.model.system.SystemUserSearch;
import com.ibm.itim.dataservices.util.FilterFactory;
import com.ibm.itim.exception.ITIMException;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.messaging.MessageCompletionListener;
import com.ibm.itim.messaging.MessageDispatcher;
import com.ibm.itim.messaging.MessageSenderBean;
import com.ibm.itim.workflow.definition.ActivityDefinition;
import com.ibm.itim.workflow.definition.Parameter;
import com.ibm.itim.workflow.definition.Participant;
import com.ibm.itim.workflow.definition.ProcessDefinition;
import com.ibm.itim.workflow.definition.RelevantDataDefinition;
import com.ibm.itim.workflow.definition.WorkflowDefinitionException;
import com.ibm.itim.workflow.model.WorkflowException;
import com.ibm.itim.workflow.model.type.ActivityInfo;
import com.ibm.itim.workflow.model.type.ActivityInfoOC;
import com.ibm.itim.workflow.model.type.ActivityStore;
import com.ibm.itim.workflow.model.type.AssignmentEventAuditInfo;
import com.ibm.itim.workflow.model.type.DataEventAuditInfo;
import com.ibm.itim.workflow.model.type.EntityServiceFailure;
import com.ibm.itim.workflow.model.type.EventAuditInfo;
import com.ibm.itim.workflow.model.type.ICallback;
import com.ibm.itim.workflow.model.type.KeyManager;
import com.ibm.itim.workflow.model.type.ParticipantResolveFailureEventAuditInfo;
import com.ibm.itim.workflow.model.type.ProcessData;
import com.ibm.itim.workflow.model.type.ProcessInfo;
import com.ibm.itim.workflow.model.type.ProcessInfoOC;
import com.ibm.itim.workflow.model.type.ProcessResult;
import com.ibm.itim.workflow.model.type.ProcessStore;
import com.ibm.itim.workflow.model.type.RelevantDataInfo;
import com.ibm.itim.workflow.model.type.RelevantDataInfoOC;
import com.ibm.itim.workflow.model.type.RuntimeParticipant;
import com.ibm.itim.workflow.model.type.WorkItemInfo;
import com.ibm.itim.workflow.model.type.WorkItemStore;
import com.ibm.itim.workflow.model.type.WorkflowRequester;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The workflow engine, in its plainest form. A process starts with the activities no transition
 * leads to; an activity that completes starts the activities its transitions (whose condition
 * holds) lead to, and when none is started the process completes. Each activity runs in a message
 * of the workflow queue (WorkflowContext), so its changes are written when it ends. START and END
 * pass; an EXTENSION activity runs the extension its NAME names in workflowextensions.xml; manual
 * activities wait for completeManualActivity; a pending ("PE") result waits for
 * completePendingActivity. States: R running, P pending, C completed, A aborted.
 */
public class WorkflowEngine {
	/** The trace logger of WorkflowEngineEntryExit, which sets it when this class is loaded. */
	private static PDLogger __TRC;

	static {
		WorkflowEngineEntryExit.ajc$interFieldInit$com_ibm_itim_workflow_engine_WorkflowEngineEntryExit$com_ibm_itim_workflow_engine_WorkflowEngine$__TRC();
	}

	public static PDLogger ajc$get$__TRC() {
		return __TRC;
	}

	public static void ajc$set$__TRC(PDLogger trc) {
		__TRC = trc;
	}

	private static final String CLASS_NAME = WorkflowEngine.class.getName();
	private static final PDLogger TRC = JLogUtil.getTraceLogger(WorkflowEngine.class);

	/** Callbacks of running processes, by process id. */
	private static final Map<Long, ICallback> CALLBACKS = new ConcurrentHashMap<Long, ICallback>();

	private static Map<String, Element> extensions;

	static long createProcess(ExecutionContext ctx, ExecutionContext parentCtx, WorkflowRequester requester,
			ProcessData data, ICallback callback) throws WorkflowDefinitionException, WorkflowException {
		ProcessDefinition pd = ProcessDefFactory.getInstance(data.getTenantDN(), data.getProcessDefId())
				.getProcessDefinition();
		long id = KeyManager.getInstance().getNewId();
		ProcessInfoOC p = new ProcessInfoOC();
		p.setId(id);
		p.setProcessDefID(data.getProcessDefId());
		p.setName(pd.getName());
		p.setTenantDN(data.getTenantDN());
		p.setRequester(requester);
		p.setRequesterName(requester != null ? requester.getId() : null);
		p.setProcessType(data.getProcessType());
		p.setDescription(data.getDescription());
		p.setComment(data.getComment());
		p.setTimeStarted(new Date());
		p.setTimeScheduled(data.getScheduleDate() != null ? data.getScheduleDate() : p.getTimeStarted());
		p.setRootProcessID(id);
		if (parentCtx != null) {
			ProcessInfoOC parent = (ProcessInfoOC) parentCtx.getProcessInfo();
			p.setParentProcessId(parent.getId());
			p.setParentActivityId(parentCtx.getActivityId());
			p.setRootProcessID(parent.getRootProcessID());
			// a child is about what its parent is about, unless its own data names another subject or requestee
			p.setSubject(parent.getSubject());
			p.setSubjectProfile(parent.getSubjectProfile());
			p.setSubjectService(parent.getSubjectService());
			p.setRequestee(parent.getRequestee());
			p.setRequesteeDN(parent.getRequesteeDN());
		}
		p.setState("R");
		try {
			ctx.createProcess(pd, p);
			for (Iterator it = pd.getRelevantData().iterator(); it.hasNext();)
				ctx.createRelevantData(new RelevantDataInfoOC(id, (RelevantDataDefinition) it.next()));
		} catch (ITIMException e) {
			throw new WorkflowException(e.getMessageId(), e.getTokens(), e);
		} catch (ClassNotFoundException e) {
			throw new WorkflowException("com.ibm.itim.workflow.INVALID_DATA_TYPE", new Object[] { e.getMessage() }, e);
		}
		// input parameters, in order, give the relevant data their values
		List inputs = pd.getInputParameters();
		List params = data.getParams();
		for (int i = 0; inputs != null && params != null && i < inputs.size() && i < params.size(); i++) {
			RelevantDataInfo rd = ctx.getRelevantData(dataId((Parameter) inputs.get(i)));
			rd.setValue(params.get(i));
			ctx.updateRelevantData(rd);
		}
		if (callback != null) {
			CALLBACKS.put(id, callback);
			ProcessStore.getInstance().writeCallback(id, callback);
		}
		boolean started = false;
		for (Iterator it = pd.getActivities().iterator(); it.hasNext();) {
			ActivityDefinition a = (ActivityDefinition) it.next();
			boolean entered = false;
			for (String[] t : pd.getTransitions())
				entered |= t[1].equals(a.getId());
			if (!entered) {
				startActivity(ctx, a);
				started = true;
			}
		}
		if (!started)
			completeProcess(ctx);
		return id;
	}

	static void processMessage(ExecutionContext ctx, WorkflowContext msg) {
		if (msg.task != null) {
			try {
				final Object result = msg.task.run(ctx);
				// the caller goes on once the message's writes are made (its work items written or taken out)
				MessageDispatcher.registerListener(new MessageCompletionListener() {
					public void beforeCompletion() {
					}

					public void afterCompletion(int status) {
						if (status == 0)
							msg.done.complete(result);
						else
							msg.done.completeExceptionally(new IllegalStateException("The task's changes were not written."));
					}
				});
			} catch (Exception e) {
				msg.done.completeExceptionally(e);
				// nothing of the failed task is written
				throw RemoteServiceFailure.wrapException(null, e);
			}
			return;
		}
		ActivityInfo ai = ctx.getActivity();
		if (!"R".equals(ai.getState()) || !"R".equals(ctx.getProcessInfo().getState()))
			return;
		ProcessResult r = runActivity(ctx, ctx.getActivityDef());
		if (r == null || "PE".equals(r.getSummary())) {
			ai.setState("P");
			ctx.updateActivity(ai);
			if (r == null)
				createWorkItem(ctx, ctx.getActivityDef(), ai);
		} else {
			completeActivity(ctx, r);
		}
	}

	/** Sends a workflow message once the current one has ended well. */
	static void send(final WorkflowContext msg) {
		MessageDispatcher.registerListener(new MessageCompletionListener() {
			public void beforeCompletion() {
			}

			public void afterCompletion(int status) {
				if (status == 0)
					sendNow(msg);
			}
		});
	}

	static void sendNow(WorkflowContext msg) {
		try {
			new MessageSenderBean().send(msg);
		} catch (Exception e) {
			throw RemoteServiceFailure.wrapException(null, e);
		}
	}

	private static void startActivity(ExecutionContext ctx, ActivityDefinition a) throws WorkflowException {
		ActivityInfoOC ai = new ActivityInfoOC();
		ai.setId(KeyManager.getInstance().getNewId());
		ai.setProcessId(ctx.getProcessId());
		ai.setActivityDefId(a.getId());
		ai.setIndex(1);
		ai.setActivityType(a.getType());
		ai.setName(a.getProperty("NAME"));
		ai.setDescription(a.getDescription());
		ai.setTimeStarted(new Date());
		ai.setState("R");
		try {
			new ExecutionContext(ctx.getProcessId()).createActivity(a, ai);
		} catch (ITIMException e) {
			throw new WorkflowException(e.getMessageId(), e.getTokens(), e);
		}
		send(new WorkflowContext(ctx.getProcessId(), ai.getId()));
	}

	private static ProcessResult runActivity(ExecutionContext ctx, ActivityDefinition ad) {
		String type = ad.getType();
		if ("START".equals(type) || "END".equals(type))
			return new ProcessResult("SS");
		if ("EXTENSION".equals(type))
			return runExtension(ctx, ad);
		if ("APPROVAL".equals(type) || "RFI".equals(type) || "WORKORDER".equals(type)
				|| "PACKAGEDAPPROVAL".equals(type))
			return null;
		return new ProcessResult("SF", "Activity type " + type + " is not run by this engine.", null);
	}

	/**
	 * Makes the extension's class with the context (a constructor taking it, or setContext) and
	 * calls its method with the values of the activity's input parameters.
	 */
	private static ProcessResult runExtension(ExecutionContext ctx, ActivityDefinition ad) {
		String name = ad.getProperty("NAME");
		try {
			Element ext = getExtensions().get(name);
			if (ext == null)
				return new ProcessResult("SF", "No workflow extension " + name + ".", null);
			Class c = Class.forName(ext.getAttribute("CLASS"));
			NodeList ps = ext.getElementsByTagName("PARAMETER");
			Class[] types = new Class[ps.getLength()];
			for (int i = 0; i < types.length; i++)
				types[i] = Class.forName(((Element) ps.item(i)).getAttribute("TYPE"));
			Object[] args = new Object[types.length];
			List inputs = ad.getInputParameters();
			for (int i = 0; inputs != null && i < inputs.size() && i < args.length; i++)
				args[i] = ctx.getRelevantData(dataId((Parameter) inputs.get(i))).getValue();
			Object target;
			try {
				target = c.getConstructor(ExecutionContext.class).newInstance(ctx);
			} catch (NoSuchMethodException e) {
				target = c.getConstructor().newInstance();
				c.getMethod("setContext", ExecutionContext.class).invoke(target, ctx);
			}
			Method m = c.getMethod(ext.getAttribute("METHOD"), types);
			return (ProcessResult) m.invoke(target, args);
		} catch (InvocationTargetException e) {
			// what the extension threw fails the activity
			TRC.exception(Level.DEBUG_MIN, CLASS_NAME, "runExtension", e.getCause());
			return new ProcessResult("SF", String.valueOf(e.getCause()), null);
		} catch (Exception e) {
			TRC.exception(Level.DEBUG_MIN, CLASS_NAME, "runExtension", e);
			return new ProcessResult("SF", String.valueOf(e), null);
		}
	}

	/** The ACTIVITY entries of workflowextensions.xml, by NAME. */
	private static synchronized Map<String, Element> getExtensions() throws Exception {
		if (extensions == null) {
			Map<String, Element> map = new ConcurrentHashMap<String, Element>();
			try (InputStream in = WorkflowEngine.class.getClassLoader().getResourceAsStream("workflowextensions.xml")) {
				DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
				f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
				NodeList list = f.newDocumentBuilder().parse(in).getDocumentElement().getElementsByTagName("ACTIVITY");
				for (int i = 0; i < list.getLength(); i++) {
					Element e = (Element) list.item(i);
					map.put(e.getAttribute("NAME"), e);
				}
			}
			extensions = map;
		}
		return extensions;
	}

	private static String dataId(Parameter p) {
		return p.getRelevantDataID() != null ? p.getRelevantDataID() : p.getId();
	}

	private static void completeActivity(ExecutionContext ctx, ProcessResult r) {
		ActivityInfo ai = ctx.getActivity();
		ai.setState("C");
		((ActivityInfoOC) ai).setTimeCompleted(new Date());
		ai.setResult(r.getSummary());
		ai.setResultDetail(r.getDescription());
		ctx.updateActivity(ai);
		ActivityDefinition ad = ctx.getActivityDef();
		List outputs = ad.getOutputParameters();
		if (r.getDetail() instanceof List && outputs != null) {
			List values = (List) r.getDetail();
			for (int i = 0; i < outputs.size() && i < values.size(); i++) {
				RelevantDataInfo rd = ctx.getRelevantData(dataId((Parameter) outputs.get(i)));
				rd.setValue(values.get(i));
				ctx.updateRelevantData(rd);
			}
		}
		// a failed activity fails the process; a rejected approval rejects it (ProcessWrapper.REJECTED)
		if ("SF".equals(r.getSummary()) || "AR".equals(r.getSummary())) {
			ProcessInfo p = ctx.getProcessInfo();
			p.setResult(r.getSummary());
			p.setResultDetail(r.getDescription());
			ctx.updateProcess(p);
		}
		// a rejected activity ends the process, unless a transition's condition leads on from it
		boolean rejected = "AR".equals(r.getSummary());
		boolean started = false;
		try {
			for (String[] t : ctx.getProcessDef().getTransitions()) {
				if (t[0].equals(ad.getId()) && (t[2] == null ? !rejected : ctx.evaluateCondition(t[2], ai.getIndex()))) {
					startActivity(ctx, ctx.getProcessDef().getActivity(t[1]));
					started = true;
				}
			}
		} catch (Exception e) {
			throw RemoteServiceFailure.wrapException(ctx, e);
		}
		if (!started)
			completeProcess(ctx);
	}

	private static void completeProcess(ExecutionContext ctx) {
		ProcessInfo p = ctx.getProcessInfo();
		p.setState("C");
		if (p.getResult() == null)
			p.setResult("SS");
		p.setTimeCompleted(new Date());
		ctx.updateProcess(p);
		auditOutcome(p);
		callBack(p);
	}

	/** A request's audit data takes its outcome (a rejected or aborted request failed). */
	private static void auditOutcome(ProcessInfo p) {
		if (p.getParentProcessId() > 0)
			return;
		com.ibm.itim.apps.ejb.request.RequestAuditData data = new com.ibm.itim.apps.ejb.request.RequestAuditData();
		data.setID(p.getId());
		data.setStatus(com.ibm.itim.apps.ejb.request.RequestAuditData.Status.FAILED);
		for (com.ibm.itim.apps.ejb.request.RequestAuditData.Status s : com.ibm.itim.apps.ejb.request.RequestAuditData.Status.values())
			if (s.toString().length() > 0 && s.toString().equals(p.getResult()))
				data.setStatus(s);
		try {
			com.ibm.itim.auditing.AuditLog.getInstance().updateRequestAuditData(
					com.ibm.itim.apps.ejb.request.RequestAuditData.Update.ACTIVITY_COMPLETED, data);
		} catch (com.ibm.itim.auditing.AuditingException e) {
			// the request has ended all the same; its audit data keeps its last status
		}
	}

	private static void callBack(final ProcessInfo p) {
		ICallback kept = CALLBACKS.remove(p.getId()), stored = ProcessStore.getInstance().removeCallback(p.getId());
		final ICallback callback = kept != null ? kept : stored;
		if (callback == null)
			return;
		final String state = p.getState(), result = p.getResult(), detail = p.getResultDetail();
		MessageDispatcher.registerListener(new MessageCompletionListener() {
			public void beforeCompletion() {
			}

			public void afterCompletion(int status) {
				if (status == 0)
					callback.onCallback(p.getId(), state, result, detail);
			}
		});
	}

	static boolean abortProcess(ExecutionContext ctx, boolean notify) {
		return abortProcess(ctx, notify, null, null);
	}

	/** notify: whether the process's callback is told; the user and justification are audited. */
	static boolean abortProcess(ExecutionContext ctx, boolean notify, String justification, DistinguishedName user) {
		ProcessInfo p = ctx.getProcessInfo();
		if ("C".equals(p.getState()) || "A".equals(p.getState()))
			return false;
		p.setState("A");
		p.setResult("SF");
		p.setResultDetail(justification);
		((ProcessInfoOC) p).setCanceled(user != null ? user.getAsString() : null, new Date(), justification);
		ctx.updateProcess(p);
		auditOutcome(p);
		// its open work items leave the to-do lists, and the processes it started are aborted with it
		for (WorkItemInfo open : WorkItemStore.getInstance().findByProcess(p.getId()))
			ctx.getDataMediator().addDeferredWrite(new WorkItemWriteOperation(WriteOperation.DELETE, open));
		for (Object child : com.ibm.itim.workflow.model.type.ProcessStore.getInstance().findByParent(p.getId()))
			abortProcess(new ExecutionContext(((ProcessInfo) child).getId()), true, justification, user);
		if (justification != null) {
			WorkflowRequester by = user != null ? new WorkflowRequester("U", user) : null;
			audit(ctx, new DataEventAuditInfo(), "JF", "justification", justification, by);
		}
		if (notify)
			callBack(p);
		else {
			CALLBACKS.remove(p.getId());
			ProcessStore.getInstance().removeCallback(p.getId());
		}
		return true;
	}

	/**
	 * The people of a participant of the type: "R" the people of the organizational role (name its DN), "SR" the
	 * owners of the group's console accounts (name its DN), "SA" the owners of the system administrators' ones.
	 */
	private static List<DistinguishedName> members(DistinguishedName tenantDN, String type, String name) {
		List<DistinguishedName> people = new ArrayList<DistinguishedName>();
		try {
			SearchResultsIterator it = ("R".equals(type) ? new PersonSearch().searchByFilter(new CompoundDN(tenantDN),
					FilterFactory.create("erroles", name), new SearchParameters()) : new SystemUserSearch().searchByFilter(tenantDN,
					"SR".equals(type) ? FilterFactory.create("erroles", name) : "(objectclass=erSystemUser)", new SearchParameters())).iterator();
			while (it.hasNext()) {
				Object found = it.next();
				if (found instanceof PersonEntity)
					people.add(((PersonEntity) found).getDistinguishedName());
				else if ((!"SA".equals(type) || ((SystemUserEntity) found).isSystemAdmin()) && ((SystemUserEntity) found).getOwner() != null)
					people.add(((SystemUserEntity) found).getOwner().getDistinguishedName());
			}
		} catch (Exception e) {
			// nobody is found: the participant's resolution failure is audited
			TRC.exception(Level.DEBUG_MIN, CLASS_NAME, "members", e);
		}
		return people;
	}

	/**
	 * Gives each pending manual activity of the stored rows that has no open work item its work item
	 * again, as at the activity's start (the server's start calls it).
	 */
	public static void restoreWorkItems() throws EntityServiceFailure {
		for (Object o : ActivityStore.getInstance().findByState("P")) {
			final ActivityInfo ai = (ActivityInfo) o;
			if (WorkItemStore.getInstance().getInfo(ai.getId()) == null && !"EXTENSION".equals(ai.getActivityType()))
				WorkflowContext.post(ai.getProcessId(), ai.getId(), ctx -> {
					// runActivity answers null for the manual types alone
					if ("R".equals(ctx.getProcessInfo().getState()) && runActivity(ctx, ctx.getActivityDef()) == null)
						createWorkItem(ctx, ctx.getActivityDef(), ai);
					return null;
				});
		}
	}

	/**
	 * The work item of a manual activity, for the people its participant names: "P" a person (NAME
	 * is the person's distinguished name, or the relevant data of its id names one), "R" the members of the
	 * organizational role, "SR" the owners of the group's console accounts (NAME the role's or group's DN), "SO" the
	 * service's owner (NAME the owner's DN, as a manual service hands it), "SU" the requestee's supervisor (her manager),
	 * "RR" the requester, "RE" the requestee, "SA" the system administrators; relevant data of the participant's id that
	 * holds a participant (a manual service's work order) stands for it, the activity's own participant when it
	 * resolves to nobody (a service without owner, a requestee without supervisor). A participant resolving to nobody
	 * is audited.
	 */
	private static void createWorkItem(ExecutionContext ctx, ActivityDefinition ad, ActivityInfo ai) {
		Participant p = ad.getParticipant();
		Object named = p != null && ctx.getProcessDef().getRelevantData(p.getID()) != null
				? ctx.getRelevantData(p.getID()).getValue() : null;
		List<DistinguishedName> dns = named instanceof Participant ? resolve(ctx, (Participant) named, null)
				: new ArrayList<DistinguishedName>();
		if (dns.isEmpty())
			dns = resolve(ctx, p, named);
		if (dns.isEmpty())
			auditParticipantResolutionFailure(ctx, p, false);
		ctx.createWorkItem(new WorkItemInfo(KeyManager.getInstance().getNewId(), ai.getProcessId(), ai.getId(), dns));
	}

	/** The people of the participant (createWorkItem); NAMED, the relevant data of its id. */
	private static List<DistinguishedName> resolve(ExecutionContext ctx, Participant p, Object named) {
		ProcessInfo pi = ctx.getProcessInfo();
		List<DistinguishedName> dns = new ArrayList<DistinguishedName>();
		String type = p != null ? p.getType() : null;
		// a person participant whose id names relevant data that holds a person: that person
		if ("P".equals(type) && named instanceof DistinguishedName)
			dns.add((DistinguishedName) named);
		else if (("P".equals(type) || "SO".equals(type)) && p.getName() != null)
			dns.add(new DistinguishedName(p.getName()));
		else if ("RR".equals(type) && pi.getRequester() != null && pi.getRequester().getRequesterID() != null)
			dns.add(pi.getRequester().getRequesterID());
		else if ("RE".equals(type) && pi.getRequesteeDN() != null)
			dns.add(pi.getRequesteeDN());
		else if ("SU".equals(type) && pi.getRequesteeDN() != null)
			try {
				AttributeValue manager = new PersonSearch().lookup(pi.getRequesteeDN()).getDirectoryObject().getAttribute("manager");
				if (manager != null && !manager.isValueEmpty())
					dns.add(new DistinguishedName(manager.getString()));
			} catch (Exception e) {
				// the requestee is gone: nobody is found
				TRC.exception(Level.DEBUG_MIN, CLASS_NAME, "resolve", e);
			}
		else if ("SA".equals(type) || ("R".equals(type) || "SR".equals(type)) && p.getName() != null)
			dns.addAll(members(pi.getTenantDN(), type, p.getName()));
		return dns;
	}

	static void completeManualActivity(ExecutionContext ctx, WorkflowRequester requester, WorkItemInfo winfo,
			ProcessResult result) {
		ActivityInfo ai = ctx.getActivity();
		if (ai == null || "C".equals(ai.getState()))
			return;
		WorkItemInfo open = WorkItemStore.getInstance().getInfo(ai.getId());
		if (open != null)
			ctx.getDataMediator().addDeferredWrite(new WorkItemWriteOperation(WriteOperation.DELETE, open));
		EventAuditInfo info = new EventAuditInfo();
		info.setSource(requester);
		info.setEventType("CM");
		ctx.audit(stamp(ctx, info));
		completeActivity(ctx, result);
	}

	static void saveManualActivity(ExecutionContext ctx, WorkflowRequester requester, WorkItemInfo winfo) {
		ctx.getDataMediator().addDeferredWrite(new WorkItemWriteOperation(WriteOperation.UPDATE, winfo));
	}

	static void completePendingActivity(ExecutionContext ctx, ProcessResult result) {
		ActivityInfo ai = ctx.getActivity();
		if (ai == null || "C".equals(ai.getState()) || !"R".equals(ctx.getProcessInfo().getState()))
			return;
		completeActivity(ctx, result);
	}

	static void auditActivityData(ExecutionContext ctx, String dataId, boolean isIndexed) {
		Object value = ctx.getRelevantData(dataId).getValue();
		if (isIndexed && value instanceof List) {
			for (Iterator it = ((List) value).iterator(); it.hasNext();)
				auditActivityData(ctx, dataId, it.next());
		} else {
			auditActivityData(ctx, dataId, value);
		}
	}

	static void auditActivityData(ExecutionContext ctx, String name, Object data) {
		audit(ctx, new DataEventAuditInfo(), "AD", name, String.valueOf(data), null);
	}

	static void auditJustificationFieldValueItem(ExecutionContext ctx, String justification) {
		audit(ctx, new DataEventAuditInfo(), "JF", "justification", justification, null);
	}

	static void auditParticipantResolutionFailure(ExecutionContext ctx, Participant p, boolean isEscalated) {
		ParticipantResolveFailureEventAuditInfo info = new ParticipantResolveFailureEventAuditInfo();
		info.setEventType(isEscalated ? "AX" : "AP");
		if (p != null) {
			info.setParticipant(new RuntimeParticipant(p.getName(), p.getType()));
			info.setParticipantDescription(p.getDescription());
		}
		ctx.audit(stamp(ctx, info));
	}

	static void auditAssignmentChange(ExecutionContext ctx, RuntimeParticipant p) {
		AssignmentEventAuditInfo info = new AssignmentEventAuditInfo();
		info.setParticipant(p);
		ctx.audit(stamp(ctx, info));
	}

	private static void audit(ExecutionContext ctx, DataEventAuditInfo info, String type, String name, String value,
			WorkflowRequester source) {
		info.setEventType(type);
		info.setName(name);
		info.setNewData(value);
		info.setSource(source);
		ctx.audit(stamp(ctx, info));
	}

	private static EventAuditInfo stamp(ExecutionContext ctx, EventAuditInfo info) {
		info.setId(KeyManager.getInstance().getNewId());
		info.setProcessID(ctx.getProcessId());
		info.setActivityID(ctx.getActivityId());
		info.setTimeStamp(new Date());
		return info;
	}
}
