// Stands in for the IBM JavaScript engine's argument list (com.ibm.jscript.types.FBSValueVector), over Rhino arguments.
package com.ibm.jscript.types;

public class FBSValueVector {

    private final Object[] values;

    FBSValueVector(Object[] values) {
        this.values = values;
    }

    public int size() {
        return values.length;
    }

    public FBSValue get(int index) {
        return new FBSValue(values[index]);
    }
}
