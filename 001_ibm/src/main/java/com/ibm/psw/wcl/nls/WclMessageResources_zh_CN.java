package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * Chinese (China) variant of the WclMessageResources bundle. ResourceBundle.getBundle picks it for
 * the zh_CN locale from the base name in BUNDLENAME, and any key missing here falls back to a
 * parent bundle.
 */
public class WclMessageResources_zh_CN extends ListResourceBundle {

    /**
     * ListResourceBundle reads this array once, on first lookup, and builds its key map from it.
     * Every key and value must therefore be non-null, and a key listed twice keeps only one of its
     * values.
     */
    public Object[][] getContents() {
        return contents_;
    }

    private static final String COPYRIGHT =
        "Licensed Materials-Property of Example Corp\n" +
        "PS for the Web\n" +
        "(C)Copyright Example Corp 2000,2005\n" +
        "All rights reserved\n" +
        "US Govt Users Restricted Rights-Use,duplication,or disclosure " +
        "restricted by GSA ADP Schedule Contract w/Example Corp";

    /** Fully qualified name of bundle (com.ibm. ....)  */
    public static final String CLASS_NAME = "com.ibm.psw.wcl.nls." +
        "WclMessageResources";

    /** Name of bundle  */
    public static final String BUNDLENAME = CLASS_NAME;

    /** Key for error message */
    public static final String ERROR_MSG = "ERROR_MSG";

    /** Key for warning message */
    public static final String WARNING_MSG = "WARNING_MSG";

    /** Key for informational message */
    public static final String INFO_MSG = "INFO_MSG";

    /** Key for unknown message */
    public static final String UNKN_MSG = "UNKN_MSG";

    /** Key for null validation message */
    public static final String VALIDATION_NULL = "VALIDATION_NULL";

    /** Key for range validation message */
    public static final String VALIDATION_RANGE = "VALIDATION_RANGE";

    /** Key for size validation message */
    public static final String VALIDATION_SIZE = "VALIDATION_SIZE";

    /** Key for required validation message */
    public static final String VALIDATION_REQUIRED = "VALIDATION_REQUIRED";

    /** Key for required class validation message */
    public static final String VALIDATION_CLASS = "VALIDATION_CLASS";

    /** Key for the close message text */
    public static final String CLOSE_TEXT = "CLOSE_TEXT";

    /** 
      *  Alt text for error message icon */
    public static final String ERROR_ALT_TEXT = "ERROR_ALT_TEXT";

    /** Alt text for informational message icon */
    public static final String INFO_ALT_TEXT = "INFO_ALT_TEXT";

    /** Alt text for warning message icon */
    public static final String WARNING_ALT_TEXT = "WARNING_ALT_TEXT";
    
    /** Alt text for unknown message icon */
    public static final String UNKNOWN_ALT_TEXT = "UNKNOWN_ALT_TEXT";

    /** Res key to get class type string */
    public static final String CLASS_STRING = "CLASS_STRING";
    /** Res key to get class type number */
    public static final String CLASS_NUMBER = "CLASS_NUMBER";
    /** Res key to get class type int */
    public static final String CLASS_INT = "CLASS_INT";
    /** Res key to get class type double */
    public static final String CLASS_DOUBLE = "CLASS_DOUBLE";

    /** FDA title of the close message link */
    public static final String FDA_TITLE_CLOSE_MSG = "FDA_TITLE_CLOSE_MSG";

    /** FDA text of the close message link */
    public static final String FDA_TEXT_CLOSE_MSG = "FDA_TEXT_CLOSE_MSG";

    /**
     * Each validation text starts with its FWP000nE code. The {0} to {2} placeholders are argument
     * positions, so a translation may move them but must keep their numbers: in VALIDATION_RANGE,
     * {1} stays the lower bound and {2} the upper. The trailing comma is legal Java and adds no
     * entry.
     */
    private static final Object[][] contents_ = new Object[][] {
        {ERROR_MSG, "错误"},
        {WARNING_MSG, "警告"},
        {INFO_MSG, "参考"},
        {UNKN_MSG, "未知"},
        {VALIDATION_NULL,
                "FWP0001E 字段 {0} 中的值不能为空或为空值。"
                },
        {VALIDATION_RANGE,
                "FWP0002E 字段 {0} 中的值必须在范围 {1} 和 {2} 之间。"
                },
        {VALIDATION_SIZE,
                "FWP0003E 字段 {0} 中的值的长度必须在 {1} 和 {2} 之间。"
                },
        {VALIDATION_REQUIRED,
                "FWP0004E 必填字段 {0} 不能为空或为空值。"
                },
        {VALIDATION_CLASS,
                "FWP0005E 字段 {0} 中的值的类类型必须为 {1}。"
                },
        {FDA_TITLE_CLOSE_MSG, "关闭消息" },
        {FDA_TEXT_CLOSE_MSG, "单击此链接可关闭显示的消息。刷新屏幕后，"
                +"其他内容将显示在屏幕上。您不会丢失在此屏幕上输入的任何数据。"},
        {CLOSE_TEXT, "关闭消息"},
        {ERROR_ALT_TEXT, "错误消息图像"},
        {INFO_ALT_TEXT, "参考消息图像"},
        {WARNING_ALT_TEXT, "警告消息图像"},
        {UNKNOWN_ALT_TEXT, "未知消息图像"},
        {CLASS_STRING, "字符串"},
        {CLASS_NUMBER, "数字"},
        {CLASS_INT, "整数"},
        {CLASS_DOUBLE, "双精度数"},
    };

}
