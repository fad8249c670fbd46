/*
 * Supplies Ukrainian-language strings for a dual-list control as a ListResourceBundle, so
 * ResourceBundle.getBundle picks this class when the requested locale's language is "uk". The
 * public constants give callers the lookup keys, and getContents hands the key/value pairs to
 * ResourceBundle, which builds its own table from them on first lookup. Any key absent here falls
 * through to the parent bundle in the locale chain.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * The class name must stay equal to BUNDLENAME plus the "_uk" suffix, or getBundle will not find
 * it for that language.
 */
public class WclDualListResources_uk extends ListResourceBundle {
    /**
     * Base name without a locale suffix, so passing it to getBundle lets the platform pick this
     * class or a sibling by locale.
     */
    public static final String BUNDLENAME="com.ibm.psw.wcl.nls.WclDualListResources";
    /**
     * Each key constant's value equals its own name, so callers can pass the constant instead of a
     * literal; renaming a value breaks lookups in every locale that uses the old key.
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
     * Returns the shared static array itself, not a copy, so every instance of this bundle sees
     * the same pairs.
     */
    public Object[][] getContents(){
        return contents_;
    }
    /**
     * Each row is {key, localized text}, and the key must be one of the constants above; the final
     * row adds one more pair whose key and value are both empty strings.
     */
    static private final Object[][] contents_ = {
         {TEXT_ADD_BUTTON,"\u0414\u043E\u0434\u0430\u0442\u0438"}
        ,{TEXT_REMOVE_BUTTON,"\u0412\u0438\u0434\u0430\u043B\u0438\u0442\u0438"}
        ,{TEXT_OK_BUTTON,"OK"}
        ,{TEXT_CANCEL_BUTTON,"\u0421\u043A\u0430\u0441\u0443\u0432\u0430\u0442\u0438"}
        ,{FDA_TITLE_ADD_BUTTON,"\u0414\u043E\u0434\u0430\u0442\u0438 \u0435\u043B\u0435\u043C\u0435\u043D\u0442"}
        ,{FDA_TITLE_REMOVE_BUTTON,"\u0412\u0438\u0434\u0430\u043B\u0438\u0442\u0438 \u0435\u043B\u0435\u043C\u0435\u043D\u0442"}
        ,{FDA_TITLE_IMAGE_UP,"\u041F\u0435\u0440\u0435\u043C\u0456\u0441\u0442\u0438\u0442\u0438 \u0432\u0433\u043E\u0440\u0443"}
        ,{FDA_TITLE_IMAGE_DOWN,"\u041F\u0435\u0440\u0435\u043C\u0456\u0441\u0442\u0438\u0442\u0438 \u0432\u043D\u0438\u0437"}
        ,{FDA_TEXT_ADD_BUTTON,"\u041F\u0435\u0440\u0435\u043C\u0456\u0449\u0443\u0454 \u0432\u0438\u0431\u0440\u0430\u043D\u0438\u0439 \u0435\u043B\u0435\u043C\u0435\u043D\u0442 \u0434\u043E \u0456\u043D\u0448\u043E\u0433\u043E \u0441\u043F\u0438\u0441\u043A\u0443."}
        ,{FDA_TEXT_REMOVE_BUTTON,"\u041F\u0435\u0440\u0435\u043C\u0456\u0449\u0443\u0454 \u0432\u0438\u0431\u0440\u0430\u043D\u0438\u0439 \u0435\u043B\u0435\u043C\u0435\u043D\u0442 \u0434\u043E \u0456\u043D\u0448\u043E\u0433\u043E \u0441\u043F\u0438\u0441\u043A\u0443."}
        ,{FDA_TEXT_IMAGE_UP,"\u041F\u0435\u0440\u0435\u043C\u0456\u0449\u0443\u0454 \u0432\u0438\u0431\u0440\u0430\u043D\u0438\u0439 \u0435\u043B\u0435\u043C\u0435\u043D\u0442 \u043D\u0430 \u043E\u0434\u0438\u043D \u0440\u0456\u0432\u0435\u043D\u044C \u0432\u0438\u0449\u0435 \u0443 \u0441\u043F\u0438\u0441\u043A\u0443."}
        ,{FDA_TEXT_IMAGE_DOWN,"\u041F\u0435\u0440\u0435\u043C\u0456\u0449\u0443\u0454 \u0432\u0438\u0431\u0440\u0430\u043D\u0438\u0439 \u0435\u043B\u0435\u043C\u0435\u043D\u0442 \u043D\u0430 \u043E\u0434\u0438\u043D \u0440\u0456\u0432\u0435\u043D\u044C \u043D\u0438\u0436\u0447\u0435 \u0443 \u0441\u043F\u0438\u0441\u043A\u0443."}
        ,{ALT_TAG_IMAGE_UP,"\u0412\u0433\u043E\u0440\u0443"}
        ,{ALT_TAG_IMAGE_DOWN,"\u0412\u043D\u0438\u0437"}
        ,{"",""}
    };
}
