/*
 * Reads all access category names from the ACI_CATEGORIES table under the configured database
 * owner. getAllCategories runs one query and collects the second column of each row. SQL and
 * naming failures are rethrown as ApplicationException, and the connection, statement and result
 * set are handed to safeClose on every path.
 */
package com.ibm.itim.apps.ejb.organization;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.util.DBConnectionManager;
import com.ibm.itim.util.StandardExceptionParameters;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Vector;

import javax.naming.NamingException;

/**
 * This class is used for data access. 
 */
public class ACIManagerHelper {

	private static final String CLASS_NAME = ACIManagerHelper.class.getName();

	// trace logger for this class
	private PDLogger traceLogger = JLogUtil.getTraceLogger(CLASS_NAME);

	/**
	 * Get all access category names.
	 * 
	 */
	public Collection<String> getAllCategories() throws ApplicationException {
		// The initial capacity only sizes the Vector. An empty table yields an empty collection,
		// not null.
		Collection<String> objProfileCategories = new Vector<String>(22);
		String sqlSelect = "SELECT * FROM " + DBConnectionManager.DBOWNER
				+ ".ACI_CATEGORIES";
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			conn = DBConnectionManager.getConnection();
			ps = conn.prepareStatement(sqlSelect);
			if (traceLogger.isLoggable(Level.DEBUG_MID)) {
				traceLogger.text(Level.DEBUG_MID, CLASS_NAME,
						"getAllCategories", "SQL query: " + sqlSelect);
			}
			rs = ps.executeQuery();
			while (rs.next()) {
				// Reads column 2 by position because the query selects every column, so this
				// depends on the table's column order.
				objProfileCategories.add(rs.getString(2));
			}
		} catch (SQLException e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "getAllcategories", e);
			StandardExceptionParameters params = new StandardExceptionParameters(e);
			// The message id and tokens are derived from the caught exception, which is kept as
			// the cause.
			throw new ApplicationException(params.getMessageId(), params.getTokens(), e);			
		} catch (NamingException e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "getAllcategories", e);			
			StandardExceptionParameters params = new StandardExceptionParameters(e);
			throw new ApplicationException(params.getMessageId(), params.getTokens(), e);
		} finally {
			// Runs after both success and failure, so the pooled connection is returned even when
			// the query throws.
			DBConnectionManager.safeClose(conn, ps, rs);
		}
		return objProfileCategories;
	}

}
