/*
 * Stores, reads and deletes password delivery records and forgot-password records in two database
 * tables through one shared instance. Each operation borrows a JDBC connection from
 * DBConnectionManager, runs one prepared statement and closes both through cleanup in a finally
 * block, so no connection or statement is held between calls. Record IDs come from GUIDGenerator,
 * and creation dates are written and read as strings through DateStringConverter. The expiry pass
 * walks all tenants inside one user transaction and deletes each tenant's old password records by
 * account DN pattern and creation date.
 */
package com.ibm.itim.passworddelivery;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.domain.DirectorySystem;
import com.ibm.itim.dataservices.model.domain.DirectorySystemEntity;
import com.ibm.itim.dataservices.model.domain.DirectorySystemSearch;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.transaction.UserTransactionManager;
import com.ibm.itim.util.DBConnectionManager;
import com.ibm.itim.util.GUIDGenerator;
import com.ibm.itim.workflow.util.DateStringConverter;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.naming.NamingException;
import javax.transaction.SystemException;

public class PasswordTransactionManager {

    /**
     * Kept volatile so that a thread seeing a non-null value in the unlocked check of getInstance
     * also sees a fully constructed object.
     */
    private static volatile PasswordTransactionManager instance = null;

    /**
     * Both table names carry the database owner prefix from DBConnectionManager, so every
     * statement here addresses the same schema-qualified tables.
     */
    private static final String TABLE_NAME = DBConnectionManager.DBOWNER
            + ".PASSWORD_TRANSACTION";
    
    private static final String FORGOT_PASSWORD_TRANSACTION = DBConnectionManager.DBOWNER
    + ".FORGOT_PASSWORD_TRANSACTION";
    

    private static final String CLASS_NAME = PasswordTransactionManager.class
            .getName();
    
    private static final PDLogger traceLogger = JLogUtil
            .getTraceLogger(CLASS_NAME);
    
    /**
     * Timeout passed to the user transaction begun in removeExpiredTransactions; no other method
     * here reads it.
     */
    private int t_timeout = 600;

    private PasswordTransactionManager() {

    }

    /**
     * Singleton get instance of PasswordTransactionManager
     * 
     * @return
     */
    public static PasswordTransactionManager getInstance() {

        // Double-checked locking: the first test skips the lock once the instance exists, and the
        // second test inside the lock stops two threads that both saw null from each creating an
        // instance.
        if( instance == null ) {
            synchronized( PasswordTransactionManager.class ) {
                if( instance == null )
                    instance = new PasswordTransactionManager();
            }
        }
        return instance;

    }

    /**
     * Create a password delivery transaction
     * 
     * @param accountDN
     *            Account DN
     * @param pwd
     *            Encrypted password
     * @param processID
     *            Process ID
     * @param activityID
     *            Activity ID
     * @return Unique transaction Id
     */
    public synchronized long createTransaction( DistinguishedName accountDN,
            String pwd, long processID, long activityID, Long transID )
            throws SQLException, NamingException {

        int numRows = 0;
        Connection conn = null;
        PreparedStatement ps = null;

        try {

            // The null test comes first because the comparison with zero unboxes the Long. Only a
            // null or zero ID produces a new GUID; any other caller-supplied ID is inserted as
            // given.
            if( transID == null || transID == 0 )
                transID = GUIDGenerator.gInstance().guid();

            // The meaning of the false flag is decided by DBConnectionManager;
            // removeExpiredTransactions is the only caller here that passes true.
            conn = getConnection( false );

            String sqlString = "INSERT INTO "
                    + TABLE_NAME
                    + " (TRANSACTION_ID, ACCOUNT_DN, CREATION_DATE, PROCESS_ID, ACTIVITY_ID, PASSWORD)"
                    + "VALUES (?, ?, ?, ?, ?, ?)";

            ps = conn.prepareStatement( sqlString );

            ps.setLong( 1, transID );
            ps.setString( 2, accountDN.getAsString() );
            // The creation time is stored as a string from DateStringConverter. getTransactionInfo
            // parses it back with the same converter, and removeExpiredTransactions compares it
            // against a cutoff string built the same way.
            ps.setString( 3, DateStringConverter.dateToString( new Date() ) );
            ps.setLong( 4, processID );
            ps.setLong( 5, activityID );
            ps.setString( 6, pwd );

                    // An insert should affect exactly one row; any other count is logged and
                    // turned into a return value of 0, so callers must treat 0 as failure. A
                    // SQLException here is not caught and propagates to the caller after cleanup
                    // runs.
                    numRows = ps.executeUpdate();
                    if (numRows != 1) {
                        traceLogger.text(Level.DEBUG_MIN, CLASS_NAME,
                                "createTransaction",
                                "Failed to  create transaction");
                        transID = 0L;
                    }
                } catch (NamingException e) {
                    traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
                            "createTransaction", e);
                    transID = 0L;
        } finally {
            // Closes the statement and then the connection, whether the insert succeeded, returned
            // a wrong count or threw.
            cleanup( conn, ps );
        }

        return transID;

    }

    public synchronized long createTransaction(DistinguishedName accountDN,
            String pwd, long processID, long activityID) throws SQLException,
            NamingException {

        // Passing 0 makes the five-argument overload always generate a fresh GUID. Calling it from
        // this synchronized method is fine because Java monitors are reentrant.
        return createTransaction(accountDN, pwd, processID, activityID, 0L);
    }

    /**
     * Remove a transaction
     * 
     * @param transId
     *            Transaction Id to be removed
     */
    public synchronized void removeTransaction( long transId )
            throws SQLException, NamingException {

        int numRows = 0;
        Connection conn = null;
        PreparedStatement ps = null;

        try {

            conn = getConnection( false );

            String sqlString = "DELETE FROM " + TABLE_NAME
                    + " WHERE TRANSACTION_ID = ?";

            ps = conn.prepareStatement( sqlString );

                    ps.setLong(1, transId);

            numRows = ps.executeUpdate();
            // A count other than 1, for example 0 when no row has this ID, is only logged; the
            // caller gets no signal of it.
            if (numRows != 1) {
                        traceLogger.text(Level.DEBUG_MIN, CLASS_NAME,
                                "removeTransaction",
                                "Failed to remove transaction");
                    }

                } catch (NamingException e) {
                    traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
                            "removeTransaction", e);
        } finally {
            cleanup( conn, ps );
        }
        

    }

    /**
     * Gets the transactionInfo for the transId.
     * 
     * @param transId
     *            Transaction Id to get the transactionInfo
     */
    public List<PasswordTransaction> getTransactionInfo( long transId )
            throws SQLException, NamingException {

        List<PasswordTransaction> pwdTranList = new ArrayList<PasswordTransaction>();
        Connection conn = null;
        PreparedStatement ps = null;

        try {

            conn = getConnection( false );

            String sqlString = "SELECT  ACCOUNT_DN, CREATION_DATE, PROCESS_ID, ACTIVITY_ID, PASSWORD"
                    + " FROM "
                    + TABLE_NAME
                    + " WHERE TRANSACTION_ID = ?";

            ps = conn.prepareStatement( sqlString );

                    ps.setLong(1, transId);

            // The result set is taken from the statement rather than from the return value of
            // executeQuery. Under JDBC rules, closing the statement in cleanup also closes it.
            ps.executeQuery();

            ResultSet rs = ps.getResultSet();

            // Every row with the ID becomes one PasswordTransaction that carries the requested ID.
            // The list can therefore hold several entries, or be empty when no row matches.
            while( rs.next() ) {

                String acctDN = rs.getString( 1 );
                String creationDateStr = rs.getString( 2 );
                Date creationDate = DateStringConverter
                        .stringToDate( creationDateStr );
                long processId = rs.getLong( 3 );
                long activityId = rs.getLong( 4 );
                String encryptedPwd = rs.getString(5);

                PasswordTransaction pwdTran = null;
                pwdTran = new PasswordTransaction( transId,
                        new DistinguishedName( acctDN ), creationDate,
                        processId, activityId, encryptedPwd );

                pwdTranList.add( pwdTran );

            }

            // An empty result is logged but still returned as an empty list, not null. A
            // NamingException is logged, and the list built so far is returned.
            if (pwdTranList.isEmpty()) {
                traceLogger.text(Level.DEBUG_MIN, CLASS_NAME,
                        "getTransactionInfo", "No transaction information found");
            }

                } catch (NamingException e) {
                    traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
                            "getTransactionInfo", e);
        } finally {
            cleanup( conn, ps );
        }

        return pwdTranList;

    }

    /**
     * Remove transactions older than each tenant's password retrieval
     * expiration period. Tenants with a period of 0 never expire.
     */
    public Collection removeExpiredTransactions()
            throws ModelCommunicationException, ObjectNotFoundException,
            SQLException, NamingException {

        ArrayList expTrans = new ArrayList();

        try {

            DirectorySystemSearch dSearch = new DirectorySystemSearch();
            // All tenants are loaded before the transaction begins, so a directory failure here
            // leaves the method before any delete runs.
            Collection tenantCol = dSearch.getAll();

            UserTransactionManager txMgr = new UserTransactionManager( true );
            // The deletes for all tenants share this one transaction. commitTx stays false until
            // the loop finishes, so an exception for any tenant rolls back the deletes already
            // made for earlier tenants.
            txMgr.begin( t_timeout );
            boolean commitTx = false;

            Connection conn = null;
            PreparedStatement ps = null;

            try {

                Iterator e = tenantCol.iterator();

                // The connection is obtained after the transaction begins. One prepared statement
                // is reused for every tenant, with new parameters bound on each pass.
                conn = getConnection( true );

                String sqlString = "DELETE FROM " + TABLE_NAME
                        + " WHERE ACCOUNT_DN LIKE ? AND CREATION_DATE < ? ";
                ps = conn.prepareStatement( sqlString );

                while( e.hasNext() ) {

                    DirectorySystemEntity dEntity = (DirectorySystemEntity) e
                            .next();
                    String tenantDN = dEntity.getDistinguishedName()
                            .getAsString();

                    DirectorySystem info = (DirectorySystem) dEntity
                            .getDirectoryObject();
                    int pwdTransExpPeriod = info
                            .getPasswordRetrievalExpirationPeriod();

                    // A period of 0 skips the tenant entirely, so this pass never removes that
                    // tenant's records.
                    if (pwdTransExpPeriod == 0) { // do not expire transaction
                                                  // record

                        if (traceLogger.isLoggable(Level.DEBUG_MAX))
                            traceLogger
                                    .text(Level.DEBUG_MAX,
                                            CLASS_NAME,
                                            "removeExpiredTransactions",
                                            "Password retrieval experation period set to 0 (Never Expire) for tenant "
                                                    + tenantDN);
                        continue;

                    }

                    // expiration period is in hours
                    long expirationCreateTime = System.currentTimeMillis()
                            - ( 60L * 60 * 1000 * pwdTransExpPeriod );
                    // Worked example: a period of 24 hours subtracts 60*60*1000*24 = 86,400,000 ms
                    // from now, so the cutoff is one day ago. The 60L literal makes the product
                    // long arithmetic, so large periods do not overflow int.
                    String curDateStr = DateStringConverter
                            .dateToString( new Date( expirationCreateTime ) );

                    // The pattern wraps the tenant DN in % wildcards, so any account DN that
                    // contains the tenant DN text anywhere matches. Matching rows are deleted when
                    // their stored creation string is less than the cutoff string.
                    ps.setString( 1, "%" + tenantDN + "%" );
                    ps.setString( 2, curDateStr );

                    ps.executeUpdate();
                    }
    
                // Reached only when every tenant was processed without an exception.
                commitTx = true;
                } finally {

                    // The statement and connection are closed before the transaction is committed
                    // or rolled back.
                    cleanup( conn, ps );

                    if( txMgr != null )
                        if( commitTx == true )
                            txMgr.commit();
                        else
                            txMgr.rollback();
        }

        } catch (NamingException e) {
                    // Only NamingException and SystemException are logged and swallowed here.
                    // SQLException and the directory model exceptions propagate to the caller
                    // after the finally block has closed resources and rolled back.
                    traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
                            "removeExpiredTransactions", e);
        } catch (SystemException e) {
                    traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
                            "removeExpiredTransactions", e);
        }
        
        return expTrans;

    }
    
    public long createForgotPasswordTransaction(
            DistinguishedName systemUserDN,
            DistinguishedName personDN) {

        String methodName = "createForgotPasswordTransaction";

        int numRows = 0;
        Connection conn = null;
        PreparedStatement ps = null;
        Long transactionID = 0L;

        try {
            // A new GUID is generated on every call; unlike createTransaction, no caller-supplied
            // ID is accepted.
            transactionID = GUIDGenerator.gInstance().guid();
            conn = getConnection(false);

            String sqlString = "INSERT INTO "
                    + FORGOT_PASSWORD_TRANSACTION
                    + " (TRANSACTION_ID, PERSON_DN, SYSTEMUSER_DN) VALUES (?, ?, ?)";

            ps = conn.prepareStatement(sqlString);
            ps.setLong(1, transactionID);
            // Parameters follow the column list, with the person DN second and the system user DN
            // third, which is the reverse of this method's argument order.
            ps.setString(2, personDN.getAsString());
            ps.setString(3, systemUserDN.getAsString());

                    // Both NamingException and SQLException are caught below, so this method never
                    // throws them and reports every failure only by returning 0.
                    numRows = ps.executeUpdate();
                    if (numRows != 1) {
                        traceLogger.text(Level.DEBUG_MIN, CLASS_NAME,
                                "createForgotPasswordTransaction",
                                "Failed to  create transaction");
                        transactionID = 0L;
                    }
                } catch (NamingException e) {
                    traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
                            "createForgotPasswordTransaction", e);
                    transactionID = 0L;
                } catch (SQLException e) {
                    traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
                            "createForgotPasswordTransaction", e);
                    transactionID = 0L;
                } finally {
            cleanup(conn, ps);
        }

        return transactionID;
    }
    
    /**
     * Gets the transactionInfo for the transactionID.
     * 
     * @param transactionID
     *            Transaction Id to get the transactionInfo
     */
    public List<ForgotPasswordTransaction> getForgotPasswordTransactionInfo(long transactionID) throws SQLException, NamingException {

        String methodName = "getForgotPasswordTransactionInfo";

        List<ForgotPasswordTransaction> pwdTranList = new ArrayList<ForgotPasswordTransaction>();
        Connection conn = null;
        PreparedStatement ps = null;

        try {

            conn = getConnection(false);

            // The system user column is selected first, matching the argument order of the
            // ForgotPasswordTransaction constructor below.
            String sqlString = "SELECT  SYSTEMUSER_DN, PERSON_DN FROM "
                    + FORGOT_PASSWORD_TRANSACTION + " WHERE TRANSACTION_ID = ?";

            ps = conn.prepareStatement(sqlString);
            ps.setLong(1, transactionID);
            ps.executeQuery();
            ResultSet rs = ps.getResultSet();

            while (rs.next()) {

                String systemUserDN = rs.getString(1);
                String personDN = rs.getString(2);

                ForgotPasswordTransaction pwdTran = new ForgotPasswordTransaction(
                        transactionID, new DistinguishedName(systemUserDN),
                        new DistinguishedName(personDN));
                pwdTranList.add(pwdTran);
            }

            if (pwdTranList.isEmpty()) {
                traceLogger
                        .text(Level.DEBUG_MIN, CLASS_NAME,
                                "getForgotPasswordTransactionInfo",
                                "No transaction information found");
            }

        } catch (NamingException e) {
                    traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
                            "getTransactionInfo", e);
                    // On a NamingException the list is returned as built so far; the finally block
                    // still runs cleanup before the method returns.
                    return pwdTranList;
        } finally {
            cleanup(conn, ps);
        }

        return pwdTranList;
    }

    /**
     * Remove a transaction
     * 
     * @param transId
     *            Transaction Id to be removed
     */
    public synchronized void removeForgotPasswordTransaction(long transId)
            throws SQLException, NamingException {

        String methodName = "removeForgotPasswordTransaction";

        int numRows = 0;
        Connection conn = null;
        PreparedStatement ps = null;

        try {

            conn = getConnection(false);

            String sqlString = "DELETE FROM " + FORGOT_PASSWORD_TRANSACTION
                    + " WHERE TRANSACTION_ID = ?";

            ps = conn.prepareStatement(sqlString);

                    ps.setLong(1, transId);

            numRows = ps.executeUpdate();
            // As in removeTransaction, an ID matching zero rows or several rows is only logged.
            if (numRows != 1) {
                traceLogger.text(Level.DEBUG_MIN, CLASS_NAME,
                        "removeForgotPasswordTransaction",
                        "Failed to remove transaction");
                    }

                } catch (NamingException e) {
                    traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
                            "removeForgotPasswordTransaction", e);
        } finally {
            cleanup(conn, ps);
        }

    }

    /**
     * Close database connection and statement.
     * 
     * @param conn
     *            DB connection to be closed
     * @param ps
     *            DB statement to be closed
     */
    private void cleanup( Connection conn, PreparedStatement ps ) {

        // Each close sits in its own try, so a failure closing the statement still lets the
        // connection be closed. Errors are only logged, never rethrown, so cleanup cannot replace
        // an exception already leaving the caller's try block.
        try {
            if( ps != null )
                ps.close();
        } catch (Exception e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "cleanup", e);
        }

        try {
            if( conn != null )
                conn.close();
        } catch (Exception e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "cleanup", e);
        }

    }

    /**
     * Get Connection from database connection manager.
     * 
     * @return Connection if still has connection available
     */
    private Connection getConnection( boolean background )
            throws SQLException, NamingException {
        // Every method here obtains its connection through this one call, and each caller closes
        // that connection itself through cleanup.
        return DBConnectionManager.getConnection( background );
    }

}
