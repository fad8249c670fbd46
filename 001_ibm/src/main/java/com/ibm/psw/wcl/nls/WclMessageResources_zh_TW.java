/*
 * Supplies the zh_TW text for the message bundle. The public String constants are the lookup keys,
 * and getContents hands ListResourceBundle a key/value table that it turns into a map on first
 * lookup. ResourceBundle.getBundle selects this class when asked for the base name in BUNDLENAME
 * with a zh_TW locale, and a key absent here is then searched for in the parent bundle.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle creates this class by reflection, so it relies on the implicit public
 * no-argument constructor; a constructor that takes parameters, with no no-argument one beside it,
 * would stop the bundle from loading.
 */
public class WclMessageResources_zh_TW extends ListResourceBundle {

  private static final String COPYRIGHT = "Licensed Materials-Property of Sample Vendor\nPS for the Web\n(C)Copyright Sample Vendor 2000,2005\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Sample Vendor";
  /**
   * Both constants hold the base name without the _zh_TW suffix, because getBundle appends the
   * locale suffix itself when it picks a class.
   */
  public static final String CLASS_NAME = "com.ibm.psw.wcl.nls.WclMessageResources";
  public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclMessageResources";

  // These are keys to allow the code to find items in the bundle.
  public static final String ERROR_MSG = "ERROR_MSG";
  public static final String WARNING_MSG = "WARNING_MSG";
  public static final String INFO_MSG = "INFO_MSG";
  public static final String UNKN_MSG = "UNKN_MSG";
  /**
   * The VALIDATION_* texts carry MessageFormat-style placeholders. VALIDATION_NULL and
   * VALIDATION_REQUIRED use only {0}, VALIDATION_CLASS uses {0} and {1}, and VALIDATION_RANGE and
   * VALIDATION_SIZE use {0} to {2}, so a formatter must be given that many arguments, in that
   * order.
   */
  public static final String VALIDATION_NULL = "VALIDATION_NULL";
  public static final String VALIDATION_RANGE = "VALIDATION_RANGE";
  public static final String VALIDATION_SIZE = "VALIDATION_SIZE";
  public static final String VALIDATION_REQUIRED = "VALIDATION_REQUIRED";
  public static final String VALIDATION_CLASS = "VALIDATION_CLASS";
  public static final String CLOSE_TEXT = "CLOSE_TEXT";
  public static final String ERROR_ALT_TEXT = "ERROR_ALT_TEXT";
  public static final String INFO_ALT_TEXT = "INFO_ALT_TEXT";
  public static final String WARNING_ALT_TEXT = "WARNING_ALT_TEXT";
  public static final String UNKNOWN_ALT_TEXT = "UNKNOWN_ALT_TEXT";
  public static final String CLASS_STRING = "CLASS_STRING";
  public static final String CLASS_NUMBER = "CLASS_NUMBER";
  public static final String CLASS_INT = "CLASS_INT";
  public static final String CLASS_DOUBLE = "CLASS_DOUBLE";

  // FDA strings.
  public static final String FDA_TITLE_CLOSE_MSG = "FDA_TITLE_CLOSE_MSG";
  public static final String FDA_TEXT_CLOSE_MSG  = "FDA_TEXT_CLOSE_MSG";	
	
  /**
   * Override ListResourceBundles's getContents().
   */
  public Object[][] getContents() {
    // Returns the shared static table itself, not a copy; ListResourceBundle reads it once and
    // throws NullPointerException at that point if any key or value is null.
    return contents_;
  }

  /**
   * Each of the 20 key constants above has exactly one row, and row order does not affect lookup.
   * CLASS_DOUBLE is the only value written wholly in plain ASCII.
   */
  private static final Object[][] contents_ = {
    {ERROR_MSG,              "\u932f\u8aa4"},
    {WARNING_MSG,            "\u8b66\u544a"},
    {INFO_MSG,               "\u53c3\u8003"},
    {UNKN_MSG,               "\u4e0d\u660e"},
    {VALIDATION_NULL,        "FWP0001E \u6b04\u4f4d {0} \u7684\u503c\u4e0d\u80fd\u70ba\u7a7a\u767d\u6216\u7a7a\u503c\u3002"},
    {VALIDATION_RANGE,       "FWP0002E \u6b04\u4f4d {0} \u7684\u503c\u5fc5\u9808\u4ecb\u65bc {1} \u81f3 {2} \u7684\u7bc4\u570d\u5167\u3002"},
    {VALIDATION_SIZE,        "FWP0003E \u6b04\u4f4d {0} \u7684\u503c\u9577\u5ea6\u5fc5\u9808\u4ecb\u65bc {1} \u548c {2} \u4e4b\u9593\u3002"},
    {VALIDATION_REQUIRED,    "FWP0004E \u5fc5\u8981\u6b04\u4f4d {0} \u4e0d\u80fd\u70ba\u7a7a\u767d\u6216\u7a7a\u503c\u3002"},
    {VALIDATION_CLASS,       "FWP0005E \u6b04\u4f4d {0} \u7684\u503c\u5fc5\u9808\u662f\u985e\u5225\u985e\u578b {1}\u3002"},
    {FDA_TITLE_CLOSE_MSG,    "\u95dc\u9589\u8a0a\u606f"},
    {FDA_TEXT_CLOSE_MSG,     "\u6309\u4e00\u4e0b\u6b64\u93c8\u7d50\u53ef\u95dc\u9589\u986f\u793a\u7684\u8a0a\u606f\u3002\u6703\u91cd\u65b0\u6574\u7406\u756b\u9762\uff0c\u4e26\u5e36\u51fa\u756b\u9762\u4e0a\u7684\u5176\u4ed6\u5167\u5bb9\u3002\u60a8\u4e0d\u6703\u907a\u5931\u6b64\u756b\u9762\u6240\u8f38\u5165\u7684\u4efb\u4f55\u8cc7\u6599\u3002"},
    {CLOSE_TEXT,             "\u95dc\u9589\u8a0a\u606f"},
    {ERROR_ALT_TEXT,         "\u932f\u8aa4\u8a0a\u606f\u5f71\u50cf"},
    {INFO_ALT_TEXT,          "\u53c3\u8003\u8a0a\u606f\u5f71\u50cf"},
    {WARNING_ALT_TEXT,       "\u8b66\u544a\u8a0a\u606f\u5f71\u50cf"},
    {UNKNOWN_ALT_TEXT,       "\u4e0d\u660e\u8a0a\u606f\u5f71\u50cf"},
    {CLASS_STRING,           "\u5b57\u4e32"},
    {CLASS_NUMBER,           "\u865f\u78bc"},
    {CLASS_INT,              "\u6574\u6578"},
    {CLASS_DOUBLE,           "Double"}

  };

}
