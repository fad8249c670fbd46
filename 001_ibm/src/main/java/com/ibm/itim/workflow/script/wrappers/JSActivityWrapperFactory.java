package com.ibm.itim.workflow.script.wrappers;

import com.ibm.itim.script.wrappers.AbstractWrapperFactory;
import com.ibm.itim.script.wrappers.ObjectWrapper;

/**
 * Creates workflow Activity wrappers.
 */
public class JSActivityWrapperFactory extends AbstractWrapperFactory {

    /**
     * Wraps the provided Object in a wrapper appropriate for script to use. This will be the Java class
     * ActivityWrapper.
     *
     * @param obj   The Object to be wrapped. Will be an AWContainer object.
     * @param scriptlang The language the script wrapper will be used from.
     * @param context   The context in which wrapping takes place.
     *
     * @return An ActivityWrapper or null.
     */
    @Override
    public ObjectWrapper wrap(Object obj, String scriptlang, Object context) {
        /*
         * This is a container class used just for the purpose of
         * passing in the objects needed to construct an
         * ActivityWrapper as a single object.
         */
        if ( obj instanceof AWContainer ){
            // Any object other than an AWContainer yields null rather than an error. The
            // constructor throws IllegalArgumentException if the container holds a null part.
            AWContainer container = (AWContainer) obj;            
            return new ActivityWrapper(container);
        }
        
        return null;
    }
}
