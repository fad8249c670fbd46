// Stand-in for the portal's message code (com.ibm.wps.util.MessageCode): a message id with the key of
// its text in a resource bundle.
package com.ibm.wps.util;

public class MessageCode {
    private final String id;
    private final String resource;
    private final String key;
    private final ClassLoader loader;

    public MessageCode(String id, String resource, String key, ClassLoader loader) {
        this.id = id;
        this.resource = resource;
        this.key = key;
        this.loader = loader;
    }

    public String toString() {
        String text = key;
        try {
            text = java.util.ResourceBundle.getBundle(resource, java.util.Locale.getDefault(), loader).getString(key);
        } catch (java.util.MissingResourceException e) {
        }
        return id + ": " + text;
    }
}
