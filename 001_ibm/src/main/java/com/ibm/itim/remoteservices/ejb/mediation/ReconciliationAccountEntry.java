package com.ibm.itim.remoteservices.ejb.mediation;

import java.io.Serializable;

/**
 * One line of a reconciliation's report: the account's user id, its compliance, its owner, what
 * the reconciliation did (NO new orphan, NL new local account, RL local account removed, ...)
 * and remarks (the attributes that changed).
 */
public class ReconciliationAccountEntry implements Serializable {
	private static final long serialVersionUID = 1L;

	private final String userId;
	private final String compliance;
	private final String owner;
	private final String action;
	private final String remarks;

	public ReconciliationAccountEntry(String userId, String compliance, String owner, String action, String remarks) {
		this.userId = userId;
		this.compliance = compliance;
		this.owner = owner;
		this.action = action;
		this.remarks = remarks;
	}

	public String getUserId() {
		return userId;
	}

	public String getCompliance() {
		return compliance;
	}

	public String getOwner() {
		return owner;
	}

	public String getAction() {
		return action;
	}

	public String getRemarks() {
		return remarks;
	}

	public String toString() {
		return userId + " " + action + " " + compliance + " " + owner + " " + remarks;
	}
}
