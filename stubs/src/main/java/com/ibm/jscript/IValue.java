// Stands in for the IBM JavaScript engine's script value (com.ibm.jscript.IValue).
package com.ibm.jscript;

public interface IValue {

    boolean isArray();

    /**
     * The value as a Java object: null for undefined and null, a List for an array.
     */
    Object toJavaObject();
}
