/*
 * Runs the password synch-store monitor only when the enrole property
 * enrole.passwordsynch.enabledonresource is true. Both start and stop read that property again
 * each time they run. Any failure while starting or stopping the monitor, an Error included, is
 * wrapped in a ServiceException. The init method does nothing.
 */
package com.ibm.itim.startup;

import com.ibm.itim.apps.ejb.passwordsynch.PasswordSynchManagerBean;
import com.ibm.itim.apps.ejb.passwordsynch.PasswordSynchStoreMonitor;
import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.Properties;

public class PasswordSynchStoreInitializer implements IService {
    
    /**
     * Name of the property set passed to PropertiesManager; the flag is looked up in this set.
     */
    private final static String ENROLE_PROPERTIES = "enrole";
    
    private final static String PASSWORD_SYNCH_ON_RESOURCE_PROP = "enrole.passwordsynch.enabledonresource";
    
    /**
     * default constructor
     *
     */
    public PasswordSynchStoreInitializer() {
    }
    
    /**
     * no-op (non-Javadoc)
     * @see com.ibm.itim.startup.IService#init(java.util.Properties)
     */
    public void init( Properties props ) throws ServiceException {
        // we don't use this method here
    }
    
    /**
     * start the PasswordSynchStoreMonitor
     * (non-Javadoc)
     * @see com.ibm.itim.startup.IService#start()
     */
    public void start() throws ServiceException {
        try {
            // When the flag is false, missing or unreadable, start does nothing and returns
            // normally.
            if ( isPwdSynchOnResourceEnabled() ) {
                PasswordSynchStoreMonitor.start();
            }
        } catch ( Throwable t ) {
            throw new ServiceException( "Password synch-store monitor failed to startup", t );
        }
    }
    
    /**
     * stop the PasswordSynchStoreMonitor
     * (non-Javadoc)
     * @see com.ibm.itim.startup.IService#stop()
     */
    public void stop() throws ServiceException {
        try {
            // The flag is read again here rather than remembered from start. If it changed to
            // false after the monitor started, the monitor is not stopped.
            if ( isPwdSynchOnResourceEnabled() ) {
                PasswordSynchStoreMonitor.stop();
            }
        } catch ( Throwable t ) {
            throw new ServiceException( "Password synch-store monitor failed to stop", t );
        }
    }
    
    /**
     * check enrole.properties if password synchronization has been enabled or
     * disable.
     * @return <code>true</code> if enabled, otherwise <code>false</code>
     */
    private boolean isPwdSynchOnResourceEnabled() {
        String value;
        try {
            // Asks PropertiesManager for the flag in the enrole set; a null result counts as
            // disabled.
            value = PropertiesManager.gInstance().getProperty(ENROLE_PROPERTIES,
                    PASSWORD_SYNCH_ON_RESOURCE_PROP);
            // The comparison ignores case, so TRUE or True enables the monitor. Any other text,
            // such as yes or 1, leaves it disabled.
            if ( value != null && "true".equalsIgnoreCase( value ) ) {
                return true;
            }
        } catch ( Exception e ) {
            // A lookup error is traced rather than thrown, under the logger named for
            // PasswordSynchManagerBean, and the method then falls through to false.
            String CLASS_NAME = PasswordSynchManagerBean.class.getName();
            PDLogger traceLogger = JLogUtil.getTraceLogger( CLASS_NAME );
            traceLogger.text( Level.DEBUG_MIN, CLASS_NAME, "isPwdSynchOnResourceEnabled", e.getMessage() );
        }
        
        return false;
    }
}
