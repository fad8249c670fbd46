/*
 * Loads the replication settings of a directory class from DATA_SYNCH_ATTRIBUTE, one
 * AttributeSynchConfig per row, grouped by target table. Nothing is cached: every call runs the
 * query, either on a connection borrowed from DBConnectionManager and released afterwards or on
 * one the caller supplies.
 */
package com.ibm.itim.dataservices.synch;

import com.ibm.itim.dataservices.db.DataModelCommunicationException;
import com.ibm.itim.util.DBConnectionManager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.naming.NamingException;

/**
 * The replication settings of the directory's object classes: which attributes of a class are copied
 * to which table and column (the rows of DATA_SYNCH_ATTRIBUTE), read when asked.
 */
class SynchConfigHolder {
    private static final SynchConfigHolder INSTANCE = new SynchConfigHolder();
    /**
     * The class name matches in any case; ordering by table then attribute makes the map list
     * tables, and each table's settings, in name order.
     */
    private static final String SELECT_CONFIG = "SELECT ATTRIBUTE_NAME, TABLE_NAME, COLUMN_NAME, KEY_COLUMN_NAME, "
            + "MULTI_VALUED, UPDATE_ONLY, CASE_SENSITIVE, PROFILE_NAME FROM " + DBConnectionManager.DBOWNER
            + ".DATA_SYNCH_ATTRIBUTE WHERE LOWER(CLASS_NAME) = LOWER(?) ORDER BY TABLE_NAME, ATTRIBUTE_NAME";

    static SynchConfigHolder getInstance() {
        return INSTANCE;
    }

    /** The settings of the class's attributes, by the table they go to; empty for a class not replicated. */
    Map<String, ArrayList<AttributeSynchConfig>> getAttributeConfigInfo(String className) throws NamingException,
            SQLException, DataModelCommunicationException {
        // Borrowed for this call only and released by safeClose even when the query fails.
        Connection con = DBConnectionManager.getConnection();
        try {
            return getAttributeConfigInfo(con, className);
        } finally {
            DBConnectionManager.safeClose(con);
        }
    }

    /** The same, read through the connection given. */
    Map<String, ArrayList<AttributeSynchConfig>> getAttributeConfigInfo(Connection con, String className)
            throws SQLException, DataModelCommunicationException {
        Map<String, ArrayList<AttributeSynchConfig>> configs = new LinkedHashMap<String, ArrayList<AttributeSynchConfig>>();
        // A null class gives an empty map without touching the database.
        if (className == null) {
            return configs;
        }
        PreparedStatement ps = con.prepareStatement(SELECT_CONFIG);
        try {
        ps.setString(1, className);
        ResultSet rs = ps.executeQuery();
        while (rs.next()) {
            String table = rs.getString(2);
            // A row without table, column or key column fails the whole load, naming the class and
            // the attribute.
            if (table == null || rs.getString(3) == null || rs.getString(4) == null) {
                throw new DataModelCommunicationException("com.ibm.itim.dataservices.synch.INVALID_CONFIGURATION",
                        new Object[] { className, rs.getString(1) });
            }
            ArrayList<AttributeSynchConfig> list = configs.get(table);
            if (list == null) {
                list = new ArrayList<AttributeSynchConfig>();
                configs.put(table, list);
            }
            // Only an exact "Y" sets the multi-valued, update-only and case-sensitive flags; null
            // or "y" leaves them false. A null PROFILE_NAME is passed as is.
            list.add(new AttributeSynchConfig(className, rs.getString(1), table, rs.getString(3), rs.getString(4),
                    "Y".equals(rs.getString(5)), "Y".equals(rs.getString(6)), "Y".equals(rs.getString(7)),
                    rs.getString(8)));
        }
        } finally {
            // Closing the statement also closes its result set.
            ps.close();
        }
        return configs;
    }
}
