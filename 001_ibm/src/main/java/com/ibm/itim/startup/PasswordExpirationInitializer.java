/*
 * Starts and stops the password transaction monitor as a startup service; init does nothing.
 */
package com.ibm.itim.startup;

import com.ibm.itim.passworddelivery.PasswordTransactionMonitor;

import java.util.Properties;

public class PasswordExpirationInitializer implements IService {
    
    /**
     * default constructor
     *
     */
    public PasswordExpirationInitializer() {
    }
    
    /** (non-Javadoc)
     * @see com.ibm.itim.startup.IService#init(java.util.Properties)
     */
    public void init( Properties props ) throws ServiceException {
        // We don't need this method
    }
    
    public void start() throws ServiceException {
        // Any Throwable from the monitor, an Error included, is wrapped in a ServiceException with
        // the original as its cause, so callers see a single exception type.
        try {
            PasswordTransactionMonitor.start();
        } catch ( Throwable t ) {
            throw new ServiceException( "Password transaction monitor failed to startup", t );
        }
    }
    
    public void stop() throws ServiceException {
        // Stopping wraps failures the same way as start, with its own message.
        try {
            PasswordTransactionMonitor.stop();
        } catch ( Throwable t ) {
            throw new ServiceException( "Password transaction monitor failed to stop", t );
        }
    }
}
