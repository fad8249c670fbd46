package com.ibm.itim.fesiextensions;

import FESI.jslib.JSException;
import FESI.jslib.JSGlobalObject;
import FESI.jslib.JSObject;

/**
 * Makes script objects of Java objects, and Java objects of script objects, for the ecmascript
 * (FESI) interpreter.
 */
public interface JSObjectFactory {

    JSObject createScriptObject(JSGlobalObject go, JSObject parent, String name, Object item) throws JSException;

    Object createJavaObject(String name, JSObject o) throws JSException;
}
