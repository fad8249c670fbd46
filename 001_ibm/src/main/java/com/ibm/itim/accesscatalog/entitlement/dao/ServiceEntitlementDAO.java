/*
 * Decides whether a service is authorized for a requestee by running one configured query and
 * treating any returned row as authorization. Whether staging is enabled chooses both the SQL text
 * and the binding layout. Without staging, it binds the transaction ID, the roles and the service
 * DN string; with staging, it binds the roles and then the person and service global IDs. SQL,
 * configuration and directory failures are logged and rethrown as
 * ProvisioningAuthorizationException by traceAndThrowException.
 */
package com.ibm.itim.accesscatalog.entitlement.dao;

import com.ibm.itim.accesscatalog.entitlement.ProvisioningAuthorizationException;
import com.ibm.itim.accesscatalog.staging.AuthAccessCatalogStagingHelper;
import com.ibm.itim.accesscatalog.utils.AccessCatalogDAOHelper;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.domain.Person;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.util.DBConnectionManager;
import com.ibm.itim.util.StandardExceptionParameters;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import javax.naming.NamingException;

public class ServiceEntitlementDAO {
    private static final String CLASS_NAME = ServiceEntitlementDAO.class.getName();
    private static final PDLogger traceLogger = JLogUtil.getTraceLogger(CLASS_NAME);

    private static final String SQL_AUTHORIZED_SERVICE_CHECK = "com.ibm.itim.accesscatalog.checkAuthorizedServices";
    private static final String SQL_AUTHORIZED_SERVICE_CHECK_STAGING = "com.ibm.itim.accesscatalog.staging.checkAuthorizedServices";

    /**
     * One helper per DAO instance, shared by the SQL lookup and the role binding.
     */
    private AccessCatalogDAOHelper daoHelper = new AccessCatalogDAOHelper();

    /**
     * Check if service is authorized.
     *
     * @param requestee         requestee
     * @param roleIDs           roles of the requestee
     * @param servcieDN         service DN
     * @param transactionID     transaction ID
     * @return    true if the service is authorized
     * @throws ProvisioningAuthorizationException
     */
    public boolean isServiceAuthorized(PersonEntity requestee, List<String> roleIDs, DistinguishedName servcieDN, long transactionID)
            throws ProvisioningAuthorizationException {
        final String methodName = "isServiceAuthorized";

        Connection connection = null;
        PreparedStatement searchStatement = null;
        ResultSet resultSet = null;

        if (traceLogger.isLoggable(Level.DEBUG_MAX)) traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, methodName, "Requestee: " + requestee.getDistinguishedName().getAsString());
        try {
            connection = DBConnectionManager.getConnection();

            // The flag is read on each call and used for both the SQL choice and the parameter
            // layout, so the two always match within one call.
            boolean isStaging = AuthAccessCatalogStagingHelper.isStagingEnabled();

            String checkSQL = getSQLForAuthorizedServicesCheck(roleIDs.size(), isStaging);
            searchStatement = connection.prepareStatement(checkSQL);

            if (!isStaging) {
                searchStatement.setLong(1, transactionID);

                // i starts at 1 for the transaction ID; the service DN goes to i+1, which is
                // position 2 when there are no roles, otherwise after the offset setValues
                // returns.
                int i = 1;
                if (roleIDs.size() > 0) i += daoHelper.setValues(2, searchStatement, roleIDs);

                searchStatement.setString(i+1, servcieDN.getAsString());
            } else {
                // Staging SQL has no transaction parameter: roles bind from position 1, and with
                // no roles the two global IDs take positions 1 and 2.
                int i = 0;
                if (roleIDs.size() > 0) i += daoHelper.setValues(1, searchStatement, roleIDs);

                // The requestee's directory object must be a Person, otherwise the cast fails.
                long personGuid = Long.valueOf(((Person)requestee.getDirectoryObject()).getGlobalId());

                long serviceGuid = Long.valueOf(AuthAccessCatalogStagingHelper.getGlobalId(servcieDN.getAsString()));

                searchStatement.setLong(i+1, personGuid);
                searchStatement.setLong(i+2, serviceGuid);
            }

            resultSet = searchStatement.executeQuery();
            // No row means not authorized; the finally block still closes the resources on this
            // early return.
            if (!resultSet.next()) return false;
        } catch (SQLException e) {
            // traceAndThrowException always throws, so the final return true is reached only when
            // the query returned a row.
            traceAndThrowException("checkService", "Failed to execute SQL statement", e);
        } catch (IOException e) {
            traceAndThrowException("checkService", "Failed to read configuration file", e);
        } catch (NamingException e) {
            traceAndThrowException("checkService", "Failed to read data from directory server", e);
        } finally {
            DBConnectionManager.safeClose(connection, searchStatement, resultSet);
        }

        return true;
    }

    protected String getSQLForAuthorizedServicesCheck(int numOfRoles, boolean isStaging) throws FileNotFoundException, IOException {
        String sqlStr = null;
        if (!isStaging) {
            sqlStr = daoHelper.getSQLStatement(SQL_AUTHORIZED_SERVICE_CHECK);
        } else {
            sqlStr = daoHelper.getSQLStatement(SQL_AUTHORIZED_SERVICE_CHECK_STAGING);
        }

        // Prepare place holders for roles
        sqlStr = sqlStr.replaceAll("\\?\\?",(numOfRoles == 0 ? "''" : daoHelper.preparePlaceHolders(numOfRoles)));

        return sqlStr;
    }

    protected void traceAndThrowException(String methodName, String msg, Exception e) throws ProvisioningAuthorizationException {
        // Logs the cause at DEBUG_MIN, then wraps it with the message ID and tokens taken from it;
        // this method never returns normally.
        traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e, msg);
        StandardExceptionParameters sep =
            new StandardExceptionParameters(e);
        throw new ProvisioningAuthorizationException(sep.getMessageId(), sep.getTokens(), e);
    }
}
