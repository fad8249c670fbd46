/*
 * Default schema-change logic and JDBC connection helpers for the delta synchronizer. modifyTable
 * changes a table owned by DBConnectionManager.DBOWNER with up to two ALTER TABLE statements: one
 * adds every new column, the other drops every removed column. It runs on a connection the caller
 * supplies and does not close. DB2Utility overrides modifyTable and instead rebuilds the table by
 * copying its data. createJdbcConnection builds a connection from the enrole.database properties
 * with auto-commit off, so changes stay pending until closeJdbcConnection commits them and closes
 * it.
 */
package com.ibm.itim.adhocreport.changelog.DeltaSynchronizer;

import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.util.DBConnectionManager;
import com.ibm.itim.util.EncryptionManager;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

class DatabaseUtility {

  /**
   * Constants to check the type of database used.
   */
  public static final String CONST_STRING_DB2 = "DB2";

  public static final String CONST_STRING_ZDB2 = "ZDB2";

  public static final String CONST_STRING_ORACLE = "ORACLE";

  public static final String CONST_STRING_CLOUDSCAPE = "CLOUDSCAPE";

  public static final String CONST_STRING_SQLSERVER = "MS SQL SERVER";

  public static final String DATABASE_PROP_FILE_NAME = "enrole.database";

  private static final String CLASS_NAME = DatabaseUtility.class.getName();

  private static final PDLogger traceLogger = JLogUtil.getTraceLogger(DatabaseUtility.class);

  /**
   * Adds and drops the given columns of the table with ALTER TABLE statements.
   */
  public void modifyTable(String schema, String tableName, Map<String, String> columnsToAdd, List columnsToRemove,
      Connection connect) throws SQLException {

    String thisMethod = "modifyTable";

    // The trailing space lets "ADD " or "DROP COLUMN " follow directly. Both statements reuse this
    // same prefix.
    String cmd = "ALTER TABLE " + DBConnectionManager.DBOWNER + "." + tableName + " ";
    StringBuffer sqlBuild = new StringBuffer(50);

    Statement stat = connect.createStatement();
    try {
      //if there are columns to add
      if (columnsToAdd.size() > 0) {
        Set columns = columnsToAdd.keySet();
        Iterator iter = columns.iterator();
        String key = "";

        sqlBuild.append(cmd);
        sqlBuild.append("ADD ");
        // Each entry becomes "name type,". For example, {A=VARCHAR(10), B=INTEGER} yields "ALTER
        // TABLE owner.T ADD A VARCHAR(10),B INTEGER" once the last comma is cut. Column order
        // follows the map's key iteration order.
        while (iter.hasNext()) {
          key = (String) iter.next();
          sqlBuild.append(key);
          sqlBuild.append(" ");
          sqlBuild.append(columnsToAdd.get(key));
          sqlBuild.append(",");
        }
        sqlBuild.setLength(sqlBuild.length() - 1);
        traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, thisMethod,
            "com.ibm.itim.adhocreport.changelog.DeltaSynchronizer.DatabaseUtility"
            + "ADDING COLS : " + sqlBuild.toString());

        stat.executeUpdate(sqlBuild.toString());
      }
      //if there are columns to drop
      if (columnsToRemove.size() > 0) {
        // The buffer is cleared so the ADD text is not carried into the DROP statement.
        sqlBuild.setLength(0);
        sqlBuild.append(cmd);

        Iterator iter = columnsToRemove.iterator();

        // For example, ["X","Y"] yields "ALTER TABLE owner.T DROP COLUMN X,Y" after the trailing
        // comma is removed.
        sqlBuild.append("DROP COLUMN ");
        while (iter.hasNext()) {
          sqlBuild.append((String) iter.next());
          sqlBuild.append(",");
        }
        sqlBuild.setLength(sqlBuild.length() - 1);
        traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, thisMethod,
            "com.ibm.itim.adhocreport.changelog.DeltaSynchronizer.DatabaseUtility"
            + "Dropping COLS : " + sqlBuild.toString());

        stat.executeUpdate(sqlBuild.toString());
      }
    } finally {
      // The statement is closed even if an update failed. A close failure is only logged, so it
      // cannot hide the SQLException from executeUpdate.
      try {
        if (stat != null) {
          stat.close();
          stat = null;
        }
      } catch (SQLException e) {
        traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, thisMethod, e, e.getMessage()
            + " - Failed to close resource");
      }
    }
  }

  public static Connection createJdbcConnection() throws SQLException {
    Connection connection = null;
    try {
      // The driver class is loaded so DriverManager can find it for the URL read below. Its name
      // comes from database.jdbc.driver in enrole.database.
      Class.forName(PropertiesManager.gInstance().getProperty(
          DatabaseUtility.DATABASE_PROP_FILE_NAME, "database.jdbc.driver"))
          .newInstance();
      String isPwdEncrypted = PropertiesManager.gInstance().getProperty("enrole",
          "enrole.password.database.encrypted");
      String dbPassword = PropertiesManager.gInstance().getProperty(
          DatabaseUtility.DATABASE_PROP_FILE_NAME, "database.db.password");
      // Decryption happens only when the flag is exactly "true", which is case-sensitive.
      if (isPwdEncrypted.equals("true")) {
        EncryptionManager eManager = EncryptionManager.getInstance();
        dbPassword = eManager.decrypt(dbPassword);
      }
      connection = DriverManager.getConnection(
          PropertiesManager.gInstance().getProperty(DatabaseUtility.DATABASE_PROP_FILE_NAME,
              "database.jdbc.driverUrl"),
          PropertiesManager.gInstance().getProperty(DatabaseUtility.DATABASE_PROP_FILE_NAME,
              "database.db.user"), dbPassword);
      // With auto-commit off, every statement run on this connection stays in one transaction
      // until commit, which closeJdbcConnection performs.
      connection.setAutoCommit(false);
      return connection;
    } catch (Exception e) {
      String thisMethod = "createJdbcConnection";
      traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, thisMethod, e, e.getMessage()
          + " - Error creating jdbc connection");
      closeJdbcConnection(connection);
      throw new SQLException(e.getMessage());
    }
  }

  public static void closeJdbcConnection(Connection connection) throws SQLException {
    try {
      // A null connection is ignored.
      if (connection != null) {
        // Closing commits pending work rather than rolling it back. Commit or close failures are
        // logged and thrown to the caller.
        try {
          if (!connection.getAutoCommit()) {
            connection.commit();
          }
        } finally {
          // Close still runs when commit throws. The commit exception then reaches the catch
          // below, where it is logged and rethrown.
          connection.close();
        }
        connection = null;
      }
    } catch (SQLException e) {
      String thisMethod = "closeJdbcConnection";
      traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, thisMethod, e, e.getMessage()
          + " - Error closing connection");
      throw e;
    }
  }
}
