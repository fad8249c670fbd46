// Stands in for the IBM JavaScript engine's Java-written function (com.ibm.jscript.types.BuiltinFunction), as a Rhino function.
package com.ibm.jscript.types;

import com.ibm.jscript.JSContext;
import com.ibm.jscript.JavaScriptException;
import com.ibm.jscript.engine.IExecutionContext;

import org.mozilla.javascript.BaseFunction;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.WrappedException;

/**
 * A function written in Java that scripts call: Rhino's call is handed to call(context, args,
 * this), and the value it returns is converted for the script.
 */
public abstract class BuiltinFunction extends BaseFunction {

    private static final long serialVersionUID = 1L;

    public BuiltinFunction(JSContext context) {
    }

    public abstract FBSValue call(IExecutionContext context, FBSValueVector args, FBSObject _this) throws JavaScriptException;

    public Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
        try {
            FBSValue result = call(null, new FBSValueVector(args), new FBSObject(thisObj));
            return Context.javaToJS(result == null ? null : result.value, scope);
        }
        catch (JavaScriptException ex) {
            throw new WrappedException(ex);
        }
    }
}
