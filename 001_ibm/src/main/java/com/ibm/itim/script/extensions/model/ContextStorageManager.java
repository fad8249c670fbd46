package com.ibm.itim.script.extensions.model;

import com.ibm.itim.script.DisposeListener;
import com.ibm.itim.script.ScriptContextDAO;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Simple class that stores a ScriptContextDao for the thread in a map
 */
public class ContextStorageManager {
    // The map that keeps the thread-relation hash
    private static Map threadToContextMap = 
                           Collections.synchronizedMap(new HashMap());
    
    /** Dispose listener used to clear out the map */
    private static DisposeListener disposeListener = new DisposeListener() {
        // One listener is shared by all contexts. It removes the entry of whichever thread runs
        // dispose, so disposal must happen on the storing thread.
        public void dispose() {
            removeScriptContext();
        }
    };
    
    /** Stores the script context for the current thread */
    public static void storeScriptContext(ScriptContextDAO context) {
        // Entries are keyed by Thread, so a second store on the same thread replaces the first.
        threadToContextMap.put(Thread.currentThread(), context);
        context.addDisposeListener(disposeListener);
    }
    
    /** Retrieves the script context for the current thread */
    public static ScriptContextDAO getScriptContext() {
        // Returns null when the current thread has stored nothing.
        return (ScriptContextDAO)(threadToContextMap.get(Thread.currentThread()));
    }
    
    /** Removes the script context for the current thread */
    private static void removeScriptContext() {
        threadToContextMap.remove(Thread.currentThread());
    }
}
