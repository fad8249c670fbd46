package com.ibm.itim.ui.api;

import com.ibm.itim.workflow.model.type.ActivityInfoOC;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.workflow.model.type.ProcessInfoOC;
import com.ibm.itim.workflow.model.type.ProcessStore;
import com.ibm.itim.workflow.model.type.WorkItemInfo;
import com.ibm.itim.workflow.model.type.WorkItemStore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** An activity of a request: one run of an activity of its process, as the engine keeps it. */
public class Activity implements Serializable {
	private static final long serialVersionUID = 1L;

	final ActivityInfoOC info;

	Activity(ActivityInfoOC info) {
		this.info = info;
	}

	public long getID() {
		return info.getId();
	}

	public String getName() {
		return info.getName();
	}

	/** The process the activity started (a subprocess or loop), or 0 when it started none. */
	public long getSubProcessId() {
		Collection children = ProcessStore.getInstance().findByParent(info.getProcessId(), info.getId());
		return children.isEmpty() ? 0 : ((ProcessInfoOC) children.iterator().next()).getId();
	}

	/**
	 * Who the activity's work item is assigned to, or those of the processes it started (a work order, an approval):
	 * a Person each when the participant is one; once such an item is done, who completed it (the engine's audit of
	 * the completion, CM).
	 */
	public List getOwners() {
		List<WorkItemInfo> items = new ArrayList<WorkItemInfo>();
		WorkItemInfo item = WorkItemStore.getInstance().getInfo(info.getId());
		if (item != null)
			items.add(item);
		com.ibm.itim.workflow.admin.ejb.ProcessManagerBean log = new com.ibm.itim.workflow.admin.ejb.ProcessManagerBean();
		List<Object> done = new ArrayList<Object>();
		try {
			done.addAll(log.getActivityLog(info.getProcessId(), info.getId(), "CM"));
			for (Object child : ProcessStore.getInstance().findByParent(info.getProcessId(), info.getId())) {
				items.addAll(WorkItemStore.getInstance().findByProcess(((ProcessInfoOC) child).getId()));
				done.addAll(log.getActivityLog(((ProcessInfoOC) child).getId(), 0, "CM"));
			}
		} catch (com.ibm.itim.workflow.model.WorkflowException e) {
			throw new IllegalStateException(e);
		}
		List<DisplayPerson> owners = new ArrayList<DisplayPerson>();
		for (WorkItemInfo w : items) {
			for (DistinguishedName dn : w.getParticipants())
				owners.add(Request.person(dn, dn.getAsString()));
		}
		for (Object o : done) {
			com.ibm.itim.workflow.model.type.WorkflowRequester by = ((com.ibm.itim.workflow.model.type.EventAuditInfo) o).getSource();
			Person owner = null;
			try {
				// a console account acted: its owner
				owner = new ITIMAccount(new com.ibm.itim.dataservices.model.system.SystemUserSearch().lookup(by.getRequesterID())).getOwner();
			} catch (Exception e) {
				// no console account: a person's DN, or one no longer there
			}
			owners.add(owner != null ? owner : Request.person(by.getRequesterID(), by.getId()));
		}
		return owners;
	}

	/** The result text the activity ended with (its owner's comment, or the failure). */
	public String getResultDetail() {
		return info.getResultDetail();
	}

	/** Codes as Request.getStatus: 2 pending, 3 success, 1 warning, 0 failed, 5 aborted. */
	public int getStatus() {
		if ("A".equals(info.getState()))
			return 5;
		if (!"C".equals(info.getState()))
			return 2;
		return "SS".equals(info.getResult()) ? 3 : "SW".equals(info.getResult()) ? 1 : 0;
	}

	public String toString() {
		return info.getName();
	}
}
