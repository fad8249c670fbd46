package com.ibm.itim.script;

import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.logging.SystemLog;
import com.ibm.itim.script.extensions.model.ModelScriptInterface;

import java.io.IOException;
import java.util.List;
import java.util.Properties;

/**
 * The script properties (script.properties: the extensions of each host component, the classes
 * scripts may name, the methods they may not call) and helpers the extensions share.
 */
public class ScriptUtils {

    private static final String SCRIPT_PROPERTIES = "script.properties";

    public static Properties getScriptProperties() {
        try {
            return PropertiesManager.gInstance().getProperties(SCRIPT_PROPERTIES);
        }
        catch (IOException ex) {
            SystemLog.getInstance().logError(ScriptUtils.class, "getScriptProperties", "com.ibm.itim.script.PROPERTIES_NOT_READ", SCRIPT_PROPERTIES, ex.getMessage());
            return new Properties();
        }
    }

    public static String getScriptProperty(String name) {
        return getScriptProperties().getProperty(name);
    }

    /**
     * Adds the item with the host's root DN when the host has one.
     */
    public static void updateRootDN(ModelScriptInterface si, ContextItem item, List items) {
        update(si.getRootDN(), item, items);
    }

    public static void updateLogicalContext(ModelScriptInterface si, ContextItem item, List items) {
        update(si.getLogicalContext(), item, items);
    }

    public static void updateServiceProfile(ModelScriptInterface si, ContextItem item, List items) {
        update(si.getServiceProfileContext(), item, items);
    }

    private static void update(Object value, ContextItem item, List items) {
        if (value != null) {
            item.setContextObject(value);
            items.add(item);
        }
    }
}
