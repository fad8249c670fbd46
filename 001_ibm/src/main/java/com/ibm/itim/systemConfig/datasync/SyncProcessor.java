/*
 * Base for processors that write objects through a GenericSynchHandler on the JDBC connection in
 * conn. A subclass sets conn and properties, calls create for each object, then commit or
 * rollback, and finally closeConnection. In commit and rollback, SQL errors whose message contains
 * DSRA9350E are swallowed, and other SQL errors are logged and rethrown as
 * DataSynchronizationException. getSyncStatus is left to subclasses to report results.
 */
package com.ibm.itim.systemConfig.datasync;

import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.synch.GenericSynchHandler;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.synchservices.DataSynchRuntimeException;
import com.ibm.itim.synchservices.DataSynchronizationException;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

public abstract class SyncProcessor<P> {
	
	protected Connection conn;

	protected Properties properties;

	/**
	 * Read by commit and rollback; no code in this class sets it to true.
	 */
	protected boolean isInTransaction = false;

	private static final PDLogger traceLogger = JLogUtil
			.getTraceLogger(SyncProcessor.class);

	private static final String CLASS_NAME = SyncProcessor.class.getName();

	/**
	 * If the object is synchronized outside the scope of a transaction, the
	 * changes should be committed to the database.
	 */
	public void commit() throws DataSynchronizationException {
		String thisMethod = "commit";
		try {
			// With a null connection or while in a transaction, commit does nothing and returns
			// normally.
			if (!isInTransaction && conn != null) {
				conn.commit();
			}
		} catch (SQLException e) {
			// DSRA9350E errors are ignored.
			if (e.getMessage().contains("DSRA9350E")) {
				return;
			}
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, thisMethod, e,
					"Failed to commit changes to DB.");
			throw new DataSynchronizationException(
					"com.ibm.itim.synchservices.SYNCH_ERROR");
		}
	}

	/**
	 * This method will be called to clean after processing the synchronization operation
	 */
	protected void cleanup(Connection connection, Statement statement) {
		if (statement != null) {
			try {
				statement.close();
			} catch (SQLException e) {
				traceLogger.text(Level.DEBUG_MIN, this.getClass().getName(),
						"cleanup", "Error closing database statement: "
								+ e.getMessage());
			}
		}

		if (connection != null) {
			try {
				connection.close();
			} catch (SQLException e) {
				traceLogger.text(Level.DEBUG_MIN, this.getClass().getName(),
						"cleanup", "Error closing database statement: "
								+ e.getMessage());
			}
		}

	}

	/**
	 * Errors are only logged, so calling this from a finally block does not replace an exception
	 * already in flight.
	 */
	public void closeConnection() {
		try {
			if (conn != null) {
				conn.close();
			}
		} catch (SQLException e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
					"closeConnection", e, "Failed to close connection");
		}
	}

	protected void create(GenericSynchHandler handler, ObjectProfile objProfile,
			String dn, AttributeValues attributes) throws DataSynchronizationException {
		traceLogger.entry(Level.DEBUG_MIN, CLASS_NAME, "create");
		// Exceptions from the handler pass straight to the caller, and the exit trace is logged
		// only on success.
		handler.create(objProfile, dn, attributes);
		traceLogger.exit(Level.DEBUG_MIN, CLASS_NAME, "create");
	}

	protected void rollback() throws DataSynchronizationException {
		String thisMethod = "rollBack";
		try {
			// DataSynchRuntimeException is unchecked and not caught by the SQLException handler,
			// so it reaches callers that catch only DataSynchronizationException.
			if (isInTransaction || conn == null) {
				throw new DataSynchRuntimeException(
						"com.ibm.itim.synchservices.SYNCH_ERROR");
			}
			conn.rollback();
		} catch (SQLException e) {
			// DSRA9350E errors are ignored.
			if (e.getMessage().contains("DSRA9350E")) {
				return;
			}
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, thisMethod, e,
					"Failed to rollback changes on DB.");
			throw new DataSynchronizationException(
					"com.ibm.itim.synchservices.SYNCH_ERROR");
		}
	}

	/**
	 * Returns a readable summary of what the subclass synchronized.
	 */
	public abstract String getSyncStatus();
}
