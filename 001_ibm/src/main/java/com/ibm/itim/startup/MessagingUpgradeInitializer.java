/*
 * A startup service whose init, start and stop do no work. The start method only writes entry and
 * exit trace records, and only when DEBUG_MAX tracing is on.
 */
package com.ibm.itim.startup;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.Properties;

public class MessagingUpgradeInitializer implements IService {
    
    private static final PDLogger trace = JLogUtil.getTraceLogger(MessagingUpgradeInitializer.class);
    
    public MessagingUpgradeInitializer() {
        
    }
    
    public void init(Properties properties) throws ServiceException {
        
    }
    
    public void start() throws ServiceException {
        // Both trace calls are guarded by isLoggable, so nothing is written when DEBUG_MAX is off.
        if (trace.isLoggable(Level.DEBUG_MAX)) {
            trace.entry(Level.DEBUG_MAX, this, "start");
        }
        
        if (trace.isLoggable(Level.DEBUG_MAX)) {
            trace.exit(Level.DEBUG_MAX, this, "start");
        }
    }
    
    public void stop() throws ServiceException {
        
    }
    
}
