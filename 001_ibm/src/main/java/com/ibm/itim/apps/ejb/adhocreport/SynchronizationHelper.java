package com.ibm.itim.apps.ejb.adhocreport;

import com.ibm.itim.adhocreport.ColumnWrapper;
import com.ibm.itim.util.DBConnectionManager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Vector;

/**
 * The staging of mapped attributes in report tables: the prefixes of the tables that keep, for an
 * entity's table, the access control filters of users on its entries (as any user, as supervisor,
 * as themselves), and the mapped attributes whose tables are still to be made.
 */
public class SynchronizationHelper {

    public static final String USER_TABLE_PREFIX = "USER_";

    public static final String USER_SUPERVISOR_TABLE_PREFIX = "USER_SUPERVISOR_";

    public static final String USER_SELF_TABLE_PREFIX = "USER_SELF_";

    private static final String TABLE_DROPPED = "table_dropped";

    /** The entity's mapped attributes, other than its DN, whose tables are dropped (to be made again). */
    public static Collection getNewColumnsToStage(String entity, Connection conn) throws SQLException {
        Collection columns = new Vector();
        PreparedStatement ps = conn.prepareStatement("SELECT TABLE_NAME, COLUMN_NAME, ATTRIBUTE_NAME, MULTI_VALUED FROM "
                + DBConnectionManager.DBOWNER + ".ENTITY_COLUMN WHERE ENTITY_NAME = ? AND AVAILABLE_FOR_REPORTING = ?"
                + " AND ATTRIBUTE_NAME <> 'DN'");
        try {
            ps.setString(1, entity);
            ps.setString(2, TABLE_DROPPED);
            ResultSet rs = ps.executeQuery();
            try {
                while (rs.next()) {
                    columns.add(new ColumnWrapper(rs.getString(1), rs.getString(2), entity, rs.getString(3),
                            "Y".equals(rs.getString(4))));
                }
            } finally {
                DBConnectionManager.safeClose(rs);
            }
        } finally {
            DBConnectionManager.safeClose(ps);
        }
        return columns;
    }
}
