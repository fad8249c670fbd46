/*
 * Reads and writes the global credential settings held in the SA_GLOBAL_CONFIGURATION table under
 * the configured database owner. Each method borrows a connection from DBConnectionManager, runs
 * one prepared statement and returns both the statement and the connection in a finally block
 * through cleanup, which logs close failures instead of throwing. Three boolean settings are
 * stored inverted, with true as 0 and false as 1, and the read path decodes them the same way, so
 * a value round-trips unchanged. The update targets the row with ID 1, while the read scans every
 * row the select returns and falls back to fixed defaults when there are none.
 */
package com.ibm.itim.dataservices.model.pim;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.util.DBConnectionManager;
import com.ibm.itim.workflow.definition.Participant;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.naming.NamingException;

public class GlobalCredentialSettingStore {
    
    /**
     * Used only by cleanup to record failures when closing statements or connections.
     */
    private static final PDLogger traceLogger = JLogUtil.getTraceLogger(GlobalCredentialSettingStore.class);
    
    /**
     * Identifier of the global credential settings row.  This number is stored in the 
     * database.
     */
    
    private static final int GLOBAL_CREDENTIAL_SETTING_IDENTIFIER=1;
    
    /**
     * Has no WHERE clause, so every row in the table is returned. The reader addresses columns by
     * position (1 is ID and goes unused, 2 is ACCESS_MODE up to 12 for NOTIFY_FREQUENCY_MINUTES),
     * so any change to this column list must be matched in the getter.
     */
    private static final String SQL_SELECT_GLOBAL_CREDENTIAL_SETTINGS = 
        "SELECT ID,ACCESS_MODE,MAX_CHECKOUT_DURATION,PASSWORD_VIEWABLE,SHAREDACCOUNTS_SEARCH," + 
        "PASSWORD_RESET,OPERATION_NAME,LEASE_EXP_HANDLING_OPTION, " + 
        "VIOLATION_NOTIFY_PARTICIPANT,NOTIFICATION_PARTICIPANT_DN," + 
        "SCHEDULE_FREQUENCY_MINUTES,NOTIFY_FREQUENCY_MINUTES " + 
        "  FROM "+com.ibm.itim.util.DBConnectionManager.DBOWNER+".SA_GLOBAL_CONFIGURATION";
    
    /**
     * Thirteen placeholders in order; the twelfth is the last SET column and the thirteenth is the
     * row ID. LEASE_EXP_HANDLING is written but never read back by the select.
     */
    private static final String SQL_UPDATE_GLOBAL_CREDENTIAL_SETTINGS =
        "UPDATE "+DBConnectionManager.DBOWNER +".SA_GLOBAL_CONFIGURATION "+ 
        " SET ACCESS_MODE = ? ," +
        "MAX_CHECKOUT_DURATION = ?," +
        "PASSWORD_VIEWABLE = ? ," +
        "SHAREDACCOUNTS_SEARCH = ? ," +
        "PASSWORD_RESET=?," + "OPERATION_NAME=?, " + 
        "LEASE_EXP_HANDLING=?, " +
        "LEASE_EXP_HANDLING_OPTION=?, " +
        "VIOLATION_NOTIFY_PARTICIPANT=?, " +
        "NOTIFICATION_PARTICIPANT_DN=?, " +
        "SCHEDULE_FREQUENCY_MINUTES=?, " + "NOTIFY_FREQUENCY_MINUTES=? "+
        "WHERE ID = ?";
        
    
    /**
     * Update the credential settings with the given global model object.
     * 
     * @param settings The global credential setting to be updated into the database
     * @throws SQLException if updating fails
     * @throws NamingException if the database connection cannot be obtained
     */
    
    public void updateGlobalCredentialSettings(GlobalCredentialSetting settings) throws SQLException, NamingException {
        
        // create the prepared statement and update the settings in DB
        Connection connection = null;
        // Both handles start as null so that cleanup, which skips nulls, can run even if
        // getConnection or prepareStatement throws.
        PreparedStatement statement = null;
        try {
            connection = DBConnectionManager.getConnection();
            
            statement = connection.prepareStatement(SQL_UPDATE_GLOBAL_CREDENTIAL_SETTINGS);        
            
            // Every Boolean getter below is unboxed with booleanValue, so settings must return
            // non-null values for them and a non-null participant.
            statement.setInt(1, settings.getAccessMode().getValue());
            statement.setInt(2, settings.getCheckoutDuration());
            
            // Stored inverted: a viewable password is written as 0 and a hidden one as 1; the
            // getter maps 0 back to true.
            int passwordVisible = settings.isPasswordViewable().booleanValue()?0:1;
            statement.setInt(3, passwordVisible);
            
            int sharedAccountSearchEnable = settings.isCheckoutSearchEnable().booleanValue()?0:1;
            statement.setInt(4, sharedAccountSearchEnable);
            
            int passwordReset = settings.isResetPasswordAtCheckin().booleanValue()?0:1;
            statement.setInt(5, passwordReset);
            statement.setString(6, settings.getOperationName());     
            // Lease expiration handling is always written as "T", whatever the settings object
            // holds.
            statement.setString(7, "T");
            
            // Storing int value of Notifyfunction (enum)
            if (settings.isNotifyOnly() ) { // our schema value for 'NOTIFY ONLY' is zero
                statement.setInt(8, 0);           
            }else{ // our schema value for 'NOTIFY and CHECKIN' is 1
                statement.setInt(8, 1);
            }
            
            // Participant information
            statement.setString(9, settings.getParticipant().getType());
            statement.setString(10,settings.getParticipant().getName());  
            
            // The frequencies are written as longs; the getter reads them back with getLong, so
            // the default of -1 survives a round trip.
            statement.setLong(11, settings.getScheduleFrequency());
            statement.setLong(12, settings.getnotifyFrequency());
            // Only the row with ID 1 is changed. If no such row exists, nothing is written and no
            // error is raised, because the update count is not checked.
            statement.setInt(13, GLOBAL_CREDENTIAL_SETTING_IDENTIFIER);
            statement.executeUpdate();
        }
        finally {
            // Runs on success and on failure; any SQLException or NamingException from the try
            // block still reaches the caller after cleanup.
            cleanup(connection, statement);
        }
    }
    
    
    /**
     * Get the global credential setting from database. If no settings are stored, returns
     * the default values.
     * 
     * @return GlobalCredentialSetting The global setting stored in the database
     * @throws SQLException if reading fails
     * @throws NamingException if the database connection cannot be obtained
     */
    
    public GlobalCredentialSetting getGlobalCredentialSettings() throws SQLException, NamingException {
        
        // Stays null only if an exception escapes the try block; otherwise a settings object is
        // always built, even when no rows come back.
        GlobalCredentialSetting setting = null;
        // create the prepared statement and get the settings from DB
        Connection connection = null;
        PreparedStatement statementSelect = null;
        
        // Defaults that are returned when the table is empty: exclusive access, a checkout
        // duration of 8, a viewable password, checkout search off, reset at check-in on, empty
        // notify function and participant fields, and -1 for the lease mode and both frequencies.
        Credential.AccessMode accessMode = Credential.AccessMode.EXCLUSIVE;
        int checkoutDuration = 8;
        boolean passwordViewable = true;
        boolean checkoutSearchEnable = false;
        boolean resetPasswordAtCheckin = true;
        String notifyFunction ="";
        int leaseNotifyMode= -1;
        String pType="";
        String pName ="";
        long scheduleFreq= -1;
        long notifyFreq=-1;
        
        try {
            connection = DBConnectionManager.getConnection();
            statementSelect = connection.prepareStatement(SQL_SELECT_GLOBAL_CREDENTIAL_SETTINGS);
            
            ResultSet rs = statementSelect.executeQuery();
            // Each row overwrites the previous one, so with several rows the last one returned by
            // the database wins; zero rows leave the defaults.
            while (rs.next()) {
                // An access mode value that matches none of the three enum values leaves
                // accessMode unchanged, either the EXCLUSIVE default or the value from an earlier
                // row.
                int dbValue = rs.getInt(2);
                if (Credential.AccessMode.EXCLUSIVE.getValue()==dbValue) { 
                    accessMode = Credential.AccessMode.EXCLUSIVE; 
                }else if (Credential.AccessMode.NONEXCLUSIVE.getValue()==dbValue) { 
                    accessMode = Credential.AccessMode.NONEXCLUSIVE; 
                }else if (Credential.AccessMode.NONSHARED.getValue()==dbValue) {
                    accessMode = Credential.AccessMode.NONSHARED;
                }

                checkoutDuration=rs.getInt(3);
                // The inverse of the update encoding: 0 means true and any other number, including
                // 1, means false.
                passwordViewable = (rs.getInt(4)==0)?true:false;
                checkoutSearchEnable = (rs.getInt(5)==0)?true:false;
                resetPasswordAtCheckin = (rs.getInt(6)==0)?true:false;
                notifyFunction=rs.getString(7);
                leaseNotifyMode=rs.getInt(8);
                pType=rs.getString(9);
                pName=rs.getString(10);
                scheduleFreq=rs.getLong(11);
                notifyFreq=rs.getLong(12);
                
                
            }
            setting = new GlobalCredentialSetting(accessMode,resetPasswordAtCheckin,
                                                  checkoutDuration,checkoutSearchEnable,passwordViewable,notifyFunction);
            // The participant is always set, and with no rows it is built from the empty type and
            // name defaults.
            setting.setParticipant(Participant.create(null,pName,null,pType, true));
            
            // The stored option is compared with the NOTIFY_ONLY ordinal. Any other value,
            // including the default of -1 when no row exists, selects NOTIFY_AND_CHECKIN.
            if (leaseNotifyMode==GlobalCredentialSetting.LEASE_EXPIRATION_NOTIFICATION_MODE.NOTIFY_ONLY.ordinal()){
                setting.setNotifyOnly(GlobalCredentialSetting.LEASE_EXPIRATION_NOTIFICATION_MODE.NOTIFY_ONLY);
            }else{
                setting.setNotifyOnly(GlobalCredentialSetting.LEASE_EXPIRATION_NOTIFICATION_MODE.NOTIFY_AND_CHECKIN);
            }
            setting.setScheduleFrequency(scheduleFreq);
            setting.setNotifyFrequency(notifyFreq);
            
        }
        finally {
            // The ResultSet is not closed on its own here; this call closes only the statement and
            // the connection.
            cleanup(connection, statementSelect);  
        }
        return setting;
        
    }
    
    /**
     * Closes the statement before the connection, and each close has its own try so that a failure
     * on the first still lets the second run. Close errors are only traced at DEBUG_MAX and never
     * rethrown.
     */
    private void cleanup(Connection conn, Statement stmt) {
        if (stmt != null) {
            try {
                stmt.close();
                stmt = null;
            }
            catch (SQLException e) {
                String cn = getClass().getName();
                traceLogger.text(Level.DEBUG_MAX, cn, "cleanup",
                "Error closing database statement: " + e.getMessage());
                
                stmt = null;
            }
        }
        if (conn != null) {
            try {
                conn.close();
                conn = null;
            }
            catch (SQLException e) {
                String cn = getClass().getName();
                traceLogger.text(Level.DEBUG_MAX, cn, "cleanup",
                "Error closing database connection: "
                + e.getMessage());
                
                conn = null;
            }
        }
    }
}
