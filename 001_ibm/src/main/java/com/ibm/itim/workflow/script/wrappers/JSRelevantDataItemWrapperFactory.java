package com.ibm.itim.workflow.script.wrappers;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.logging.SystemLog;
import com.ibm.itim.script.wrappers.AbstractWrapperFactory;
import com.ibm.itim.script.wrappers.ObjectWrapper;
import com.ibm.itim.workflow.script.wrappers.fesi.FESIRelevantDataItemWrapper;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

/**
 * Creates data item wrappers.
 */
public class JSRelevantDataItemWrapperFactory extends AbstractWrapperFactory {

    /** The logger for tracing */
    private static final PDLogger traceLogger = JLogUtil
            .getTraceLogger(JSRelevantDataItemWrapperFactory.class);

    /** The class name used in trace messages */
    private static final String CLASS_NAME = JSRelevantDataItemWrapperFactory.class.getName();

    /** System Log instance. */
    private static final SystemLog msgLogger = SystemLog.getInstance();

    /** Message key for unsupported interpreter */
    private static final String UNSUPPORTED_INTERPRETER = "com.ibm.itim.script.UNSUPPORTED_INTERPRETER"; //$NON-NLS-1$
    
    /* (non-Javadoc)
     * @see ObjectWrapperFactory#wrap(Object, String, Object)
     */
    @Override
    public ObjectWrapper wrap(Object obj, String language, Object context) {
        /* 
         * This is a container class used just for the purpose of
         * passing in the objects needed to construct a
         * RelevantDataItemWrapper as a single object.
         */
        if ( obj instanceof RWContainer ) {
            RWContainer container = (RWContainer) obj;
            
            // create correct wrapper based on the language (Javascript or FESI)
            if ( language.equals ("javascript")) {
                return new RelevantDataItemWrapper(container);
            } else if ( language.equals ("ecmascript")) {
                return new FESIRelevantDataItemWrapper(container);
            } else {
                // Write error message and trace message
                msgLogger.logError (this, "wrap", UNSUPPORTED_INTERPRETER, //$NON-NLS-1$
                                    new Object [] {language});
    
                traceLogger.text (Level.DEBUG_MIN, CLASS_NAME, "wrap", "unknown language: " + language);
            }
        }
        // Null is also returned for any object other than an RWContainer.
        return null;
    }
}
