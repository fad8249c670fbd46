/*
 * Supplies the Ukrainian text for a tree widget's control labels, help texts and image alt texts
 * as a ListResourceBundle. Each public constant is a lookup key whose value equals its own name.
 * contents_ pairs each key with its text, and ListResourceBundle reads getContents to build its
 * key-to-text map.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclTreeResources_uk extends ListResourceBundle
{
  /**
   * Base name shared by the locale variants; ResourceBundle.getBundle appends the locale suffix,
   * so a Ukrainian locale resolves to this class.
   */
  public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclTreeResources";

  public static final String TEXT_ACTIONS_GO_BUTTON    = "TEXT_ACTIONS_GO_BUTTON";

  /**
   * Keys come in TITLE and TEXT pairs, one pair per control: a short heading plus a longer
   * explanation for branch expand or collapse, expand or collapse all, the actions list and the Go
   * button.
   */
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

  /**
   * Alt-text keys for the tree images; the collapsed image carries the expand label and the
   * expanded image the collapse label, naming what a click does.
   */
  public static final String ALT_TAG_IMAGE_COLLAPSED = "ALT_TAG_IMAGE_COLLAPSED";
  public static final String ALT_TAG_IMAGE_EXPANDED = "ALT_TAG_IMAGE_EXPANDED";
  public static final String ALT_TAG_IMAGE_COLLAPSE_ALL_TREE = "ALT_TAG_IMAGE_COLLAPSE_ALL_TREE";
  public static final String ALT_TAG_IMAGE_EXPAND_ALL_TREE = "ALT_TAG_IMAGE_EXPAND_ALL_TREE";
  public static final String ALT_TAG_IMAGE_NODE_SELECTED = "ALT_TAG_IMAGE_NODE_SELECTED";
  public static final String ALT_TAG_IMAGE_NODE_UNSELECTED = "ALT_TAG_IMAGE_NODE_UNSELECTED";

  /**
   * A null key or value in any row makes the bundle throw NullPointerException when it loads, and
   * a repeated key keeps only its last text.
   */
  private static final Object[][] contents_ = {
    {TEXT_ACTIONS_GO_BUTTON,"\u0412\u0438\u043A\u043E\u043D\u0430\u0442\u0438"}
    ,
    {FDA_TITLE_EXPAND_BRANCH,"Розгорнути гілку"}
    ,
    {FDA_TEXT_EXPAND_BRANCH,"Коли прямокутник заповнений або суцільний, це означає, що гілка дерева згорнена. Натисніть на прямокутник, щоб розгорнути гілку і показати усі елементи у конкретній групі."}
    ,
    {FDA_TITLE_COLLAPSE_BRANCH,"Згорнути гілку"}
    ,
    {FDA_TEXT_COLLAPSE_BRANCH,"Коли прямокутник порожній або показаний контуром, це означає, що гілка дерева розгорнута. Натисніть на прямокутник, щоб згорнути гілку і сховати усі елементи конкретної групи."}
    ,
    {FDA_TITLE_EXPAND_ALL,"Розгорнути усе"}
    ,
    {FDA_TEXT_EXPAND_ALL,"Натисніть тут, щоб розгорнути усі шляхи дерева."}
    ,
    {FDA_TITLE_COLLAPSE_ALL,"Згорнути усе"}
    ,
    {FDA_TEXT_COLLAPSE_ALL,"Натисніть тут, щоб згорнути усі шляхи дерева."}
    ,
    {FDA_TITLE_ACTIONS,"Список операцій"}
    ,
    {FDA_TEXT_ACTIONS,"Це список операцій. Післі вибору операції натисніть кнопку Виконати."}
    ,
    {FDA_TITLE_ACTIONS_GO_BUTTON,"Кнопка Виконати"}
    ,
    {FDA_TEXT_ACTIONS_GO_BUTTON,"Натисніть цю кнопку, щоб виконати операцію, що вибрана у випадаючому списку."}
    ,
    {ALT_TAG_IMAGE_COLLAPSED,"Розгорнути"}
    ,
    {ALT_TAG_IMAGE_EXPANDED,"Згорнути"}
    ,
    {ALT_TAG_IMAGE_COLLAPSE_ALL_TREE,"Згорнути усі шляхи"}
    ,
    {ALT_TAG_IMAGE_EXPAND_ALL_TREE,"Розгорнути усі шляхи"}
    ,           
    {ALT_TAG_IMAGE_NODE_SELECTED,"Виділені"}
    ,
    {ALT_TAG_IMAGE_NODE_UNSELECTED,"Не виділені"}
    ,
    {"",""}
  };

  /**
   * Returns the static array itself rather than a copy, so every instance shares the same rows.
   */
  public Object[][] getContents() {
    return contents_;
  }
}
