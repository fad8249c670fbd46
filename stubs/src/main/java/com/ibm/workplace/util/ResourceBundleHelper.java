// Stand-in for the collaboration platform's bundle helper (com.ibm.workplace.util): reads a resource bundle.
package com.ibm.workplace.util;

import java.util.ResourceBundle;

public class ResourceBundleHelper {
    private final String name;

    public ResourceBundleHelper(String name) {
        this.name = name;
    }

    public String getString(String key) {
        return ResourceBundle.getBundle(name).getString(key);
    }
}
