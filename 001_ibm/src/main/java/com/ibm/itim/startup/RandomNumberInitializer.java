package com.ibm.itim.startup;

import com.ibm.daml.util.SecureRandom;

import java.util.Properties;

/**
 * Initializes the SecureRandom instance on a separate thread so that the
 * startup flow is not delayed by its first-time initialization.
 *
 */
public class RandomNumberInitializer implements IService {
	
	/**
	 * No arg constructor
	 */
    public RandomNumberInitializer() {
    }
    
    /**
     * Compliments <code>start</code>.  There is no init code, so no
     * code is defined here.
     */
    public void init(Properties props) throws ServiceException {       
        //there is nothing to do here as all the real work is done by the start method       
    }
    
    /**
     * Kick off the SecureRandom initialization on a separate thread.
     */
    public void start() throws ServiceException {
    	try {
			// getInstance runs on its own thread so start returns at once. Its result is
			// discarded, since only the first-time setup matters.
			Thread randomNumberInitThread = new Thread() {
				public void run() {
					SecureRandom.getInstance();
        		}        		
        	};
        	// The catch below sees only failures in creating or starting the thread. Errors inside
        	// run are not reported through start.
        	randomNumberInitThread.start();
    	} catch ( Throwable t ) {
        	throw new ServiceException( "Random Number initializer failed to startup", t );
		}
	}
    
    public void stop() throws ServiceException {
        //no-op here        
    }
}
