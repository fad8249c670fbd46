/*
 * Holds parameterized INSERT statements that copy separation-of-duty policies, their owners, rules
 * and rule roles, plus violation history, status and role-map rows, into tables under the
 * DBConnectionManager.DBOWNER schema. Each statement string is built once, when the enum class
 * initializes, and getSQL returns it unchanged; callers bind values to the '?' placeholders in the
 * listed column order.
 */
package com.ibm.itim.policy.sod;

import com.ibm.itim.util.DBConnectionManager;

public enum SynchronizePoliciesSQL {
    /**
     * Eight placeholders match eight columns, so JDBC index 6 binds ENABLED and index 8 binds
     * VERSION.
     */
    INSERT_POLICY (
            "INSERT INTO " + DBConnectionManager.DBOWNER + ".SOD_POLICY "
            + "(ID, GLOBAL_ID, NAME, DESCRIPTION, BUSINESS_UNIT_NAME, ENABLED, DN, VERSION) VALUES  "
            + "( ?,         ?,    ?,           ?,                  ?,       ?,  ?,       ?)"), 

    INSERT_POLICY_OWNER (
            "INSERT INTO " + DBConnectionManager.DBOWNER + ".SOD_OWNER "
            + "(ID, POLICY_ID, OWNER_NAME, BUSINESS_UNIT_NAME, TYPE, DN) VALUES  "
            + "( ?,         ?,          ?,                  ?,    ?,  ?)"), 

    INSERT_POLICY_RULE (
            "INSERT INTO " + DBConnectionManager.DBOWNER + ".SOD_RULE "
            + "(ID, POLICY_ID, GLOBAL_ID, NAME, DESCRIPTION, CARDINALITY, VERSION) VALUES  "
            + "( ?,         ?,         ?,    ?,           ?,           ?,       ?)"), 

    INSERT_POLICY_RULE_ROLE (
            "INSERT INTO " + DBConnectionManager.DBOWNER + ".SOD_RULE_ROLE "
            + "(ID, POLICY_RULE_ID, GLOBAL_ID, NAME, DESCRIPTION, BUSINESS_UNIT_NAME, DN) VALUES  "
            + "( ?,              ?,         ?,    ?,           ?,                  ?,  ?)"),
    
    /**
     * Fifteen columns, with TS at index 14 and TS_GMT at index 15.
     */
    INSERT_POLICY_RULE_VIOLATION_HISTORY (
            "INSERT INTO " + DBConnectionManager.DBOWNER + ".SOD_VIOLATION_HISTORY "
            + "(ID, POLICY_GLOBAL_ID, RULE_GLOBAL_ID, PERSON_GLOBAL_ID, PERSON_NAME, PERSON_BU, PERSON_DN, PROCESS_ID, ADMIN_NAME, ADMIN_BU, ADMIN_DN, ADMIN_NOTES, STATUS, TS, TS_GMT) VALUES  "
            + "( ?,                ?,              ?,                ?,           ?,         ?,         ?,          ?,          ?,        ?,        ?,           ?,      ?,  ?,  ?)"),
            
    /**
     * Seventeen columns, and the timestamps interleave as TS, EVAL_TS, TS_GMT, EVAL_TS_GMT
     * (indexes 14 to 17), so a local value and its GMT value are not bound next to each other.
     */
    INSERT_POLICY_RULE_VIOLATION_STATUS (
            "INSERT INTO " + DBConnectionManager.DBOWNER + ".SOD_VIOLATION_STATUS "
            + "(ID, POLICY_GLOBAL_ID, RULE_GLOBAL_ID, PERSON_GLOBAL_ID, PERSON_NAME, PERSON_BU, PERSON_DN, PROCESS_ID, ADMIN_NAME, ADMIN_BU, ADMIN_DN, ADMIN_NOTES, STATUS, TS, EVAL_TS, TS_GMT, EVAL_TS_GMT) VALUES  "
            + "( ?,                ?,              ?,                ?,           ?,         ?,         ?,          ?,          ?,        ?,        ?,           ?,      ?,  ?,       ?,  ?,     ?)"),
            
    /**
     * Four placeholders, bound as ID, VIOLATION_ID, RULEROLE, PERSONROLE.
     */
    INSERT_POLICY_RULE_VIOLATION_ROLE_MAP (
            "INSERT INTO " + DBConnectionManager.DBOWNER + ".SOD_VIOLATION_ROLE_MAP "
            + "(ID, VIOLATION_ID, RULEROLE, PERSONROLE) VALUES  "
            + "( ?,            ?,        ?,          ?)");
    
    /**
     * Set only by the constructor, so each constant keeps the same text for the life of the class.
     */
    private String sql;
    
    /**
     * Single-character codes shared as plain string constants rather than as enum values.
     */
    public static final String TRUE = "T";
    public static final String FALSE = "F";
    public static final String DELETED = "D";
    public static final String ROLE = "R";
    public static final String PERSON = "P";

    SynchronizePoliciesSQL(String sql) {
        this.sql = sql;
    }
    
    /**
     * Returns the actual RDBMS sql statement stored in this enum
     * 
     * @return the full SQL statement
     */
    public String getSQL() {
        return sql;
    }
}
