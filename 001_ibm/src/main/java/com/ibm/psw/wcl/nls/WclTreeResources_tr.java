/*
 * Provides the Turkish text for the tree component: button and list labels, the FDA_ titles and
 * descriptions for expand, collapse and action controls, and the ALT_TAG_ image texts. The key
 * constants and the contents_ table work together, because ListResourceBundle copies the pairs
 * from getContents into a lookup map on first use and then answers getString by exact key match.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclTreeResources_tr extends ListResourceBundle {

    /**
     * Base name for ResourceBundle.getBundle; with a Turkish locale the lookup appends _tr and
     * picks this class, and keys absent here fall back to the parent bundle that getBundle chains
     * in, with MissingResourceException if no bundle has them.
     */
    public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclTreeResources";

    public static final String TEXT_ACTIONS_GO_BUTTON = "TEXT_ACTIONS_GO_BUTTON";

    public static final String FDA_TITLE_EXPAND_BRANCH = "FDA_TITLE_EXPAND_BRANCH";

    public static final String FDA_TEXT_EXPAND_BRANCH = "FDA_TEXT_EXPAND_BRANCH";

    public static final String FDA_TITLE_COLLAPSE_BRANCH = "FDA_TITLE_COLLAPSE_BRANCH";

    public static final String FDA_TEXT_COLLAPSE_BRANCH = "FDA_TEXT_COLLAPSE_BRANCH";

    public static final String FDA_TITLE_EXPAND_ALL = "FDA_TITLE_EXPAND_ALL";

    public static final String FDA_TEXT_EXPAND_ALL = "FDA_TEXT_EXPAND_ALL";

    public static final String FDA_TITLE_COLLAPSE_ALL = "FDA_TITLE_COLLAPSE_ALL";

    public static final String FDA_TEXT_COLLAPSE_ALL = "FDA_TEXT_COLLAPSE_ALL";

    public static final String FDA_TITLE_ACTIONS = "FDA_TITLE_ACTIONS";

    public static final String FDA_TEXT_ACTIONS = "FDA_TEXT_ACTIONS";

    public static final String FDA_TITLE_ACTIONS_GO_BUTTON = "FDA_TITLE_ACTIONS_GO_BUTTON";

    public static final String FDA_TEXT_ACTIONS_GO_BUTTON = "FDA_TEXT_ACTIONS_GO_BUTTON";

    public static final String TREE_ACTIONS_SELECT_HIDDEN_LABEL = "TREE_ACTIONS_SELECT_HIDDEN_LABEL";

    public static final String ALT_TAG_IMAGE_COLLAPSED = "ALT_TAG_IMAGE_COLLAPSED";

    public static final String ALT_TAG_IMAGE_EXPANDED = "ALT_TAG_IMAGE_EXPANDED";

    public static final String ALT_TAG_IMAGE_COLLAPSE_ALL_TREE = "ALT_TAG_IMAGE_COLLAPSE_ALL_TREE";

    public static final String ALT_TAG_IMAGE_EXPAND_ALL_TREE = "ALT_TAG_IMAGE_EXPAND_ALL_TREE";

    public static final String ALT_TAG_IMAGE_NODE_SELECTED = "ALT_TAG_IMAGE_NODE_SELECTED";

    public static final String ALT_TAG_IMAGE_NODE_UNSELECTED = "ALT_TAG_IMAGE_NODE_UNSELECTED";

    /**
     * Called by ListResourceBundle when it builds its lookup map, so the table must hold String
     * keys and non-null values or loading fails with an exception.
     */
    public Object[][] getContents() {
        return contents_;
    }

    /**
     * The order of the pairs has no effect on lookups, and if a key appeared twice the later pair
     * would replace the earlier one in the map. Values are returned exactly as written, including
     * the trailing space in the expand-branch text. The closing pair adds an entry under an empty
     * key, which none of the named constants match.
     */
    private static final Object[][] contents_ = {{TEXT_ACTIONS_GO_BUTTON, "Git"},
            {FDA_TITLE_EXPAND_BRANCH, "Dalı Genişlet"},
            {FDA_TEXT_EXPAND_BRANCH,
             "Kutu dolu olduğunda ağacın bir dalının daraltıldığını gösterir. Dalı genişletmek ve belirli bir gruptaki tüm öğeleri göstermek için kutuyu tıklatın. "},
            {FDA_TITLE_COLLAPSE_BRANCH, "Dalı Daralt"},
            {FDA_TEXT_COLLAPSE_BRANCH,
             "Kutu boş olduğunda ağacın bir dalının genişletildiğini gösterir. Dalı daraltmak ve belirli bir gruptaki tüm öğeleri gizlemek için kutuyu tıklatın."},
            {FDA_TITLE_EXPAND_ALL, "Tümünü Genişlet"},
            {FDA_TEXT_EXPAND_ALL, "Tüm ağaç yollarını genişletmek için tıklatın."},
            {FDA_TITLE_COLLAPSE_ALL, "Tümünü Daralt"},
            {FDA_TEXT_COLLAPSE_ALL, "Ağacın tüm yollarını daraltmak için tıklatın."},
            {FDA_TITLE_ACTIONS, "İşlem Listesi"},
            {FDA_TEXT_ACTIONS, "Bu, işlemlerin bir listesidir. Bir işlemi seçtikten sonra Git düğmesini tıklatın."},
            {FDA_TITLE_ACTIONS_GO_BUTTON, "Git Düğmesi"},
            {FDA_TEXT_ACTIONS_GO_BUTTON,
             "Aşağı açılır listede seçilen işlemi uygulamak için bu düğmeyi tıklatın."},
            {TREE_ACTIONS_SELECT_HIDDEN_LABEL, "Ağaç İşlemleri"},
            {ALT_TAG_IMAGE_COLLAPSED, "Genişlet"},
            {ALT_TAG_IMAGE_EXPANDED, "Daralt"},
            {ALT_TAG_IMAGE_COLLAPSE_ALL_TREE, "Tüm Yolları Daralt"},
            {ALT_TAG_IMAGE_EXPAND_ALL_TREE, "Tüm Yolları Genişlet"},
            {ALT_TAG_IMAGE_NODE_SELECTED, "Seçili"},
            {ALT_TAG_IMAGE_NODE_UNSELECTED, "Seçili Değil"},
            {"","" }
    };

}
