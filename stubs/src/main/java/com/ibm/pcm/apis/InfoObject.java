// Stand-in for the content repository API (com.ibm.pcm.apis): a stored object's id and properties.
package com.ibm.pcm.apis;

import java.util.Properties;

public class InfoObject {
    public String id;
    public final Properties properties = new Properties();

    public String getId() {
        return id;
    }

    public String getProperty(String name) {
        return properties.getProperty(name);
    }

    public String toString() {
        return id + properties;
    }
}
