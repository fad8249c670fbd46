/*
 * Holds what a new process is started with. The six constructor values are final. Parent ids,
 * priority, distribution flag, justification and process type are set afterwards and stay 0, false
 * or null until then. LifecycleRuleData builds one with null description, comment and schedule
 * date, and its definition string is null when the profile has no operation for the rule.
 */
package com.ibm.itim.workflow.model.type;

import com.ibm.itim.dataservices.model.DistinguishedName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * What a process is started with: the tenant, the process definition, a description and comment,
 * when to start it, its input parameters in order, and its parent process and activity if any.
 */
public class ProcessData implements Serializable {
	private static final long serialVersionUID = 1L;

	private final DistinguishedName tenantDN;
	private final String processDefId;
	private final String description;
	private final String comment;
	private final Date scheduleDate;
	/**
	 * Stored as given and returned as is by getParams, so later changes the caller makes to the
	 * list show here. Serializing a ProcessData writes this list and its items.
	 */
	private final List params;
	private long parentProcessID;
	private long parentActivityID;
	private int priority;
	private boolean useDistribution;
	private String justification;
	/** The process type (ProcessInfo.getProcessType()), null for none. */
	private String processType;

	/**
	 * No argument is checked, so any of them may be null.
	 */
	public ProcessData(DistinguishedName tenantDN, String processDefId, String description, String comment,
			Date scheduleDate, List params) {
		this.tenantDN = tenantDN;
		this.processDefId = processDefId;
		this.description = description;
		this.comment = comment;
		this.scheduleDate = scheduleDate;
		this.params = params;
	}

	public DistinguishedName getTenantDN() {
		return tenantDN;
	}

	public String getProcessDefId() {
		return processDefId;
	}

	public String getDescription() {
		return description;
	}

	public String getComment() {
		return comment;
	}

	public Date getScheduleDate() {
		return scheduleDate;
	}

	public List getParams() {
		return params;
	}

	/**
	 * Stays 0 until setParentProcessID is called; the parent activity id works the same way.
	 */
	public long getParentProcessID() {
		return parentProcessID;
	}

	public void setParentProcessID(long id) {
		parentProcessID = id;
	}

	public long getParentActivityID() {
		return parentActivityID;
	}

	public void setParentActivityID(long id) {
		parentActivityID = id;
	}

	public int getPriority() {
		return priority;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public boolean getUseDistribution() {
		return useDistribution;
	}

	public void setUseDistribution(boolean useDistribution) {
		this.useDistribution = useDistribution;
	}

	public String getJustification() {
		return justification;
	}

	public void setJustification(String justification) {
		this.justification = justification;
	}

	public String getProcessType() {
		return processType;
	}

	public void setProcessType(String processType) {
		this.processType = processType;
	}
}
