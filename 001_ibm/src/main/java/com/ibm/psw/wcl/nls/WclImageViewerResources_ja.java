/*
 * Japanese strings for an image viewer's overview title, go button, and pan, zoom, resize and
 * mouse-mode controls. BUNDLENAME is derived during class initialization by loading the base
 * bundle class through classForName, caching it in classWclImageViewerResources, then taking its
 * name. Static initializers run in textual order, so the cache field is still null when BUNDLENAME
 * is computed. Because that field's declaration has no initializer, it keeps the loaded class
 * afterwards.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclImageViewerResources_ja extends ListResourceBundle {

    public Object[][] getContents() {
        return contents_;
    }
    /**
     * Resolves to the same string as the literal passed to classForName, but loading the base
     * class first means this class fails to initialize when the base class is absent.
     */
    public static final String BUNDLENAME = (WclImageViewerResources_ja.classWclImageViewerResources == null ? (WclImageViewerResources_ja.classWclImageViewerResources = classForName("com.ibm.psw.wcl.nls.WclImageViewerResources"))
            : WclImageViewerResources_ja.classWclImageViewerResources).getName();
    public static final String TEXT_OVERVIEW_TITLE = "TEXT_OVERVIEW_TITLE";
    public static final String BTN_GO = "BTN_GO";
    public static final String ALT_TAG_BTN_GO = "ALT_TAG_BTN_GO";
    public static final String ALT_TAG_PAN_NORTH = "ALT_TAG_PAN_NORTH";
    public static final String ALT_TAG_PAN_SOUTH = "ALT_TAG_PAN_SOUTH";
    public static final String ALT_TAG_PAN_EAST = "ALT_TAG_PAN_EAST";
    public static final String ALT_TAG_PAN_WEST = "ALT_TAG_PAN_WEST";
    public static final String ALT_TAG_PAN_NORTH_EAST = "ALT_TAG_PAN_NORTH_EAST";
    public static final String ALT_TAG_PAN_NORTH_WEST = "ALT_TAG_PAN_NORTH_WEST";
    public static final String ALT_TAG_PAN_SOUTH_EAST = "ALT_TAG_PAN_SOUTH_EAST";
    public static final String ALT_TAG_PAN_SOUTH_WEST = "ALT_TAG_PAN_SOUTH_WEST";
    public static final String ALT_TAG_RESIZE_GRAPPLE = "ALT_TAG_RESIZE_GRAPPLE";
    public static final String ALT_TAG_ZOOM_IN = "ALT_TAG_ZOOM_IN";
    public static final String ALT_TAG_ZOOM_OUT = "ALT_TAG_ZOOM_OUT";
    public static final String ALT_TAG_FIT_TO_VIEWPORT = "ALT_TAG_FIT_TO_VIEWPORT";
    public static final String ALT_TAG_PAN_MOUSE_MODE = "ALT_TAG_PAN_MOUSE_MODE";
    public static final String ALT_TAG_ZOOM_MOUSE_MODE = "ALT_TAG_ZOOM_MOUSE_MODE";
    public static final String ALT_TAG_SELECT_MOUSE_MODE = "ALT_TAG_SELECT_MOUSE_MODE";
    public static final String ALT_TAG_INFO_AREA_TOGGLE = "ALT_TAG_INFO_AREA_TOGGLE";
    

    private static final Object[][] contents_ = { { TEXT_OVERVIEW_TITLE, "概要"}
            ,{BTN_GO, "実行"}
            ,{ALT_TAG_BTN_GO, "選択済みアクションを実行"}
            ,{ALT_TAG_PAN_NORTH, "上へパン"}
            ,{ALT_TAG_PAN_SOUTH, "下へパン"}
            ,{ALT_TAG_PAN_EAST, "右へパン"}
            ,{ALT_TAG_PAN_WEST, "左へパン"}
            ,{ALT_TAG_PAN_NORTH_EAST, "右上へパン"}
            ,{ALT_TAG_PAN_NORTH_WEST, "左上へパン"}
            ,{ALT_TAG_PAN_SOUTH_EAST, "右下へパン"}
            ,{ALT_TAG_PAN_SOUTH_WEST, "左下へパン"}
            ,{ALT_TAG_RESIZE_GRAPPLE, "表示窓のサイズ変更"}
            ,{ALT_TAG_ZOOM_IN, "ズームイン"}
            ,{ALT_TAG_ZOOM_OUT, "ズームアウト"}
            ,{ALT_TAG_FIT_TO_VIEWPORT, "コンテンツを表示窓に収める"}
            ,{ALT_TAG_PAN_MOUSE_MODE, "パン・マウス・モード"}
            ,{ALT_TAG_ZOOM_MOUSE_MODE, "ズーム・マウス・モード"}
            ,{ALT_TAG_SELECT_MOUSE_MODE, "選択マウス・モード"}
            ,{ALT_TAG_INFO_AREA_TOGGLE, "サポート領域の可視性の切り替え"} 
    };

    /**
     * Package-private cache for the base bundle class; adding an initializer here would run after
     * BUNDLENAME's and overwrite the class stored there.
     */
    static Class classWclImageViewerResources;

    /**
     * Field initializers cannot throw checked exceptions, so ClassNotFoundException is turned into
     * an unchecked Error that propagates out of class initialization; only the message is kept,
     * not the cause.
     */
    static Class classForName(String s) {
        try {
            return Class.forName(s);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
