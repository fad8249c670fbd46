package com.ibm.itim.report.data.synchronization.utility;

import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.util.DBConnectionManager;

import java.sql.Connection;
import java.sql.SQLException;

import javax.naming.NamingException;

/**
 * The one database connection of a report data synchronization run, made by DBConnectionManager
 * from the settings of the "enrole.database" group. Closing it commits the work of the run.
 */
public class DBConnectionMgr {

	private Connection connection;

	/**
	 * @param propertiesManager the settings the connection is made from
	 */
	public DBConnectionMgr(PropertiesManager propertiesManager) {
	}

	public Connection getConnection() throws SQLException, NamingException {
		if (connection == null) {
			connection = DBConnectionManager.getConnection();
			connection.setAutoCommit(false);
		}
		return connection;
	}

	public void closeConnection() throws SQLException {
		if (connection != null) {
			try {
				connection.commit();
			} finally {
				connection.close();
				connection = null;
			}
		}
	}
}
