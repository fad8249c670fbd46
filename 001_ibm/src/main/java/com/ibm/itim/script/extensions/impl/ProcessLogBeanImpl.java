/*
 * Loads the justification text recorded in the PROCESSLOG table for a workflow process or
 * activity. Each public method opens a connection, runs its prepared query for event type 'JF',
 * reads only the first matching row and returns a list holding zero or one string. SQL failures
 * are traced and rethrown as ScriptEvaluationException, and naming failures in getConnection
 * become SQLException first so both paths end up the same way.
 */
package com.ibm.itim.script.extensions.impl;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.script.ScriptContextDAO;
import com.ibm.itim.script.ScriptEvaluationException;
import com.ibm.itim.script.extensions.ProcessLogBean;
import com.ibm.itim.util.DBConnectionManager;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.naming.NamingException;

public class ProcessLogBeanImpl implements ProcessLogBean {

	private final static String CLASS_NAME = ProcessLogBeanImpl.class.getName();

	private final static PDLogger traceLogger = JLogUtil
			.getTraceLogger(ProcessLogBeanImpl.class);

	private ScriptContextDAO dao;

	/**
	 * ACTIVITY_ID = 0 limits this query to process-level rows, so justifications logged against a
	 * single activity of the same process are not matched.
	 */
	private final static String SQL_SELECT_BY_PROCESS = "SELECT PROCESS_ID, SMALL_NEW_DATA, NEW_DATA FROM " + DBConnectionManager.DBOWNER 
			+ ".PROCESSLOG WHERE PROCESS_ID = ? AND ACTIVITY_ID = 0 AND EVENTTYPE = 'JF'"; 
	
	/**
	 * No process filter here: the activity ID alone selects the rows.
	 */
	private final static String SQL_SELECT_BY_ACTIVITY = "SELECT ACTIVITY_ID, SMALL_NEW_DATA, NEW_DATA FROM " + DBConnectionManager.DBOWNER 
			+ ".PROCESSLOG WHERE ACTIVITY_ID = ? AND EVENTTYPE = 'JF'"; 
	
	public ProcessLogBeanImpl(ScriptContextDAO dao) {
		this.dao = dao;
	}

	public Object getJustificationByProcess(String processid) throws ScriptEvaluationException {
		
		Connection conn = null;
		ResultSet rs = null;
		PreparedStatement selectStatement = null;
		String justification = null;
		ArrayList resultList = new ArrayList();
		// Parsing happens before any connection opens, so null or non-numeric text fails with
		// NumberFormatException rather than ScriptEvaluationException; "123" becomes 123.
		Long pid = new Long(processid);
		
		try {
			conn = getConnection();
			selectStatement = conn.prepareStatement(SQL_SELECT_BY_PROCESS);
			selectStatement.setLong(1, pid);
			
			if(traceLogger.isLoggable(Level.DEBUG_MAX)) {		
				traceLogger.text(Level.DEBUG_MAX,CLASS_NAME,"getJustificationByProcess", "Executing select statement with process ID: " + processid + " Query: " + SQL_SELECT_BY_PROCESS);
			}
			
			rs = selectStatement.executeQuery();

			if (rs != null){ 
				// Only the first row is read. With no ORDER BY in the query, which row comes first
				// is left to the database.
				if (rs.next()) {
					justification = rs.getString(2);//col 2 = SMALL_NEW_DATA
					// SMALL_NEW_DATA wins unless it is null or empty. Example: "" there and
					// "approved" in NEW_DATA gives "approved"; if both are null, null is added to
					// the list.
					if(justification == null || justification.length() == 0){
						justification = rs.getString(3);//col 3 = NEW_DATA
					}
					resultList.add(justification);
				} else {
					traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "getJustificationByProcess", "Count returned 0 rows");
				}
			}

		} catch (SQLException e) {
			traceLogger.exception(Level.DEBUG_MIN, this,
					"getJustificationByProcess", e,
					"A SQL exception occurred.");
			throw new ScriptEvaluationException(e.getMessage());
		} finally {
			// Runs on success and on failure, so the statement and connection are released even
			// when the query throws.
			DBConnectionManager.safeClose(conn, selectStatement, null);
		}
		
		// Empty list, not null, when no row matched.
		return resultList;
	}

	public Object getJustificationByActivity(String activityid) throws ScriptEvaluationException {
		Connection conn = null;
		ResultSet rs = null;
		PreparedStatement selectStatement = null;
		String justification = null;
		ArrayList resultList = new ArrayList();
		Long actid = new Long(activityid);
		
		try {
			conn = getConnection();
			selectStatement = conn.prepareStatement(SQL_SELECT_BY_ACTIVITY);
			selectStatement.setLong(1, actid);
			
			if(traceLogger.isLoggable(Level.DEBUG_MAX)) {		
				traceLogger.text(Level.DEBUG_MAX,CLASS_NAME,"getJustificationByActivity", "Executing select statement with activity ID: " + activityid + " Query: " + SQL_SELECT_BY_ACTIVITY);
			}
			
			rs = selectStatement.executeQuery();

			if (rs != null){ 
				// Same first-row and fallback rules as the process lookup.
				if (rs.next()) {
					justification = rs.getString(2);//col 2 = SMALL_NEW_DATA
					if(justification == null || justification.length() == 0){
						justification = rs.getString(3);//col 3 = NEW_DATA
					}
					resultList.add(justification);
				} else {
					traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "getJustificationByActivity", "Count returned 0 rows");
				}
			}

		} catch (SQLException e) {
			traceLogger.exception(Level.DEBUG_MIN, this,
					"getJustificationByActivity", e,
					"A SQL exception occurred.");
			throw new ScriptEvaluationException(e.getMessage());
		} finally {
			DBConnectionManager.safeClose(conn, selectStatement, null);
		}
		
		return resultList;
	}
	
	/**
	 * Gets a database connection.
	 * 
	 * @return The connection.
	 * @throws SQLException
	 */
	private Connection getConnection() throws SQLException {
		try {
			return DBConnectionManager.getConnection();
		} catch (NamingException e) {
			traceLogger.exception(Level.DEBUG_MIN, this, "getConnection", e,
					"getConnection failed: A naming exception occured.");
			// Converting here lets both callers handle a single SQLException path.
			throw new SQLException();
		}
	}

}
