/*
 * Records how a user recertification activity ended, for the process and activity fixed at
 * construction. Both public methods pass their action, "Completed" or "Timeout", to one private
 * step. That step can write to two places, each turned on by a constructor flag: the activity's
 * data events through ExecutionContext, and a RECERTIFICATION_AUDIT row for reports. The person
 * and policy are recorded by their distinguished names.
 */
package com.ibm.itim.workflow.audit.recert;

import com.ibm.itim.dataservices.model.domain.Person;
import com.ibm.itim.dataservices.model.policy.RecertificationPolicy;
import com.ibm.itim.exception.ITIMException;
import com.ibm.itim.util.DBConnectionManager;
import com.ibm.itim.workflow.engine.ExecutionContext;
import com.ibm.itim.workflow.model.PackagedApprovalDocument;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Timestamp;

/**
 * Audits the end of a user recertification activity (completed, or timed out): in the workflow's
 * audit trail (the activity's data events) and, for reports, as a row of RECERTIFICATION_AUDIT.
 */
public class UserRecertificationAuditHandler {
	private final long processId;
	private final long activityId;
	private final boolean reportAudit;
	private final boolean workflowAudit;

	public UserRecertificationAuditHandler(long processId, long activityId, boolean includeReportAudit,
			boolean includeWorkflowAudit) {
		this.processId = processId;
		this.activityId = activityId;
		this.reportAudit = includeReportAudit;
		this.workflowAudit = includeWorkflowAudit;
	}

	public void auditActivityComplete(Person person, RecertificationPolicy policy, PackagedApprovalDocument document)
			throws ITIMException {
		audit("Completed", person, policy);
	}

	public void auditActivityTimeout(Person person, RecertificationPolicy policy, PackagedApprovalDocument document)
			throws ITIMException {
		audit("Timeout", person, policy);
	}

	/**
	 * The workflow event is written first and outside the try, so a failed insert leaves it in
	 * place. Its text is the action, person DN and policy DN joined by single spaces, for example
	 * "Timeout <person> <policy>".
	 */
	private void audit(String action, Person person, RecertificationPolicy policy) throws ITIMException {
		String personDN = person.getDistinguishedName().getAsString();
		String policyDN = policy.getDistinguishedName().getAsString();
		if (workflowAudit)
			new ExecutionContext(processId, activityId).auditActivityData("recertification",
					action + " " + personDN + " " + policyDN);
		if (!reportAudit)
			return;
		// Any failure to get the connection or to insert is wrapped in an ITIMException with the
		// person DN as its token; the connection is closed in either case.
		try {
			Connection con = DBConnectionManager.getConnection();
			try {
				PreparedStatement ps = con.prepareStatement("INSERT INTO " + DBConnectionManager.DBOWNER
						+ ".RECERTIFICATION_AUDIT (PROCESS_ID, ACTIVITY_ID, PERSON_DN, POLICY_DN, ACTION, AUDIT_TIME) VALUES (?, ?, ?, ?, ?, ?)");
				ps.setLong(1, processId);
				ps.setLong(2, activityId);
				ps.setString(3, personDN);
				ps.setString(4, policyDN);
				ps.setString(5, action);
				// AUDIT_TIME is taken when the row is written.
				ps.setTimestamp(6, new Timestamp(System.currentTimeMillis()));
				ps.executeUpdate();
			} finally {
				DBConnectionManager.safeClose(con);
			}
		} catch (Exception e) {
			throw new ITIMException("com.ibm.itim.auditing.AuditLog.AUDIT_WITH_ENTITY_ERROR", new Object[] { personDN }, e);
		}
	}
}
