/*
 * Stores the state of each bulk process as one row of ACCESS_BULK_PROCESS, keyed by PROCESS_ID,
 * holding an abort flag (1 or 0) and two entity counts. Each public method gets its own connection
 * from DBConnectionManager, prepares one statement, runs it, and always closes its resources
 * through cleanup in a finally block, so no state carries over between calls. createProcess writes
 * only the id and the abort flag, and updateProcess writes the counts afterwards. readProcess
 * rebuilds a BulkProcessInfo from the row, or returns null when no row exists.
 */
package com.ibm.itim.dataservices.model.bulk;

import com.ibm.itim.common.BulkProcessInfo;
import com.ibm.itim.common.BulkProcessProgress;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.util.DBConnectionManager;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.naming.NamingException;

public class BulkProcessStore {

	private static final String CLASS_NAME = BulkProcessStore.class.getName();

	private static final PDLogger traceLogger = JLogUtil.getTraceLogger(BulkProcessStore.class);

	/**
	 * The table name is qualified with the DBOWNER schema. The insert sets only PROCESS_ID and
	 * ABORT, so both count columns keep whatever the table supplies by default.
	 */
	private static final String SQL_INSERT_ACCESS_BULK_PROCESS = "INSERT INTO "
			+ DBConnectionManager.DBOWNER
			+ ".ACCESS_BULK_PROCESS " + "(PROCESS_ID, ABORT) VALUES (?,?)";

	private static final String SQL_SELECT_ACCESS_BULK_PROCESS = "SELECT ABORT, ENTITY_COUNT, PROCESSED_ENTITY_COUNT FROM "
			+ DBConnectionManager.DBOWNER
			+ ".ACCESS_BULK_PROCESS WHERE PROCESS_ID =?";

	private static final String SQL_UPDATE_ACCESS_BULK_PROCESS_ABORT = "UPDATE "
			+ DBConnectionManager.DBOWNER
			+ ".ACCESS_BULK_PROCESS SET ABORT = ? WHERE PROCESS_ID =?";

	private static final String SQL_UPDATE_ACCESS_BULK_PROCESS = "UPDATE "
			+ DBConnectionManager.DBOWNER
			+ ".ACCESS_BULK_PROCESS SET ABORT = ?, " +
					"ENTITY_COUNT = ?, PROCESSED_ENTITY_COUNT = ? WHERE PROCESS_ID =?";
	
	private static final String SQL_DELETE_ACCESS_BULK_PROCESS = "DELETE FROM "
			+ DBConnectionManager.DBOWNER
			+ ".ACCESS_BULK_PROCESS WHERE PROCESS_ID =?";

	public static void createProcess(BulkProcessInfo pInfo)
			throws SQLException, NamingException {
		Connection connection = null;
		PreparedStatement ps = null;

		try {
			connection = DBConnectionManager.getConnection();

			ps = connection.prepareStatement(SQL_INSERT_ACCESS_BULK_PROCESS);
			// The long id is bound as its decimal string, so 42 becomes "42". All methods use this
			// same form, which lets their WHERE clauses match the inserted row.
			ps.setString(1, String.valueOf(pInfo.getProcessId()));
			// The abort flag is stored as 1 or 0. readProcess treats only 1 as aborted.
			ps.setInt(2, pInfo.isMarkedAbort() ? 1 : 0);
			ps.executeUpdate();

		} finally {
			// The result set argument is null because an update produces none.
			cleanup(null, ps, connection);
		}

	}

	/**
	 * Removes the row of the given process from the ACCESS_BULK_PROCESS table.
	 * @param processId
	 * @throws SQLException
	 * @throws NamingException
	 */
	public static void deleteRow(long processId)throws SQLException, NamingException{
		
		Connection connection = null;
		PreparedStatement ps = null;

		try {
			connection = DBConnectionManager.getConnection();

			// If no row has this id, zero rows are deleted and no exception is raised here.
			ps = connection.prepareStatement(SQL_DELETE_ACCESS_BULK_PROCESS);
			ps.setString(1, String.valueOf(processId));
			ps.executeUpdate();

		} finally {
			cleanup(null, ps, connection);
		}
		
	}
	
	/**
	 * Returns null when no row has the id, so callers must check for null before using the result.
	 */
	public static BulkProcessInfo readProcess(long pProcessId)
			throws SQLException, NamingException {
		BulkProcessInfo bulkProcessInfo = null;
		BulkProcessProgress bulkProcessProgress = null;
		Connection connection = null;
		PreparedStatement ps = null;
		ResultSet rs = null;

		int isAbort = 0;
		long entityCount = 0;
		long processedEntityCount = 0;

		try {
			connection = DBConnectionManager.getConnection();

			ps = connection.prepareStatement(SQL_SELECT_ACCESS_BULK_PROCESS);
			ps.setString(1, String.valueOf(pProcessId));

			rs = ps.executeQuery();

			// Only the first matching row is read.
			if (rs.next()) {
				isAbort = rs.getInt(1);
				// Under JDBC, getLong returns 0 for a SQL NULL. A row that was only created, and
				// never updated, therefore reads back as progress 0 of 0.
				entityCount = rs.getLong(2);
				processedEntityCount = rs.getLong(3);

				bulkProcessInfo = new BulkProcessInfo(pProcessId);
				bulkProcessProgress = new BulkProcessProgress(entityCount,
						processedEntityCount);
				bulkProcessInfo.setProgress(bulkProcessProgress);

				// Any stored value other than 1 leaves the process unaborted, and a NULL reads as
				// 0.
				if (isAbort == 1) {
					bulkProcessInfo.markAbort();
				}
			} else {
				if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
					traceLogger.text(Level.DEBUG_MAX, CLASS_NAME,
							"readProcess", "No record found for Process Id: "
									+ pProcessId);
				}
			}
		} finally {
			cleanup(rs, ps, connection);
		}
		return bulkProcessInfo;
	}

	public static void updateProcess(BulkProcessInfo pInfo)
			throws SQLException, NamingException {
		Connection connection = null;
		PreparedStatement ps = null;

		try {
			connection = DBConnectionManager.getConnection();
			BulkProcessProgress pProgress = pInfo.getProgress();

			// Falls back to updating only the abort flag when progress is missing or inconsistent,
			// and the stored counts are then left unchanged. For example, total 0, processed -1,
			// or total 5 with processed 7 each take this branch. Total 10 with processed 4 takes
			// the full update.
			if (pProgress == null || pProgress.getTotalRecords() <= 0 || 
					pProgress.getProcessedRecords() < 0 || 
					pProgress.getTotalRecords() < pProgress.getProcessedRecords()) {
				ps = connection.prepareStatement(SQL_UPDATE_ACCESS_BULK_PROCESS_ABORT);
				ps.setInt(1, pInfo.isMarkedAbort() ? 1 : 0);
				ps.setString(2, String.valueOf(pInfo.getProcessId()));
			} else {						
				ps = connection
					.prepareStatement(SQL_UPDATE_ACCESS_BULK_PROCESS);
				ps.setInt(1, pInfo.isMarkedAbort() ? 1 : 0);
				ps.setLong(2, pProgress.getTotalRecords());
				ps.setLong(3, pProgress.getProcessedRecords());
				ps.setString(4, String.valueOf(pInfo.getProcessId()));
			}		
			// An id with no row updates zero rows without error.
			ps.executeUpdate();
		} finally {
			cleanup(null, ps, connection);
		}
	}

	/**
	 * Closes the result set, then the statement, then the connection. Each close has its own try,
	 * so a failure is logged at DEBUG_MAX and neither stops the remaining closes nor propagates.
	 * Any argument may be null.
	 */
	private static void cleanup(ResultSet rs, PreparedStatement ps,
			Connection connection) {
		String methodName = "cleanup";
		try {
			if (rs != null) {
				try {
					rs.close();
				} catch (SQLException sqle) {
					traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, methodName,
							"Error closing database result set: "
									+ sqle.getMessage());
				} finally {
					rs = null;
				}
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException sqle) {
					traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, methodName,
							"Error closing database statement: "
									+ sqle.getMessage());
				} finally {
					ps = null;
				}
			}
			if (connection != null) {
				try {
					connection.close();
				} catch (SQLException sqle) {
					traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, methodName,
							"Error closing database connection: "
									+ sqle.getMessage());
				} finally {
					connection = null;
				}
			}
		} finally {
			rs = null;
			ps = null;
			connection = null;
		}
	}

}
