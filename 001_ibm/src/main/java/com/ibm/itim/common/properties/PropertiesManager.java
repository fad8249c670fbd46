package com.ibm.itim.common.properties;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * The program's settings, read by property group. A group names a settings file: "enrole" is
 * enRole.properties, "enrole.database" enRoleDatabase.properties (each further part of the name
 * joined with its first letter in upper case), any other name is taken as the file's base name,
 * and a name ending in ".properties" is the file itself. A group's settings are those the program
 * ships (on the class path), overlaid by the file of the same name (letter case aside) in the data
 * folder: the ITIM_DATA setting, else the data folder under ENROLE_HOME (system properties, then
 * environment). Groups are read once, until clear.
 */
public class PropertiesManager {

    public static final PropertiesManager gInstance = new PropertiesManager();

    private final Map<String, Properties> groups = new HashMap<String, Properties>();

    public static PropertiesManager gInstance() {
        return gInstance;
    }

    /**
     * Forgets the groups read, so the next use reads the files again.
     */
    public static void clear() {
        synchronized (gInstance) {
            gInstance.groups.clear();
        }
    }

    /**
     * The data folder, or null when neither ITIM_DATA nor ENROLE_HOME is set.
     */
    public String findDataDir() {
        String data = setting("ITIM_DATA");
        if (data != null) {
            return data;
        }
        String home = setting("ENROLE_HOME");
        return home == null ? null : home + File.separator + "data";
    }

    public synchronized Properties getProperties(String group) throws IOException {
        Properties props = groups.get(group);
        if (props == null) {
            props = new Properties();
            String fileName = fileName(group);
            try (InputStream in = PropertiesManager.class.getClassLoader().getResourceAsStream(fileName)) {
                if (in != null) {
                    props.load(in);
                }
            }
            File file = dataFile(fileName);
            if (file != null) {
                try (InputStream in = new FileInputStream(file)) {
                    props.load(in);
                }
            }
            groups.put(group, props);
        }
        return props;
    }

    public String getProperty(String group, String name) throws IOException {
        return getProperties(group).getProperty(name);
    }

    /**
     * The settings file of that name in the data folder.
     */
    public File findPropertiesFile(String fileName) {
        File file = dataFile(fileName);
        return file != null ? file : new File(findDataDir(), fileName);
    }

    private static String fileName(String group) {
        if (group.endsWith(".properties")) {
            return group;
        }
        if (group.equals("enrole.ldapconnection")) {
            return "enRoleLDAPConnection.properties";
        }
        String[] parts = group.split("\\.");
        StringBuilder sb = new StringBuilder(parts[0].equals("enrole") ? "enRole" : parts[0]);
        for (int i = 1; i < parts.length; i++) {
            sb.append(Character.toUpperCase(parts[i].charAt(0))).append(parts[i].substring(1));
        }
        return sb.append(".properties").toString();
    }

    private File dataFile(String fileName) {
        String dir = findDataDir();
        File[] files = dir == null ? null : new File(dir).listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.getName().equalsIgnoreCase(fileName) && f.isFile()) {
                    return f;
                }
            }
        }
        return null;
    }

    private static String setting(String name) {
        String value = System.getProperty(name);
        return value != null ? value : System.getenv(name);
    }
}
