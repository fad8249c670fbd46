/*
 * Runs one background daemon thread that cleans up right after start and then every hour. Each
 * cleanup deletes the staged preview account rows whose analysis id no longer has a row in the
 * analysis table. start and stop share the static thread field under the class lock. stop
 * interrupts the thread, which then ends either at the loop check or in its sleep.
 */
package com.ibm.itim.apps.ejb.policy.simulation;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.policy.dynanalysis.PolicyAnalysisDBConstants;
import com.ibm.itim.util.DBConnectionManager;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.sql.Connection;
import java.sql.PreparedStatement;

/**
 * Daemon thread that, every hour until it is asked to stop, removes the staged account actions
 * of policy analyses that no longer exist.
 */
public class PolicyAnalysisDataMonitor implements PolicyAnalysisDBConstants {

    private static final String CLASS_NAME = PolicyAnalysisDataMonitor.class.getName();

    private static final PDLogger traceLogger = JLogUtil.getTraceLogger(CLASS_NAME);

    /**
     * One hour: 3600 × 1000 = 3,600,000 ms between cleanups.
     */
    private static final long HEARTBEAT_MILLIS = 3600L * 1000;

    private static Thread thread;

    public static synchronized void start() {
        // A second start while the thread is still alive does nothing.
        if (thread != null && thread.isAlive()) {
            return;
        }
        thread = new Thread(PolicyAnalysisDataMonitor::run, "PolicyAnalysisDataMonitor");
        thread.setDaemon(true);
        thread.start();
    }

    public static synchronized void stop() {
        if (thread != null) {
            thread.interrupt();
            thread = null;
        }
    }

    private static void run() {
        while (!Thread.currentThread().isInterrupted()) {
            Connection con = null;
            PreparedStatement ps = null;
            try {
                con = DBConnectionManager.getConnection();
                ps = con.prepareStatement("DELETE FROM " + ACCT_TBL_NAME + " WHERE POLICY_ANALYSIS_ID NOT IN (SELECT ID FROM "
                        + ANALYSIS_TBL_NAME + ")");
                ps.executeUpdate();
            } catch (Exception e) {
                // Failures are only logged; the loop goes on and tries again after the next sleep.
                traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "run", e);
            } finally {
                DBConnectionManager.safeClose(ps);
                DBConnectionManager.safeClose(con);
            }
            try {
                Thread.sleep(HEARTBEAT_MILLIS);
            } catch (InterruptedException e) {
                // An interruption here, as sent by stop, ends the thread.
                return;
            }
        }
    }
}
