package com.ibm.itim.dataservices.model.pim;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.util.DBConnectionManager;
import com.ibm.itim.util.GUIDGenerator;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.Reader;
import java.io.StringReader;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.naming.NamingException;

/**
 * Stores CSV batch load data in SA_BULK_LOAD, keyed by a generated load id. Each method opens its
 * own connection and closes it before returning, so no connection is held between calls.
 */
public class CSVBatchLoadForSAStore {

	/**
	 * Logger used for debug tracing, e.g. when closing database resources
	 * fails.
	 */
	private static final PDLogger traceLogger = JLogUtil.getTraceLogger(CSVBatchLoadForSAStore.class);

	/* SQL statements */
	private static final String SQL_INSERT_SA_BULK_LOAD = "INSERT INTO " + DBConnectionManager.DBOWNER + ".SA_BULK_LOAD (LOAD_ID, DATA) VALUES (?,?)";

	private static final String SQL_SELECT_SA_BULK_LOAD = "SELECT DATA FROM " + DBConnectionManager.DBOWNER + ".SA_BULK_LOAD WHERE LOAD_ID =?";

	private static final String SQL_DELETE_SA_BULK_LOAD = "DELETE FROM " + DBConnectionManager.DBOWNER + ".SA_BULK_LOAD WHERE LOAD_ID =?";

	public CSVBatchLoadForSAStore() {

	}

	/**
	 * writes the CSV batch load data to a db table once done we will retrieve
	 * the load id generated
	 * 
	 * @param data
	 *            the CSV formatted batch load data
	 * @param len
	 *            the number of characters in the stream
	 * @return the load id that can be used to retrieve this data
	 * @throws SQLException
	 * @throws NamingException
	 */
	public String writeCSVBatchLoadDataToDataSource(Reader data, int len) throws SQLException,
			NamingException {

		Connection connection = null;
		PreparedStatement statement = null;
		GUIDGenerator guidGenerator = null;
		String guidString = null;

		try {

			connection = DBConnectionManager.getConnection();

			statement = connection.prepareStatement(SQL_INSERT_SA_BULK_LOAD);

			// Callers never supply the key. The GUID returned below is the only handle for reading
			// or deleting the row later.
			guidGenerator = GUIDGenerator.gInstance();
			guidString = guidGenerator.guidString();

			statement.setString(1, guidString);
			// The driver reads from the Reader when executeUpdate runs, so the Reader must stay
			// open until this method returns.
			statement.setCharacterStream(2, data, len);

			statement.executeUpdate();
		} finally {
			// Runs even when prepare or insert throws. In that case the exception propagates and
			// no load id is returned.
			cleanup(null, statement, connection);
		}

		return guidString;
	}

	/**
	 * Delete a row from sa_bulk_load.
	 * 
	 * @param id
	 *            - the loading ID of the row we want to delete.
	 */
	public void deleteRow(String id) throws SQLException, NamingException {

		Connection connection = null;
		PreparedStatement statement = null;

		try {
			connection = DBConnectionManager.getConnection();
			statement = connection.prepareStatement(SQL_DELETE_SA_BULK_LOAD);
			statement.setString(1, id);
			// An id with no matching row affects zero rows and raises no error.
			statement.executeUpdate();
		} finally {
			cleanup(null, statement, connection);
		}
	}

	/**
	 * reads the load data from a db table
	 * 
	 * @param loadID
	 *            the load id
	 * @return the CSV load data, or null if no data is stored for the id
	 * @throws SQLException
	 * @throws NamingException
	 */
	public Reader readCSVBatchLoadDataFromDataSource(String loadID) throws SQLException,
			NamingException {

		Connection connection = null;
		PreparedStatement statement = null;
		ResultSet rs = null;
		String data = null;
		Reader out = null;

		try {

			connection = DBConnectionManager.getConnection();
			statement = connection.prepareStatement(SQL_SELECT_SA_BULK_LOAD);
			statement.setString(1, loadID);
			rs = statement.executeQuery();

			// Only the first row is read; any further rows with the same id are ignored.
			if (rs.next()) {
				data = rs.getString(1);
			}

			// A missing row and a NULL DATA column both give a null return, so callers cannot tell
			// them apart.
			if (data != null) {
				// The value is already a String here, so the returned Reader stays usable after
				// the connection is closed below.
				out = new StringReader(data);
			}

		} finally {
			cleanup(rs, statement, connection);
		}

		return out;

	}

	/**
	 * Closes in order: result set, statement, connection. Null arguments are skipped, so callers
	 * can pass resources that were never opened. Close failures are only traced at DEBUG_MAX and
	 * never thrown, so they cannot replace an exception from the caller's try block.
	 */
	private void cleanup(ResultSet rs, PreparedStatement statement, Connection connection) {
		String methodName = "cleanup";

		if (rs != null) {
			try {
				rs.close();
			} catch (SQLException e) {
				traceLogger.text(Level.DEBUG_MAX, getClass().getName(), methodName,
						"Error closing database result set: " + e.getMessage());
			} finally {
				rs = null;
			}
		}

		if (statement != null) {
			try {
				statement.close();
			} catch (SQLException e) {
				traceLogger.text(Level.DEBUG_MAX, getClass().getName(), methodName,
						"Error closing database statement: " + e.getMessage());
			} finally {
				statement = null;
			}
		}

		if (connection != null) {
			try {
				connection.close();
			} catch (SQLException e) {
				traceLogger.text(Level.DEBUG_MAX, getClass().getName(), methodName,
						"Error closing database connection: " + e.getMessage());
			} finally {
				connection = null;
			}
		}

	}
}
