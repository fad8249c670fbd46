package com.ibm.itim.monitoring.thread;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.logging.SystemLog;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;
import com.ibm.websphere.management.AdminService;
import com.ibm.websphere.management.AdminServiceFactory;

import javax.management.NotificationFilterSupport;
import javax.management.ObjectName;

/**
 * Provides an interface used by clients to record specific types of thread actions being performed.
 * A NotificationListener is registered that will log messages when a thread hang event occurrs.  
 */
public class ThreadMonitoringService {
    
    private static final String CLASS_NAME = ThreadMonitoringService.class.getName();
    private static final PDLogger TRACE = JLogUtil.getTraceLogger(ThreadEventNotificationListener.class);
    private static final SystemLog LOG = SystemLog.getInstance();
    private static final String INIT_FAILURE_MSG = "com.ibm.itim.monitoring.thread.MONITORING_INIT_FAILED";
    
    private static ThreadMonitoringService singleton = null;

    private ThreadEventNotificationListener listener = new ThreadEventNotificationListener();
    private boolean initialized = false; 
    
    /**
     * Registers the listener on the local server, filtered to the hung and clear notification
     * types. Any exception leaves initialized false, which turns both record methods into no-ops.
     */
    private ThreadMonitoringService() {
        
        try {
            NotificationFilterSupport filter = new NotificationFilterSupport();
            filter.enableType("websphere.thread.hung");
            filter.enableType("websphere.thread.clear");
            
            AdminService adminService = AdminServiceFactory.getAdminService();
            ObjectName server = adminService.getLocalServer();
            
            adminService.addNotificationListenerExtended(server, listener, filter, null);
            
            // This is reached only after the listener is registered.
            initialized = true;
            
        } catch (Exception e) {
            // The failure is logged, not rethrown, so getInstance still returns an instance that
            // records nothing.
            TRACE.exception(Level.DEBUG_MIN, CLASS_NAME, "constructor", e);
            LOG.logWarning(CLASS_NAME, INIT_FAILURE_MSG);
        }
    }
    
    
    /**
     * Get an instance of the ThreadMonitoringService.
     * @return instance of  ThreadMonitoringService
     */
    public static synchronized ThreadMonitoringService getInstance() {
        
        // The synchronized method ensures only one construction and one listener registration. A
        // failed initialization is kept and never retried.
        if (singleton == null) {
            singleton = new ThreadMonitoringService();
        }
        
        return singleton;
    }
    
    
    /**
     * Records that a thread went through a certain action followed by <code>recordActionEnd()</code>
     * @param action instance of any class implementing IMonitoredThreadAction
     */
    public void recordActionStart(IMonitoredThreadAction action) {
        if (initialized) {
            listener.push(action);
        }
    }
    
  
    /**
     * Signals that actions recorded for this thread are completed. Should be used inside a finally block.
     */
    public void recordActionEnd() {
        // Each end must match an earlier start under the same thread name. Otherwise it removes
        // another action, or nothing.
        if (initialized) {
            listener.pop();
        }
    }
}
