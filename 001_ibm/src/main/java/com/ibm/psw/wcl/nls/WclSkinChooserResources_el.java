/*
 * Provides Greek strings for the skin chooser keys as a ListResourceBundle. Each public constant
 * equals its own name and serves as a key in contents_. BUNDLENAME gives the base name, which
 * ResourceBundle.getBundle resolves to this class for a Greek locale.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclSkinChooserResources_el extends ListResourceBundle {

    public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclSkinChooserResources";

    public static final String TEXT_COMBOBOX_LABEL = "TEXT_COMBOBOX_LABEL";
    public static final String TEXT_PREVIEW_LABEL = "TEXT_PREVIEW_LABEL";
    public static final String FDA_TITLE_COMBOBOX = "FDA_TITLE_COMBOBOX";
    public static final String FDA_TEXT_COMBOBOX = "FDA_TEXT_COMBOBOX";
    public static final String TEXT_BASE_SKIN_NAME = "TEXT_BASE_SKIN_NAME";
    public static final String TEXT_TUNGSTEN_SKIN_NAME = "TEXT_TUNGSTEN_SKIN_NAME";
    public static final String TEXT_SAGE_SKIN_NAME = "TEXT_SAGE_SKIN_NAME";

    /**
     * Implement a method defined by ListResourceBundle to return
     * list of default resources.
     * @return an array of resources.
     */
    public Object[][] getContents() {
      // Hands back the static array itself, shared by every instance, rather than a copy.
      return contents_;
    }

    /**
     * FDA_TEXT_COMBOBOX joins three literals with +, and the compiler folds them into one constant
     * with nothing inserted between the pieces. The final row maps the empty key to an empty
     * value, so a lookup of "" through this bundle returns an empty string instead of throwing
     * MissingResourceException.
     */
    private static final Object[][] contents_ =
    {
      { TEXT_COMBOBOX_LABEL, "\u0395\u03C0\u03B9\u03BB\u03BF\u03B3\u03AE \u03B8\u03AD\u03BC\u03B1\u03C4\u03BF\u03C2" },
      { TEXT_PREVIEW_LABEL, "\u03A0\u03C1\u03BF\u03b5\u03c0\u03b9\u03C3\u03BA\u03cc\u03c0\u03b7\u03c3\u03b7 \u03b8\u03ad\u03bc\u03b1\u03c4\u03BF\u03C2" },
      { FDA_TITLE_COMBOBOX, "\u0398\u03ad\u03BC\u03b1\u03c4\u03b1" },
      { FDA_TEXT_COMBOBOX, "\u0395\u03c0\u03b9\u03BB\u03AD\u03be\u03c4\u03b5 \u03AD\u03bd\u03B1 \u03b8\u03AD\u03bc\u03b1 \u03b1\u03c0\u03cc \u03c4\u03b7\u03bd \u03b1\u03bd\u03b1\u03c0\u03c4\u03c5\u03C3\u03c3"
         + "\u03cc\u03bc\u03b5\u03bd\u03b7 \u03bb\u03af\u03c3\u03c4\u03b1 \u03b3\u03b9\u03b1 \u03BD\u03B1 \u03b5\u03bc\u03c6\u03b1\u03bd\u03b9\u03c3\u03c4\u03b5\u03af \u03b7 \u03c0\u03c1\u03bf\u03b5\u03c0\u03b9\u03c3\u03ba\u03cc\u03c0\u03b7"
         + "\u03c3\u03ae \u03c4\u03bf\u03c5." },
      { TEXT_BASE_SKIN_NAME, "\u03A0\u03c1\u03bf\u03b5\u03c0\u03b9\u03BB\u03BF\u03b3\u03AE" },
      { TEXT_TUNGSTEN_SKIN_NAME, "\u0395\u03c4\u03B1\u03b9\u03C1\u03b9\u03BA\u03cc-\u039c\u03c0\u03BB\u03b5" },
      { TEXT_SAGE_SKIN_NAME, "\u0395\u03c4\u03B1\u03b9\u03C1\u03b9\u03BA\u03cc-\u03a0\u03c1\u03AC\u03c3\u03b9\u03bd\u03bf" },
      { "", "" }
    };
}
