/*
 * Supplies Turkish strings for the skin chooser as a ListResourceBundle. Each public constant is a
 * lookup key whose text equals its own name, and getContents hands the key/value table to
 * ResourceBundle, which indexes it once and serves getString calls from that index.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclSkinChooserResources_tr extends ListResourceBundle {

    /**
     * Base name passed to ResourceBundle.getBundle; the _tr class suffix is what lets a Turkish
     * locale resolve to this class.
     */
    public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclSkinChooserResources";

    public static final String TEXT_COMBOBOX_LABEL = "TEXT_COMBOBOX_LABEL";

    public static final String TEXT_PREVIEW_LABEL = "TEXT_PREVIEW_LABEL";

    public static final String FDA_TITLE_COMBOBOX = "FDA_TITLE_COMBOBOX";

    public static final String FDA_TEXT_COMBOBOX = "FDA_TEXT_COMBOBOX";

    public static final String TEXT_BASE_SKIN_NAME = "TEXT_BASE_SKIN_NAME";

    public static final String TEXT_TUNGSTEN_SKIN_NAME = "TEXT_TUNGSTEN_SKIN_NAME";

    public static final String TEXT_SAGE_SKIN_NAME = "TEXT_SAGE_SKIN_NAME";

    public Object[][] getContents() {
        return contents_;
    }

    private static final Object[][] contents_ = {
        {TEXT_COMBOBOX_LABEL, "Tema Seç"},
        {TEXT_PREVIEW_LABEL, "Tema Önizlemesi"},
        {FDA_TITLE_COMBOBOX, "Temalar"},
        {FDA_TEXT_COMBOBOX, "Temayı önizlemek için aşağı açılır listeden bir tema adı seçin."},
        {TEXT_BASE_SKIN_NAME, "Varsayılan"},
        {TEXT_TUNGSTEN_SKIN_NAME, "Kurumsal-Mavi"},
        {TEXT_SAGE_SKIN_NAME, "Kurumsal-Yeşil"},
        {"", ""}        
    };

}
