package com.ibm.itim.systemConfig;

import java.awt.Component;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import javax.swing.JOptionPane;

/**
 * Tests a database connection, and looks for the program's tables in a database.
 */
public class DBTester {

    private static final String DB_CONNECTION_FAILED = "JPanelDatabaseConfig.DB_CONNECTION_FAILED";

    /**
     * Connects once with the given user. A failure is shown in a dialog, unless silent, and
     * gives false.
     */
    public static boolean databaseConnectionTest(Component parent, String url, String dbType,
            String user, String password, boolean silent) {
        try (Connection c = DriverManager.getConnection(url, user, password)) {
            return true;
        } catch (SQLException e) {
            String msg = Config.getErrorMessage(DB_CONNECTION_FAILED, new String[] {e.getMessage()});
            ConfigUtil.verbose("DBTester", "databaseConnectionTest", msg);
            if (!silent) {
                ITIMDialogs.showMessageDialog(parent, msg, Config.getLabel("MESSAGE_TITLE"), JOptionPane.ERROR_MESSAGE);
            }
            return false;
        }
    }

    /**
     * Whether a table of the program's schema stands in the database; the schema holding it is
     * appended to schemaName.
     */
    public static boolean hasTables(String url, String user, String password, StringBuffer schemaName)
            throws SQLException {
        List<String> tables = DBConfig.schemaTables();
        try (Connection c = DriverManager.getConnection(url, user, password)) {
            for (String table : tables) {
                try (ResultSet rs = c.getMetaData().getTables(null, null, table, new String[] {"TABLE"})) {
                    if (rs.next()) {
                        schemaName.append(rs.getString("TABLE_SCHEM"));
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
