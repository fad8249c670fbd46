// Stand-in for the collaboration platform's multi-language helper (com.ibm.workplace.util): the value of
// a key in every locale the bundle has a file for (the base file under the root locale).
package com.ibm.workplace.util;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class MultiLanguageKeyHelper {
    private final String bundle;

    public MultiLanguageKeyHelper(String bundle) {
        this.bundle = bundle;
    }

    public Map getValues(String key) {
        Map values = new LinkedHashMap();
        ResourceBundle.Control exact = ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_DEFAULT);
        Locale[] locales = Locale.getAvailableLocales();
        for (int i = -1; i < locales.length; i++) {
            Locale l = i < 0 ? Locale.ROOT : locales[i];
            try {
                ResourceBundle b = ResourceBundle.getBundle(bundle, l, exact);
                if (b.getLocale().equals(l) && b.containsKey(key)) values.put(l, b.getString(key));
            } catch (MissingResourceException e) {
            }
        }
        return values;
    }
}
