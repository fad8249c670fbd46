// Stands in for the IBM JavaScript engine's options context (com.ibm.jscript.JSContext).
package com.ibm.jscript;

import java.lang.reflect.Method;

/**
 * The options the engine runs with, installed once for the whole program by init. The engine asks
 * them which classes a script may load by name and which Java methods it may call.
 */
public class JSContext {

    private static JSContext staticContext = new JSContext();

    public static void init(JSContext context) {
        staticContext = context;
    }

    public static JSContext getStaticContext() {
        return staticContext;
    }

    /**
     * Loads a class that a script names.
     */
    public Class loadClass(String className) throws ClassNotFoundException {
        return Class.forName(className, false, JSContext.class.getClassLoader());
    }

    public boolean isJavaMethodAllowed(Method method) {
        return true;
    }
}
