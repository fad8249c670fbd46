/*
 * Reads and writes rows of the import status table, where each row holds a profile name, a type, a
 * status and a creation_time timestamp, and remove, find and update locate rows by that timestamp.
 * Every data method opens its own connection through getConnection, turns auto-commit off, runs
 * one statement and commits. On SQLException it rolls back and rethrows the message wrapped in
 * StatusDAOException. Each finally block passes the connection, statement and any result set to
 * safeClose, so no connection outlives a call and the class keeps only static fields.
 */
package com.ibm.itim.remoteservices.installation;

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
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * This class is responsible for creating, getting, updating and deleting items
 * which are used to track the state of service profile loads via the
 * IMPORT_STATUS table.
 *
 */
public class ServiceProfileLoaderStatusDAO {

	/**
	 * Shared by every method for debug tracing of empty results, row counts, rollback failures and
	 * close failures.
	 */
	private static final PDLogger traceLogger = JLogUtil.getTraceLogger( ServiceProfileLoaderStatusDAO.class );

	/**
	 * Passed as the source class name in every trace call.
	 */
	private static final String CLASS_NAME = ServiceProfileLoaderStatusDAO.class.getName();
	
	
	/**
	 * Also used as the INSERT column list in create, so the order here fixes which placeholder
	 * fills which column there.
	 */
	private static String IMPORT_STATUS_SELECT_COLS = "profile_name, type, status, creation_time";
	/**
	 * Schema-qualified with DBConnectionManager.DBOWNER and built once, when the class loads.
	 */
	private static String IMPORT_STATUS_TABLE = DBConnectionManager.DBOWNER + ".IMPORT_STATUS";

	/**
	 * Remove an import status from the table, given its creation time.
	 * 
	 * @param creationTime
	 *            - the creation time of the status to delete
	 * @throws StatusDAOException
	 */
	public void remove(Date creationTime) throws StatusDAOException {
    	Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		// A null creationTime fails here with NullPointerException, before any connection is
		// opened.
		Timestamp creation_time = new Timestamp(creationTime.getTime());
		try {
			conn = getConnection();
			conn.setTransactionIsolation(Connection.TRANSACTION_READ_COMMITTED);		  		
			// With auto-commit off, the delete only takes effect at the commit below, and rollback
			// can discard it.
			conn.setAutoCommit(false);
			stmt = conn.prepareStatement("DELETE FROM " + IMPORT_STATUS_TABLE + " WHERE creation_time = ?");						
			stmt.setTimestamp(1, creation_time);
			// Counts the rows deleted, which is zero when no row has this timestamp, for example
			// because it was already removed.
			int rowCount = stmt.executeUpdate();
			// A zero count is not an error; it is only traced, and the transaction still commits.
			if(rowCount == 0) {
				traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, "remove",
						"creation_time=" + creation_time + ", 0 rows updated.  Another thread got in before me."); 
			}				
			conn.commit();
		} catch (SQLException ex) {
			if(conn != null) {
		    	try {
					// If the rollback itself fails, that failure is only traced, so the original
					// exception is still the one thrown below.
					conn.rollback();
				} catch (SQLException excep) {
					traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "remove",
							ex, "Transaction is being rolled back: "
									+ ex.getMessage());
				}				
			}
			// Only the message is carried over; the original SQLException is not attached as a
			// cause.
			throw new StatusDAOException(ex.getMessage());
		} finally {
			// Runs on success and failure alike; rs is never assigned in this method, so it is
			// always null here.
			safeClose(conn, stmt, rs);
		}	
	}

	/**
	 * Find a pending import status based on the creation time/
	 * 
	 * @param creationTime
	 *            - the creation time of the pending import
	 * @return the pending import status
	 * @throws StatusDAOException
	 */
	public ServiceProfileLoadStatus find(Date creationTime) throws StatusDAOException {
		// A null creationTime throws NullPointerException here, before any database work.
		Timestamp creation_time = new Timestamp(creationTime.getTime());
		// Filled in only when a row is found; otherwise the method returns null instead.
		ServiceProfileLoadStatus importStatus = new ServiceProfileLoadStatus();
		Connection conn = null;
		Statement stmt = null;
		ResultSet rs = null;
		try {
			conn = getConnection();
			conn.setTransactionIsolation(Connection.TRANSACTION_READ_COMMITTED);
			conn.setAutoCommit(false);
			stmt = conn.createStatement();
			// The timestamp is written into the SQL as a quoted literal in Timestamp.toString
			// form, not bound as a parameter. A match therefore depends on the database reading
			// that text as the same instant.
			boolean foundRS = stmt.execute("SELECT " + IMPORT_STATUS_SELECT_COLS + " FROM " + IMPORT_STATUS_TABLE + " WHERE creation_time = " + "'" + creation_time + "'");
			rs = stmt.getResultSet();
			// Moves to the first row. Only that row is read, even if several rows share the
			// timestamp.
			boolean foundRow = rs.next();
			// Returns null, not an empty object, when nothing matches, so callers must check for
			// null. The commit still runs and the finally block still closes the resources.
			if (!foundRS || !foundRow) {
				traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, "find",
						"creation_time=" + creation_time + ", 0 rows selected. Entry was not found in table.");
				conn.commit();
				return null;
			}
			// The columns are read after the commit, from the result set that is still open.
			conn.commit();
			importStatus.setType(rs.getString("type"));
			importStatus.setStatus(rs.getString("status"));
			importStatus.setProfileName(rs.getString("profile_name"));
			importStatus.setCreationTime(rs.getTimestamp("creation_time"));
		} catch (SQLException ex) {
			if (conn != null) {
				try {
					conn.rollback();
				} catch (SQLException excep) {
					traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "find",
							ex, "Transaction is being rolled back: "
									+ ex.getMessage());
				}
			}
			throw new StatusDAOException(ex.getMessage());
		} finally {
			safeClose(conn, stmt, rs);
		}
		return importStatus;
	}

	/**
	 * Find pending import status of a certain type
	 * 
	 * @param type
	 *            - the type of profile that has been imported
	 * @return the specified pending import status(es)
	 * @throws StatusDAOException
	 */
	public List<ServiceProfileLoadStatus> findAllWithType(String type) throws StatusDAOException {
		// Returned empty, never null, when no row has the given type.
		List<ServiceProfileLoadStatus> importStatuses = new ArrayList<ServiceProfileLoadStatus>();
		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			conn = getConnection();
			conn.setTransactionIsolation(Connection.TRANSACTION_READ_COMMITTED);
			conn.setAutoCommit(false);
			// The type is bound as a parameter. There is no ORDER BY, so row order is whatever the
			// database returns.
			stmt = conn.prepareStatement("SELECT " + IMPORT_STATUS_SELECT_COLS + " FROM " + IMPORT_STATUS_TABLE + " WHERE type = ?");
			stmt.setString(1, type);
			stmt.execute();
			rs = stmt.getResultSet();
			while (rs.next()) {
				// A new status object is built for each row, so the list holds one independent
				// entry per row.
				ServiceProfileLoadStatus importStatus = new ServiceProfileLoadStatus();
				importStatus.setType(rs.getString("type"));
				importStatus.setStatus(rs.getString("status"));
				importStatus.setProfileName(rs.getString("profile_name"));
				importStatus.setCreationTime(rs.getTimestamp("creation_time"));				
				importStatuses.add(importStatus);
			}
			conn.commit();
		} catch (SQLException ex) {
			if (conn != null) {
				try {
					conn.rollback();
				} catch (SQLException excep) {
					traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "find",
							ex, "Transaction is being rolled back: "
									+ ex.getMessage());
				}
			}
			throw new StatusDAOException(ex.getMessage());
		} finally {
			safeClose(conn, stmt, rs);
		}
		return importStatuses;
	}

	/**
	 * Find all pending import statuses of a certain type
	 * 
	 * @param type
	 *            - the the type of profile loaded
	 * @return a list of pending import status
	 * @throws StatusDAOException
	 */
	public Collection<ServiceProfileLoadStatus> getAllWithType(String type) throws StatusDAOException {
		// Runs the same query as findAllWithType and also returns an ArrayList; only the declared
		// return type differs.
		Collection<ServiceProfileLoadStatus> importStatuses = new ArrayList<ServiceProfileLoadStatus>();
		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			conn = getConnection();
			conn.setTransactionIsolation(Connection.TRANSACTION_READ_COMMITTED);
			conn.setAutoCommit(false);
			stmt = conn.prepareStatement("SELECT " + IMPORT_STATUS_SELECT_COLS + " FROM " + IMPORT_STATUS_TABLE + " WHERE type = ?");
			stmt.setString(1, type);
			stmt.execute();
			rs = stmt.getResultSet();
			while (rs.next()) {
				ServiceProfileLoadStatus importStatus = new ServiceProfileLoadStatus();
				importStatus.setType(rs.getString("type"));
				importStatus.setStatus(rs.getString("status"));
				importStatus.setProfileName(rs.getString("profile_name"));
				importStatus.setCreationTime(rs.getTimestamp("creation_time"));
				importStatuses.add(importStatus);
			}
			conn.commit();
		} catch (SQLException ex) {
			if (conn != null) {
				try {
					conn.rollback();
				} catch (SQLException excep) {
					traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "find",
							ex, "Transaction is being rolled back: "
									+ ex.getMessage());
				}
			}
			throw new StatusDAOException(ex.getMessage());
		} finally {
			safeClose(conn, stmt, rs);
		}
		return importStatuses;
	}

	/**
	 * Find all pending import statuses
	 * 
	 * @return a list of pending import statuses
	 * @throws StatusDAOException
	 */
	public Collection<ServiceProfileLoadStatus> findAll() throws StatusDAOException {
		Collection<ServiceProfileLoadStatus> result = new ArrayList<ServiceProfileLoadStatus>();
		Connection conn = null;
		Statement stmt = null;
		ResultSet rs = null;
		try {
			conn = getConnection();
			conn.setTransactionIsolation(Connection.TRANSACTION_READ_COMMITTED);
			conn.setAutoCommit(false);
			stmt = conn.createStatement();
			// Sorted by profile_name ascending. An empty table gives an empty collection.
			stmt.execute("SELECT " + IMPORT_STATUS_SELECT_COLS + " FROM " + IMPORT_STATUS_TABLE + " ORDER BY profile_name ASC");
			rs = stmt.getResultSet();
			while (rs.next()) {
				ServiceProfileLoadStatus importStatus = new ServiceProfileLoadStatus();
				importStatus.setType(rs.getString("type"));
				importStatus.setStatus(rs.getString("status"));
				importStatus.setProfileName(rs.getString("profile_name"));
				importStatus.setCreationTime(rs.getTimestamp("creation_time"));
				result.add(importStatus);
			}
			conn.commit();
		} catch (SQLException ex) {
			if (conn != null) {
				try {
					conn.rollback();
				} catch (SQLException excep) {
					traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "find",
							ex, "Transaction is being rolled back: "
									+ ex.getMessage());
				}
			}
			throw new StatusDAOException(ex.getMessage());
		} finally {
			safeClose(conn, stmt, rs);
		}
		return result;
	}

	/**
	 * Find the import status with the most recent creation time.
	 * 
	 * @return Returns the most recently created import status
	 * @throws StatusDAOException
	 */
	public ServiceProfileLoadStatus findLast() throws StatusDAOException {
		ServiceProfileLoadStatus importStatus = new ServiceProfileLoadStatus();
		Connection conn = null;
		Statement stmt = null;
		ResultSet rs = null;
		try {
			conn = getConnection();
			conn.setTransactionIsolation(Connection.TRANSACTION_READ_COMMITTED);
			conn.setAutoCommit(false);
			stmt = conn.createStatement();
			// Sorting by creation_time descending and keeping only the first row yields the newest
			// entry. When several rows share the newest time, the one returned is not fixed by the
			// query.
			boolean foundRS = stmt.execute("SELECT " + IMPORT_STATUS_SELECT_COLS + " FROM " + IMPORT_STATUS_TABLE + " ORDER BY creation_time DESC FETCH FIRST ROW ONLY");
			rs = stmt.getResultSet();
			// The null check short-circuits, so next() is only called on a result set that exists.
			boolean foundRow = rs != null && rs.next();
			if (!foundRS || !foundRow) {
				traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, "find",
						"0 rows selected. No entries found in table.");
				conn.commit();
				// An empty table returns null, as find does for a missing timestamp.
				return null;
			}
			conn.commit();
			importStatus.setType(rs.getString("type"));
			importStatus.setStatus(rs.getString("status"));
			importStatus.setProfileName(rs.getString("profile_name"));
			importStatus.setCreationTime(rs.getTimestamp("creation_time"));
		} catch (SQLException ex) {
			if (conn != null) {
				try {
					conn.rollback();
				} catch (SQLException excep) {
					traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
							"findLast", ex,
							"Transaction is being rolled back: "
									+ ex.getMessage());
				}
			}
			throw new StatusDAOException(ex.getMessage());
		} finally {
			safeClose(conn, stmt, rs);
		}
		return importStatus;
	}

	/**
	 * Create a new entry in the IMPORT_STATUS table based off data passed in
	 * 
	 * @param profileName - the name of the profile being imported
	 * @param status - the import status
	 * @param type - the type of profile being imported
	 * @param creationTime - the creation time of the entry
	 * @throws StatusDAOException
	 */
	public void create(String profileName, String status, String type,
			Date creationTime) throws StatusDAOException {
		Timestamp creation_time = new Timestamp(creationTime.getTime());
		Connection conn = null;
		PreparedStatement stmt = null;
		try {
			conn = getConnection();
			conn.setAutoCommit(false);
			// The placeholders follow IMPORT_STATUS_SELECT_COLS: profile_name, type, status,
			// creation_time. Note that status and type come in the opposite order in this method's
			// parameters.
			stmt = conn.prepareStatement("INSERT INTO " + IMPORT_STATUS_TABLE + " (" + IMPORT_STATUS_SELECT_COLS + ") VALUES (?,?,?,?)");
			// Each value is bound to its column's position in the INSERT, not to its position in
			// the method signature.
			stmt.setString(1, profileName);
			stmt.setString(2, type);
			stmt.setString(3, status);
			stmt.setTimestamp(4, creation_time);
			// Number of rows inserted, which is written to the trace log before the commit.
			int count = stmt.executeUpdate();
			traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "update",
					"updated " + count
							+ " row in IMPORT_STATUS table: profile_name="
							+ profileName + " creation_time="
							+ creationTime);
			conn.commit();
		} catch (SQLException e) {
			if (conn != null) {
				try {
					conn.rollback();
				} catch (SQLException excep) {
					traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
							"tryToRemove", e,
							"Transaction is being rolled back: "
									+ e.getMessage());
				}
			}
			throw new StatusDAOException(e.getMessage()); 
		} finally {
			safeClose(conn, stmt, null);
		}
	}

	/**
	 * Update the entry with the given creation time in the IMPORT_STATUS table.
	 * 
	 * @param profileName
	 * @param status
	 * @param type
	 * @param creationTime
	 * @throws StatusDAOException
	 */
	public void update(String profileName, String status, String type, Date creationTime) throws StatusDAOException {
		Timestamp creation_time = new Timestamp(creationTime.getTime());
		Connection conn = null;
		PreparedStatement stmt = null;
		try {
			conn = getConnection();
			conn.setAutoCommit(false);
			// Overwrites profile_name, type and status on rows whose creation_time equals the
			// given time. The timestamp itself cannot be changed through this method.
			stmt = conn.prepareStatement("UPDATE " + IMPORT_STATUS_TABLE + " SET profile_name = ?, type = ?, status = ?" + "WHERE creation_time = ?");
			stmt.setString(1, profileName);
			stmt.setString(2, type);
			stmt.setString(3, status);
			stmt.setTimestamp(4, creation_time);
			// Zero when no row has that timestamp. As in remove, this is only traced and then
			// committed.
			int count = stmt.executeUpdate();
			traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "update",
					"update" + count
							+ " row in IMPORT_STATUS table: profile_name="
							+ profileName + " creation_time="
							+ creation_time + " status=" + status);
			conn.commit();
		} catch (SQLException e) {
			if (conn != null) {
				try {
					conn.rollback();
				} catch (SQLException excep) {
					traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
							"tryToRemove", e,
							"Transaction is being rolled back: "
									+ e.getMessage());
				}
			}
			throw new StatusDAOException(e.getMessage()); 
		} finally {
			safeClose(conn, stmt, null);
		}
	}

	/**
	 * Insures that the provided resources are closed.
	 * 
	 * @param conn
	 * @param stmt
	 * @param resultSet
	 */
	public void safeClose(Connection conn, Statement stmt, ResultSet resultSet) {
		if (resultSet != null) {
			try {
				resultSet.close();
				// This assigns only the local parameter; the caller's variable is unchanged.
				resultSet = null;
			} catch (Exception e) {
				traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "safeClose",
						e, e.getMessage());
			}
		}
		if (stmt != null) {
			try {
				stmt.close();
				stmt = null;
			} catch (Exception e) {
				traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "safeClose",
						e, e.getMessage());
			}
		}
		if (conn != null) {
			try {
				conn.close();
				conn = null;
			} catch (Exception e) {
				traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "safeClose",
						e, e.getMessage());
			}
		}
	}

	/**
	 * Get plain jdbc connection.
	 * 
	 * @return a JDBC database connection.
	 * @exception SQLException
	 *                thrown if there is an error creating the connection.
	 */
	public Connection getConnection() throws SQLException {
		// A new factory and a new connection are made on every call. The caller owns the
		// connection and must close it, which every method here does through safeClose.
		DBDriverManagerConnectionFactory connFactory = new DBDriverManagerConnectionFactory();
		Connection connection = null;
		try {
			connection = connFactory.createConnection();
			return connection;
		} catch (SQLException e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "getConnection",
					e, e.getMessage());
			// Rethrown after tracing, so the caller's catch block still performs the rollback and
			// wraps the error.
			throw e;
		}
	}
}
