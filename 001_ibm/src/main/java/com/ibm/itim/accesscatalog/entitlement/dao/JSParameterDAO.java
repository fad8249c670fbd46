/*
 * Manages JS parameter rows for one transaction. createTmpDataForJSParameters batch-inserts one
 * row per parameter value under a transaction ID. getJSParameters queries by transaction ID and
 * role list and groups the results by service DN. removeTmpDataForJSParameters deletes by
 * transaction ID. Each public method opens and closes its own connection through getConnection and
 * loads its SQL text by key through AccessCatalogDAOHelper.
 */
package com.ibm.itim.accesscatalog.entitlement.dao;

import com.ibm.itim.accesscatalog.entitlement.JSParameter;
import com.ibm.itim.accesscatalog.utils.AccessCatalogDAOHelper;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.util.DBConnectionManager;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.naming.NamingException;

/**
 * Data Access Object to retrieve JS parameter information from database
 *
 */
public class JSParameterDAO {
    private static final String CLASS_NAME = JSParameterDAO.class.getName();
    private static final PDLogger traceLogger = JLogUtil.getTraceLogger(CLASS_NAME);
    private static final PDLogger sqlTraceLogger = JLogUtil.getTraceLoggerByCategory("sql." + CLASS_NAME);

    /**
     * Keys under which AccessCatalogDAOHelper looks up the search, insert and remove SQL text.
     */
    private static final String SQL_JS_ENTITLEMENTS_SEARCH = "com.ibm.itim.accesscatalog.JSParametersSearch";
    private static final String SQL_JS_ENTITLEMENTS_INSERT = "com.ibm.itim.accesscatalog.JSParametersInsert";
    private static final String SQL_JS_ENTITLEMENTS_REMOVE = "com.ibm.itim.accesscatalog.JSParametersRemove";

    /**
     * Retrieve JS Parameters data from database and return a map by service DN
     *
     * @param   transID     transaction ID
     * @param   roleDns     roles belonging to the requestee
     * @return              a JS Parameter map
     * @throws  SQLException
     * @throws  IOException
     * @throws NamingException
     */
    public Map<String, List<JSParameter>> getJSParameters(long transID, List<String> roleDns) throws SQLException, IOException, NamingException {
        PreparedStatement searchStatement = null;
        ResultSet resultSet = null;

        HashMap<String,List<JSParameter>> jsParamMap = new HashMap<String,List<JSParameter>>();

        String sqlStr = getSQLForJSParameterSearch();

        int numOfRoles = roleDns.size();
        AccessCatalogDAOHelper daoHelper = new AccessCatalogDAOHelper();
        // Each "??" marker becomes one placeholder per role, or a quoted literal when there are no
        // roles, so the statement stays well-formed.
        sqlStr = sqlStr.replaceAll("\\?\\?",(numOfRoles == 0 ? "''" : daoHelper.preparePlaceHolders(numOfRoles)));

        if (sqlTraceLogger.isLoggable(Level.DEBUG_MID)) {
            sqlTraceLogger.text(Level.DEBUG_MID, CLASS_NAME, "getJSParameters", sqlStr);
        }

        // The connection is obtained before the try, so a failure here leaves nothing to close.
        Connection connection = getConnection();
        try {
            searchStatement = connection.prepareStatement(sqlStr);
            // The transaction ID is always parameter 1; role values follow from position 2 only
            // when there are roles.
            searchStatement.setLong(1, transID);
            if (roleDns.size() > 0) {
                daoHelper.setValues(2, searchStatement, roleDns);
            }

            resultSet = searchStatement.executeQuery();
            // Each row is appended to the list for its service DN in query order. Example: rows
            // for DN a, a, b give {a: [first, second], b: [third]}.
            while (resultSet.next()) {
                long seId = resultSet.getLong("SE_ID");
                String serviceDN = resultSet.getString("DN");
                String attrName = resultSet.getString("ATTR_NAME");
                String script = resultSet.getString("JS_ATTR_VALUE");

                List<JSParameter> jsParamList = jsParamMap.get(serviceDN);
                if (jsParamList == null) {
                    jsParamList = new ArrayList<JSParameter>();
                }

                jsParamList.add(new JSParameter(seId, serviceDN, attrName, script));
                // The put is needed only for a newly created list; for an existing list it stores
                // the same reference again.
                jsParamMap.put(serviceDN, jsParamList);
            }

            if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
                // The logged count is the number of distinct service DNs, not the number of
                // parameters.
                traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "getJSParameters", "Total of JS entitlements returned is: " + jsParamMap.size());
            }
        } finally {
            // Closes the connection, statement and result set on both success and failure.
            DBConnectionManager.safeClose(connection, searchStatement, resultSet);
        }

        return jsParamMap;
    }

    protected String getSQLForJSParameterSearch() throws IOException {
        AccessCatalogDAOHelper daoHelper = new AccessCatalogDAOHelper();
        return daoHelper.getSQLStatement(SQL_JS_ENTITLEMENTS_SEARCH);
    }

    protected String getSQLForJSParameterInsert() throws IOException {
        AccessCatalogDAOHelper daoHelper = new AccessCatalogDAOHelper();
        return daoHelper.getSQLStatement(SQL_JS_ENTITLEMENTS_INSERT);
    }

    protected String getSQLForJSParameterRemove() throws IOException {
        AccessCatalogDAOHelper daoHelper = new AccessCatalogDAOHelper();
        return daoHelper.getSQLStatement(SQL_JS_ENTITLEMENTS_REMOVE);
    }


    /**
     * Store JS service entitlements to temporary table in database for further DB queries
     *
     * @param transID   transaction ID
     * @param seList    service entitlement list
     * @throws SQLException
     * @throws IOException
     * @throws NamingException
     */
    public void createTmpDataForJSParameters(long transID, List<JSParameter> seList) throws SQLException, IOException, NamingException {
        PreparedStatement insertStatement = null;

        // An empty list returns before any SQL is loaded or a connection is opened.
        if (seList.isEmpty()) {
            if (sqlTraceLogger.isLoggable(Level.DEBUG_MID)) {
                sqlTraceLogger.text(Level.DEBUG_MID, CLASS_NAME, "createTmpDataForJSParameters", "empty list");
            }
            return;
        }

        String sqlStr = getSQLForJSParameterInsert();

        if (sqlTraceLogger.isLoggable(Level.DEBUG_MID)) {
            sqlTraceLogger.text(Level.DEBUG_MID, CLASS_NAME, "createTmpDataForJSParameters", sqlStr);
        }

        Connection connection = getConnection();
        try {
            insertStatement = connection.prepareStatement(sqlStr);
            // For each entitlement, positions 1, 2, 3 and 5 are set once. Position 4 is then set
            // for each value and one batch row is added, so values [x, y] and [z] give three rows.
            // An entitlement with no values adds none.
            for (JSParameter se : seList) {
                insertStatement.setLong(1, transID);
                insertStatement.setLong(2, se.getSeID());
                insertStatement.setString(3, se.getAttrName());
                insertStatement.setLong(5, se.getServiceId());

                for (String v : se.getValues()) {
                    insertStatement.setString(4, v);
                    insertStatement.addBatch();
                }
            }

            // All rows are sent in one batch on this connection.
            insertStatement.executeBatch();
        } finally {
            DBConnectionManager.safeClose(insertStatement);
            DBConnectionManager.safeClose(connection);
        }
    }

    /**
     * Remove temporary data in database for JS service entitlements
     *
     * @param transID   transaction ID
     * @throws SQLException
     * @throws IOException
     * @throws NamingException
     */
    public void removeTmpDataForJSParameters(long transID) throws SQLException, IOException, NamingException {
        PreparedStatement removeStatement = null;
        String sqlStr = getSQLForJSParameterRemove();

        if (sqlTraceLogger.isLoggable(Level.DEBUG_MID)) {
            sqlTraceLogger.text(Level.DEBUG_MID, CLASS_NAME, "removeTmpDataForJSParameters", sqlStr);
        }

        Connection connection = getConnection();
        try {
            removeStatement = connection.prepareStatement(sqlStr);
            // Deletes every row keyed by this transaction ID.
            removeStatement.setLong(1, transID);

            // The row count is used only for tracing.
            int count = removeStatement.executeUpdate();

            if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
                traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "removeTmpDataForJSParameters", "# of rows removed is: " + count);
            }
        } finally {
            DBConnectionManager.safeClose(removeStatement);
            DBConnectionManager.safeClose(connection);
        }
    }

    /**
     * Every public method obtains its connection here, so a subclass can supply a different one.
     */
    protected Connection getConnection() throws SQLException, NamingException {
        return DBConnectionManager.getConnection();
    }
}
