package com.ibm.itim.dataservices.synch;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.db.DataModelCommunicationException;
import com.ibm.itim.dataservices.model.pim.CredentialLease;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.util.DBConnectionManager;
import com.ibm.itim.util.StandardExceptionParameters;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.naming.NamingException;

/**
 * The <code>CredentialLeaseSearchDAO</code> class provides the persistence
 * mechanism for the data associated with the <code>CredentialLease</code> data
 * model object using  SQL as the search mechanism.
 */
public class CredentialLeaseSearchDAO extends DBSearchProvider {

    //Credential Lease main table
    static final String SQL_GET_LEASE_BY = "SELECT * FROM "
            + DBConnectionManager.DBOWNER + ".ercredentiallease WHERE ";

    /**
     * DB2 form, split in two. The current time is spliced into the text inside TIMESTAMP('...')
     * between this string and SQL_GET_EXPIRED_LEASES2, so the only bind parameter is the
     * expiration cutoff.
     */
    String SQL_GET_EXPIRED_LEASES = "SELECT "
            + "SA_GLOBAL_CONFIGURATION.LEASE_EXP_HANDLING_OPTION, "
            + "SA_GLOBAL_CONFIGURATION.NOTIFY_FREQUENCY_MINUTES, "
            + "ERCREDENTIALLEASE.* "
            + "FROM "
            + DBConnectionManager.DBOWNER
            + ".ERCREDENTIALLEASE AS ERCREDENTIALLEASE, "
            + DBConnectionManager.DBOWNER
            + ".SA_GLOBAL_CONFIGURATION AS SA_GLOBAL_CONFIGURATION "
            + "WHERE ERCREDENTIALLEASE.ERLEASESTATUS = "
            + CredentialLease.STATUS.ACTIVE.ordinal()
            + " AND ERCREDENTIALLEASE.ERLEASEEXPIRATIONTIME <= ?"
            + " AND (((SA_GLOBAL_CONFIGURATION.LEASE_EXP_HANDLING_OPTION = 0 "
            + "AND (ERCREDENTIALLEASE.ERLASTNOTIFICATION is NULL "
            + "OR (TIMESTAMP('";
    //append current timestamp

    String SQL_GET_EXPIRED_LEASES2 = "')"
            + " - ERCREDENTIALLEASE.ERLASTNOTIFICATION)/60"
            + " >= SA_GLOBAL_CONFIGURATION.NOTIFY_FREQUENCY_MINUTES)"
            + ")) OR SA_GLOBAL_CONFIGURATION.LEASE_EXP_HANDLING_OPTION = 1"
            + ")";

    /**
     * SQL Server form with two parameters: the expiration cutoff, then the end of the DATEDIFF
     * minute count.
     */
    static final String SQL_GET_EXPIRED_LEASES_SQL = "SELECT SA_GLOBAL_CONFIGURATION.LEASE_EXP_HANDLING_OPTION, "
            + "SA_GLOBAL_CONFIGURATION.NOTIFY_FREQUENCY_MINUTES, "
            + "ERCREDENTIALLEASE.* FROM "
            + DBConnectionManager.DBOWNER
            + ".ERCREDENTIALLEASE AS ERCREDENTIALLEASE, "
            + DBConnectionManager.DBOWNER
            + ".SA_GLOBAL_CONFIGURATION AS SA_GLOBAL_CONFIGURATION "
            + "WHERE ERCREDENTIALLEASE.ERLEASESTATUS = " + CredentialLease.STATUS.ACTIVE.ordinal()
            + " AND ERCREDENTIALLEASE.ERLEASEEXPIRATIONTIME <= ? "
            + "AND ((SA_GLOBAL_CONFIGURATION.LEASE_EXP_HANDLING_OPTION = 0 "
            + "AND (ERCREDENTIALLEASE.ERLASTNOTIFICATION is NULL "
            + "OR (DATEDIFF(minute, ERCREDENTIALLEASE.ERLASTNOTIFICATION, ?) >= SA_GLOBAL_CONFIGURATION.NOTIFY_FREQUENCY_MINUTES"
            + "))) OR SA_GLOBAL_CONFIGURATION.LEASE_EXP_HANDLING_OPTION = 1)";

    /**
     * Oracle form with four parameters, all set to the same instant: first the expiration cutoff,
     * then "now" for each EXTRACT. The interval is turned into minutes, e.g. 1 day 2 h 5 min gives
     * 1440 + 120 + 5 = 1565.
     */
    String SQL_GET_EXPIRED_LEASES_ORA = "SELECT " 
        + "SA_GLOBAL_CONFIGURATION.LEASE_EXP_HANDLING_OPTION, "
        + "SA_GLOBAL_CONFIGURATION.NOTIFY_FREQUENCY_MINUTES, "
        + "ERCREDENTIALLEASE.* FROM "
        + DBConnectionManager.DBOWNER + ".ERCREDENTIALLEASE ERCREDENTIALLEASE, " 
        + DBConnectionManager.DBOWNER + ".SA_GLOBAL_CONFIGURATION SA_GLOBAL_CONFIGURATION "
        + "WHERE ERCREDENTIALLEASE.ERLEASESTATUS = " + CredentialLease.STATUS.ACTIVE.ordinal()         
        + " AND ERCREDENTIALLEASE.ERLEASEEXPIRATIONTIME <= ? AND "
        + "((SA_GLOBAL_CONFIGURATION.LEASE_EXP_HANDLING_OPTION = 0 "
        + "AND (ERCREDENTIALLEASE.ERLASTNOTIFICATION is NULL OR "
        + "((EXTRACT (DAY FROM (? - ERCREDENTIALLEASE.ERLASTNOTIFICATION)))*1440+" 
        + "(EXTRACT (HOUR FROM (? - ERCREDENTIALLEASE.ERLASTNOTIFICATION)))*60+" 
        + "EXTRACT (MINUTE FROM (? - ERCREDENTIALLEASE.ERLASTNOTIFICATION))) >= SA_GLOBAL_CONFIGURATION.NOTIFY_FREQUENCY_MINUTES"
        + ")) OR SA_GLOBAL_CONFIGURATION.LEASE_EXP_HANDLING_OPTION = 1)";
    

    private static final String CLASS_NAME = CredentialLeaseSearchDAO.class
            .getName();

    private static final PDLogger traceLogger = JLogUtil
            .getTraceLogger(CLASS_NAME);

    /**
     * Set on the first query and never reset, so every later query on the same instance compares
     * against that same instant rather than the current time.
     */
    private Timestamp currentTime = null;

    /**
     * Retrieves all expired credential leases which the notification has to be
     * sent out from the datastore.
     * 
     * @return The hash table containing credential lease information.
     * @exception DataModelCommunicationException
     *                An error has occurred on communication with the
     *                DataService(s) to provide this service.
     */
    public Map<String, AttributeValues> getExpiredLeases()
            throws DataModelCommunicationException {
        final String thisMethod = "getExpiredLeases";

        Connection connection = null;
        PreparedStatement sqlStatement = null;
        Map<String, AttributeValues> resultMap = new HashMap<String, AttributeValues>(
                100);
        ResultSet resultSet = null;

        try {
            SynchHelper helper = getSynchHelper();
            StringBuffer sql = null;
            connection = helper.getConnection(true);
            
            if (currentTime == null){
                currentTime = new Timestamp(new Date().getTime());
            }
            // DB_TYPE is matched ignoring case. Any value other than ORACLE or SQL falls through
            // to the DB2 form.
            if (SynchHelper.DB_TYPE.equalsIgnoreCase("ORACLE")) {
                sql = new StringBuffer(SQL_GET_EXPIRED_LEASES_ORA);
                sqlStatement = connection.prepareStatement(sql.toString());
                // Parameter order must follow the placeholders in SQL_GET_EXPIRED_LEASES_ORA: the
                // expiration cutoff first, then the three interval placeholders.
                sqlStatement.setTimestamp(1, currentTime);
                sqlStatement.setTimestamp(2, currentTime);  
                sqlStatement.setTimestamp(3, currentTime);
                sqlStatement.setTimestamp(4, currentTime);
            
            }
            else if (SynchHelper.DB_TYPE.equalsIgnoreCase("SQL")){
                sql = new StringBuffer(SQL_GET_EXPIRED_LEASES_SQL);
                sqlStatement = connection.prepareStatement(sql.toString());
                sqlStatement.setTimestamp(1, currentTime);
                sqlStatement.setTimestamp(2, currentTime);
            } else{
                sql = new StringBuffer(SQL_GET_EXPIRED_LEASES);
                //use appended timestamp for DB2 format 
                sql.append(currentTime.toString());
                sql.append(SQL_GET_EXPIRED_LEASES2);
                sqlStatement = connection.prepareStatement(sql.toString());
                sqlStatement.setTimestamp(1, currentTime);
            }

            
            if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
                traceLogger.text(Level.DEBUG_MAX, this, thisMethod, 
                            "********CredentialSearchDAO getExpiredLeases: " + sql.toString());
            }

            sqlStatement.execute();

            resultSet = sqlStatement.getResultSet();

            // Process each row in turn
            while (resultSet.next()) {
                // Rows are keyed by dn, so a lease returned more than once keeps only the last
                // row. This happens once per SA_GLOBAL_CONFIGURATION row in the join.
                String leaseDN = resultSet
                        .getString("dn");

                // Only lease columns are copied. The dn key and the joined configuration columns
                // are not included.
                AttributeValues attrValues = getAttributeValues(resultSet);

                resultMap.put(leaseDN, attrValues);
                
                if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
                    traceLogger.text(Level.DEBUG_MAX, this, thisMethod, 
                            "********CredentialSearchDAO getExpiredLeases: " + leaseDN);
                }
            }
        } catch (SQLException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, thisMethod, e,
                    "Failed to retrieve credential lease in the datasource.");

            StandardExceptionParameters sep = new StandardExceptionParameters(
                    e);
            throw new DataModelCommunicationException(sep.getMessageId(), sep
                    .getTokens(), e);
        } catch (NamingException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, thisMethod, e,
            "Failed to access the datasource.");

            StandardExceptionParameters sep = new StandardExceptionParameters(
                    e);
            throw new DataModelCommunicationException(sep.getMessageId(), sep
                    .getTokens(), e);
        } finally {
            // Close result set
            try {
                // Closed here before cleanup. A failure on close is swallowed so it cannot replace
                // the exception already being thrown or the result being returned.
                if (resultSet != null) {
                    resultSet.close();
                    resultSet = null;
                }
            } catch (Exception e) {
                // Exceptions here are irrelevant and should be ignored.
            }
            cleanup(connection, sqlStatement);
        }
        
        // Empty map, never null, when no lease matched.
        return resultMap;
    }
    
    /**
     * find lease by dn
     * @param DNColumn the column holding the DN
     * @param DN the DN string
     * @param status the status of lease
     * @param useLower is convert DN to lower case
     * @return result map
     * @throws DataModelCommunicationException
     */
    public Map<String, AttributeValues> getLeaseByDN(String DNColumn,
            String DN, int status, boolean useLower)
            throws DataModelCommunicationException {

        final String thisMethod = "getLeaseByCredential";

        Connection connection = null;
        PreparedStatement sqlStatement = null;
        Map<String, AttributeValues> resultMap = new HashMap<String, AttributeValues>(
        1);

        try {
            StringBuffer sql = new StringBuffer(SQL_GET_LEASE_BY); 

            if (useLower) {
                // DNColumn is placed in the SQL text as is, not bound. Callers in this class pass
                // CredentialLease column constants.
                sql.append("LOWER(" + DNColumn + ") = ?"); 
            } else {
                sql.append(DNColumn + "= ?"); 
            }
            
            //status < 0 then status is not in status search
            if (status >= 0) {
                sql.append(" AND ").append(CredentialLease.LEASE_ATTR_STATUS)
                        .append("=?");
            } else { // Exclude leases with status 2
                sql.append(" AND ").append(CredentialLease.LEASE_ATTR_STATUS)
                        .append("!=2");
            }
                        
            SynchHelper helper = getSynchHelper();
            connection = helper.getConnection(true);
            
            sqlStatement = connection.prepareStatement(sql.toString());
            
            if (useLower) {
                // The column and the value are both lower-cased, so the match ignores case. A null
                // DN throws NullPointerException here.
                sqlStatement.setString(1, DN.toLowerCase());    
            } else {
                sqlStatement.setString(1, DN);    
            }


            
            if (status >= 0) {
                sqlStatement.setInt(2, status);
            }

            
            // Execute query
            sqlStatement.execute();

            ResultSet resultSet = sqlStatement.getResultSet();

            // Process each row in turn
            while (resultSet.next()) {
                // For each row, retrieve the DN of the lease
                String leaseDN = resultSet.getString("dn");
                
                AttributeValues attrValues = getAttributeValues(resultSet);
                
                // Keyed by dn. The capacity of 1 is only the initial size, and every matching row
                // is kept.
                resultMap.put(leaseDN, attrValues);
            }
            
        } catch (SQLException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, thisMethod, e,
                    "Failed to retrieve credential lease in the datasource.");

            StandardExceptionParameters sep = new StandardExceptionParameters(
                    e);
            throw new DataModelCommunicationException(sep.getMessageId(), sep
                    .getTokens(), e);
        } catch (NamingException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, thisMethod, e,
            "Failed to access the datasource.");

            StandardExceptionParameters sep = new StandardExceptionParameters(
                    e);
            throw new DataModelCommunicationException(sep.getMessageId(), sep
                    .getTokens(), e);
        } finally {
            cleanup(connection, sqlStatement);
        }

        return resultMap;

    }

    /**
     * Retrieves the credential lease object for the specified credential DN
     * from the datastore if it exists.
     * 
     * @param credentialDN
     *            The credential DN of the credential lease to be retrieved from
     *            the datastore.
     * @return The hash table containing credential lease information.
     * @exception DataModelCommunicationException
     *                An error has occurred on communication with the
     *                DataService(s) to provide this service.
     */
    public Map<String, AttributeValues> getLeaseByCredential(String credentialDN)
            throws DataModelCommunicationException {

        // Case-insensitive match on the credential, any status except 2.
        return getLeaseByDN(CredentialLease.LEASE_ATTR_CREDENTIAL,
                credentialDN, -1, true);
    }

    /**
     * Retrieves the credential lease for the specified lessee in the activated
     * status from the datastore if it exists.
     * 
     * @param lesseeDN
     *            The lessee DN of the credential lease to be retrieved from the
     *            datastore.
     * @return The hash table containing credential lease information.
     * @exception DataModelCommunicationException
     *                An error has occurred on communication with the
     *                DataService(s) to provide this service.
     */
    public Map<String, AttributeValues> getLeaseByLessee(String lesseeDN)
            throws DataModelCommunicationException {

        // Exact-case match on the lessee, active leases only. The two-argument overload
        // lower-cases instead.
        return getLeaseByDN(CredentialLease.LEASE_ATTR_LESSEE, lesseeDN,
                CredentialLease.STATUS.ACTIVE.ordinal(), false);
    }

    /**
     * Retrieves the credential lease for the specified lessee and status from
     * the datastore if it exists.
     * 
     * @param lesseeDN
     *            The lessee DN of the credential lease to be retrieved from the
     *            datastore.
     * @param credStatus
     *            The lease status to match; a negative value excludes status 2
     *            instead.
     * @return The hash table containing credential lease information.
     * @exception DataModelCommunicationException
     *                An error has occurred on communication with the
     *                DataService(s) to provide this service.
     */
    public Map<String, AttributeValues> getLeaseByLessee(String lesseeDN,
            int credStatus) throws DataModelCommunicationException {
        // Unlike the one-argument form, this lookup lower-cases both sides.
        return getLeaseByDN(CredentialLease.LEASE_ATTR_LESSEE, lesseeDN,
                credStatus, true);
    }

    /**
     * Reads the lease attributes of the current row of the result set.
     * 
     * @param resultSet positioned on the row to read
     * @return the lease attribute values of the row
     * @exception SQLException
     *                Standard SQL Exception from JDBC.
     */
    protected AttributeValues getAttributeValues(ResultSet resultSet)
            throws SQLException {

        // Reads the current row only, and does not advance it. Every column named below must exist
        // in the result set, or getString/getInt throws SQLException.
        AttributeValues attrValues = new AttributeValues();

        // Retrieve the value of each lease attribute
        String cvcatalog = resultSet.getString("ercvcatalog");
        String lessee = resultSet.getString("erlessee");
        String lesseeName = resultSet
                .getString("erlesseename");
        Date expDate = resultSet
                .getTimestamp("erleaseexpirationtime");
        String justification = resultSet
                .getString("erjustification");
        String poolDN = resultSet
                .getString("ercredentialpooldn");
        // JDBC getInt returns 0 for SQL NULL, so a missing status reads as 0.
        int leaseStatus = resultSet
                .getInt("erleasestatus");
        //custom attributes
        String customAttr1 = resultSet
                .getString("ercustomattribute1");
        String customAttr2 = resultSet
                .getString("ercustomattribute2");
        String customAttr3 = resultSet
                .getString("ercustomattribute3");
        String customAttr4 = resultSet
                .getString("ercustomattribute4");
        String customAttr5 = resultSet
                .getString("ercustomattribute5");
        
        attrValues.put(new AttributeValue("ercvcatalog", cvcatalog));
        attrValues.put(new AttributeValue(
                "erlessee", lessee));
        attrValues.put(new AttributeValue(
                "erlesseename", lesseeName));
        attrValues.put(new AttributeValue(
                "erleaseexpirationtime", expDate, false));
        attrValues.put(new AttributeValue(
                "erjustification", justification));
        attrValues.put(new AttributeValue(
                "ercredentialpooldn", poolDN));
        attrValues.put(new AttributeValue("erleasestatus",
                leaseStatus));
        attrValues.put(new AttributeValue("ercustomattribute1",
                customAttr1));
        attrValues.put(new AttributeValue("ercustomattribute2",
                customAttr2));
        attrValues.put(new AttributeValue("ercustomattribute3",
                customAttr3));
        attrValues.put(new AttributeValue("ercustomattribute4",
                customAttr4));
        attrValues.put(new AttributeValue("ercustomattribute5",
                customAttr5));
        return attrValues;
    }

    /**
     * Check if it exists any expired lease which the notification has to be
     * sent out from the datastore.
     * 
     * @return true or false
     * @exception DataModelCommunicationException
     *                An error has occurred on communication with the
     *                DataService(s) to provide this service.
     */
    public boolean isAnyLeaseExpired() 
        throws DataModelCommunicationException {

        final String thisMethod = "isAnyLeaseExpired";

        Connection connection = null;
        PreparedStatement sqlStatement = null;
        ResultSet resultSet = null;
        
        try {
            StringBuffer sql = null;
            SynchHelper helper = getSynchHelper();
            
            connection = helper.getConnection(true);
            String sqlStr = "";            
            if (currentTime == null){
                currentTime = new Timestamp(new Date().getTime());
            }
                        
            if (SynchHelper.DB_TYPE.equalsIgnoreCase("ORACLE")) {
                sql = new StringBuffer(SQL_GET_EXPIRED_LEASES_ORA);
                // One row is enough to answer the question, so the query is limited to a single
                // row.
                sqlStr = DBConnectionManager.addRowLimitToSQLSelectString(sql.toString(), 1L);
                sqlStatement = connection.prepareStatement(sqlStr);
                sqlStatement.setTimestamp(1, currentTime);
                sqlStatement.setTimestamp(2, currentTime);
                sqlStatement.setTimestamp(3, currentTime);
                sqlStatement.setTimestamp(4, currentTime);
            
            }
            else if (SynchHelper.DB_TYPE.equalsIgnoreCase("SQL")){
                sql = new StringBuffer(SQL_GET_EXPIRED_LEASES_SQL);
                sqlStr = DBConnectionManager.addRowLimitToSQLSelectString(sql.toString(), 1L);
                sqlStatement = connection.prepareStatement(sqlStr);
                sqlStatement.setTimestamp(1, currentTime);
                sqlStatement.setTimestamp(2, currentTime);
            } else {
                // Same query construction as getExpiredLeases, with a row limit added after the
                // timestamp has been spliced in.
                sql = new StringBuffer(SQL_GET_EXPIRED_LEASES);
                //use appended timestamp for DB2 format 
                sql.append(currentTime.toString());
                sql.append(SQL_GET_EXPIRED_LEASES2);
                sqlStr = DBConnectionManager.addRowLimitToSQLSelectString(sql.toString(), 1L);
                sqlStatement = connection.prepareStatement(sqlStr);
                sqlStatement.setTimestamp(1, currentTime);                
            }
            
            if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
                traceLogger.text(Level.DEBUG_MAX, this, thisMethod, 
                            "********CredentialSearchDAO getExpiredLeases: " + sqlStr.toString());
            }

            sqlStatement.execute();
            resultSet = sqlStatement.getResultSet();

            // True as soon as one expired lease qualifies for notification or handling.
            if (resultSet.next()) {
                return true;
            } else {
                return false;
            }
        } catch (SQLException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, thisMethod, e,
                    "Failed to retrieve credential lease in the datasource.");
            StandardExceptionParameters sep = new StandardExceptionParameters(e);
            throw new DataModelCommunicationException(sep.getMessageId(), sep.getTokens(), e);
        } catch (NamingException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, thisMethod, e, "Failed to access the datasource.");
            StandardExceptionParameters sep = new StandardExceptionParameters(e);
            throw new DataModelCommunicationException(sep.getMessageId(), sep.getTokens(), e);
        }  finally {
            // Close result set
            try {
                if (resultSet != null) {
                    resultSet.close();
                    resultSet = null;
                }
            } catch (Exception e) {
                // Exceptions here are irrelevant and should be ignored.
            }
            cleanup(connection, sqlStatement);            
    	}
    }

    /**
     * Obtain a lease object from the audit log in order to determine the credential DN
     * and credential pool DN.
     * 
     * @param leaseDN DN of the lease
     * 
     * @return Attribute values for credential and pool
     * 
     * @exception DataModelCommunicationException
     *                An error has occurred on communication with the datasource.
     */ 
    public AttributeValues getLeaseFromAuditLog(String leaseDN) 
        throws DataModelCommunicationException {

        final String thisMethod = "getLeaseFromAuditLog";    

        Connection connection = null;
        PreparedStatement sqlStatement = null;
        AttributeValues attrValues = null;
        
        try {
            StringBuffer sql = new StringBuffer();
            // Matches check-in and expired-lease check-in audit events for the lease. There is no
            // ORDER BY, so when several events match, which one is read is not fixed.
            sql.append("SELECT event.entity_dn, lease.pool_dn FROM ")
               .append(DBConnectionManager.DBOWNER)
               .append(".AUDIT_EVENT event, ")
               .append(DBConnectionManager.DBOWNER)
               .append(".AUDIT_MGMT_LEASE lease ")               
               .append("WHERE event.id = lease.event_id ")
               .append(" AND (event.action = '" + "Checkin" + "' OR event.action = '" + "NotifyCheckinExpiredLease" + "')")
               .append(" AND lease.LEASE_DN = ?");
            
            
            SynchHelper helper = getSynchHelper();
            connection = helper.getConnection(true);
            sqlStatement = connection.prepareStatement(sql.toString());
            sqlStatement.setString(1, leaseDN);
            sqlStatement.execute();
            ResultSet resultSet = sqlStatement.getResultSet();
            
            // Only the first matching row is used.
            if (resultSet.next()) {
                attrValues = new AttributeValues();

                // Retrieve the credential DN and the pool DN
                String cvcatalog = resultSet.getString("entity_dn");
                String poolDN = resultSet.getString("pool_dn");
                
                // Null or empty values are left out, so callers see the attribute as absent rather
                // than empty.
                if (cvcatalog != null && !cvcatalog.isEmpty())
                    attrValues.put(new AttributeValue("ercvcatalog", cvcatalog));
                if (poolDN != null && !poolDN.isEmpty())
                    attrValues.put(new AttributeValue("ercredentialpooldn", poolDN));
            }
        
        } catch (SQLException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, thisMethod, e,
                    "Failed to retrieve credential lease in the datasource.");

            StandardExceptionParameters sep = new StandardExceptionParameters(
                    e);
            throw new DataModelCommunicationException(sep.getMessageId(), sep
                    .getTokens(), e);
        } catch (NamingException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, thisMethod, e,
            "Failed to access the datasource.");

            StandardExceptionParameters sep = new StandardExceptionParameters(
                    e);
            throw new DataModelCommunicationException(sep.getMessageId(), sep
                    .getTokens(), e);
        } finally {
            cleanup(connection, sqlStatement);
        }        
        
        // Null when no audit row matched. If a row matched but both values were null or empty, the
        // result is an empty AttributeValues.
        return attrValues;    
    }
}
