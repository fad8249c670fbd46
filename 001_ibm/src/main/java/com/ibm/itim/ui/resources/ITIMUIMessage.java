package com.ibm.itim.ui.resources;

import java.io.Serializable;
import java.util.Locale;

/** A message the console keeps for a later page (the sign-on error page, ...): its key, values and bundle. */
public class ITIMUIMessage implements Serializable {

    private final String key;
    private final Object[] tokens;
    private final String bundleName;

    public ITIMUIMessage(String key, Object[] tokens, String bundleName) {
        this.key = key;
        this.tokens = tokens;
        this.bundleName = bundleName;
    }

    /** The message's text in the locale, its values put in. */
    public String getMessage(Locale locale) {
        return NLSUtils.getLocalizedString(locale, bundleName, key, tokens);
    }
}
