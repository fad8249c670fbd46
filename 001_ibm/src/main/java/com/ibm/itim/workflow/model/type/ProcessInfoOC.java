/*
 * Keeps a process record's values in an OptimisticVOHelper, one slot per name in
 * ProcessInfoOCFields. Each getter casts the slot's value, and each setter boxes its argument and
 * marks the slot changed. Reading a slot that is not loaded goes to the store through
 * WorkflowDataMediator when the helper has loading enabled. Two pairs of methods share one slot,
 * and the three cancel slots are written only together through setCanceled.
 */
package com.ibm.itim.workflow.model.type;

import com.ibm.itim.dataservices.model.DistinguishedName;

import java.util.Date;

/**
 * The engine's process record, every field kept in the helper. Slots: 0 id, 1 processDefID, 2 tenantDN, 3 parentProcessId, 4 parentActivityId, 5 rootProcessID, 6 requester, 7 requestee, 8 requesteeDN, 9 subject, 10 subjectProfile, 11 subjectService, 12 subjectAccessID, 13 subjectAccessName, 14 state, 15 result, 16 resultDetail, 17 description, 18 timeCompleted, 19 requesterName, 20 processType, 21 name, 22 comment,
 * 23 notificationInstructions, 24 timeStarted, 25 timeScheduled, 26 cancelorName, 27 canceledTime, 28 canceledJustification.
 */
public class ProcessInfoOC implements ProcessInfo, ProcessInfoOCFields, OptimisticVO {
	private static final long serialVersionUID = 1L;

	/**
	 * The helper's parent is this record, the object it passes to WorkflowDataMediator when it
	 * loads a slot; this initializer runs before the constructor body.
	 */
	private OptimisticVOHelper helper = new OptimisticVOHelper(this, FIELD_CATEGORIES, FIELD_NAMES);

	public ProcessInfoOC() {
		// Each slot read by a primitive getter (0, 3, 4, 5 and 23) is filled here without a change
		// mark. An empty slot returns null, and the cast and unboxing would then throw
		// NullPointerException. Leaving the mark off lets updateUnmodifiedFields replace these
		// defaults with stored values.
		helper.setValueNoMod(0, Long.valueOf(0L));
		helper.setValueNoMod(3, Long.valueOf(0L));
		helper.setValueNoMod(4, Long.valueOf(0L));
		helper.setValueNoMod(5, Long.valueOf(0L));
		helper.setValueNoMod(23, Integer.valueOf(3));
	}

	public long getId() {
		return ((Long) helper.getValue(0)).longValue();
	}

	public void setId(long id) {
		helper.setValue(0, Long.valueOf(id));
	}

	public String getProcessDefID() {
		return (String) helper.getValue(1);
	}

	public void setProcessDefID(String processDefID) {
		helper.setValue(1, processDefID);
	}

	public DistinguishedName getTenantDN() {
		return (DistinguishedName) helper.getValue(2);
	}

	public void setTenantDN(DistinguishedName tenantDN) {
		helper.setValue(2, tenantDN);
	}

	public long getParentProcessId() {
		return ((Long) helper.getValue(3)).longValue();
	}

	public void setParentProcessId(long parentProcessId) {
		helper.setValue(3, Long.valueOf(parentProcessId));
	}

	public long getParentActivityId() {
		return ((Long) helper.getValue(4)).longValue();
	}

	public void setParentActivityId(long parentActivityId) {
		helper.setValue(4, Long.valueOf(parentActivityId));
	}

	/**
	 * Defaults to 0 like the parent ids; nothing in this class derives it from parentProcessId.
	 */
	public long getRootProcessID() {
		return ((Long) helper.getValue(5)).longValue();
	}

	public void setRootProcessID(long rootProcessID) {
		helper.setValue(5, Long.valueOf(rootProcessID));
	}

	public WorkflowRequester getRequester() {
		return (WorkflowRequester) helper.getValue(6);
	}

	public void setRequester(WorkflowRequester requester) {
		helper.setValue(6, requester);
	}

	public String getRequestee() {
		return (String) helper.getValue(7);
	}

	public void setRequestee(String requestee) {
		helper.setValue(7, requestee);
	}

	public DistinguishedName getRequesteeDN() {
		return (DistinguishedName) helper.getValue(8);
	}

	public void setRequesteeDN(DistinguishedName requesteeDN) {
		helper.setValue(8, requesteeDN);
	}

	public String getSubject() {
		return (String) helper.getValue(9);
	}

	public void setSubject(String subject) {
		helper.setValue(9, subject);
	}

	public String getSubjectProfile() {
		return (String) helper.getValue(10);
	}

	public void setSubjectProfile(String subjectProfile) {
		helper.setValue(10, subjectProfile);
	}

	public String getSubjectService() {
		return (String) helper.getValue(11);
	}

	public void setSubjectService(String subjectService) {
		helper.setValue(11, subjectService);
	}

	public String getSubjectAccessID() {
		return (String) helper.getValue(12);
	}

	public void setSubjectAccessID(String subjectAccessID) {
		helper.setValue(12, subjectAccessID);
	}

	public String getSubjectAccessName() {
		return (String) helper.getValue(13);
	}

	public void setSubjectAccessName(String subjectAccessName) {
		helper.setValue(13, subjectAccessName);
	}

	public String getState() {
		return (String) helper.getValue(14);
	}

	public void setState(String state) {
		helper.setValue(14, state);
	}

	public String getResult() {
		return (String) helper.getValue(15);
	}

	public void setResult(String result) {
		helper.setValue(15, result);
	}

	public String getResultDetail() {
		return (String) helper.getValue(16);
	}

	public void setResultDetail(String resultDetail) {
		helper.setValue(16, resultDetail);
	}

	public String getDescription() {
		return (String) helper.getValue(17);
	}

	public void setDescription(String description) {
		helper.setValue(17, description);
	}

	public Date getTimeCompleted() {
		return (Date) helper.getValue(18);
	}

	public void setTimeCompleted(Date timeCompleted) {
		helper.setValue(18, timeCompleted);
	}

	/** The requester's name, as resolved when the process was created. */
	public String getRequesterName() {
		return (String) helper.getValue(19);
	}

	public void setRequesterName(String requesterName) {
		helper.setValue(19, requesterName);
	}

	/** The kind of process (for example "AC" an access request). */
	public String getProcessType() {
		return (String) helper.getValue(20);
	}

	public void setProcessType(String processType) {
		helper.setValue(20, processType);
	}

	/** The name of the process's definition. */
	public String getName() {
		return (String) helper.getValue(21);
	}

	public void setName(String name) {
		helper.setValue(21, name);
	}

	/**
	 * Another name for slot 7, so this pair and getRequestee/setRequestee read and write the same
	 * value.
	 */
	public String getRequesteeName() {
		return getRequestee();
	}

	public void setRequesteeName(String requesteeName) {
		setRequestee(requesteeName);
	}

	public String getComment() {
		return (String) helper.getValue(22);
	}

	public void setComment(String comment) {
		helper.setValue(22, comment);
	}

	/** Who is told when the process ends: 0 nobody, 1 the requester, 2 the requestee, 3 both (a new process's). */
	public int getNotificationInstructions() {
		return ((Integer) helper.getValue(23)).intValue();
	}

	public void setNotificationInstructions(int notify) {
		helper.setValue(23, Integer.valueOf(notify));
	}

	public Date getTimeStarted() {
		return (Date) helper.getValue(24);
	}

	public void setTimeStarted(Date time) {
		helper.setValue(24, time);
	}

	public Date getTimeScheduled() {
		return (Date) helper.getValue(25);
	}

	public void setTimeScheduled(Date time) {
		helper.setValue(25, time);
	}

	/** Who aborted the process, with when and why; null while it is not aborted. */
	public String getCancelorName() {
		return (String) helper.getValue(26);
	}

	public Date getCanceledTime() {
		return (Date) helper.getValue(27);
	}

	public String getCanceledJustification() {
		return (String) helper.getValue(28);
	}

	/**
	 * Writes the three cancel slots in one call, each marked changed, so cancelor, time and
	 * justification change together; they have no separate setters.
	 */
	public void setCanceled(String cancelorName, Date time, String justification) {
		helper.setValue(26, cancelorName);
		helper.setValue(27, time);
		helper.setValue(28, justification);
	}

	/**
	 * Returns the live helper, so a caller that unloads a category, enables loading or clears
	 * change marks acts on this record.
	 */
	public OptimisticVOHelper getVOHelper() {
		return helper;
	}

	public Object clone() {
		try {
			ProcessInfoOC copy = (ProcessInfoOC) super.clone();
			// super.clone copies only the helper reference. This gives the copy its own helper,
			// whose parent is the copy and whose value, loaded and changed arrays are separate, so
			// setting a field on one record leaves the other as it was. The objects in the slots,
			// such as dates, stay shared.
			copy.helper = (OptimisticVOHelper) helper.clone(copy);
			return copy;
		} catch (CloneNotSupportedException e) {
			// A CloneNotSupportedException becomes an unchecked IllegalStateException carrying its
			// message.
			throw new IllegalStateException(e.getMessage());
		}
	}

	public String toString() {
		// The helper prints each slot by name and shows "<not loaded>" for an unloaded one, so
		// printing never starts a store load.
		return "[ProcessInfoOC: " + helper + "]";
	}
}
