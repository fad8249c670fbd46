package com.ibm.itim.startup;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.mail.postoffice.PostOffice;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.Properties;

/**
 * Startup service that initializes the Post Office.
 * 
 * @see PostOffice
 */
public class PostOfficeInitializer implements IService {
	/**
	 * Uses the PostOffice logger name rather than this class, so this class's trace appears
	 * alongside the Post Office trace.
	 */
	private static PDLogger traceLogger = JLogUtil.getTraceLogger("com.ibm.itim.mail.postoffice.PostOffice");
	
	/**
	 * No arg constructor
	 */
	public PostOfficeInitializer() {};
	
	/**
	 * The <code>init</code> method compliments the <code>start</code> method.  Since the Post
	 * Office Service does not have anything to do at initialization time, there is nothing to
	 * implement in this method.
	 */
	public void init(Properties props) throws ServiceException {		
		//there is nothing to do here. The "real" initialization happens in start		
	}
	
	/**
	 * Start the Post Office Service
	 */
	public void start() throws ServiceException {
		try {
			if ( traceLogger.isLoggable(Level.DEBUG_MAX) ) {
				traceLogger.text(Level.DEBUG_MAX, this,"start", "Post Office being initialized");
			}
			PostOffice po = PostOffice.getInstance();
			
			// All Post Office start work happens in handleStartup on the instance from
			// getInstance, not in init.
			po.handleStartup();

		} catch (Throwable t) {
			// Any Throwable, including Errors, is traced and rethrown as a ServiceException with
			// the cause attached.
			traceLogger.text(Level.DEBUG_MAX, this, "start", "post office failed to fully initialize");			
			throw new ServiceException("Post Office failed to fully initialize",t);			
		}
		
	}
	
	/**
	 * Stop the Post Office service
	 */
	public void stop() throws ServiceException {
		//nothing to do of import here
		
	}
}
