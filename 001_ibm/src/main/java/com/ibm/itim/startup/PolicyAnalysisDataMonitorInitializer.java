/*
 * Starts and stops the policy analysis data monitor as a startup service; init does nothing.
 */
package com.ibm.itim.startup;

import com.ibm.itim.apps.ejb.policy.simulation.PolicyAnalysisDataMonitor;

import java.util.Properties;

public class PolicyAnalysisDataMonitorInitializer implements IService {
    
    public PolicyAnalysisDataMonitorInitializer() {
    }
    
    /** (non-Javadoc)
     * @see com.ibm.itim.startup.IService#init(java.util.Properties)
     */
    public void init( Properties props ) throws ServiceException {
        // We don't need this method
    }
    
    public void start() throws ServiceException {
        // Catching Throwable wraps any failure, even an Error, into a ServiceException that keeps
        // the original as its cause.
        try {
            PolicyAnalysisDataMonitor.start();
        } catch ( Throwable t ) {
            throw new ServiceException( "Policy Analysis data monitor failed to startup", t );
        }
    }
    
    public void stop() throws ServiceException {
        // Uses the same wrapping as start, with a message specific to stopping.
        try {
            PolicyAnalysisDataMonitor.stop();
        } catch ( Throwable t ) {
            throw new ServiceException( "Policy Analysis data monitor failed to stop", t );
        }
    }
}
