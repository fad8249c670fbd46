/*
 * Supplies the zh_TW text for the tree bundle. Public constants name the keys for labels, FDA
 * title/text pairs and image alt tags, and getContents returns the table that ListResourceBundle
 * loads into a map on first lookup. ResourceBundle.getBundle selects this class for the base name
 * in BUNDLENAME with a zh_TW locale. A key not found here is searched for in the parent bundle,
 * and getString throws MissingResourceException only if no bundle in that chain has it.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * getBundle instantiates this class through its implicit public no-argument constructor, so that
 * constructor must stay available.
 */
public class WclTreeResources_zh_TW extends ListResourceBundle {

  /*
   * Fully qualified bundle name
   */
  public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclTreeResources";
  /**
   * Every key constant's value equals its own identifier, so the string passed to getString
   * matches the constant name exactly.
   */
  public static final String TEXT_ACTIONS_GO_BUTTON            = "TEXT_ACTIONS_GO_BUTTON";

  // FDA strings
  public static final String FDA_TITLE_EXPAND_BRANCH           = "FDA_TITLE_EXPAND_BRANCH";
  /**
   * The FDA keys come in TITLE/TEXT pairs for six features: EXPAND_BRANCH, COLLAPSE_BRANCH,
   * EXPAND_ALL, COLLAPSE_ALL, ACTIONS and ACTIONS_GO_BUTTON. The table below fills both halves of
   * every pair.
   */
  public static final String FDA_TEXT_EXPAND_BRANCH            = "FDA_TEXT_EXPAND_BRANCH";
  public static final String FDA_TITLE_COLLAPSE_BRANCH         = "FDA_TITLE_COLLAPSE_BRANCH";
  public static final String FDA_TEXT_COLLAPSE_BRANCH          = "FDA_TEXT_COLLAPSE_BRANCH";
  public static final String FDA_TITLE_EXPAND_ALL              = "FDA_TITLE_EXPAND_ALL";
  public static final String FDA_TEXT_EXPAND_ALL               = "FDA_TEXT_EXPAND_ALL";
  public static final String FDA_TITLE_COLLAPSE_ALL            = "FDA_TITLE_COLLAPSE_ALL";
  public static final String FDA_TEXT_COLLAPSE_ALL             = "FDA_TEXT_COLLAPSE_ALL";
  public static final String FDA_TITLE_ACTIONS                 = "FDA_TITLE_ACTIONS";
  public static final String FDA_TEXT_ACTIONS                  = "FDA_TEXT_ACTIONS";
  public static final String FDA_TITLE_ACTIONS_GO_BUTTON       = "FDA_TITLE_ACTIONS_GO_BUTTON";
  public static final String FDA_TEXT_ACTIONS_GO_BUTTON        = "FDA_TEXT_ACTIONS_GO_BUTTON";

  // ALT tags
  public static final String TREE_ACTIONS_SELECT_HIDDEN_LABEL  = "TREE_ACTIONS_SELECT_HIDDEN_LABEL";
  /**
   * The ALT_TAG_IMAGE_* keys form three opposing pairs: collapsed and expanded, collapse all and
   * expand all, node selected and unselected. Each key has its own row below.
   */
  public static final String ALT_TAG_IMAGE_COLLAPSED           = "ALT_TAG_IMAGE_COLLAPSED";
  public static final String ALT_TAG_IMAGE_EXPANDED            = "ALT_TAG_IMAGE_EXPANDED";
  public static final String ALT_TAG_IMAGE_COLLAPSE_ALL_TREE   = "ALT_TAG_IMAGE_COLLAPSE_ALL_TREE";
  public static final String ALT_TAG_IMAGE_EXPAND_ALL_TREE     = "ALT_TAG_IMAGE_EXPAND_ALL_TREE";
  public static final String ALT_TAG_IMAGE_NODE_SELECTED       = "ALT_TAG_IMAGE_NODE_SELECTED";
  public static final String ALT_TAG_IMAGE_NODE_UNSELECTED     = "ALT_TAG_IMAGE_NODE_UNSELECTED";


  /**
   * Override ListResourceBundle's getContents().
   */
  public Object[][] getContents() {
    // Returns the shared static array itself; ListResourceBundle reads it once to build its lookup
    // map and rejects any null key or value with a NullPointerException.
    return contents_;
  }

  /**
   * Each of the 20 key constants has exactly one row, ordered as the constants are declared. The
   * final pair maps an empty-string key to an empty value. Row order has no effect on lookup.
   */
  private static final Object[][] contents_ = {
    {TEXT_ACTIONS_GO_BUTTON,             "\u57f7\u884c"},
    // FDA strings
    {FDA_TITLE_EXPAND_BRANCH,            "\u5c55\u958b\u5206\u652f"},
    {FDA_TEXT_EXPAND_BRANCH,             "\u7576\u65b9\u6846\u586b\u6eff\u6642\uff08\u6216\u5be6\u5fc3\uff09\uff0c\u8868\u793a\u5df2\u6536\u5408\u6a39\u72c0\u5206\u652f\u3002\u6309\u4e00\u4e0b\u65b9\u6846\u53ef\u5c55\u958b\u5206\u652f\uff0c\u4e26\u986f\u793a\u7279\u5b9a\u7fa4\u7d44\u4e2d\u7684\u6240\u6709\u9805\u76ee\u3002"},
    {FDA_TITLE_COLLAPSE_BRANCH,          "\u6536\u5408\u5206\u652f"},
    {FDA_TEXT_COLLAPSE_BRANCH,           "\u7576\u65b9\u6846\u7a7a\u767d\u6642\uff08\u6216\u7a7a\u5fc3\uff09\uff0c\u8868\u793a\u5df2\u5c55\u958b\u6a39\u72c0\u5206\u652f\u3002\u6309\u4e00\u4e0b\u65b9\u6846\u53ef\u6536\u5408\u5206\u652f\uff0c\u4e26\u96b1\u85cf\u7279\u5b9a\u7fa4\u7d44\u4e2d\u7684\u6240\u6709\u9805\u76ee\u3002"},
    {FDA_TITLE_EXPAND_ALL,               "\u5168\u90e8\u5c55\u958b"},
    {FDA_TEXT_EXPAND_ALL,                "\u6309\u4e00\u4e0b\u53ef\u5c55\u958b\u6240\u6709\u6a39\u72c0\u8def\u5f91\u3002"},
    {FDA_TITLE_COLLAPSE_ALL,             "\u5168\u90e8\u6536\u5408"},
    {FDA_TEXT_COLLAPSE_ALL,              "\u6309\u4e00\u4e0b\u53ef\u6536\u5408\u6240\u6709\u6a39\u72c0\u8def\u5f91\u3002"},
    {FDA_TITLE_ACTIONS,                  "\u52d5\u4f5c\u6e05\u55ae"},
    {FDA_TEXT_ACTIONS,                   "\u9019\u662f\u52d5\u4f5c\u7684\u6e05\u55ae\u3002\u9078\u53d6\u52d5\u4f5c\u4e4b\u5f8c\uff0c\u8acb\u6309\u4e00\u4e0b\u300c\u57f7\u884c\u300d\u6309\u9215\u3002"},
    {FDA_TITLE_ACTIONS_GO_BUTTON,        "\u57f7\u884c\u6309\u9215"},
    {FDA_TEXT_ACTIONS_GO_BUTTON,         "\u6309\u4e00\u4e0b\u6b64\u6309\u9215\u4ee5\u57f7\u884c\u4e0b\u62c9\u6e05\u55ae\u4e2d\u9078\u53d6\u7684\u52d5\u4f5c\u3002"},
    {TREE_ACTIONS_SELECT_HIDDEN_LABEL,   "\u6a39\u72c0\u52d5\u4f5c"},
    {ALT_TAG_IMAGE_COLLAPSED,            "\u5c55\u958b"},
    {ALT_TAG_IMAGE_EXPANDED,             "\u6536\u5408"},
    {ALT_TAG_IMAGE_COLLAPSE_ALL_TREE,    "\u6536\u5408\u6240\u6709\u8def\u5f91"},
    {ALT_TAG_IMAGE_EXPAND_ALL_TREE,      "\u5c55\u958b\u6240\u6709\u8def\u5f91"},
    {ALT_TAG_IMAGE_NODE_SELECTED,        "\u9078\u5b9a\u7684\u9805\u76ee"},
    {ALT_TAG_IMAGE_NODE_UNSELECTED,      "\u672a\u9078\u53d6"},
    {"",                                 ""}
  };
}
