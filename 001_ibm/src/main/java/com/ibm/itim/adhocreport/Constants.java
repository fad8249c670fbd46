package com.ibm.itim.adhocreport;

import com.ibm.itim.util.DBConnectionManager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

/** Rules of the report designer. */
public class Constants {

    private Constants() {
    }

    /**
     * Whether a report may sort its rows by the entity's attribute: not by a multi-valued one (the report
     * schema keeps it in a table of its own, many values a row), nor when the mapping can't be read.
     */
    public static boolean isSortApplicable(String entity, String attribute) {
        try (Connection c = DBConnectionManager.getConnection();
                PreparedStatement ps = c.prepareStatement("SELECT 1 FROM " + DBConnectionManager.DBOWNER
                        + ".ENTITY_COLUMN WHERE ATTRIBUTE_NAME = ? AND MULTI_VALUED = 'Y'")) {
            ps.setString(1, attribute);
            try (ResultSet rs = ps.executeQuery()) {
                return !rs.next();
            }
        } catch (Exception e) {
            return false;
        }
    }
}
