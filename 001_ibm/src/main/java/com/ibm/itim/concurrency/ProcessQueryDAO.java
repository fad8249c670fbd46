/*
 * Checks the PROCESS table for a pending user-change request for a person. A request counts only
 * when it was submitted within 15 minutes of a given time. Any connection or SQL failure ends in a
 * false result or a partial one, never an exception.
 */
package com.ibm.itim.concurrency;

import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.util.DBConnectionManager;
import com.ibm.itim.util.DBDriverManagerConnectionFactory;
import com.ibm.itim.workflow.util.DateStringConverter;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Date;

public class ProcessQueryDAO {
	private static final PDLogger traceLogger = JLogUtil
			.getTraceLogger(ProcessQueryDAO.class);

	private static final String CLASS_NAME = ProcessQueryDAO.class.getName();

	private static String PROCESS_TABLE = DBConnectionManager.DBOWNER
			+ ".PROCESS";

	private static String SQL_SELECT_PENDING_PROCESS = "SELECT "
			+ "PROCESS.SUBMITTED FROM " + PROCESS_TABLE
			+ " WHERE STATE='R' AND TYPE='UC' AND REQUESTEE=?";

	/**
	 * Returns true when at least one matching row has a SUBMITTED time within 15 minutes of
	 * lastModified. A null connection returns false at once.
	 */
	public boolean hasPendingUserDataModify(PersonEntity requestee,
			Date lastModified) {
		boolean hasPending = false;
		Connection conn = null;
		PreparedStatement preparedStatement = null;
		ResultSet resultSet = null;
		
		try {
			conn = getConnection();
			if (conn == null) {
				return hasPending;
			}
			conn.setTransactionIsolation(Connection.TRANSACTION_READ_COMMITTED);
			conn.setAutoCommit(false);
			preparedStatement = conn.prepareStatement(SQL_SELECT_PENDING_PROCESS);
			preparedStatement.setString(1, requestee.getDistinguishedName().getAsString());
			conn.commit();
			resultSet = preparedStatement.executeQuery();
			long lastModifiedTime = lastModified.getTime();
			if (resultSet != null) {
				// The loop does not stop at the first hit; later rows can only leave hasPending
				// true.
				while (resultSet.next()) {				
					// SUBMITTED holds the time as a DateStringConverter string
					Date reqSubmittedDate = DateStringConverter.stringToDate(resultSet.getString("SUBMITTED"));
					if (reqSubmittedDate == null) {
						continue;
					}
					//If the pending process was submitted around the same time as lastModified, then return true.
					//Ie if |reqSubmitted - lastModified| <= 15 minutes
					long diff = Math.abs(reqSubmittedDate.getTime() - lastModifiedTime);
					// 1000*60*15 = 900000 ms. With lastModified at 10:00, a request submitted at
					// 10:12 gives 720000 and counts, while one at 10:20 gives 1200000 and does
					// not; the window applies before and after lastModified.
					if (diff <= (1000*60*15)) {
						hasPending = true;
					}
				}			
			}
		} catch (final SQLException ex) {
			// The exception is swallowed after the rollback, so the method returns whatever
			// hasPending held when the failure happened.
			if (conn != null) {
				try {
					conn.rollback();
				} catch (final SQLException excep) {
					traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
							"hasPendingUserDataModify", ex, "Transaction is being rolled back: "
									+ ex.getMessage());
				}
			}
			
		} finally {
			safeClose(conn, preparedStatement, resultSet);
		}
		return hasPending;
	}
	
	private void safeClose(Connection conn, Statement stmt,
			ResultSet resultSet) {
		if (resultSet != null) {
			try {
				resultSet.close();
				resultSet = null;

			} catch (final Exception e) {
				traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "safeClose",
						e, e.getMessage());
			}
		}
		if (stmt != null) {
			try {
				stmt.close();
				stmt = null;

			} catch (final Exception e) {
				traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "safeClose",
						e, e.getMessage());

			}
		}
		if (conn != null) {
			try {
				conn.close();
				conn = null;

			} catch (final Exception e) {
				traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "safeClose",
						e, e.getMessage());
			}
		}

	}

	/**
	 * Unlike the lock DAO, a failure here is only logged and null is returned, which
	 * hasPendingUserDataModify checks for.
	 */
	private Connection getConnection() {
		DBDriverManagerConnectionFactory connFactory = new DBDriverManagerConnectionFactory();
		Connection connection = null;
		try {
			connection = connFactory.createConnection();
		} catch (SQLException e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
					"getConnection", e, e.getMessage());
		}

		return connection;
	}	

}
