package com.ibm.itim.apps.ejb.passwordsynch;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.util.DBConnectionManager;
import com.ibm.itim.workflow.model.type.EntityFailure;
import com.ibm.itim.workflow.util.DateStringConverter;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;

import javax.naming.NamingException;

/**
 * Singleton class to perform CRUD operations on PASSWORD_SYNCH table. Key used to reference content is
 * activity Id
 */
public class PasswordSynchStore {

	private static final String CLASS_NAME = PasswordSynchStore.class.getName();

	private static final PDLogger traceLogger = JLogUtil.getTraceLogger(PasswordSynchStore.class);

	/**
	 * Created eagerly at class load, so getInstance needs no synchronization.
	 */
	private static PasswordSynchStore instance = new PasswordSynchStore();

	// SQL queries used
	private static final String TABLE_NAME = DBConnectionManager.DBOWNER + ".PASSWORD_SYNCH";

	/**
	 * TIME_REQUESTED is written as a DateStringConverter string, or NULL when no time is given.
	 */
	private static final String SQL_INSERT = "INSERT INTO " + TABLE_NAME
			+ " (ACTIVITY_ID, ACCOUNT_DN, PASSWORD, TIME_REQUESTED) VALUES (?, ?, ?, ?)";

	private static final String SQL_UPDATE_TIME_REQUESTED = "UPDATE " + TABLE_NAME
			+ " SET TIME_REQUESTED=? WHERE ACTIVITY_ID=?";

	private static final String SQL_DELETE_NOT_STARTED_BY_ACTIVITY = "DELETE FROM " + TABLE_NAME
			+ " WHERE ACTIVITY_ID=? " + "AND TIME_REQUESTED IS NULL";

	private static final String SQL_DELETE_BY_ACTIVITY = "DELETE FROM " + TABLE_NAME + " WHERE ACTIVITY_ID=?";

	/**
	 * Deletes rows that have no request time and whose activity is in any state other than 'I' or
	 * 'R'. If a row has no matching ACTIVITY row, the subquery yields NULL, the equality is never
	 * true, and the row is kept.
	 */
	private static final String SQL_DELETE_UNSUCCESSFUL = "DELETE FROM " + TABLE_NAME + " WHERE TIME_REQUESTED "
			+ "IS NULL AND ACTIVITY_ID= (SELECT ID FROM " + DBConnectionManager.DBOWNER + ".ACTIVITY WHERE ID=ACTIVITY_ID "
			+ "AND STATE NOT IN ('I', 'R'))";

	/**
	 * Rows with a NULL TIME_REQUESTED are never removed by expiry. Only removeUnsuccessful or
	 * remove(long) can delete them.
	 */
	private static final String SQL_DELETE_EXPIRED = "DELETE FROM " + TABLE_NAME + " WHERE TIME_REQUESTED IS NOT NULL "
			+ "AND TIME_REQUESTED < ?";

	private static final String SQL_SELECT_BY_ACTIVITY = " SELECT ACTIVITY_ID FROM " + TABLE_NAME
			+ " WHERE ACTIVITY_ID=?";

	/**
	 * The newest TIME_REQUESTED comes first, so getId takes the latest activity. Where NULL times
	 * fall in this order is left to the database.
	 */
	private static final String SQL_SELECT_BY_ACCOUNTDN_AND_PASSWORD = "SELECT ACTIVITY_ID FROM " + TABLE_NAME
			+ " WHERE ACCOUNT_DN=? AND PASSWORD=? ORDER BY TIME_REQUESTED DESC";

	private PasswordSynchStore() {
	}

	/**
	 * Gets instance of PasswordSynchStore class
	 *
	 * @return Instance of PasswordSynchStore class
	 */
	public static PasswordSynchStore getInstance() {
		return instance;
	}

	/**
	 * Creates a new record in PASSWORD_SYNCH table for activity id and account dn specified.
	 *
	 * @param activityId
	 *            Activity ID to be stored.
	 * @param accountDN
	 *            Account DN to be stored.
	 * @param password
	 *            password for which password change has been initiated.
	 * @param requestedTime
	 *            Password change requested time.
	 * @throws EntityFailure
	 *             when SQL Exception occurs.
	 */
	public void insert(long activityId, DistinguishedName accountDN, String password, Date requestedTime)
			throws EntityFailure {

		String methodName = "insert";

		Connection conn = null;
		PreparedStatement ps = null;

		try {

			String strTime = null;
			if (requestedTime != null) {
				// A null requestedTime is stored as NULL, which marks the row as not yet requested
				// for the delete queries above.
				strTime = DateStringConverter.dateToString(requestedTime);
			}

			if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
				traceLogger
						.text(Level.DEBUG_MAX, CLASS_NAME, methodName, "Adding new record with Activity Id : "
								+ activityId + ", Account DN : " + accountDN + ", Requested Time : " + strTime);
			}

			conn = getConnection();
			ps = conn.prepareStatement(SQL_INSERT);
			ps.setLong(1, activityId);
			// accountDN must not be null, since getAsString is called on it directly.
			ps.setString(2, accountDN.getAsString());
			ps.setString(3, password);
			ps.setString(4, strTime);

			// the operation was unsuccessful
			if (ps.executeUpdate() == 0) {
				traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, methodName,
						"Failed to add new record with Activity Id : " + activityId);
				throw new EntityFailure("Failed to add new record with Activity Id {0}", new Object[] { Long
						.toString(activityId) });
			}

		} catch (SQLException e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e,
					"Failed to add new record with Activity Id : " + activityId);
			throw EntityFailure.wrapException(e);
		} finally {
			// Runs on every path, so the pooled connection and statement are released even when
			// EntityFailure is thrown.
			DBConnectionManager.safeClose(conn, ps, null);
		}
	}

	/**
	 * Updates a record in PASSWORD_SYNCH table of specified activity id with the requested time.
	 *
	 * @param activityId
	 *            Activity ID whose record is to be updated
	 * @param requestedTime
	 *            Time of the password change request to be updated.
	 * @throws EntityFailure
	 *             when SQL Exception occurs
	 */
	public void update(long activityId, Date requestedTime) throws EntityFailure {

		String methodName = "update";

		Connection conn = null;
		PreparedStatement ps = null;

		try {
			// convert requestedTime to a string
			String strTime = null;
			// Passing null clears TIME_REQUESTED back to NULL, which makes the row eligible for
			// removeUnsuccessful again.
			if (requestedTime != null) {
				strTime = DateStringConverter.dateToString(requestedTime);
			}

			if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
				traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, methodName, "Updating record with Activity Id : "
						+ activityId + " with Requested Time : " + strTime);
			}

			conn = getConnection();
			ps = conn.prepareStatement(SQL_UPDATE_TIME_REQUESTED);
			ps.setString(1, strTime);
			ps.setLong(2, activityId);

			// the operation was unsuccessful
			if (ps.executeUpdate() == 0) {
				traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, methodName, "Failed to update record with Activity Id : "
						+ activityId);
				throw new EntityFailure("Failed to update record with Activity Id {0}", new Object[] { Long
						.toString(activityId) });
			}

		} catch (SQLException e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e, "Failed to update record with Activity Id : "
					+ activityId);
			throw EntityFailure.wrapException(e);
		} finally {
			DBConnectionManager.safeClose(conn, ps, null);
		}
	}

	/**
	 * Removes all records from PASSWORD_SYNCH table where time_requested is NULL and state of activity
	 * with respect to which this record is associated is NOT IN 'I' or 'R'.
	 *
	 * @throws EntityFailure
	 *             when SQL Exception occurs
	 */
	public void removeUnsuccessful() throws EntityFailure {

		String methodName = "removeUnsuccessful";

		Connection conn = null;
		PreparedStatement ps = null;
		boolean isTraceMax = traceLogger.isLoggable(Level.DEBUG_MAX);

		try {
			if (isTraceMax) {
				traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, methodName, "Attempting to remove unsuccessful records..");
			}
			conn = getConnection();
			ps = conn.prepareStatement(SQL_DELETE_UNSUCCESSFUL);
			// Takes no parameters, so each call purges across all activities in one statement.
			int numDeleted = ps.executeUpdate();
			if (isTraceMax) {
				traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, methodName, "Found and removed " + numDeleted
						+ " unsuccessful records.");
			}
		}
		// catch any SQL errors - may indicate an uninitialised db/table
		catch (SQLException e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e, "Failed to find and remove unsucessful records");
			throw EntityFailure.wrapException(e);
		} finally {
			DBConnectionManager.safeClose(conn, ps, null);
		}
	}

	/**
	 * Removes a record with specified activity id from PASSWORD_SYNCH table
	 *
	 * @param activityId
	 *            Activity id whose record is to be removed.
	 * @throws EntityFailure
	 *             when SQL Exception occurs
	 */
	public void remove(long activityId) throws EntityFailure {

		String methodName = "remove";

		Connection conn = null;
		PreparedStatement ps = null;

		try {
			if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
				traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, methodName, "Removing record for activityID " + activityId);
			}
			conn = getConnection();
			ps = conn.prepareStatement(SQL_DELETE_BY_ACTIVITY);
			ps.setLong(1, activityId);

			// the operation was unsuccessful
			if (ps.executeUpdate() == 0) {
				traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, methodName,
						"Failed to remove record with Activity Id : " + activityId);
			}

		} catch (SQLException e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e,
					"Failed to remove record with Activity Id : " + activityId);
			throw EntityFailure.wrapException(e);
		} finally {
			DBConnectionManager.safeClose(conn, ps, null);
		}
	}

	/**
	 * Removes all records from PASSWORD_SYNCH table where time_requested field has expired. The
	 * expiration is determined with respect to the time passed in.
	 *
	 * @param expiryTime
	 *            Time with respect to which TIME_REQUESTED for all records will be compared and
	 *            expired records will be removed.
	 *
	 * @throws EntityFailure
	 *             when SQL Exception occurs
	 */
	public void remove(Date expiryTime) throws EntityFailure {

		String methodName = "remove";

		Connection conn = null;
		PreparedStatement ps = null;

		boolean isTraceMax = traceLogger.isLoggable(Level.DEBUG_MAX);

		try {
			// convert expiryTime to a string
			String strTime = null;
			// With a null expiryTime the bound value is NULL, and TIME_REQUESTED < NULL matches
			// nothing, so no rows are removed.
			if (expiryTime != null) {
				strTime = DateStringConverter.dateToString(expiryTime);
			}
			if (isTraceMax) {
				traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, methodName, "Removing records requested before " + strTime);
			}

			conn = getConnection();
			ps = conn.prepareStatement(SQL_DELETE_EXPIRED);
			ps.setString(1, strTime);

			int numRemoved = ps.executeUpdate();
			if (isTraceMax) {
				traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, methodName, "Number of records removed : " + numRemoved);
			}

		} catch (SQLException e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e, "Failed to removing records requested before "
					+ expiryTime);
			throw EntityFailure.wrapException(e);
		} finally {
			DBConnectionManager.safeClose(conn, ps, null);
		}
	}

	/**
	 * Checks if a table record exists for an activity Id specified
	 *
	 * @return true if record exists, false otherwise
	 * @param activityId
	 *            activity Id for which a record is searched
	 * @throws EntityFailure
	 *             when SQL Exception occurs
	 */
	public boolean exists(long activityId) throws EntityFailure {

		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;

		try {
			conn = getConnection();
			ps = conn.prepareStatement(SQL_SELECT_BY_ACTIVITY);
			ps.setLong(1, activityId);

			rs = ps.executeQuery();
			// True as soon as one row exists; duplicate rows for the same id are not counted.
			if (rs.next()) {
				return true;
			}
			return false;

		} catch (SQLException e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "exists", e, "Error retrieving record with activity Id : "
					+ activityId);
			throw EntityFailure.wrapException(e);
		} finally {
			DBConnectionManager.safeClose(conn, ps, rs);
		}
	}

	/**
	 * Checks a table record with respect to ACCOUNTDN and PASSWORD.If found, returns the latest
	 * activity id for the same.
	 *
	 * @return the latest activity id if a record exists, 0 otherwise
	 * @param accountDN
	 *            Account DN to be looked for
	 * @param password
	 *            Account Password to be looked for
	 * @throws EntityFailure
	 *             when SQL Exception occurs
	 */
	public long getId(DistinguishedName accountDN, String password) throws EntityFailure {

		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;

		String methodName = "getId";
		try {

			if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
				traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, methodName, "Finding a record with Account DN =" + accountDN);
			}

			conn = getConnection();
			ps = conn.prepareStatement(SQL_SELECT_BY_ACCOUNTDN_AND_PASSWORD);
			ps.setString(1, accountDN.getAsString());
			ps.setString(2, password);
			rs = ps.executeQuery();

			// The first row is the latest because of ORDER BY. A return of 0 doubles as "not
			// found", so activity id 0 cannot be told apart from no match.
			if (rs.next()) {
				return rs.getLong(1);
			}

			// Object not found
			return 0;

		} catch (SQLException e) {
			traceLogger
					.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e, "Retrieval of new record with Account DN="
							+ accountDN + " failed.");
			throw EntityFailure.wrapException(e);
		} finally {
			DBConnectionManager.safeClose(conn, ps, rs);
		}
	}

	/**
	 * Folds naming and SQL failures into EntityFailure so every public method declares a single
	 * exception type.
	 */
	private Connection getConnection() throws EntityFailure {

		try {
			return DBConnectionManager.getConnection();
		} catch (NamingException e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "getConnection", e);
			throw EntityFailure.wrapException(e);
		} catch (SQLException e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "getConnection", e);
			throw EntityFailure.wrapException(e);
		}
	}

}
