package com.ibm.itim.systemConfig;

import com.ibm.itim.util.EncryptionManager;

import java.io.File;
import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Labels, messages and settings of the configuration tools. The texts are those of the bundle
 * SystemConfigResources (a key without a text stands for itself); message arguments fill {0}, {1}, ….
 */
public class Config {

    private static final ResourceBundle TEXTS = ResourceBundle.getBundle("com.ibm.itim.systemConfig.SystemConfigResources");

    public static String getLabel(String key) {
        return text(key);
    }

    public static String getMessage(String key) {
        return text(key);
    }

    public static String getErrorMessage(String key) {
        return text(key);
    }

    public static String getErrorMessage(String key, String[] args) {
        return MessageFormat.format(text(key), (Object[]) args);
    }

    private static String text(String key) {
        try {
            return TEXTS.getString(key);
        } catch (MissingResourceException e) {
            return key;
        }
    }

    public static EncryptionManager getEncryptionManager() {
        return EncryptionManager.getInstance();
    }

    /** The installation folder: ITIM_HOME, else ENROLE_HOME, else the parent of the data folder. */
    public static String getItimHome() {
        String home = System.getProperty("ITIM_HOME", System.getProperty("ENROLE_HOME"));
        if (home == null) {
            home = new File(SystemConfig.getSapphireDataDir()).getParent();
        }
        return home;
    }
}
