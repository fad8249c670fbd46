/*
 * Supplies simplified Chinese (zh_CN) text for a wizard's navigation controls as a
 * java.util.ListResourceBundle. String constants name the lookup keys, and a static two-column
 * table pairs each key with its localized text. getContents hands that table to the
 * ListResourceBundle machinery, which reads it when a key is first looked up, so callers fetch
 * text through ResourceBundle lookups with these constants and the table must hold a row for each
 * key they use.
 */
package com.ibm.psw.wcl.nls;

public class WizardResources_zh_CN extends java.util.ListResourceBundle {

  /**
   * Base name for ResourceBundle.getBundle; with a zh_CN locale the lookup appends the _zh_CN
   * suffix and resolves to this class, and keys not found here fall back to the parent bundles of
   * the same family.
   */
  public static final java.lang.String BUNDLENAME = "com.ibm.psw.wcl.nls.WizardResources";

  /**
   * Controls come in groups of three keys: the visible label, then an FDATITLE and an FDATEXT
   * entry that the table fills with longer descriptive text; lookups match the string value of a
   * constant, not the constant's name.
   */
  public static final java.lang.String TEXT_BACK_BUTTON = "TEXT_BACK_BUTTON";
  public static final java.lang.String TEXT_FDATITLE_BACK_BUTTON = "TEXT_FDATITLE_BACK_BUTTON";
  public static final java.lang.String TEXT_FDATEXT_BACK_BUTTON = "TEXT_FDATEXT_BACK_BUTTON";

  public static final java.lang.String TEXT_NEXT_BUTTON = "TEXT_NEXT_BUTTON";
  public static final java.lang.String TEXT_FDATITLE_NEXT_BUTTON = "TEXT_FDATITLE_NEXT_BUTTON";
  public static final java.lang.String TEXT_FDATEXT_NEXT_BUTTON = "TEXT_FDATEXT_NEXT_BUTTON";

  public static final java.lang.String TEXT_FINISH_BUTTON = "TEXT_FINISH_BUTTON";
  public static final java.lang.String TEXT_FDATITLE_FINISH_BUTTON = "TEXT_FDATITLE_FINISH_BUTTON";
  public static final java.lang.String TEXT_FDATEXT_FINISH_BUTTON = "TEXT_FDATEXT_FINISH_BUTTON";

  public static final java.lang.String TEXT_EXIT_BUTTON = "TEXT_EXIT_BUTTON";
  public static final java.lang.String TEXT_FDATITLE_EXIT_BUTTON = "TEXT_FDATITLE_EXIT_BUTTON";
  public static final java.lang.String TEXT_FDATEXT_EXIT_BUTTON = "TEXT_FDATEXT_EXIT_BUTTON";

  public static final java.lang.String TEXT_OK_BUTTON = "TEXT_OK_BUTTON";
  public static final java.lang.String TEXT_FDATITLE_OK_BUTTON = "TEXT_FDATITLE_OK_BUTTON";
  public static final java.lang.String TEXT_FDATEXT_OK_BUTTON = "TEXT_FDATEXT_OK_BUTTON";

  public static final java.lang.String TEXT_CANCEL_BUTTON = "TEXT_CANCEL_BUTTON";
  public static final java.lang.String TEXT_FDATITLE_CANCEL_BUTTON = "TEXT_FDATITLE_BCANCEL_BUTTON";
  public static final java.lang.String TEXT_FDATEXT_CANCEL_BUTTON = "TEXT_FDATEXT_CANCEL_BUTTON";

  public static final String TEXT_STEP_BUTTON = "TEXT_STEP_BUTTON";
  public static final String TEXT_FDATITLE_STEP_BUTTON = "TEXT_FDATITLE_STEP_BUTTON";
  public static final String TEXT_FDATEXT_STEP_BUTTON = "TEXT_FDATEXT_STEP_BUTTON";

  /**
   * The step list has only FDATITLE and FDATEXT keys, with no short label key of its own.
   */
  public static final String TEXT_FDATITLE_STEP_LIST = "TEXT_FDATITLE_STEP_LIST";
  public static final String TEXT_FDATEXT_STEP_LIST = "TEXT_FDATEXT_STEP_LIST";

  private static final Object[][] contents_ = {
    {TEXT_BACK_BUTTON, "< \u4e0a\u4e00\u6b65"},
    {TEXT_FDATITLE_BACK_BUTTON, "\u201c\u4e0a\u4e00\u6b65\u201d\u6309\u94ae"},
    {TEXT_FDATEXT_BACK_BUTTON, "\u5355\u51fb\u6b64\u6309\u94ae\uff0c\u8f6c\u5230\u4e0a\u4e00\u6b65\u3002\u5c06\u4fdd\u5b58\u60a8\u5728\u8fd9\u4e00\u6b65\u4e2d\u5df2\u8f93\u5165\u7684\u6570\u636e\u3002"},
    {TEXT_NEXT_BUTTON, "\u4e0b\u4e00\u6b65 >"},
    {TEXT_FDATITLE_NEXT_BUTTON, "\u201c\u4e0b\u4e00\u6b65\u201d\u6309\u94ae"},
    {TEXT_FDATEXT_NEXT_BUTTON, "\u5355\u51fb\u6b64\u6309\u94ae\uff0c\u8f6c\u5230\u4e0b\u4e00\u6b65\u3002\u5c06\u4fdd\u5b58\u60a8\u5728\u8fd9\u4e00\u6b65\u4e2d\u5df2\u8f93\u5165\u7684\u6570\u636e\u3002"},
    {TEXT_FINISH_BUTTON, "\u5b8c\u6210"},
    {TEXT_FDATITLE_FINISH_BUTTON, "\u201c\u5b8c\u6210\u201d\u6309\u94ae"},
    {TEXT_FDATEXT_FINISH_BUTTON, "\u5355\u51fb\u6b64\u6309\u94ae\uff0c\u8f93\u5165\u5e76\u4fdd\u5b58\u5411\u5bfc\u7684\u6570\u636e\u3002\u53e6\u5916\uff0c\u5355\u51fb\u6b64\u6309\u94ae\u5c06\u5173\u95ed\u5411\u5bfc\u7a97\u53e3\u3002"},
    {TEXT_EXIT_BUTTON, "\u53d6\u6d88"},
    {TEXT_FDATITLE_EXIT_BUTTON, "\u201c\u53d6\u6d88\u201d\u6309\u94ae"},
    {TEXT_FDATEXT_EXIT_BUTTON, "\u53d6\u6d88\u5411\u5bfc \uff0d \u5355\u51fb\u6b64\u6309\u94ae\u9000\u51fa\u5411\u5bfc\u800c\u4e0d\u8f93\u5165\u6216\u4fdd\u5b58\u6570\u636e\u3002"},
    {TEXT_OK_BUTTON, "\u786e\u5b9a"},
    {TEXT_FDATITLE_OK_BUTTON, "\u201c\u786e\u5b9a\u201d\u6309\u94ae"},
    {TEXT_FDATEXT_OK_BUTTON, "\u5355\u51fb\u6b64\u6309\u94ae\uff0c\u8f6c\u5230\u4e0b\u4e00\u6b65\u3002\u5c06\u4fdd\u5b58\u60a8\u5728\u8fd9\u4e00\u6b65\u4e2d\u5df2\u8f93\u5165\u7684\u6570\u636e\u3002"},
    {TEXT_CANCEL_BUTTON, "\u53d6\u6d88"},
    {TEXT_FDATITLE_CANCEL_BUTTON, "\u201c\u53d6\u6d88\u201d\u6309\u94ae"},
    {TEXT_FDATEXT_CANCEL_BUTTON, "\u5355\u51fb\u6b64\u6309\u94ae\uff0c\u8f6c\u5230\u4e0a\u4e00\u6b65\u3002\u5c06\u4fdd\u5b58\u60a8\u5728\u8fd9\u4e00\u6b65\u4e2d\u5df2\u8f93\u5165\u7684\u6570\u636e\u3002"},
    {TEXT_STEP_BUTTON, "\u6267\u884c"},
    {TEXT_FDATITLE_STEP_BUTTON, "\u201c\u6267\u884c\u201d\u6309\u94ae"},
    {TEXT_FDATEXT_STEP_BUTTON, "\u5355\u51fb\u6b64\u6309\u94ae\uff0c\u8f6c\u5230\u5df2\u5728\u4e0b\u62c9\u5217\u8868\u4e2d\u9009\u5b9a\u7684\u6b65\u9aa4\u3002"},
    {TEXT_FDATITLE_STEP_LIST, "\u6b65\u9aa4\u5217\u8868"},
    {TEXT_FDATEXT_STEP_LIST, "\u9009\u62e9\u5e0c\u671b\u8f6c\u5230\u7684\u6b65\u9aa4\u5e76\u5355\u51fb\u201c\u6267\u884c\u201d\u6309\u94ae\u3002"},
    {"", ""}
  };

/**
 * Returns the static array itself rather than a copy, so a caller that changes its rows changes
 * the text seen by every bundle instance built from it afterwards.
 */
public java.lang.Object[][] getContents() {
    return contents_;
}

}
