/*
 * Supplies Hebrew labels and help text for the skin chooser as a ListResourceBundle, which
 * ResourceBundle.getBundle selects for the base name in BUNDLENAME under a Hebrew (iw) locale;
 * each public constant is the lookup key for one contents_ entry.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclSkinChooserResources_iw extends ListResourceBundle {

    public static final String BUNDLENAME     = "com.ibm.psw.wcl.nls.WclSkinChooserResources";
    public static final String TEXT_COMBOBOX_LABEL  = "TEXT_COMBOBOX_LABEL";
    public static final String TEXT_PREVIEW_LABEL   = "TEXT_PREVIEW_LABEL";
    public static final String FDA_TITLE_COMBOBOX   = "FDA_TITLE_COMBOBOX";
    public static final String FDA_TEXT_COMBOBOX    = "FDA_TEXT_COMBOBOX";
    public static final String TEXT_BASE_SKIN_NAME     = "TEXT_BASE_SKIN_NAME";
    public static final String TEXT_TUNGSTEN_SKIN_NAME = "TEXT_TUNGSTEN_SKIN_NAME";
    public static final String TEXT_SAGE_SKIN_NAME = "TEXT_SAGE_SKIN_NAME";

    public Object[][] getContents(){
      return contents_;
    }

    /**
     * The final pair maps an empty key to an empty value, so a lookup with "" finds an entry; the
     * trailing comma after it is legal in a Java array initializer.
     */
    private static final Object[][] contents_ = {
      { TEXT_COMBOBOX_LABEL, "בחירת נושא"},
      { TEXT_PREVIEW_LABEL, "תצוגה מקדימה של נושא"},
      { FDA_TITLE_COMBOBOX, "נושאים"},
      { FDA_TEXT_COMBOBOX, "בחרו שם נושא מהרשימה הנפתחת כדי לצפות בתצוגה מקדימה של הנושא."},
      { TEXT_BASE_SKIN_NAME, "ברירת מחדל"},
      { TEXT_TUNGSTEN_SKIN_NAME, "תאגיד-כחול"},
      { TEXT_SAGE_SKIN_NAME, "תאגיד-ירוק"},
      { "", ""},
    };
}
