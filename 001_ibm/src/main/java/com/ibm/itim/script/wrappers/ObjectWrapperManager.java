package com.ibm.itim.script.wrappers;

import com.ibm.itim.exception.ITIMRuntimeException;
import com.ibm.itim.logging.SystemLog;
import com.ibm.itim.script.ScriptUtils;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;

/**
 * Wraps objects for scripts with the factory registered for their type in the script properties
 * (ITIM.wrapper.&lt;class or interface&gt;=&lt;factory&gt;; the nearest registered type of the object's
 * class with an installed factory wins, GenericWrapperFactory serves the others), and keeps each wrapped object under its
 * wrapper's key until the wrapper is disposed of.
 */
public class ObjectWrapperManager {

    private static final SystemLog msgLogger = SystemLog.getInstance();

    private static final String WRAPPER_PREFIX = "ITIM.wrapper.";

    private static final ObjectWrapperManager instance = new ObjectWrapperManager();

    private final WrapperFactory genericFactory = new GenericWrapperFactory();

    private final Map<String, WrapperFactory> factories = new HashMap<String, WrapperFactory>();

    private final Map<String, Object> items = new HashMap<String, Object>();

    /** The wrappers stored on each thread, disposed of with dispose. */
    private final ThreadLocal<List<ObjectWrapper>> threadWrappers = ThreadLocal.withInitial(ArrayList::new);

    private long nextKey;

    public static ObjectWrapperManager getInstance() {
        return instance;
    }

    /**
     * Wraps the object with the factory of its type and stores it.
     */
    public ObjectWrapper wrap(String name, Object obj, String lang, Object scope) {
        WrapperFactory factory = factoryFor(obj);
        return wrap(factory, obj, lang, scope);
    }

    /**
     * What a script gets for an object declared to it: the wrapper of its type's factory, or the
     * object itself when no factory is registered for its type.
     */
    public Object wrapInternalObject(String name, Object obj, String lang, Object scope) {
        WrapperFactory factory = factoryFor(obj);
        if (factory == genericFactory) {
            return obj;
        }
        ObjectWrapper wrapper = wrap(factory, obj, lang, scope);
        return wrapper != null ? wrapper : obj;
    }

    public synchronized void storeItem(Object obj, ObjectWrapper wrapper) {
        String key = String.valueOf(nextKey++);
        wrapper.setKey(key);
        items.put(key, obj);
        threadWrappers.get().add(wrapper);
    }

    public synchronized Object lookupItem(String key) {
        return items.get(key);
    }

    public synchronized void remove(String key) {
        items.remove(key);
    }

    /**
     * Disposes of the wrappers stored on this thread.
     */
    public void dispose() {
        List<ObjectWrapper> wrappers = threadWrappers.get();
        for (ObjectWrapper wrapper : wrappers) {
            wrapper.dispose();
        }
        wrappers.clear();
    }

    private ObjectWrapper wrap(WrapperFactory factory, Object obj, String lang, Object scope) {
        ObjectWrapper wrapper = factory.wrap(obj, lang, scope);
        if (wrapper != null && wrapper.getKey() == null) {
            storeItem(factory.getObjectToStore(obj), wrapper);
        }
        return wrapper;
    }

    private WrapperFactory factoryFor(Object obj) {
        if (obj == null) {
            return genericFactory;
        }
        Queue<Class<?>> types = new ArrayDeque<Class<?>>();
        types.add(obj.getClass());
        while (!types.isEmpty()) {
            Class<?> type = types.poll();
            String factoryName = ScriptUtils.getScriptProperty(WRAPPER_PREFIX + type.getName());
            WrapperFactory factory = factoryName == null ? null : factory(factoryName.trim());
            if (factory != null) {
                return factory;
            }
            if (type.getSuperclass() != null) {
                types.add(type.getSuperclass());
            }
            types.addAll(Arrays.asList(type.getInterfaces()));
        }
        return genericFactory;
    }

    /**
     * The factory of that class, or null (logged) when it is not installed.
     */
    private synchronized WrapperFactory factory(String className) {
        WrapperFactory factory = factories.get(className);
        if (factory == null) {
            try {
                factory = (WrapperFactory) Class.forName(className).getDeclaredConstructor().newInstance();
            }
            catch (ClassNotFoundException ex) {
                msgLogger.logWarning(this, "factory", "com.ibm.itim.script.wrappers.FACTORY_NOT_FOUND", className);
                return null;
            }
            catch (ReflectiveOperationException ex) {
                throw new ITIMRuntimeException("com.ibm.itim.script.wrappers.FACTORY_NOT_LOADED", new Object[] { className }, ex);
            }
            factories.put(className, factory);
        }
        return factory;
    }
}
