// Stands in for the IBM JavaScript engine's extensible options (com.ibm.jscript.engine.ExtendedJSContext).
package com.ibm.jscript.engine;

import com.ibm.jscript.JSContext;

public class ExtendedJSContext extends JSContext {

    public ExtendedJSContext(boolean junitExtensions) {
    }
}
