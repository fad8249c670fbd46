package com.ibm.itim.orchestration.lifecycle;

import com.ibm.itim.util.DBConnectionManager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import javax.naming.NamingException;

/**
 * Manage Lifecycle Rules in-progress records stored in the database.
 */
public class LifecycleRuleStore {

	/**
	 * The handler treats any count above zero for a rule and entity pair as an in-progress run.
	 */
	protected static String SQL_ENTITY_SELECT = "SELECT COUNT(ENTITY_ID) FROM "
			+ LifecycleRuleConstants.LCR_INPROGRESS_TABLE
			+ " WHERE RULE_ID = ? AND ENTITY_ID = ?";

	/**
	 * Column order must match the setter indexes 1 to 6 used below. CHILD_ID holds the operation
	 * handle, and START_TIME holds epoch milliseconds.
	 */
	protected static String SQL_ENTITY_INSERT = "INSERT INTO "
			+ LifecycleRuleConstants.LCR_INPROGRESS_TABLE + " ("
			+ "TENANT,RULE_ID,RULE_OP,CHILD_ID,START_TIME,ENTITY_ID"
			+ ")VALUES (?,?,?,?,?,?)";

	/**
	 * Matches on CHILD_ID, which holds the operation handle, so every row written for that
	 * operation is removed.
	 */
	protected static final String SQL_DELETE_INPROGRESS = "DELETE FROM "
			+ LifecycleRuleConstants.LCR_INPROGRESS_TABLE
			+ " WHERE CHILD_ID = ?";

	/**
	 * Gets the number of rows for a given rule id and entity id tuple.
	 * 
	 * @param ruleId long id of rule
	 * @param entityId a string which identifies an entity
	 * 
	 * @return number of rows for given rule and entity
	 * @throws NamingException in case a connection can't be retrieved.
	 * @throws SQLException in case of errors.
	 */
	public int countRulesInProgress(long ruleId, String entityId)
			throws NamingException, SQLException {
		int count = 0;
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			conn = getConnection();
			ps = conn.prepareStatement(SQL_ENTITY_SELECT);

			// sqls set parameters
			ps.setLong(1, ruleId);
			ps.setString(2, entityId);

			rs = ps.executeQuery();

			// COUNT returns a single row; count stays 0 if none comes back.
			if (rs.next()) {
				count = rs.getInt(1);
			}
		} finally {
			// Runs in finally so the connection, statement and result set are closed on error as
			// well.
			DBConnectionManager.safeClose(conn, ps, rs);
		}

		return count;
	}

	/**
	 * Insert a Lifecycle Rule In-Progress record.
	 * 
	 * @param record
	 * @throws NamingException in case a connection can't be retrieved.
	 * @throws SQLException in case of errors.
	 */
	public void insertRuleInProgress(LifecycleRuleInProgressRecord record)
			throws NamingException, SQLException {
		// START_TIME is the time of insertion, not the time the operation started.
		long currentTime = System.currentTimeMillis();
		Connection conn = null;
		PreparedStatement ps = null;
		try {
			conn = getConnection();
			ps = conn.prepareStatement(SQL_ENTITY_INSERT);

			// sqls set parameters
			ps.setString(1, record.getTenantDn().toString());
			ps.setLong(2, record.getLifecycleRuleId());
			ps.setString(3, record.getLifecycleRuleOperation());
			ps.setLong(4, record.getOperationHandle());
			ps.setLong(5, currentTime);
			ps.setString(6, record.getEntityId());

			ps.executeUpdate();
		} finally {
			DBConnectionManager.safeClose(conn, ps, null);
		}
	}

	/**
	 * Inserts a list of Lifecycle Rule In-Progress records as a batch.
	 * 
	 * @param recordList List containing LifecycleRuleInProgressRecord objects
	 * 
	 * @throws NamingException in case a connection can't be retrieved.
	 * @throws SQLException in case of errors.
	 */
	public void insertRulesInProgress(
			List<LifecycleRuleInProgressRecord> recordList)
			throws NamingException, SQLException {
		// One timestamp is taken for the whole batch, so every row in it gets the same START_TIME.
		long currentTime = System.currentTimeMillis();
		Connection conn = null;
		PreparedStatement ps = null;
		try {
			conn = getConnection();
			ps = conn.prepareStatement(SQL_ENTITY_INSERT);

			for (LifecycleRuleInProgressRecord record : recordList) {

				// sqls set parameters
				ps.setString(1, record.getTenantDn().toString());
				ps.setLong(2, record.getLifecycleRuleId());
				ps.setString(3, record.getLifecycleRuleOperation());
				ps.setLong(4, record.getOperationHandle());
				ps.setLong(5, currentTime);
				ps.setString(6, record.getEntityId());

				ps.addBatch();
			}

			// All rows go in one batch on one connection. The handler never calls this with an
			// empty list.
			ps.executeBatch();
		} finally {
			DBConnectionManager.safeClose(conn, ps, null);
		}
	}

	/**
	 * Removes an In-Progress record from the table.
	 * 
	 * @param operationId long identifier for an operation.
	 * 
	 * @throws NamingException in case a connection can't be retrieved.
	 * @throws SQLException in case of errors.
	 */
	public void deleteRulesInProgress(long operationId) throws NamingException,
			SQLException {
		Connection conn = null;
		PreparedStatement ps = null;
		try {
			conn = getConnection();
			ps = conn.prepareStatement(SQL_DELETE_INPROGRESS);

			ps.setLong(1, operationId);

			ps.executeUpdate();
		} finally {
			DBConnectionManager.safeClose(conn, ps, null);
		}
	}

	/**
	 * Retrieves a Connection from a DB Pool.
	 * 
	 * @return a connection.
	 * @throws NamingException if encounters problem looking up connection pool
	 * @throws SQLException
	 */
	protected Connection getConnection() throws NamingException, SQLException {
		// Subclasses can override this to supply connections from another source.
		return DBConnectionManager.getConnection();
	}
}
