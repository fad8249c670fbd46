/*
 * Japanese strings for a dual-list control with add, remove, move-up and move-down actions;
 * callers use the key constants with a bundle loaded by BUNDLENAME, and ListResourceBundle builds
 * its lookup map from getContents.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclDualListResources_ja extends ListResourceBundle {

    /**
     * Base name shared by all locale variants; getBundle appends the locale suffix, so a Japanese
     * locale resolves to this class.
     */
    public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclDualListResources";
    public static final String TEXT_ADD_BUTTON = "TEXT_ADD_BUTTON";
    public static final String TEXT_REMOVE_BUTTON = "TEXT_REMOVE_BUTTON";
    public static final String TEXT_OK_BUTTON = "TEXT_OK_BUTTON";
    public static final String TEXT_CANCEL_BUTTON = "TEXT_CANCEL_BUTTON";

    /**
     * FDA_TITLE and FDA_TEXT keys come in pairs for each control: a short title plus a
     * one-sentence description of the action.
     */
    public static final String FDA_TITLE_ADD_BUTTON = "FDA_TITLE_ADD_BUTTON";
    public static final String FDA_TITLE_REMOVE_BUTTON = "FDA_TITLE_REMOVE_BUTTON";
    public static final String FDA_TITLE_IMAGE_UP = "FDA_TITLE_IMAGE_UP";
    public static final String FDA_TITLE_IMAGE_DOWN = "FDA_TITLE_IMAGE_DOWN";
    public static final String FDA_TEXT_ADD_BUTTON = "FDA_TEXT_ADD_BUTTON";
    public static final String FDA_TEXT_REMOVE_BUTTON = "FDA_TEXT_REMOVE_BUTTON";
    public static final String FDA_TEXT_IMAGE_UP = "FDA_TEXT_IMAGE_UP";
    public static final String FDA_TEXT_IMAGE_DOWN = "FDA_TEXT_IMAGE_DOWN";
    public static final String ALT_TAG_IMAGE_UP = "ALT_TAG_IMAGE_UP";
    public static final String ALT_TAG_IMAGE_DOWN = "ALT_TAG_IMAGE_DOWN";

    /**
     * When ListResourceBundle builds its map, a null key or value throws NullPointerException and
     * a repeated key keeps the later entry; every constant declared above appears here exactly
     * once.
     */
    private static final Object[][] contents_ = { { TEXT_ADD_BUTTON, "追加" }, 
            { TEXT_REMOVE_BUTTON, "除去" },
            { TEXT_OK_BUTTON, "OK" }, 
            { TEXT_CANCEL_BUTTON, "キャンセル" },
            { FDA_TITLE_ADD_BUTTON, "項目の追加" }, 
            { FDA_TITLE_REMOVE_BUTTON, "項目の除去" },
            { FDA_TITLE_IMAGE_UP, "上に移動" }, 
            { FDA_TITLE_IMAGE_DOWN, "下に移動" },
            { FDA_TEXT_ADD_BUTTON, "選択した項目を他のリストへ移動します。" }, 
            { FDA_TEXT_REMOVE_BUTTON, "選択した項目を他のリストへ移動します。" },
            { FDA_TEXT_IMAGE_UP, "選択した項目をリスト内の 1 レベル上へ移動します。" },
            { FDA_TEXT_IMAGE_DOWN, "選択した項目をリスト内の 1 レベル下へ移動します。" },
            { ALT_TAG_IMAGE_UP, "上へ" }, 
            { ALT_TAG_IMAGE_DOWN, "下へ" }, 
            { "", "" } };

    public Object[][] getContents() {
        return contents_;
    }
}
