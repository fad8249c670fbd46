/*
 * Deletes every row of the concurrent lock table when the service starts, through a connection
 * taken from ConcurrentLockDAO. The init and stop methods do nothing.
 */
package com.ibm.itim.startup;

import com.ibm.itim.concurrency.ConcurrentLockDAO;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.util.DBConnectionManager;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

public class ConcurrentLocksCleanupService implements IService {

    private static final String CLASS_NAME = ConcurrentLocksCleanupService.class.getName();

    private static final PDLogger trace = JLogUtil.getTraceLogger(ConcurrentLocksCleanupService.class);

    /**
     * The table name is qualified by the database owner schema. For example, an owner of ITIMUSER
     * gives ITIMUSER.CONCURRENT_LOCKS.
     */
    private static String CONCURRENT_LOCK_TABLE = DBConnectionManager.DBOWNER + ".CONCURRENT_LOCKS";

    @Override
    public void init(Properties props) throws ServiceException {
        // No code needed here

    }

    @Override
    public void start() throws ServiceException {
        Connection conn = null;
        Statement stmt = null;
        final ConcurrentLockDAO lockDAO = new ConcurrentLockDAO();
        try {
            // remove all rows from the lock table at startup
            conn = lockDAO.getConnection();
            stmt = conn.createStatement();
            // A DELETE with no WHERE clause removes all rows, so the table is empty afterwards no
            // matter which locks it held.
            stmt.execute("DELETE FROM " + CONCURRENT_LOCK_TABLE);

        } catch (SQLException ex) {
            // The full SQLException is written to the trace log at DEBUG_MIN. The ServiceException
            // below carries only its localized message, not the exception as a cause.
            trace.exception(Level.DEBUG_MIN, CLASS_NAME, "cleanUp", ex);
            throw new ServiceException("Failed to clean up database table: " + ex.getLocalizedMessage());
        } finally {
            // Closing happens only when a connection was obtained. If getConnection threw, nothing
            // needs releasing, and stmt may still be null when it is passed in.
            if (conn != null) {
                lockDAO.safeClose(conn, stmt, null);
            }
        }
    }

    @Override
    public void stop() throws ServiceException {
        // No code needed here

    }
}
