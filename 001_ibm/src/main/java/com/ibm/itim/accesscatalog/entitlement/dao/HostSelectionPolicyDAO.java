/*
 * Finds the host selection (target type 3) service entitlements of the provisioning policies whose
 * membership holds one of the given role IDs or the EVERYONE or OTHERS members. Resolved services
 * for them are staged in T_HOSTSELECTION_TMP under a transaction ID. Each method gets its own
 * connection from DBConnectionManager and closes it before returning. Staged rows are keyed only
 * by transaction ID, so the remove call deletes every row written under that ID.
 */
package com.ibm.itim.accesscatalog.entitlement.dao;

import com.ibm.itim.accesscatalog.entitlement.ServiceEntitlement;
import com.ibm.itim.accesscatalog.utils.AccessCatalogDAOHelper;
import com.ibm.itim.util.DBConnectionManager;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.naming.NamingException;

/**
 * Host selection (target type 3) service entitlements of the provisioning policies whose members
 * are the given roles, everyone or others, and their resolved services staged under a transaction ID.
 */
public class HostSelectionPolicyDAO {

    /**
     * DISTINCT folds rows that differ only in membership, such as a policy listing two of the
     * roles; the ?? token is expanded to one placeholder per role ID before the statement is
     * prepared.
     */
    private static final String SQL_SEARCH = "SELECT DISTINCT se.ID, se.TARGET_PROFILE, p.DN FROM "
        + DBConnectionManager.DBOWNER + ".T_SERVICEENTITLEMENT se, " + DBConnectionManager.DBOWNER
        + ".T_PROVISIONINGPOLICY p, " + DBConnectionManager.DBOWNER + ".T_POLICYMEMBERSHIP m"
        + " WHERE se.TARGET_TYPE = 3 AND se.POLICY_ID = p.ID AND m.POLICY_ID = p.ID"
        + " AND (m.ROLE_ID IN (??) OR m.ROLE_ID = ? OR m.ROLE_ID = ?)";
    private static final String SQL_INSERT = "INSERT INTO " + DBConnectionManager.DBOWNER
        + ".T_HOSTSELECTION_TMP (TRANS_ID, SE_ID, SERVICE_ID, SERVICE_DN) VALUES (?, ?, ?, ?)";
    private static final String SQL_REMOVE = "DELETE FROM " + DBConnectionManager.DBOWNER
        + ".T_HOSTSELECTION_TMP WHERE TRANS_ID = ?";

    public List<ServiceEntitlement> getHostServiceEntitlements(List<String> roleIDs)
        throws SQLException, IOException, NamingException {
        AccessCatalogDAOHelper daoHelper = new AccessCatalogDAOHelper();
        // An empty role list becomes '' so that the IN list is never empty, leaving the two fixed
        // members to match.
        String sql = SQL_SEARCH.replace("??", roleIDs.isEmpty() ? "''" : daoHelper.preparePlaceHolders(roleIDs.size()));
        List<ServiceEntitlement> result = new ArrayList<ServiceEntitlement>();
        Connection connection = DBConnectionManager.getConnection();
        PreparedStatement statement = null;
        ResultSet resultSet = null;
        try {
            statement = connection.prepareStatement(sql);
            // setValues returns how many IDs it bound, so the next free index follows them: two
            // role IDs take 1 and 2 and the fixed members go to 3 and 4, while with no IDs they go
            // to 1 and 2.
            int i = 1 + daoHelper.setValues(1, statement, roleIDs);
            statement.setString(i, "EVERYONE");
            statement.setString(i + 1, "OTHERS");
            resultSet = statement.executeQuery();
            while (resultSet.next()) {
                // Columns are read by position: 3 is the policy DN, 1 the entitlement ID and 2 the
                // target profile; no service is resolved here, so the last argument is null.
                result.add(new ServiceEntitlement(resultSet.getString(3), resultSet.getLong(1),
                    resultSet.getString(2), null));
            }
        } finally {
            DBConnectionManager.safeClose(connection, statement, resultSet);
        }
        return result;
    }

    public void createTmpDataForHostSelectionEntitlement(long transID, List<ServiceEntitlement> seList)
        throws SQLException, IOException, NamingException {
        // With nothing to insert, no connection is opened.
        if (seList.isEmpty())
            return;
        Connection connection = DBConnectionManager.getConnection();
        PreparedStatement statement = null;
        try {
            statement = connection.prepareStatement(SQL_INSERT);
            for (ServiceEntitlement se : seList) {
                statement.setLong(1, transID);
                statement.setLong(2, se.getSeID());
                statement.setLong(3, se.getServiceID());
                statement.setString(4, se.getServiceDN());
                // All rows are queued and then sent in one batch after the loop.
                statement.addBatch();
            }
            statement.executeBatch();
        } finally {
            DBConnectionManager.safeClose(statement);
            DBConnectionManager.safeClose(connection);
        }
    }

    public void removeTmpDataForHostSelectionEntitlement(long transID)
        throws SQLException, IOException, NamingException {
        Connection connection = DBConnectionManager.getConnection();
        PreparedStatement statement = null;
        try {
            statement = connection.prepareStatement(SQL_REMOVE);
            statement.setLong(1, transID);
            statement.executeUpdate();
        } finally {
            DBConnectionManager.safeClose(statement);
            DBConnectionManager.safeClose(connection);
        }
    }
}
