package com.ibm.itim.systemConfig;

import com.ibm.itim.util.EncryptionManager;

import java.io.File;
import java.text.MessageFormat;

/**
 * Labels, messages and settings of the configuration tools. The label and message texts are not
 * in the first commit, so a key stands for its own text and message arguments follow it.
 */
public class Config {

    public static String getLabel(String key) {
        return key;
    }

    public static String getMessage(String key) {
        return key;
    }

    public static String getErrorMessage(String key) {
        return key;
    }

    public static String getErrorMessage(String key, String[] args) {
        StringBuilder pattern = new StringBuilder(key);
        for (int i = 0; i < args.length; i++) {
            pattern.append(i == 0 ? ": " : ", ").append('{').append(i).append('}');
        }
        return MessageFormat.format(pattern.toString(), (Object[]) args);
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
