/*
 * Adapts a GlobalFunction so the IBM JavaScript engine can call it as a builtin function. Each
 * script argument is converted to a Java object and passed to the function. The Java result is
 * wrapped back into a script value through the static JSContext.
 */
package com.ibm.itim.script.bsf.ibmjs;

import com.ibm.itim.script.GlobalFunction;
import com.ibm.itim.script.ScriptEvaluationException;
import com.ibm.jscript.InterpretException;
import com.ibm.jscript.JSContext;
import com.ibm.jscript.JavaScriptException;
import com.ibm.jscript.engine.IExecutionContext;
import com.ibm.jscript.types.BuiltinFunction;
import com.ibm.jscript.types.FBSObject;
import com.ibm.jscript.types.FBSUtility;
import com.ibm.jscript.types.FBSValue;
import com.ibm.jscript.types.FBSValueVector;

/**
 * Represents a script defined global function that can be called from an external script.
 *
 */
public class IBMJSGlobalFunction extends BuiltinFunction {
    
    private static final long serialVersionUID = 7915340449968328249L;
    
    /**
     * Package-private definition that every call delegates to. It is set once by the constructor.
     */
    GlobalFunction function;
    
    /**
     * Creates a new GlobalFunction from a GlobalFunction definition.
     * 
     * @param function  the global function definition
     */
    public IBMJSGlobalFunction(GlobalFunction function) {
        super(JSContext.getStaticContext());
        this.function = function;
    }

    public FBSValue call(IExecutionContext context, FBSValueVector args, FBSObject _this) throws JavaScriptException {
        // The array is sized to the script argument count, so a call with no arguments passes an
        // empty array to the function.
        Object[] parameters = new Object[args.size()];
        
        for (int i = 0; i < args.size(); i++) {
            parameters[i] = args.get(i).toJavaObject();
        }
        
        Object result = null;
        try {
            result = function.call(parameters);
        }
        catch (ScriptEvaluationException ex) {
            // Rethrows the evaluation failure as an InterpretException with the original exception
            // kept as the cause.
            throw new InterpretException(ex);
        }
        
        // Uses the same static context that the constructor passed to the superclass.
        return FBSUtility.wrap(JSContext.getStaticContext(), result);
    }
}
