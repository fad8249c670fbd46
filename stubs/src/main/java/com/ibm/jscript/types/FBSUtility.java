// Stands in for the IBM JavaScript engine's Java-to-script conversion (com.ibm.jscript.types.FBSUtility), over Rhino.
package com.ibm.jscript.types;

import com.ibm.jscript.JSContext;

public class FBSUtility {

    /**
     * Wraps a Java object as a script value; the engine converts it when the script receives it.
     */
    public static FBSValue wrap(JSContext context, Object object) {
        return new FBSValue(object);
    }
}
