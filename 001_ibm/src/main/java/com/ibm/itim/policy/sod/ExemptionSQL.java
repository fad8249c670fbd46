/*
 * Holds, as enum constants, the SQL text for the SOD_VIOLATION_STATUS table and its lookups into
 * SOD_RULE, SOD_POLICY and SOD_VIOLATION_ROLE_MAP. Each string is built once, when the enum class
 * initializes, with DBConnectionManager.DBOWNER as the schema prefix. Callers read it through
 * getSQL, prepare a statement, and bind the ? markers in the order they appear in the text.
 */
package com.ibm.itim.policy.sod;

import com.ibm.itim.util.DBConnectionManager;

/**
 * The enumeration which contains the SQL used by SoD exemption store, assessor,
 * and evaluator.
 */
public enum ExemptionSQL
{
    DELETE_VIOLATION_STATUSES_FOR_PERSON(
        "DELETE FROM "
        + DBConnectionManager.DBOWNER
        + ".SOD_VIOLATION_STATUS WHERE PERSON_GLOBAL_ID = ?" ),
    /**
     * The text stops right after NOT IN, so it is not a complete statement until a parenthesized
     * list of rule global ids is appended; the person id binds to the first marker.
     */
    DELETE_VIOLATION_STATUSES_FOR_PERSON_AND_RULEGUID_NOT_IN(
        "DELETE FROM "
        + DBConnectionManager.DBOWNER
        + ".SOD_VIOLATION_STATUS WHERE PERSON_GLOBAL_ID = ? and RULE_GLOBAL_ID NOT IN " ),
    DELETE_VIOLATION_STATUSES_FOR_POLICY(
        "DELETE FROM "
        + DBConnectionManager.DBOWNER
        + ".SOD_VIOLATION_STATUS WHERE POLICY_GLOBAL_ID = ?" ),
    /**
     * Removes every status row whose EVAL_TS is earlier than the bound timestamp, across all
     * policies; the next constant adds a policy filter, with the timestamp bound first and the
     * policy id second.
     */
    DELETE_STALE_VIOLATION_STATUSES(
        "DELETE FROM "
        + DBConnectionManager.DBOWNER
        + ".SOD_VIOLATION_STATUS WHERE EVAL_TS < ?" ),
    DELETE_STALE_VIOLATION_STATUSES_FOR_POLICY(
        "DELETE FROM "
        + DBConnectionManager.DBOWNER
        + ".SOD_VIOLATION_STATUS WHERE EVAL_TS < ? and POLICY_GLOBAL_ID = ?" ),
    /**
     * Binds ten values: the eight SET columns in the listed order, then the person id and rule id
     * that pick the row to change.
     */
    UPDATE_RULE_EXEMPTION_STATE_FOR_PERSON(
        "UPDATE "
        + DBConnectionManager.DBOWNER
        + ".SOD_VIOLATION_STATUS SET PROCESS_ID = ?, ADMIN_NAME = ?, ADMIN_BU = ?, " +
          "ADMIN_DN = ?, ADMIN_NOTES = ?, STATUS = ?, TS = ?, TS_GMT = ? " +
          "WHERE PERSON_GLOBAL_ID = ? AND RULE_GLOBAL_ID = ?" ),
    SELECT_RULE_STATUSES_FOR_PERSON(
        "select RULE_GLOBAL_ID from "
        + DBConnectionManager.DBOWNER
        + ".SOD_VIOLATION_STATUS where PERSON_GLOBAL_ID = ?" ),
    SELECT_RULE_EXEMPTIONS_FOR_PERSON(
        "select RULE_GLOBAL_ID from "
        + DBConnectionManager.DBOWNER
        + ".SOD_VIOLATION_STATUS where PERSON_GLOBAL_ID = ? and STATUS = ?" ),
    SELECT_RULE_EXEMPTION_STATUS_FOR_PERSON_AND_RULE(
        "select STATUS from "
        + DBConnectionManager.DBOWNER
        + ".SOD_VIOLATION_STATUS where PERSON_GLOBAL_ID = ? and RULE_GLOBAL_ID = ?" ),
    /**
     * Takes three markers: the status, then the same policy global id twice, once to find the
     * policy rows and once for the inner max(version) query, so only rules of the highest policy
     * version are counted; the tabs are plain whitespace to SQL.
     */
    COUNT_POLICY_STATUSES(
        "select count(ID) from "
        + DBConnectionManager.DBOWNER
        + ".SOD_VIOLATION_STATUS where STATUS=? and RULE_GLOBAL_ID "
        + "in (select GLOBAL_ID from " + DBConnectionManager.DBOWNER
            + ".SOD_RULE where POLICY_ID in "
            + "\t(select id from " + DBConnectionManager.DBOWNER
            + ".SOD_POLICY where GLOBAL_ID=? and version in "
            + "\t\t(select max(version) from "
            + DBConnectionManager.DBOWNER + ".SOD_POLICY where GLOBAL_ID=?)"
            + "\t))" ),
    COUNT_POLICY_RULE_STATUSES(
        "select count(ID) from "
        + DBConnectionManager.DBOWNER
        + ".SOD_VIOLATION_STATUS where STATUS=? and RULE_GLOBAL_ID=?" ),
    SELECT_RULE_VIOLATION(
        "select ID, POLICY_GLOBAL_ID, PERSON_NAME, PERSON_BU, PERSON_DN, TS " +
        "from " + DBConnectionManager.DBOWNER + ".SOD_VIOLATION_STATUS where PERSON_GLOBAL_ID=? and RULE_GLOBAL_ID=?" ),
    /**
     * Both markers take the same rule global id, which selects that rule's highest version; the
     * left outer join still returns the rule, with a null DN, when no SOD_POLICY row matches its
     * POLICY_ID.
     */
    SELECT_RULE_VIOLATION_DETAILS(
        "select SOD_POLICY.DN, SOD_RULE.NAME, SOD_RULE.DESCRIPTION, SOD_RULE.CARDINALITY "
            + "from " + DBConnectionManager.DBOWNER + ".SOD_RULE left outer join " + DBConnectionManager.DBOWNER + ".SOD_POLICY on SOD_POLICY.ID=SOD_RULE.POLICY_ID "
            + "where SOD_RULE.GLOBAL_ID=? "
            + "and SOD_RULE.VERSION in "
            + "(select max(SOD_RULE.VERSION) from " + DBConnectionManager.DBOWNER + ".SOD_RULE where SOD_RULE.GLOBAL_ID=?)" ),
    SELECT_RULE_VIOLATIONS(
        "select  ID, POLICY_GLOBAL_ID, RULE_GLOBAL_ID, PERSON_GLOBAL_ID, "
        + "PERSON_NAME, PERSON_BU, PERSON_DN, TS from "
        + DBConnectionManager.DBOWNER
        + ".SOD_VIOLATION_STATUS where RULE_GLOBAL_ID = ? and STATUS= ? " ),
    SELECT_RULE_VIOLATION_STATUS_BY_PERSON_GUID(
        "select  POLICY_GLOBAL_ID, RULE_GLOBAL_ID, PERSON_GLOBAL_ID, "
        + "PERSON_NAME, PERSON_BU, PERSON_DN from "
        + DBConnectionManager.DBOWNER
        + ".SOD_VIOLATION_STATUS where PERSON_GLOBAL_ID = ?" ),
    /**
     * Like the NOT IN delete above, this needs a parenthesized list of rule ids appended before it
     * can be prepared.
     */
    SELECT_RULE_VIOLATION_STATUS_BY_PERSON_GUID_AND_RULEGUID_NOT_IN(
        "select  POLICY_GLOBAL_ID, RULE_GLOBAL_ID, PERSON_GLOBAL_ID, "
        + "PERSON_NAME, PERSON_BU, PERSON_DN from "
        + DBConnectionManager.DBOWNER
        + ".SOD_VIOLATION_STATUS where PERSON_GLOBAL_ID = ? and RULE_GLOBAL_ID NOT IN " ),
    SELECT_RULE_ROLES_AND_PERSON_ROLES_FOR_VIOLATION(
        "select RULEROLE, PERSONROLE from " + DBConnectionManager.DBOWNER
        + ".SOD_VIOLATION_ROLE_MAP where VIOLATION_ID=?"),
    SELECT_RULE_EXEMPTIONS(
        "select  PERSON_GLOBAL_ID, RULE_GLOBAL_ID, ADMIN_NAME, "
        + "ADMIN_BU, ADMIN_DN, TS, STATUS, ADMIN_NOTES from "
        + DBConnectionManager.DBOWNER
        + ".SOD_VIOLATION_STATUS where RULE_GLOBAL_ID=? and STATUS = ?" ),
    COUNT_RULE_EXEMPTION_FOR_PERSON(
        "select count(ID) from "
        + DBConnectionManager.DBOWNER
        + ".SOD_VIOLATION_STATUS " +
        "where PERSON_GLOBAL_ID = ? and RULE_GLOBAL_ID = ?  and STATUS = ?" ),
    /**
     * Returns the highest VERSION stored for the policy, or a single null value when no row has
     * that global id, since max over no rows yields null.
     */
    SELECT_POLICY_EVALUATION_TIME(
        "select max(VERSION) from " + DBConnectionManager.DBOWNER
        + ".SOD_POLICY where GLOBAL_ID=?"),
    SELECT_RULE_EVALUATION_TIME(
        "select max(VERSION) from " + DBConnectionManager.DBOWNER
        + ".SOD_RULE where GLOBAL_ID=?");

    private String sql;

    ExemptionSQL(String sql)
    {
        this.sql = sql;
    }

    public String getSQL()
    {
        return sql;
    }
}
