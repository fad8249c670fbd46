package com.ibm.itim.sdo.reflect;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The introspectors registered by the class of the objects they describe. An object's introspector
 * is the one registered for its class, else for its nearest superclass or an interface it
 * implements; null when there is none (its values are then plain properties).
 */
public class PropertyIntrospectorFactory {
    private static final Map<Class, PropertyIntrospector> introspectors = new LinkedHashMap<Class, PropertyIntrospector>();

    static {
        // a map's properties are its entries
        registerIntrospector(Map.class, new MapIntrospector());
    }

    public static synchronized void registerIntrospector(Class clazz, PropertyIntrospector introspector) {
        introspectors.put(clazz, introspector);
    }

    public static synchronized PropertyIntrospector getIntrospector(Class clazz) {
        for (Class c = clazz; c != null; c = c.getSuperclass()) {
            PropertyIntrospector found = introspectors.get(c);
            if (found != null) {
                return found;
            }
        }
        for (Map.Entry<Class, PropertyIntrospector> e : introspectors.entrySet()) {
            if (e.getKey().isAssignableFrom(clazz)) {
                return e.getValue();
            }
        }
        return null;
    }
}
