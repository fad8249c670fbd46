package com.ibm.itim.util;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Makes a new database connection through the JDBC driver manager, from the database settings
 * (see DBConnectionManager). The caller closes it.
 */
public class DBDriverManagerConnectionFactory {

    public Connection createConnection() throws SQLException {
        try {
            return DBConnectionManager.getConnection();
        } catch (javax.naming.NamingException e) {
            throw new SQLException(e.getMessage(), e);
        }
    }
}
