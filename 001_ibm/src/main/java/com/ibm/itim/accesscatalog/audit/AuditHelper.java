/*
 * Writes the outcome of a workflow process to its audit event rows with one UPDATE keyed by the
 * process ID. The update is narrowed by event category when a type is given, and to unfinished
 * rows when aborting. The public methods differ only in which summary, completion time, category
 * and pending-only flag they pass to update.
 */
package com.ibm.itim.accesscatalog.audit;

import com.ibm.itim.apps.ejb.request.RequestAuditData;
import com.ibm.itim.auditing.AuditingException;
import com.ibm.itim.util.DBConnectionManager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Timestamp;
import java.util.Date;

/**
 * Records in the audit events (AUDIT_EVENT) of a request's workflow process how the request ended:
 * its result summary and, in TIMESTAMP2, when it completed.
 */
public class AuditHelper {

	/**
	 * COALESCE keeps the stored summary when the result is null, so the methods that pass null
	 * change only TIMESTAMP2.
	 */
	private static final String UPDATE = "UPDATE " + DBConnectionManager.DBOWNER
			+ ".AUDIT_EVENT SET RESULT_SUMMARY = COALESCE(?, RESULT_SUMMARY), TIMESTAMP2 = ? WHERE WORKFLOW_PROCESS_ID = ?";

	/** The summary of an aborted process. */
	private static final String ABORTED = "AA";

	public void updateAccessRequestStatus(long processId, String result, Date completed) throws AuditingException {
		update(processId, result, completed, null, false);
	}

	/** The events of the process that have not completed are marked aborted. */
	public void abortPendingAccessRequest(long processId, Date completed) throws AuditingException {
		update(processId, ABORTED, completed, null, true);
	}

	public void updateAccessBatchRequestStatus(long processId, Date completed) throws AuditingException {
		update(processId, null, completed, null, false);
	}

	public void updateEntityAuditEventStatus(long processId, Date time, RequestAuditData.Type type)
			throws AuditingException {
		update(processId, null, time, type, false);
	}

	public void updateEntityRequestAuditDataStatus(long processId, String result, Date completed,
			RequestAuditData.Type type) throws AuditingException {
		update(processId, result, completed, type, false);
	}

	private static void update(long processId, String result, Date completed, RequestAuditData.Type type,
			boolean pendingOnly) throws AuditingException {
		// The optional category test is appended after the process ID, so its parameter is always
		// index 4; the pending test adds no parameter. No public method passes both a type and
		// pendingOnly.
		String sql = UPDATE + (type != null ? " AND ITIM_EVENT_CATEGORY = ?" : "")
				+ (pendingOnly ? " AND TIMESTAMP2 IS NULL" : "");
		Connection connection = null;
		PreparedStatement ps = null;
		try {
			connection = DBConnectionManager.getConnection();
			ps = connection.prepareStatement(sql);
			ps.setString(1, result);
			// A null completion time clears TIMESTAMP2 instead of failing.
			ps.setTimestamp(2, completed == null ? null : new Timestamp(completed.getTime()));
			ps.setLong(3, processId);
			if (type != null) {
				ps.setString(4, type.toString());
			}
			ps.executeUpdate();
		} catch (Exception e) {
			throw AuditingException.wrapAuditingException(e);
		} finally {
			DBConnectionManager.safeClose(connection, ps, null);
		}
	}
}
