/*
 * Supplies the simplified-Chinese (zh_CN) strings for a step-by-step wizard's buttons, step list
 * and step-status images. The public String constants are lookup keys, and the private table pairs
 * each key with its translated text. Because this class is a ListResourceBundle,
 * java.util.ResourceBundle reads that table through getContents and answers getString calls from
 * it, so callers pass the key constants rather than the text.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by appending the locale suffix to the base name, so
 * the class name must stay BUNDLENAME plus "_zh_CN" for the lookup to resolve here.
 */
public class WizardResources_zh_CN extends ListResourceBundle
{
    /**
     * Base name without any locale suffix; passing it to getBundle lets the Java runtime pick this
     * class for zh_CN and fall back to other bundles for other locales.
     */
    public static final String  BUNDLENAME = "com.ibm.psw.wcl.nls.WizardResources";

    // TEXT strings
    public static final String  TEXT_BACK_BUTTON  = "TEXT_BACK_BUTTON"; //$NON-NLS-1$
    /**
     * Each button has three keys: a label, an FDATITLE entry and an FDATEXT entry. All three must
     * have a matching row in contents_, or getString throws MissingResourceException for that key.
     */
    public static final String  TEXT_FDATITLE_BACK_BUTTON = "TEXT_FDATITLE_BACK_BUTTON"; //$NON-NLS-1$
    public static final String  TEXT_FDATEXT_BACK_BUTTON  = "TEXT_FDATEXT_BACK_BUTTON"; //$NON-NLS-1$
    public static final String  TEXT_NEXT_BUTTON = "TEXT_NEXT_BUTTON"; //$NON-NLS-1$
    public static final String  TEXT_FDATITLE_NEXT_BUTTON = "TEXT_FDATITLE_NEXT_BUTTON"; //$NON-NLS-1$
    public static final String  TEXT_FDATEXT_NEXT_BUTTON  = "TEXT_FDATEXT_NEXT_BUTTON"; //$NON-NLS-1$
    public static final String  TEXT_FINISH_BUTTON = "TEXT_FINISH_BUTTON"; //$NON-NLS-1$
    public static final String  TEXT_FDATITLE_FINISH_BUTTON = "TEXT_FDATITLE_FINISH_BUTTON"; //$NON-NLS-1$
    public static final String  TEXT_FDATEXT_FINISH_BUTTON  = "TEXT_FDATEXT_FINISH_BUTTON"; //$NON-NLS-1$
    public static final String  TEXT_EXIT_BUTTON  = "TEXT_EXIT_BUTTON"; //$NON-NLS-1$
    public static final String  TEXT_FDATITLE_EXIT_BUTTON = "TEXT_FDATITLE_EXIT_BUTTON"; //$NON-NLS-1$
    public static final String  TEXT_FDATEXT_EXIT_BUTTON  = "TEXT_FDATEXT_EXIT_BUTTON"; //$NON-NLS-1$
    public static final String  TEXT_OK_BUTTON  = "TEXT_OK_BUTTON"; //$NON-NLS-1$
    public static final String  TEXT_FDATITLE_OK_BUTTON = "TEXT_FDATITLE_OK_BUTTON"; //$NON-NLS-1$
    public static final String  TEXT_FDATEXT_OK_BUTTON  = "TEXT_FDATEXT_OK_BUTTON"; //$NON-NLS-1$
    public static final String  TEXT_CANCEL_BUTTON  = "TEXT_CANCEL_BUTTON"; //$NON-NLS-1$
    public static final String  TEXT_FDATITLE_CANCEL_BUTTON = "TEXT_FDATITLE_BCANCEL_BUTTON"; //$NON-NLS-1$
    public static final String  TEXT_FDATEXT_CANCEL_BUTTON  = "TEXT_FDATEXT_CANCEL_BUTTON"; //$NON-NLS-1$
    /**
     * The STEP button keys and the STEP_LIST keys below belong together: the step list has only
     * FDATITLE and FDATEXT entries and no label key.
     */
    public static final String  TEXT_STEP_BUTTON  = "TEXT_STEP_BUTTON"; //$NON-NLS-1$
    public static final String  TEXT_FDATITLE_STEP_BUTTON = "TEXT_FDATITLE_STEP_BUTTON"; //$NON-NLS-1$
    public static final String  TEXT_FDATEXT_STEP_BUTTON  = "TEXT_FDATEXT_STEP_BUTTON"; //$NON-NLS-1$
    public static final String  TEXT_FDATITLE_STEP_LIST  = "TEXT_FDATITLE_STEP_LIST"; //$NON-NLS-1$
    public static final String  TEXT_FDATEXT_STEP_LIST  = "TEXT_FDATEXT_STEP_LIST"; //$NON-NLS-1$
    
    // ALT tags for images
    public static final String  ALT_TAG_IMAGE_COMPLETED_STEP = "ALT_TAG_IMAGE_COMPLETED_STEP"; //$NON-NLS-1$
    /**
     * Alt-text keys follow the same rule as the text keys: each constant's value is what the table
     * row matches, not the constant's name.
     */
    public static final String  ALT_TAG_IMAGE_CURRENT_STEP = "ALT_TAG_IMAGE_CURRENT_STEP"; //$NON-NLS-1$

    /**
     * Returns the shared static array itself, not a copy. ListResourceBundle builds its key map
     * from this array on first lookup, so later changes to the array are not guaranteed to show
     * up.
     */
    public Object[][] getContents()
    {
        return contents_;
    }

    /**
     * Each row is {String key, value}, and ListResourceBundle rejects a null key or value with
     * NullPointerException when it loads the table. Rows refer to the key constants rather than
     * literals, so changing a constant's value moves its row along with it. The constants are
     * compile-time values, so they are already set when this initializer runs.
     */
    private static final Object[][] contents_ =
    {   
        // TEXT strings
        {   TEXT_BACK_BUTTON, "< \u4e0a\u4e00\u6b65" },
        {   TEXT_FDATITLE_BACK_BUTTON, "\u201c\u4e0a\u4e00\u6b65\u201d\u6309\u94ae" },
        {   TEXT_FDATEXT_BACK_BUTTON, "\u5355\u51fb\u6b64\u6309\u94ae\u53ef\u8f6c\u81f3\u4e0a\u4e00\u4e2a\u6b65\u9aa4\u3002\u5728\u6b64\u6b65\u9aa4\u4e2d\u8f93\u5165\u7684\u6570\u636e\u5c06\u88ab\u4fdd\u5b58\u3002" },
        {   TEXT_NEXT_BUTTON, "\u4e0b\u4e00\u6b65 >" },
        {   TEXT_FDATITLE_NEXT_BUTTON, "\u201c\u4e0b\u4e00\u6b65\u201d\u6309\u94ae" },
        {   TEXT_FDATEXT_NEXT_BUTTON, "\u5355\u51fb\u6b64\u6309\u94ae\u53ef\u8f6c\u81f3\u4e0b\u4e00\u4e2a\u6b65\u9aa4\u3002\u5728\u6b64\u6b65\u9aa4\u4e2d\u8f93\u5165\u7684\u6570\u636e\u5c06\u88ab\u4fdd\u5b58\u3002" },
        {   TEXT_FINISH_BUTTON, "\u5b8c\u6210" },
        {   TEXT_FDATITLE_FINISH_BUTTON, "\u201c\u5b8c\u6210\u201d\u6309\u94ae" },
        {   TEXT_FDATEXT_FINISH_BUTTON, "\u5355\u51fb\u6b64\u6309\u94ae\u53ef\u4e3a\u5411\u5bfc\u8f93\u5165\u5e76\u4fdd\u5b58\u6570\u636e\u3002\u800c\u4e14\uff0c\u5355\u51fb\u6b64\u6309\u94ae\u5c06\u5173\u95ed\u5411\u5bfc\u7a97\u53e3\u3002" },
        {   TEXT_EXIT_BUTTON, "\u53d6\u6d88" },
        {   TEXT_FDATITLE_EXIT_BUTTON, "\u201c\u53d6\u6d88\u201d\u6309\u94ae" },
        {   TEXT_FDATEXT_EXIT_BUTTON, "\u53d6\u6d88\u5411\u5bfc \uff0d \u5355\u51fb\u6b64\u6309\u94ae\u53ef\u9000\u51fa\u5411\u5bfc\u800c\u4e0d\u8f93\u5165\u6216\u4fdd\u5b58\u6570\u636e\u3002" },
        {   TEXT_OK_BUTTON, "\u786e\u5b9a" },
        {   TEXT_FDATITLE_OK_BUTTON, "\u201c\u786e\u5b9a\u201d\u6309\u94ae" },
        {   TEXT_FDATEXT_OK_BUTTON, "\u5355\u51fb\u6b64\u6309\u94ae\u53ef\u8f6c\u81f3\u4e0b\u4e00\u4e2a\u6b65\u9aa4\u3002\u5728\u6b64\u6b65\u9aa4\u4e2d\u8f93\u5165\u7684\u6570\u636e\u5c06\u88ab\u4fdd\u5b58\u3002" },
        {   TEXT_CANCEL_BUTTON, "\u53d6\u6d88" },
        {   TEXT_FDATITLE_CANCEL_BUTTON, "\u201c\u53d6\u6d88\u201d\u6309\u94ae" },
        {   TEXT_FDATEXT_CANCEL_BUTTON, "\u5355\u51fb\u6b64\u6309\u94ae\u53ef\u8f6c\u81f3\u4e0a\u4e00\u4e2a\u6b65\u9aa4\u3002\u5728\u6b64\u6b65\u9aa4\u4e2d\u8f93\u5165\u7684\u6570\u636e\u5c06\u88ab\u4fdd\u5b58\u3002" },
        {   TEXT_STEP_BUTTON, "\u8df3\u8f6c" },
        {   TEXT_FDATITLE_STEP_BUTTON, "\u201c\u8df3\u8f6c\u201d\u6309\u94ae" },
        {   TEXT_FDATEXT_STEP_BUTTON, "\u5355\u51fb\u6b64\u6309\u94ae\u53ef\u8f6c\u81f3\u5728\u4e0b\u62c9\u5217\u8868\u4e2d\u9009\u62e9\u7684\u6b65\u9aa4\u3002" },
        {   TEXT_FDATITLE_STEP_LIST, "\u6b65\u9aa4\u5217\u8868" },
        {   TEXT_FDATEXT_STEP_LIST, "\u9009\u62e9\u60a8\u60f3\u8981\u8f6c\u81f3\u7684\u6b65\u9aa4\u5e76\u5355\u51fb\u201c\u8df3\u8f6c\u201d\u6309\u94ae\u3002" },
         
        // ALT tags for images
        {   ALT_TAG_IMAGE_COMPLETED_STEP, "\u5b8c\u6210\u7684\u6b65\u9aa4" },
        {   ALT_TAG_IMAGE_CURRENT_STEP, "\u5f53\u524d\u6b65\u9aa4" },
                
        {   "", ""  }
    };
}
