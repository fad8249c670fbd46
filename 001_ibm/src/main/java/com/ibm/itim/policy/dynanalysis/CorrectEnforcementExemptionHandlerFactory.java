package com.ibm.itim.policy.dynanalysis;

import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.IOException;

/**
 * Provides factory method to construct the 
 * <code>ICorrectEnforcementExemptionHandler</code> implementation.  It is 
 * possible to specify a custom
 * <code>ICorrectEnforcementExemptionHandler</code> implementation by specifying
 * the implementation's fully qualified class name in the 'enrole.properties'
 * configuration file via property
 * <code>CorrectEnforcementExemptionHandlerFactory.PROP_CORRECT_ENFORCEMENT_EXEMPTION_HANDLER</code>.
 * If this property is not defined then the 
 * <code>CorrectEnforcementExemptionHandler</code> is returned.
 */
public class CorrectEnforcementExemptionHandlerFactory
{
    private static final String CLASS_NAME = CorrectEnforcementExemptionHandlerFactory.class.getName();

    private static final PDLogger traceLogger = JLogUtil.getTraceLogger(CLASS_NAME);

    // identifies the class name of the exemption handler implementation to use
    static final String PROP_CORRECT_ENFORCEMENT_EXEMPTION_HANDLER = 
        "correct.enforcement.exemption.handler";
    
    /**
     * Creates a new instance of a
     * <code>ICorrectEnforcementExemptionHandler</code> implementation
     * @return the <code>ICorrectEnforcementExemptionHandler</code> defined
     * in the properties file as defined in 
     * <link>CorrectEnforcementExemptionHandlerFactory</link>
     * @throws PolicyAnalysisException
     */
    public static ICorrectEnforcementExemptionHandler createHandler()
            throws PolicyAnalysisException
    {
        // A new handler is built on every call; nothing is cached.
        final String methodName = "createHandler";
        ICorrectEnforcementExemptionHandler action = null;
        String className;
        try
        {
            className = getProperty("enrole",PROP_CORRECT_ENFORCEMENT_EXEMPTION_HANDLER);
            // Only an absent property selects the default handler. An empty or blank value still
            // goes to Class.forName and fails there.
            if( className != null )
            {
                // The named class needs an accessible no-argument constructor. If it does not
                // implement the interface, the cast throws ClassCastException, which is not caught
                // here.
                action = (ICorrectEnforcementExemptionHandler)Class.forName( className ).newInstance();
            }
            else
            {
                action = new CorrectEnforcementExemptionHandler();
            }
            return action;
        }
        catch(IllegalAccessException e)
        {
            // Reflection and property-read failures are all logged at DEBUG_MIN and rethrown
            // wrapped in PolicyAnalysisException.
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e);
            throw PolicyAnalysisException.wrapPolicyAnalysisException(e);
        }
        catch(InstantiationException e)
        {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e);
            throw PolicyAnalysisException.wrapPolicyAnalysisException(e);
        }
        catch(ClassNotFoundException e)
        {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e);
            throw PolicyAnalysisException.wrapPolicyAnalysisException(e);
        }
        catch(IOException e)
        {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e);
            throw PolicyAnalysisException.wrapPolicyAnalysisException(e);
        }
    }
    
    protected static String getProperty( String fileName, String propName ) throws IOException
    {
        return PropertiesManager.gInstance().getProperty(fileName, propName);
    }

}
