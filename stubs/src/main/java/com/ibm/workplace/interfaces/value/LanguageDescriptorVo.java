// Stand-in for the collaboration platform's value objects (com.ibm.workplace.interfaces.value): a title and description in one locale.
package com.ibm.workplace.interfaces.value;

import java.util.Locale;

public class LanguageDescriptorVo implements java.io.Serializable {
    private Locale locale;
    private String title;
    private String description;

    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
