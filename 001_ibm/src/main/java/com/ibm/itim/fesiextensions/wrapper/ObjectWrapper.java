package com.ibm.itim.fesiextensions.wrapper;

/**
 * Base of the ecmascript (FESI) wrappers: holds the Java object a wrapper stands for.
 */
public class ObjectWrapper {

    protected Object javaObject;

    public ObjectWrapper() {
    }

    public ObjectWrapper(Object javaObject) {
        this.javaObject = javaObject;
    }
}
