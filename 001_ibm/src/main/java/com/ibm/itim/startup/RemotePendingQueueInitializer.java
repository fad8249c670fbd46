/*
 * Calls PendingMessage.initialize when the service starts, and init and stop do nothing. A failure
 * from initialize is only traced, never thrown, so startup carries on.
 */
package com.ibm.itim.startup;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.remoteservices.ejb.mediation.PendingMessage;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.Properties;

/**
 * Schedules the request monitoring for remote service request.
 * 
 * @see PendingMessage#initialize()
 */
public class RemotePendingQueueInitializer implements IService {
    private final static PDLogger traceLogger = 
        JLogUtil.getTraceLogger (RemotePendingQueueInitializer.class);
    private final static String CLASS_NAME = RemotePendingQueueInitializer.class.getName();
    
    public void init(Properties props) throws ServiceException {
    }
    
	/* (non-Javadoc)
	 * @see com.ibm.itim.startup.IService#start()
	 */
	public void start() throws ServiceException {
		if(traceLogger.isLoggable(Level.DEBUG_MID)){
			traceLogger.text(Level.DEBUG_MIN,CLASS_NAME,"start","Verifing schedule for failed agent monitoring");
		}
        // Any Exception from initialize is caught, logged at DEBUG_MIN, and start returns
        // normally. An Error is not caught and still propagates.
        try {
			PendingMessage.initialize ();
		} catch (Exception e1) {
		    traceLogger.exception(Level.DEBUG_MIN,CLASS_NAME,"start", e1);
			traceLogger.text(Level.DEBUG_MIN,CLASS_NAME," start","Failed to schedule the pending request monitor.");
		}
	}
	
    /**
     * @see IService#stop() 
     */
    public void stop() throws ServiceException {
        // do nothing
    }
}
