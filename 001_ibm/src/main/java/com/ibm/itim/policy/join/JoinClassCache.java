package com.ibm.itim.policy.join;

import java.util.HashMap;
import java.util.Map;

/** Loads the custom join classes by name, each once; every call gets a new instance. */
public class JoinClassCache {

    private static final Map<String, Class<?>> CLASSES = new HashMap<String, Class<?>>();

    public JoinInterface getInstance(String className) throws Exception {
        Class<?> c;
        synchronized (CLASSES) {
            c = CLASSES.get(className);
            if (c == null) {
                c = Class.forName(className);
                CLASSES.put(className, c);
            }
        }
        return (JoinInterface) c.getDeclaredConstructor().newInstance();
    }
}
