/*
 * Looks up the type of a process related to a given workflow process id. The common table
 * expression first selects the row for that id, then joins back to the process table on its
 * root_process_id or its parent_id. Connections come from DBConnectionManager and are closed
 * through its safeClose. SQL and naming failures are logged and give a null result instead of an
 * exception.
 */
package com.ibm.itim.concurrency;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.util.DBConnectionManager;
import com.ibm.itim.util.StandardExceptionParameters;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.naming.NamingException;

public class WFEventSourceDao {
	private static String CLASS_NAME = "WFEventSourceDao";
	private static final PDLogger traceLogger = JLogUtil
			.getTraceLogger(WFEventSourceDao.class);
	

	/**
	 * If the id does not exist, pList is empty and no row comes back, so the type stays null.
	 */
	private static String SELECT_SQL = "With pList (root_process_id, id, Name, type) as " +
			"(select root_process_id, id, Name, type "+
			"From " + DBConnectionManager.DBOWNER + ".process "+
			"Where id = ? "+
			") "+
			"Select p.root_process_id, p.id, p.name, p.type "+
			"from " + DBConnectionManager.DBOWNER + ".process p, "+
			"pList pl "+
			"Where pl.root_process_id = p.id";
	
	/**
	 * A process whose parent_id is NULL matches no row in the join, because an equality test with
	 * NULL is never true, so its parent type is null.
	 */
	private static String SELECT_PARENT_SQL = "With pList (root_process_id, id, parent_id, Name, type) as "+
			"(select root_process_id, id, parent_id, Name, type "+
			"From " + DBConnectionManager.DBOWNER + ".process "+
			"Where id = ? "+
			") "+
			"Select p.parent_id, p.id, p.name, p.type "+
			"from " + DBConnectionManager.DBOWNER + ".process p, "+
			"pList pl "+
			"Where pl.parent_id = p.id";

	//get the type of the root process of the given process
	String getRootProcessType(long pid)
	{
		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;

		String rootProcessType = null;
		traceLogger.text(Level.DEBUG_MAX, "WFEventSourceDao", "getRootProcessType", "Process ID = " + pid);
		try {
			conn = DBConnectionManager.getConnection();
			stmt = conn.prepareStatement(SELECT_SQL);
			stmt.setLong(1, pid);
			rs = stmt.executeQuery();
			// Only the first row is read. For a process 42 whose root process is of type UC, the
			// result is "UC".
			while (rs.next()) {
				rootProcessType = rs.getString("type");
				break;
			}
		} catch (SQLException e) {
			 StandardExceptionParameters sep = new StandardExceptionParameters(e);
			 traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "getRootProcessType", e, "Failed to search entried in the access catalog:"+ sep.getMessage());
		} catch (NamingException e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "getRootProcessType", e, "Failed to locate directory object");
			 new StandardExceptionParameters(e);
		} finally {
			DBConnectionManager.safeClose(conn, stmt, rs);
		}
		return rootProcessType;
	}
	
	
	//get the type of the parent process of the given process
	String getParentProcessType(long pid)

	{
		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;

		String rootProcessType = null;
		traceLogger.text(Level.DEBUG_MAX, "WFEventSourceDao", "getRootProcessType", "Process ID = " + pid);
		try {
			conn = DBConnectionManager.getConnection();
			
			stmt = conn.prepareStatement(SELECT_PARENT_SQL);
			stmt.setLong(1, pid);
			rs = stmt.executeQuery();
			// Only the first row is read. For a process whose parent is of type UC, the result is
			// "UC"; if there is no parent row, the result is null.
			while (rs.next()) {
				rootProcessType = rs.getString("type");
				break;
			}
		} catch (SQLException e) {
			 StandardExceptionParameters sep = new StandardExceptionParameters(e);
			 traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "getRootProcessType", e, "Failed to search entried in the access catalog:"+ sep.getMessage());
		} catch (NamingException e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "getRootProcessType", e, "Failed to locate directory object");
			 new StandardExceptionParameters(e);
		} finally {
			DBConnectionManager.safeClose(conn, stmt, rs);
		}
		return rootProcessType;
	}
}
