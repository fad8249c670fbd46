package com.ibm.itim.workflow.model.type;

import com.ibm.itim.dataservices.model.DistinguishedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * What a process the system starts on its own (not a user's request) is started with, set piece by
 * piece: the tenant, the definition, a description and comment, when to start it, and its input
 * data in order.
 */
public class SystemProcessData extends ProcessData {
	private static final long serialVersionUID = 1L;

	private DistinguishedName tenantDN;
	private String processDefId;
	private String description;
	private String comment;
	private Date scheduleDate;
	private final List params;

	public SystemProcessData(DistinguishedName tenantDN, String processDefId) {
		this(tenantDN, processDefId, null);
	}

	public SystemProcessData(DistinguishedName tenantDN, String processDefId, List params) {
		super(tenantDN, processDefId, null, null, null, null);
		this.tenantDN = tenantDN;
		this.processDefId = processDefId;
		this.params = params != null ? params : new ArrayList();
	}

	public DistinguishedName getTenantDN() {
		return tenantDN;
	}

	public void setTenantDN(DistinguishedName tenantDN) {
		this.tenantDN = tenantDN;
	}

	public String getProcessDefId() {
		return processDefId;
	}

	public void setProcessDefinitionID(String processDefId) {
		this.processDefId = processDefId;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public Date getScheduleDate() {
		return scheduleDate;
	}

	public void setScheduleDate(Date scheduleDate) {
		this.scheduleDate = scheduleDate;
	}

	public List getParams() {
		return params;
	}

	/** Adds the next input parameter's value. */
	public void addInputData(Object value) {
		params.add(value);
	}
}
