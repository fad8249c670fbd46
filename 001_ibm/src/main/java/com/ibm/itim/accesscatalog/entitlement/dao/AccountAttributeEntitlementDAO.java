/*
 * Loads account attribute entitlements from the database for a transaction id and a list of role
 * ids, optionally narrowed to one service DN and a caller filter. The named SQL text comes from
 * AccessCatalogDAOHelper, the filter and role placeholders are merged into it, and each result row
 * becomes one AccountAttributeEntitlement in the returned list.
 */
package com.ibm.itim.accesscatalog.entitlement.dao;

import com.ibm.itim.accesscatalog.entitlement.AccountAttributeEntitlement;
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
import java.util.Collection;
import java.util.List;

import javax.naming.NamingException;

/**
 * Operations related to account attribute entitlements.
 */
public class AccountAttributeEntitlementDAO {

    private static final String CLASS_NAME = AccountAttributeEntitlementDAO.class.getName();

    private static final PDLogger traceLogger = JLogUtil.getTraceLogger(CLASS_NAME);

    private static final PDLogger sqlTraceLogger = JLogUtil.getTraceLoggerByCategory("sql." + CLASS_NAME);

    /**
     * Key that getSQLStatement uses to fetch the search SQL text.
     */
    private static final String SQL_ATTR_ENTITLEMENTS_SEARCH =
        "com.ibm.itim.account.attributentitlementsSearch";

    public Collection<AccountAttributeEntitlement> getAttributeEntitlements(long transID,
            List<String> roleIDs,
            String serviceDN, String searchFilter) throws SQLException, IOException, NamingException {
        PreparedStatement searchStatement = null;
        ResultSet resultSet = null;
        ArrayList<AccountAttributeEntitlement> attrEntitlements = new ArrayList<AccountAttributeEntitlement>();
        AccessCatalogDAOHelper daoHelper = new AccessCatalogDAOHelper();
        String sqlStr = getSQLForAttrEntitlementsSearch();
        // A null or empty serviceDN adds no service condition, so only searchFilter applies.
        if (serviceDN != null && serviceDN.length() > 0) {

            // add condition on service dn, quotes escaped for the SQL literal
            String serviceFilter = "L_SERVICE_DN='" + serviceDN.toLowerCase().replace("'", "''") + "'";
            // The service condition goes first and is joined with "and" when a caller filter
            // exists. For example, DN "o=X's" with filter "TYPE=1" gives "L_SERVICE_DN='o=x''s'
            // and TYPE=1".
            searchFilter = (searchFilter != null && searchFilter.length() != 0)
                ? (serviceFilter + " and " + searchFilter)
                : serviceFilter;
        }

        String searchStr = daoHelper.prepareSQLForSearch(sqlStr, searchFilter);
        int numOfRoles = roleIDs.size();
        // The "??" token in the SQL becomes one marker per role. With no roles it becomes the
        // literal '', so no role parameter has to be bound later.
        searchStr = searchStr.replaceAll("\\?\\?",
                numOfRoles == 0 ? "''" : daoHelper.preparePlaceHolders(numOfRoles));

        if (sqlTraceLogger.isLoggable(Level.DEBUG_MID)) {
            sqlTraceLogger.text(Level.DEBUG_MID, CLASS_NAME,
                    "getAttributeEntitlements", searchStr);
        }

        Connection connection = null;

        try {
            connection = DBConnectionManager.getConnection();

            searchStatement = connection.prepareStatement(searchStr);
            // The transaction id is always parameter 1 and role ids are bound from 2 on, so the
            // SQL text must put the transaction marker before the role markers.
            searchStatement.setLong(1, transID);
            if (roleIDs.size() > 0) {
                daoHelper.setValues(2, searchStatement, roleIDs);
            }

            resultSet = searchStatement.executeQuery();
            while (resultSet.next()) {
                long policyID = resultSet.getLong("POLICY_ID");
                long se_id = resultSet.getLong("SE_REF_ID");
                String policyDN = resultSet.getString("POLICY_DN");
                int policyPriority = resultSet.getInt("POLICY_PRIORITY");
                int sePriority = resultSet.getInt("SE_PRIORITY");
                String ownershipType = resultSet.getString("OWNERSHIP_TYPE");
                String attrName = resultSet.getString("ATTR_NAME");
                String attrValue = resultSet.getString("ATTR_VALUE");
                int entitlementType = resultSet.getInt("TYPE");
                int valueType = resultSet.getInt("VALUE_TYPE");

                // The service DN stored in each entitlement is the method argument, not a column
                // value, so it is null or empty when no service was given.
                AccountAttributeEntitlement attrEntitlement = new AccountAttributeEntitlement(policyID, se_id, policyDN,
                        serviceDN, policyPriority, sePriority, ownershipType, attrName, attrValue, entitlementType,
                        valueType);
                attrEntitlements.add(attrEntitlement);
            }

            if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
                traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "getAttributeEntitlements",
                        "Total of attributes entitlements returned is: " +
                                attrEntitlements.size());
            }
        } finally {
            // Runs on success and on failure; a SQLException still reaches the caller after the
            // resources are closed.
            DBConnectionManager.safeClose(connection, searchStatement, resultSet);
        }
        return attrEntitlements;
    }

    /**
     * @return the SQL statement for the attribute entitlements search
     * @throws IOException
     */
    protected String getSQLForAttrEntitlementsSearch() throws IOException {
        return new AccessCatalogDAOHelper().getSQLStatement(SQL_ATTR_ENTITLEMENTS_SEARCH);
    }

}
