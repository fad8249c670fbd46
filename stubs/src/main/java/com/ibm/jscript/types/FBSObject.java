// Stands in for the IBM JavaScript engine's object value (com.ibm.jscript.types.FBSObject), over a Rhino object.
package com.ibm.jscript.types;

public class FBSObject extends FBSValue {

    FBSObject(Object value) {
        super(value);
    }
}
