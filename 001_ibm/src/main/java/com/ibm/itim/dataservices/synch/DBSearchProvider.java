/*
 * Reads an object's replicated attribute values back from database tables. lookup gets a
 * connection and a per-table attribute configuration from SynchHelper, then calls search once per
 * table, and every table adds to one shared result list. search builds a SELECT that matches the
 * lowercased key column to the lowercased DN. It then either gathers every row of one multi-valued
 * column into a single attribute, or reads each configured attribute from the first row.
 * getColumnObject returns TIMESTAMP columns as timestamps and everything else as strings. lookup
 * closes the connection, and search closes its statement, both through cleanup.
 */
package com.ibm.itim.dataservices.synch;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.db.DataModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.schema.SchemaException;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.synchservices.DataSynchronizationException;
import com.ibm.itim.synchservices.DirectoryObjectSearchProvider;
import com.ibm.itim.util.DBConnectionManager;
import com.ibm.itim.util.StandardExceptionParameters;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.naming.NamingException;

public class DBSearchProvider implements DirectoryObjectSearchProvider {
    private static final String CLASS_NAME = DBSearchProvider.class.getName();

    private static final PDLogger traceLogger = JLogUtil.getTraceLogger(CLASS_NAME);

    /**
     * This is the prefix of every query. getSelectSQL appends the table name after the owner and
     * the dot.
     */
    static final String SELECT_STATEMENT = "SELECT * FROM " + DBConnectionManager.DBOWNER + ".";

    public DBSearchProvider() {
        super();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.itim.synchservices.DirectoryObjectSearchProvider#lookup(com.ibm.itim.dataservices.model.ObjectProfile,
     *      java.lang.String)
     */
    @Override
    public Collection<AttributeValue> lookup(ObjectProfile objProfile, String dn)
            throws DataSynchronizationException {

        String thisMethod = "lookup";
        Connection dbConnection = null;

        try {

            SynchHelper helper = getSynchHelper();
            dbConnection = helper.getConnection(true);

            // Values from all tables accumulate here in table iteration order. The initial
            // capacity is only a sizing hint.
            Collection<AttributeValue> columnValueList = new ArrayList<AttributeValue>(1);

            // The map is keyed by table name, and each list holds that table's attribute
            // configurations.
            Map<String, ArrayList<AttributeSynchConfig>> configs = getAttributeListForSearch(
                    dbConnection, helper.getTenantDN(dn), objProfile);
            Set<String> tableNames = configs.keySet();

            for (Iterator<String> it = tableNames.iterator(); it.hasNext();) {
                String tableName = it.next();
                List<AttributeSynchConfig> AttrConfigList = (List<AttributeSynchConfig>) configs
                        .get(tableName);

                search(dbConnection, tableName, dn, AttrConfigList, columnValueList);
            }

            return columnValueList;
        } catch (DataModelCommunicationException e) {
            StandardExceptionParameters sep = new StandardExceptionParameters(e);
            throw new DataSynchronizationException(sep.getMessageId(), sep.getTokens(), e);

        } catch (NamingException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, thisMethod, e,
                    "Failed to get DB connection.");
            StandardExceptionParameters sep = new StandardExceptionParameters(e);
            throw new DataSynchronizationException(sep.getMessageId(), sep.getTokens(), e);
        } catch (SQLException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, thisMethod, e,
                    "Failed to get db connection.");
            StandardExceptionParameters sep = new StandardExceptionParameters(e);
            throw new DataSynchronizationException(sep.getMessageId(), sep.getTokens(), e);
        } finally {
            // The connection is always closed here, whether the lookup succeeded or failed.
            cleanup(dbConnection, null);
        }
    }

    /**
     * For table T, key column K and DN "CN=O'Brien", this builds "SELECT * FROM <owner>.T WHERE
     * LOWER(K) = 'cn=o''brien'". Both sides are lowercased, so the match ignores case.
     */
    protected String getSelectSQL(String tableName, String keyColumn, String dn) {
        // construct the select statement; quotes in the DN are doubled so the literal stays intact
        StringBuffer sql = new StringBuffer(SELECT_STATEMENT);
        sql.append(tableName).append(" WHERE LOWER(").append(keyColumn).append(") = '").append(
                dn.toLowerCase().replace("'", "''")).append("'");
        return sql.toString();
    }

    protected void search(Connection dbConnection, String tableName, String dn,
            List<AttributeSynchConfig> attrConfigList, Collection<AttributeValue> columnValueList)
            throws DataModelCommunicationException {

        // A table with no configured attributes is skipped without a query, and nothing is added
        // for it.
        if (attrConfigList.size() == 0) {
            return;
        }

        PreparedStatement sqlStatement = null;
        try {

            // The key column and the multi-value flag for the whole table are taken from the first
            // configuration only.
            AttributeSynchConfig firstAttr = (AttributeSynchConfig) attrConfigList.toArray()[0];
            String keyColumn = firstAttr.getTargetKeyColumnName();
            String sql = getSelectSQL(tableName, keyColumn, dn);
            sqlStatement = dbConnection.prepareStatement(sql);
            sqlStatement.execute();
            ResultSet resultSet = sqlStatement.getResultSet();

            boolean isMultiValueAttrTable = firstAttr.isMultiValue();
            // In the multi-valued case, each row adds one value from the first configuration's
            // target column. Three rows give one AttributeValue with three values, and zero rows
            // add nothing without raising an error.
            if (isMultiValueAttrTable == true) {
                Collection<Object> values = new ArrayList<Object>(10);
                while (resultSet.next() == true) {
                    values.add(getColumnObject(firstAttr.getTargatColumnName(), resultSet));
                }
                if (values.size() > 0) {
                    AttributeValue attrValue = new AttributeValue(firstAttr.getAttributeName(),
                            values);
                    columnValueList.add(attrValue);
                }

            } else {
                // In the single-valued case, only the first row is read, and each configuration's
                // column is looked up by its attribute name. If no row matches, OBJECT_NOT_FOUND
                // is thrown with the DN.
                if (resultSet.next() == true) {
                    AttributeSynchConfig attr = null;
                    Object value = null;
                    for (Iterator<AttributeSynchConfig> it = attrConfigList.iterator(); it.hasNext();) {
                        attr = it.next();
                        value = getColumnObject(attr.getAttributeName(), resultSet);
                        columnValueList.add(new AttributeValue(attr.getAttributeName(), value));
                    }
                } else {
                    throw new DataModelCommunicationException(
                            "com.ibm.itim.synchservices.OBJECT_NOT_FOUND",
                            new String[] { dn });
                }
            }

        } catch (SQLException e) {
            // SQL failures are logged with the table name and rethrown as
            // DataModelCommunicationException.
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "search", e,
                    "Failed to search records in table: " + tableName);
            StandardExceptionParameters sep = new StandardExceptionParameters(e);
            throw new DataModelCommunicationException(sep.getMessageId(), sep.getTokens(), e);
        } finally {
            // Only the statement is closed here, because the connection belongs to the caller.
            cleanup(null, sqlStatement);
        }
    }

    /**
     * Uses the attribute configuration from the database when there is any. If that is empty, it
     * falls back to schema-derived configuration for the tenant.
     */
    protected Map<String, ArrayList<AttributeSynchConfig>> getAttributeListForSearch(
            Connection dbConnection, String tenantDN, ObjectProfile objProfile)
            throws DataModelCommunicationException {
        String thisMethod = "getAttributeListForSearch";
        try {
            SynchHelper helper = getSynchHelper();
            Map<String, ArrayList<AttributeSynchConfig>> configs = helper.getAttributeConfigInfo(
                    dbConnection, objProfile);
            if (configs.isEmpty()) {
                configs = helper.getAttributeSchemaInfo(tenantDN, objProfile);
            }
            return configs;
        } catch (SQLException e) {
            traceLogger
                    .exception(Level.DEBUG_MIN, CLASS_NAME, thisMethod, e,
                            "Failed to retrieve replication config information in the datasource.");
            StandardExceptionParameters sep = new StandardExceptionParameters(e);
            throw new DataModelCommunicationException(sep.getMessageId(), sep.getTokens(), e);
        } catch (SchemaException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, thisMethod, e,
                    "Failed to retrieve LDAP schema information.");
            StandardExceptionParameters sep = new StandardExceptionParameters(e);
            throw new DataModelCommunicationException(sep.getMessageId(), sep.getTokens(), e);
        }
    }

    /**
     * A new helper is created on each call. The method is protected, so a subclass can supply
     * another helper.
     */
    protected SynchHelper getSynchHelper() {
        return new SynchHelper();
    }

    /**
     * Finds the column whose name matches attrName, ignoring case, and takes the first match. It
     * returns a Timestamp for TIMESTAMP columns and the string value for any other type.
     */
    protected Object getColumnObject(String attrName, ResultSet rs) throws SQLException {
        // child classes to override this method if they need special handling
        // (i.e.. return Integer if the column type is an integer from the
        // ResultSet)
        ResultSetMetaData rsInfo = rs.getMetaData();
        int ind = -1;
        for (int i = 1; i <= rsInfo.getColumnCount(); i++) {
            if (rsInfo.getColumnName(i).equalsIgnoreCase(attrName)) {
                ind = i;
                break;
            }
        }
        // column is type TIMESTAMP
        if (rsInfo.getColumnType(ind) == Types.TIMESTAMP) {
            return rs.getTimestamp(ind);
        }
        return rs.getString(ind);
    }

    /**
     * Closes the statement first, then the connection, skipping any null argument. Close failures
     * are logged at DEBUG_MAX and not rethrown, so cleanup never masks an earlier exception.
     */
    protected void cleanup(Connection connection, Statement statement) {
        if (null != statement) {
            try {
                statement.close();
            } catch (SQLException sqlEx) {
                traceLogger.text(Level.DEBUG_MAX, this.getClass().getName(), "cleanup",
                        "Error closing database statement: " + sqlEx.getMessage());
            }
        }
        if (connection != null) {
            try {
                connection.close();
            } catch (SQLException e) {
                traceLogger.text(Level.DEBUG_MAX, this.getClass().getName(), "cleanup",
                        "Error closing database statement: " + e.getMessage());
            }
        }
    }
}
