/*
 * Supplies the Chinese text for the same tree widget keys as a ListResourceBundle, which getBundle
 * picks by the _zh suffix on BUNDLENAME. Each key constant equals its own name, and getContents
 * hands the key and text rows to ListResourceBundle for lookup.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclTreeResources_zh extends ListResourceBundle
{
  /**
   * Same base name as the other locale variants, so one getBundle call selects among them by
   * locale alone.
   */
  public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclTreeResources";

  /**
   * Key constants repeat those of the Ukrainian bundle; a key with no row here falls through to
   * the parent bundle, or throws MissingResourceException if none has it.
   */
  public static final String TEXT_ACTIONS_GO_BUTTON    = "TEXT_ACTIONS_GO_BUTTON";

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

  public static final String ALT_TAG_IMAGE_COLLAPSED = "ALT_TAG_IMAGE_COLLAPSED";
  public static final String ALT_TAG_IMAGE_EXPANDED = "ALT_TAG_IMAGE_EXPANDED";
  public static final String ALT_TAG_IMAGE_COLLAPSE_ALL_TREE = "ALT_TAG_IMAGE_COLLAPSE_ALL_TREE";
  public static final String ALT_TAG_IMAGE_EXPAND_ALL_TREE = "ALT_TAG_IMAGE_EXPAND_ALL_TREE";
  public static final String ALT_TAG_IMAGE_NODE_SELECTED = "ALT_TAG_IMAGE_NODE_SELECTED";
  public static final String ALT_TAG_IMAGE_NODE_UNSELECTED = "ALT_TAG_IMAGE_NODE_UNSELECTED";

  /**
   * Rows map each key to its Chinese text; ListResourceBundle loads them into a lookup map, so row
   * order does not affect lookups.
   */
  private static final Object[][] contents_ = {
    {TEXT_ACTIONS_GO_BUTTON,"执行"}
    ,
    {FDA_TITLE_EXPAND_BRANCH,"展开分支"}
    ,
    {FDA_TEXT_EXPAND_BRANCH,"当框是满的或是实心的时，它表明树的分支是折叠的。单击此框以展开分支并显示特定组中的所有项。"}
    ,
    {FDA_TITLE_COLLAPSE_BRANCH,"折叠分支"}
    ,
    {FDA_TEXT_COLLAPSE_BRANCH,"当框是空的或是空心的时，它表明树的分支是展开的。单击此框以折叠分支并隐藏特定组中的所有项。"}
    ,
    {FDA_TITLE_EXPAND_ALL,"全部展开"}
    ,
    {FDA_TEXT_EXPAND_ALL,"单击以展开所有树路径。"}
    ,
    {FDA_TITLE_COLLAPSE_ALL,"全部折叠"}
    ,
    {FDA_TEXT_COLLAPSE_ALL,"单击以折叠所有树路径。"}
    ,
    {FDA_TITLE_ACTIONS,"操作列表"}
    ,
    {FDA_TEXT_ACTIONS,"这是操作的列表。选择操作之后单击“执行”按钮。"}
    ,
    {FDA_TITLE_ACTIONS_GO_BUTTON,"“执行”按钮"}
    ,
    {FDA_TEXT_ACTIONS_GO_BUTTON,"单击此按钮执行下拉列表中的所选操作。"}
    ,
    {ALT_TAG_IMAGE_COLLAPSED,"展开"}
    ,
    {ALT_TAG_IMAGE_EXPANDED,"折叠"}
    ,
    {ALT_TAG_IMAGE_COLLAPSE_ALL_TREE,"折叠所有路径"}
    ,
    {ALT_TAG_IMAGE_EXPAND_ALL_TREE,"展开所有路径"}
    ,
    {ALT_TAG_IMAGE_NODE_SELECTED,"已选择的"}
    ,
    {ALT_TAG_IMAGE_NODE_UNSELECTED,"未选择的"}
    ,
    {"",""}
  };

  /**
   * Hands back the static array directly, so a change to its rows affects every instance.
   */
  public Object[][] getContents() {
    return contents_;
  }
}
