package com.ibm.itim.workflow.script.wrappers;

import com.ibm.itim.script.wrappers.AbstractWrapperFactory;
import com.ibm.itim.script.wrappers.ObjectWrapper;

/**
 * Creates workflow Process wrappers.
 */
public class JSProcessWrapperFactory extends AbstractWrapperFactory {

    /**
     * Wraps the provided Object in a wrapper appropriate for script to use. This will be the Java class
     * ProcessWrapper.
     *
     * @param obj   The Object to be wrapped. Will be a PWContainer object.
     * @param scriptlang The language the script wrapper will be used from.
     * @param context   The context in which wrapping takes place.
     *
     * @return A ProcessWrapper or null.
     */
    @Override
    public ObjectWrapper wrap(Object obj, String scriptlang, Object context) {
        /* 
         * This is a container class used just for the purpose of
         * passing in the objects needed to construct a
         * ProcessWrapper as a single object.
         */
        if ( obj instanceof PWContainer ){
            // Any object other than a PWContainer yields null rather than an error, so callers
            // must handle a null wrapper.
            PWContainer container = (PWContainer) obj;
            return new ProcessWrapper(container);
        }
        
        return null;
    }
}
