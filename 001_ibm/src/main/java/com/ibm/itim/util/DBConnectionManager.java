package com.ibm.itim.util;

import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

import javax.naming.NamingException;

import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

/**
 * Connections to the program's database, made from the settings of the "enrole.database" property
 * group (enRoleDatabase.properties): database.jdbc.driver, database.jdbc.driverUrl,
 * database.db.user, database.db.password (encrypted when enrole.password.database.encrypted is
 * "true"), database.db.type and database.db.owner, the schema that prefixes the table names.
 */
public class DBConnectionManager {

    private static final String CLASS_NAME = DBConnectionManager.class.getName();

    private static final PDLogger traceLogger = JLogUtil.getTraceLogger(CLASS_NAME);

    private static final String DATABASE_PROPERTIES = "enrole.database";

    public static String DBOWNER = readDBOwner();

    private DBConnectionManager() {
    }

    /**
     * Reads the schema owner again from the settings.
     */
    public static void refreshDBOwner() {
        DBOWNER = readDBOwner();
    }

    public static Connection getConnection() throws SQLException, NamingException {
        Properties props = settings();
        try {
            Class.forName(props.getProperty("database.jdbc.driver"));
        } catch (ClassNotFoundException e) {
            throw new SQLException(e.getMessage(), e);
        }
        String password = props.getProperty("database.db.password", "");
        try {
            if ("true".equals(PropertiesManager.gInstance().getProperty("enrole", "enrole.password.database.encrypted"))) {
                password = EncryptionManager.getInstance().decrypt(password);
            }
        } catch (IOException e) {
            throw new SQLException(e.getMessage(), e);
        }
        return DriverManager.getConnection(props.getProperty("database.jdbc.driverUrl"),
                props.getProperty("database.db.user"), password);
    }

    /**
     * @param background true for work that runs apart from any request; it gets a connection
     *        like any other
     */
    public static Connection getConnection(boolean background) throws SQLException, NamingException {
        return getConnection();
    }

    /**
     * The type of the database, in upper case: DB2, ORACLE, ...
     */
    public static String getDatabaseType() {
        try {
            return settings().getProperty("database.db.type", "DB2").trim().toUpperCase();
        } catch (SQLException e) {
            return "DB2";
        }
    }

    /**
     * Tells whether statements that stream large values can be sent in a batch.
     */
    public static boolean isBatchInsertSupportedForStreams() {
        return !getDatabaseType().equals("ORACLE");
    }

    /**
     * Limits a select statement to its first rows, in the form the database reads.
     */
    public static String addRowLimitToSQLSelectString(String sql, long rows) {
        String type = getDatabaseType();
        if (type.equals("ORACLE")) {
            return "SELECT * FROM (" + sql + ") WHERE ROWNUM <= " + rows;
        }
        if (type.startsWith("MS")) {
            return sql.replaceFirst("(?i)^\\s*SELECT\\s", "SELECT TOP " + rows + " ");
        }
        return sql + " FETCH FIRST " + rows + " ROWS ONLY";
    }

    /**
     * Traces the size of a large value written to a column.
     */
    public static void lobStatsInsert(String column, int length) {
        traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "lobStatsInsert", column + ": " + length);
    }

    public static void safeClose(Connection connection) {
        try {
            if (connection != null) {
                connection.close();
            }
        } catch (SQLException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "safeClose", e);
        }
    }

    public static void safeClose(Statement statement) {
        try {
            if (statement != null) {
                statement.close();
            }
        } catch (SQLException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "safeClose", e);
        }
    }

    public static void safeClose(ResultSet resultSet) {
        try {
            if (resultSet != null) {
                resultSet.close();
            }
        } catch (SQLException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "safeClose", e);
        }
    }

    public static void safeClose(Connection connection, Statement statement, ResultSet resultSet) {
        safeClose(resultSet);
        safeClose(statement);
        safeClose(connection);
    }

    private static Properties settings() throws SQLException {
        try {
            return PropertiesManager.gInstance().getProperties(DATABASE_PROPERTIES);
        } catch (IOException e) {
            throw new SQLException(e.getMessage(), e);
        }
    }

    private static String readDBOwner() {
        try {
            return settings().getProperty("database.db.owner", "").trim();
        } catch (SQLException e) {
            return "";
        }
    }
}
