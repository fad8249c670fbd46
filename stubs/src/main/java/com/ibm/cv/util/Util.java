// Stands in for the key manager's helpers (com.ibm.cv.util.Util): its settings file read into properties.
package com.ibm.cv.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.logging.Logger;

public class Util {

    /** Reads the settings file (a path, or else a resource on the class path) into the properties. */
    public static void loadProperties(Properties properties, String fileName) throws IOException {
        InputStream in = new File(fileName).isFile() ? new FileInputStream(fileName)
                : Util.class.getClassLoader().getResourceAsStream(fileName);
        if (in == null) {
            throw new FileNotFoundException(fileName);
        }
        try {
            properties.load(in);
        } finally {
            in.close();
        }
    }

    /** Logs the names of the settings read (not their values, which may be secrets). */
    public static void debugProperties(Properties properties) {
        Logger.getLogger(Util.class.getName()).fine("Key manager settings: " + properties.keySet());
    }
}
