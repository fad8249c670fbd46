// Stands in for the IBM JavaScript engine's BSF engine (com.ibm.jscript.bsf.IBMJSBSFEngine); scripts run in Rhino.
package com.ibm.jscript.bsf;

import com.ibm.jscript.IValue;
import com.ibm.jscript.InterpretException;
import com.ibm.jscript.JSContext;
import com.ibm.jscript.parser.ParseException;
import com.ibm.jscript.types.FBSUtility;

import java.lang.reflect.Method;
import java.util.Vector;

import org.apache.bsf.BSFDeclaredBean;
import org.apache.bsf.BSFException;
import org.apache.bsf.BSFManager;
import org.apache.bsf.util.BSFEngineImpl;
import org.mozilla.javascript.BaseFunction;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.ContextFactory;
import org.mozilla.javascript.EvaluatorException;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.NativeJavaClass;
import org.mozilla.javascript.NativeJavaObject;
import org.mozilla.javascript.RhinoException;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.WrapFactory;
import org.mozilla.javascript.WrappedException;

/**
 * Runs scripts in one Rhino scope per engine. Declared beans become top-level variables. Classes a
 * script names (java.io.File, Packages.a.B) are loaded only through the static JSContext's
 * loadClass, and Java methods it refuses with isJavaMethodAllowed are not visible to scripts.
 * Subclasses evaluate with jsInterpreter.
 */
public abstract class IBMJSBSFEngine extends BSFEngineImpl {

    protected BSFManager bsfMgr;

    protected Interpreter jsInterpreter;

    private Scriptable scope;

    /**
     * Loads the classes that scripts name, through the options. Rhino also probes the top-level
     * package names (java, com, ...) as classes, and checks that it reaches its own ContextFactory.
     */
    private static final ClassLoader SCRIPT_CLASSES = new ClassLoader(null) {
        protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
            if (name.equals(ContextFactory.class.getName())) {
                return ContextFactory.class;
            }
            if (name.indexOf('.') < 0) {
                throw new ClassNotFoundException(name);
            }
            return JSContext.getStaticContext().loadClass(name);
        }
    };

    /** Hides from scripts the Java methods the options refuse. */
    private static final WrapFactory FILTERING_WRAP_FACTORY = new WrapFactory() {
        {
            setJavaPrimitiveWrap(false);
        }

        public Scriptable wrapAsJavaObject(Context cx, Scriptable scope, Object javaObject, Class<?> staticType) {
            return new NativeJavaObject(scope, javaObject, staticType) {
                public Object get(String name, Scriptable start) {
                    return allowed(javaObject.getClass(), name) ? super.get(name, start) : NOT_FOUND;
                }
            };
        }

        public Scriptable wrapJavaClass(Context cx, Scriptable scope, Class<?> javaClass) {
            return new NativeJavaClass(scope, javaClass) {
                public Object get(String name, Scriptable start) {
                    return allowed(javaClass, name) ? super.get(name, start) : NOT_FOUND;
                }
            };
        }
    };

    private static boolean allowed(Class<?> type, String name) {
        for (Method m : type.getMethods()) {
            if (m.getName().equals(name) && !JSContext.getStaticContext().isJavaMethodAllowed(m)) {
                return false;
            }
        }
        return true;
    }

    private static Context enter() {
        Context cx = Context.enter();
        cx.setOptimizationLevel(-1);
        cx.setApplicationClassLoader(SCRIPT_CLASSES);
        cx.setWrapFactory(FILTERING_WRAP_FACTORY);
        return cx;
    }

    public void initialize(BSFManager mgr, String lang, Vector declaredBeans) throws BSFException {
        super.initialize(mgr, lang, declaredBeans);
        bsfMgr = mgr;
        Context cx = enter();
        try {
            scope = cx.initStandardObjects();
        }
        finally {
            Context.exit();
        }
        jsInterpreter = new Interpreter();
        for (Object bean : declaredBeans) {
            declareBean((BSFDeclaredBean) bean);
        }
    }

    public void declareBean(BSFDeclaredBean bean) throws BSFException {
        Context cx = enter();
        try {
            Object value = bean.bean;
            if (value instanceof BaseFunction) {
                ((BaseFunction) value).setParentScope(scope);
                ((BaseFunction) value).setPrototype(ScriptableObject.getFunctionPrototype(scope));
            }
            ScriptableObject.putProperty(scope, bean.name, Context.javaToJS(value, scope));
        }
        finally {
            Context.exit();
        }
    }

    public void undeclareBean(BSFDeclaredBean bean) throws BSFException {
        enter();
        try {
            ScriptableObject.deleteProperty(scope, bean.name);
        }
        finally {
            Context.exit();
        }
    }

    /**
     * Calls the script function of that name (object is not used: functions are top-level).
     */
    public Object call(Object object, String name, Object[] args) throws BSFException {
        Context cx = enter();
        try {
            Object fn = ScriptableObject.getProperty(scope, name);
            if (!(fn instanceof Function)) {
                throw new BSFException(BSFException.REASON_EXECUTION_ERROR, name + " is not a function");
            }
            Object[] jsArgs = new Object[args == null ? 0 : args.length];
            for (int i = 0; i < jsArgs.length; i++) {
                jsArgs[i] = Context.javaToJS(args[i], scope);
            }
            return FBSUtility.wrap(JSContext.getStaticContext(), ((Function) fn).call(cx, scope, scope, jsArgs)).toJavaObject();
        }
        catch (RhinoException ex) {
            throw new BSFException(BSFException.REASON_EXECUTION_ERROR, ex.getMessage(), ex);
        }
        finally {
            Context.exit();
        }
    }

    /**
     * Runs script text in the engine's scope.
     */
    protected class Interpreter {

        public IValue interpret(String source) throws InterpretException, ParseException {
            Context cx = enter();
            try {
                Script script;
                try {
                    script = cx.compileString(source, lang, 1, null);
                }
                catch (EvaluatorException ex) {
                    throw new ParseException(ex.getMessage());
                }
                try {
                    return FBSUtility.wrap(JSContext.getStaticContext(), script.exec(cx, scope));
                }
                catch (WrappedException ex) {
                    Throwable cause = ex.getWrappedException();
                    if (cause instanceof InterpretException && cause.getCause() != null) {
                        cause = cause.getCause();
                    }
                    throw new InterpretException(ex.getMessage(), cause);
                }
                catch (RhinoException ex) {
                    throw new InterpretException(ex.getMessage(), null);
                }
            }
            finally {
                Context.exit();
            }
        }
    }
}
