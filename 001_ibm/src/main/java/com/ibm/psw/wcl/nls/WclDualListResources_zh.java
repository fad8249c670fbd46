/*
 * Supplies Chinese-language strings for the dual-list control as a ListResourceBundle that
 * ResourceBundle.getBundle selects for the "zh" language. It uses the same keys and the same
 * getContents pattern as the other locale classes of this base name. Missing keys fall back to the
 * parent bundle.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclDualListResources_zh extends ListResourceBundle {
    /**
     * Base bundle name without a suffix; getBundle appends "_zh" to reach this class.
     */
    public static final String BUNDLENAME="com.ibm.psw.wcl.nls.WclDualListResources";
    /**
     * The key values must match those in the other locale bundles, since callers look up one key
     * across all of them.
     */
    public static final String TEXT_ADD_BUTTON="TEXT_ADD_BUTTON";
    public static final String TEXT_REMOVE_BUTTON="TEXT_REMOVE_BUTTON";
    public static final String TEXT_OK_BUTTON="TEXT_OK_BUTTON";
    public static final String TEXT_CANCEL_BUTTON="TEXT_CANCEL_BUTTON";
    public static final String FDA_TITLE_ADD_BUTTON="FDA_TITLE_ADD_BUTTON";
    public static final String FDA_TITLE_REMOVE_BUTTON="FDA_TITLE_REMOVE_BUTTON";
    public static final String FDA_TITLE_IMAGE_UP="FDA_TITLE_IMAGE_UP";
    public static final String FDA_TITLE_IMAGE_DOWN="FDA_TITLE_IMAGE_DOWN";
    public static final String FDA_TEXT_ADD_BUTTON="FDA_TEXT_ADD_BUTTON";
    public static final String FDA_TEXT_REMOVE_BUTTON="FDA_TEXT_REMOVE_BUTTON";
    public static final String FDA_TEXT_IMAGE_UP="FDA_TEXT_IMAGE_UP";
    public static final String FDA_TEXT_IMAGE_DOWN="FDA_TEXT_IMAGE_DOWN";
    public static final String ALT_TAG_IMAGE_UP="ALT_TAG_IMAGE_UP";
    public static final String ALT_TAG_IMAGE_DOWN="ALT_TAG_IMAGE_DOWN";
    /**
     * Hands ResourceBundle the shared static table, with no copy made.
     */
    public Object[][] getContents(){
        return contents_;
    }
    /**
     * Rows are {key, text} pairs; the last row pairs an empty key with an empty value.
     */
    static private final Object[][] contents_ = {
         {TEXT_ADD_BUTTON,"\u6DFB\u52A0"}
        ,{TEXT_REMOVE_BUTTON,"\u5220\u9664"}
        ,{TEXT_OK_BUTTON,"\u786E\u5B9A"}
        ,{TEXT_CANCEL_BUTTON,"\u53D6\u6D88"}
        ,{FDA_TITLE_ADD_BUTTON,"\u6DFB\u52A0\u9879"}
        ,{FDA_TITLE_REMOVE_BUTTON,"\u9664\u53BB\u9879"}
        ,{FDA_TITLE_IMAGE_UP,"\u4E0A\u79FB"}
        ,{FDA_TITLE_IMAGE_DOWN,"\u4E0B\u79FB"}
        ,{FDA_TEXT_ADD_BUTTON,"\u79FB\u52A8\u6240\u9009\u9879\u5230\u5176\u5B83\u5217\u8868\u3002"}
        ,{FDA_TEXT_REMOVE_BUTTON,"\u79FB\u52A8\u6240\u9009\u9879\u5230\u5176\u5B83\u5217\u8868\u3002"}
        ,{FDA_TEXT_IMAGE_UP,"\u5728\u5217\u8868\u4E2D\u5C06\u6240\u9009\u9879\u4E0A\u79FB\u4E00\u4E2A\u7EA7\u522B\u3002"}
        ,{FDA_TEXT_IMAGE_DOWN,"\u5728\u5217\u8868\u4E2D\u5C06\u6240\u9009\u9879\u4E0B\u79FB\u4E00\u4E2A\u7EA7\u522B\u3002"}
        ,{ALT_TAG_IMAGE_UP,"\u5411\u4E0A"}
        ,{ALT_TAG_IMAGE_DOWN,"\u5411\u4E0B"}
        ,{"",""}
    };
}
