package com.ibm.itim.script.bsf;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.logging.SystemLog;
import com.ibm.itim.script.ContextItem;
import com.ibm.itim.script.DisposeListener;
import com.ibm.itim.script.GlobalFunction;
import com.ibm.itim.script.ScriptEvaluationException;
import com.ibm.itim.script.ScriptEvaluationRetryException;
import com.ibm.itim.script.ScriptEvaluator;
import com.ibm.itim.script.ScriptException;
import com.ibm.itim.script.ScriptExtension;
import com.ibm.itim.script.ScriptInitializationException;
import com.ibm.itim.script.ScriptInterface;
import com.ibm.itim.script.ScriptUtils;
import com.ibm.itim.script.bsf.ibmjs.JSBSFEngine;
import com.ibm.itim.script.wrappers.ObjectWrapperManager;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.bsf.BSFException;
import org.apache.bsf.BSFManager;

/**
 * Evaluates JavaScript through BSF (engine JSBSFEngine) for a host component. The extensions are
 * those the script properties list for the host component (ITIM.extension.&lt;name&gt;, class names
 * separated by commas); an extension that is not installed (logged) or that rejects the host's
 * ScriptInterface is left out. Before
 * each evaluation every extension's context items are declared to the script under their names
 * (wrapped, unless the item says otherwise).
 */
public class ITIMBSFScriptEvaluator implements ScriptEvaluator {

    private static final PDLogger traceLogger = JLogUtil.getTraceLogger(ITIMBSFScriptEvaluator.class);

    private static final String CLASS_NAME = ITIMBSFScriptEvaluator.class.getName();

    private static final String EXTENSION_PREFIX = "ITIM.extension.";

    /** Comma-separated texts; a script error whose message holds one is worth retrying. */
    private static final String RETRY_ON = "ITIM.script.retryOn";

    private static final SystemLog msgLogger = SystemLog.getInstance();

    private static final String EXTENSION_NOT_FOUND = "com.ibm.itim.script.EXTENSION_NOT_FOUND";

    private static final String EXTENSION_FAILED = "com.ibm.itim.script.EXTENSION_INITIALIZATION_FAILED";

    private static final String LANGUAGE = JSBSFEngine.IBMJS_LANG;

    private static final String UNWRAPPED = "__UNWRAPPED_ITEM__";

    static {
        BSFManager.registerScriptingEngine(LANGUAGE, JSBSFEngine.class.getName(), new String[] { "js" });
    }

    private String hostComponentName;

    private BSFManager manager;

    private final List<ScriptExtension> extensions = new ArrayList<ScriptExtension>();

    private final Map<String, Object> items = new HashMap<String, Object>();

    private final List<DisposeListener> disposeListeners = new ArrayList<DisposeListener>();

    /**
     * The retry markers of the script properties, or null when none are set.
     */
    public static String[] readRetryOnProperty() {
        String value = ScriptUtils.getScriptProperty(RETRY_ON);
        return value == null || value.trim().length() == 0 ? null : value.split(",");
    }

    public void initialize(String hostComponentName, ScriptInterface scriptInterface) throws ScriptInitializationException {
        this.hostComponentName = hostComponentName;
        manager = new BSFManager();
        String names = ScriptUtils.getScriptProperty(EXTENSION_PREFIX + hostComponentName);
        if (names == null) {
            return;
        }
        for (String name : names.split(",")) {
            name = name.trim();
            if (name.length() == 0) {
                continue;
            }
            try {
                ScriptExtension extension = (ScriptExtension) Class.forName(name).getDeclaredConstructor().newInstance();
                extension.initialize(scriptInterface, this);
                extensions.add(extension);
            }
            catch (ClassNotFoundException ex) {
                msgLogger.logWarning(this, "initialize", EXTENSION_NOT_FOUND, name, hostComponentName);
            }
            catch (IllegalArgumentException ex) {
                traceLogger.text(Level.DEBUG_MID, CLASS_NAME, "initialize", name + " left out for " + hostComponentName + ": " + ex.getMessage());
            }
            catch (ScriptException | ReflectiveOperationException | ClassCastException ex) {
                throw new ScriptInitializationException(EXTENSION_FAILED, new Object[] { name, hostComponentName }, ex);
            }
        }
    }

    public Object evaluate(String expression) throws ScriptEvaluationException {
        try {
            declareItems();
            return unwrap(manager.eval(LANGUAGE, hostComponentName, 0, 0, expression));
        }
        catch (BSFException ex) {
            String message = ex.getMessage();
            String[] retryOn = readRetryOnProperty();
            if (retryOn != null && message != null) {
                for (String marker : retryOn) {
                    if (message.contains(marker.trim())) {
                        throw new ScriptEvaluationRetryException(message, ex);
                    }
                }
            }
            throw new ScriptEvaluationException(message, ex);
        }
    }

    /** A wrapper the script hands back (alone or in an array) stands for the object it wraps. */
    private static Object unwrap(Object result) {
        if (result instanceof Object[]) {
            Object[] values = ((Object[]) result).clone();
            for (int i = 0; i < values.length; i++) {
                values[i] = unwrap(values[i]);
            }
            return values;
        }
        Object item = result instanceof com.ibm.itim.script.wrappers.ObjectWrapper ? ObjectWrapperManager.getInstance()
                .lookupItem(((com.ibm.itim.script.wrappers.ObjectWrapper) result).getKey()) : null;
        return item != null ? item : result;
    }

    public Object addContextItem(Object contextItem) throws ScriptEvaluationException {
        return ObjectWrapperManager.getInstance().wrapInternalObject(null, contextItem, LANGUAGE, null);
    }

    /** A declared item by its name, else the object a wrapper was stored under that key. */
    public Object lookupItem(String name) {
        Object item = items.get(name);
        return item != null ? item : ObjectWrapperManager.getInstance().lookupItem(name);
    }

    public void addDisposeListener(DisposeListener listener) {
        disposeListeners.add(listener);
    }

    public String getHostComponentName() {
        return hostComponentName;
    }

    /**
     * Tells the dispose listeners, disposes of the wrappers made on this thread and ends the
     * engine.
     */
    public void dispose() {
        for (DisposeListener listener : disposeListeners) {
            listener.dispose();
        }
        disposeListeners.clear();
        ObjectWrapperManager.getInstance().dispose();
        if (manager != null) {
            manager.terminate();
        }
    }

    private void declareItems() throws BSFException {
        for (ScriptExtension extension : extensions) {
            for (Object o : extension.getContextItems()) {
                ContextItem item = (ContextItem) o;
                Object value = item.getContextObject();
                items.put(item.getName(), value);
                if (value != null && item.isWrapped()) {
                    manager.declareBean(item.getName(), value, value.getClass());
                }
                else {
                    // BSF keeps no null bean, and wraps every bean it declares: the script takes
                    // the object as it is from a function
                    manager.undeclareBean(item.getName());
                    manager.declareBean(UNWRAPPED, (GlobalFunction) parameters -> value, GlobalFunction.class);
                    manager.exec(LANGUAGE, hostComponentName, 0, 0, "var " + item.getName() + " = " + UNWRAPPED + "();");
                    manager.undeclareBean(UNWRAPPED);
                }
            }
        }
    }
}
