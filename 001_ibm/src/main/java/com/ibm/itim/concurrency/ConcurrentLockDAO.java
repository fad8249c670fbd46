/*
 * Reads and writes rows of the CONCURRENT_LOCKS table, in the schema named by
 * DBConnectionManager.DBOWNER, where one row per lock id stands for a lock that is held. create
 * inserts the id with the current time and remove deletes it by id. Each call opens its own
 * connection through getConnection and runs one manual-commit transaction. On an SQLException the
 * call rolls back, rethrows the message as a LockDAOException and always releases its resources
 * through safeClose.
 */
package com.ibm.itim.concurrency;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.util.DBConnectionManager;
import com.ibm.itim.util.DBDriverManagerConnectionFactory;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Date;

public class ConcurrentLockDAO {
	private static final PDLogger traceLogger = JLogUtil
			.getTraceLogger(ConcurrentLockDAO.class);
	private static final String CLASS_NAME = ConcurrentLockDAO.class.getName();
	/**
	 * The order of these columns must match the two placeholders in create: LOCK_ID first, then
	 * CREATION_TIME.
	 */
	private static String CONCURRENT_LOCK_SELECT_COLS = "LOCK_ID, CREATION_TIME";
	private static String CONCURRENT_LOCK_TABLE = DBConnectionManager.DBOWNER
	+ ".CONCURRENT_LOCKS";

	/**
	 * Removes the ConcurrentLock corresponding to the specified lockId
	 * 
	 * @param id
	 *            The id of the lock to remove
	 * @throws LockDAOException
	 */

	void remove(final String id) throws LockDAOException {
		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;

		try {
			conn = getConnection();
			// Read-committed isolation and manual commit make the delete one explicit transaction
			// that is committed or rolled back below.
			conn.setTransactionIsolation(Connection.TRANSACTION_READ_COMMITTED);
			conn.setAutoCommit(false);
			
			stmt = conn.prepareStatement("DELETE FROM " + CONCURRENT_LOCK_TABLE + 
					" WHERE LOCK_ID = ?");
			stmt.setString(1, id);
			int rowCount = stmt.executeUpdate();
			// Zero deleted rows is not an error: the transaction is still committed and the call
			// returns normally.
			if (rowCount == 0) {
				// lock was removed by another thread in the meantime--no
				// problem
				traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, "remove", "lockId="
						+ id + ", 0 rows updated.  Another thread got in before me.");
			}

			conn.commit();
		} catch (final SQLException ex) {
			if (conn != null) {
				try {
					conn.rollback();
				} catch (final SQLException excep) {
					traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
							"remove", ex, "Transaction is being rolled back: "
									+ ex.getMessage());
				}
			}
			// Only the SQL message is kept; the SQLException is not attached as the cause.
			throw new LockDAOException(ex.getMessage());
		} finally {
			safeClose(conn, stmt, rs);
		}

	}

	/**
	 * Inserts a new row into the CONCURRENT_LOCKS table with the specified
	 * id and the current time as creation time
	 * 
	 * @param id
	 * @throws LockDAOException
	 */

	void create(String id) throws LockDAOException {
		Connection conn = null;
		PreparedStatement stmt = null;

		try {
			conn = getConnection();
			conn
					.setAutoCommit(false);
			stmt = conn
					.prepareStatement("INSERT INTO "
							+ CONCURRENT_LOCK_TABLE
							+ " ("
							+ CONCURRENT_LOCK_SELECT_COLS
							+ ") VALUES (?,?)");
			stmt.setString(1, id);
			Date currentDate = new Date();
			long currentTime = currentDate.getTime();
			// The Timestamp and the logged creation_time come from the same millisecond value, so
			// the trace line matches the stored row.
			Timestamp createTimestamp = new Timestamp(currentTime);
			stmt.setTimestamp(2, createTimestamp);
			int count = stmt.executeUpdate();
			traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "create",
					"inserted " + count + " row in CONCURRENT_LOCKS table: "
							+ "lock_id=" + id + " creation_time="
							+ currentTime);
			conn.commit();

		} catch (final SQLException e) {
			if (conn != null) {
				try {
					conn.rollback();
				} catch (final SQLException excep) {
					traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
							"tryToRemove", e,
							"Transaction is being rolled back: "
									+ e.getMessage());
				}
			}
			
			// Any failure of the insert reaches the caller as a LockDAOException, the same type
			// remove throws.
			throw new LockDAOException(e.getMessage());
		} finally {
			safeClose(conn, stmt, null);
		}
	}
	/**
	 * Closes the result set, then the statement, then the connection, skipping nulls. Each close
	 * is in its own try, so a failure is logged and does not stop the later closes.
	 */
	public void safeClose(Connection conn, Statement stmt, ResultSet resultSet)
	{
		if (resultSet != null) {
			try {
				resultSet.close();
				resultSet = null;

			} catch (final Exception e) {
				traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "safeClose", e, e.getMessage());
				
			}
		}
		if (stmt != null) {
			try {
				stmt.close();
				stmt = null;

			} catch (final Exception e) {
				traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "safeClose", e, e.getMessage());

			}
		}
		if (conn != null) {
   			try {
   				conn.close();
   				conn = null;

			} catch (final Exception e) {
				traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "safeClose", e, e.getMessage());
			}
		}

   }

	/**
	 * A new factory is built on every call. A failure is logged and rethrown, so callers never
	 * receive a null connection from this method.
	 */
	public Connection getConnection() throws SQLException {
		DBDriverManagerConnectionFactory connFactory = new DBDriverManagerConnectionFactory();
		Connection connection = null;
		try {
			connection = connFactory.createConnection();
		} catch (SQLException e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "getConnection", e, e.getMessage());
			throw e;
		}
		
		return connection;
	}
}
