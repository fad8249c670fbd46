/*
 * Supplies the Arabic-locale string table for a tree widget as a ListResourceBundle. Twenty public
 * constants each act as a lookup key and also as the first element of a pair in contents_.
 * getContents hands that table to ListResourceBundle, which builds its key-to-value map the first
 * time a key is looked up. Callers load the bundle through ResourceBundle.getBundle with
 * BUNDLENAME and then fetch each string by passing the matching constant.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclTreeResources_ar extends ListResourceBundle
{
  /**
   * Base name for ResourceBundle.getBundle, which adds a locale suffix such as "_ar" to this name
   * and so reaches this class for the Arabic language.
   */
  public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclTreeResources";
  
  /**
   * Each key constant's value is the same text as its name. The table below and every caller must
   * use the same constant. A key missing from this table falls through to any parent bundle and,
   * if no bundle has it, getString throws MissingResourceException.
   */
  public static final String TEXT_ACTIONS_GO_BUTTON = "TEXT_ACTIONS_GO_BUTTON";
  /**
   * Each FDA_TITLE_ key has a matching FDA_TEXT_ key, with the same suffix, in the table.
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
  public static final String TREE_ACTIONS_SELECT_HIDDEN_LABEL = "TREE_ACTIONS_SELECT_HIDDEN_LABEL";
  /**
   * The ALT_TAG_IMAGE_ keys come in pairs, one for each state: collapsed and expanded,
   * collapse-all and expand-all, selected and unselected.
   */
  public static final String ALT_TAG_IMAGE_COLLAPSED = "ALT_TAG_IMAGE_COLLAPSED";
  public static final String ALT_TAG_IMAGE_EXPANDED = "ALT_TAG_IMAGE_EXPANDED";
  public static final String ALT_TAG_IMAGE_COLLAPSE_ALL_TREE = "ALT_TAG_IMAGE_COLLAPSE_ALL_TREE";
  public static final String ALT_TAG_IMAGE_EXPAND_ALL_TREE = "ALT_TAG_IMAGE_EXPAND_ALL_TREE";
  public static final String ALT_TAG_IMAGE_NODE_SELECTED = "ALT_TAG_IMAGE_NODE_SELECTED";
  public static final String ALT_TAG_IMAGE_NODE_UNSELECTED = "ALT_TAG_IMAGE_NODE_UNSELECTED";


  static private final Object[][] contents_ = 
  {
	  	{TEXT_ACTIONS_GO_BUTTON,			"\u0628\u062F\u0621"}, 
	  	{FDA_TITLE_EXPAND_BRANCH,			"\u0639\u0631\u0636 \u0627\u0644\u0641\u0631\u0639"},
	    {FDA_TEXT_EXPAND_BRANCH,          	"\u0639\u0646\u062F \u0645\u0644\u0621 \u0627\u0644\u0645\u0631\u0628\u0639\u060C \u0623\u0648 \u0639\u0646\u062F\u0645\u0627 \u064A\u0643\u0648\u0646 \u0645\u0635\u0645\u062A\u0627\u060C \u0641\u0647\u0630\u0627 \u064A\u0634\u064A\u0631 \u0627\u0644\u0649"+" "+"\u0623\u0646\u0647 \u062A\u0645 \u0637\u064A \u0641\u0631\u0639 \u0645\u0646 "+" "+"\u0627\u0644\u062A\u0633\u0644\u0633\u0644. \u0627\u0636\u063A\u0637 \u0639\u0644\u0649 \u0627\u0644\u0645\u0631\u0628\u0639 \u0644\u0639\u0631\u0636 "+
	    										"\u0627\u0644\u0641\u0631\u0639 \u0648\u0639\u0631\u0636 \u0643\u0644 \u0627\u0644\u0628\u0646\u0648\u062F \u0641\u064A \u0645\u062C\u0645\u0648\u0639\u0629 \u0645\u0639\u064A\u0646\u0629."},
	    {FDA_TITLE_COLLAPSE_BRANCH,        	"\u0637\u064A \u0627\u0644\u0641\u0631\u0639"},
	    {FDA_TEXT_COLLAPSE_BRANCH,          "\u0639\u0646\u062F\u0645\u0627 \u064A\u0643\u0648\u0646 \u0627\u0644\u0645\u0631\u0628\u0639 \u062E\u0627\u0644\u064A\u0627\u060C \u0623\u0648 \u0645\u062C\u0648\u0641\u0627\u060C \u0641\u0647\u0630\u0627 \u064A\u0634\u064A\u0631 \u0627\u0644\u0649"+" "+"\u0623\u0646\u0647"+" "+"\u062A\u0645 \u0639\u0631\u0636 \u0641\u0631\u0639 \u0645\u0646 "+" "+"\u0627\u0644\u062A\u0633\u0644\u0633\u0644."+" "+"\u0627\u0636\u063A\u0637 \u0639\u0644\u0649 \u0627\u0644\u0645\u0631\u0628\u0639 \u0644\u0636\u063A\u0637 "+
                                        "\u0627\u0644\u0641\u0631\u0639 \u0648\u0627\u062E\u0641\u0627\u0621 \u0643\u0644 \u0627\u0644\u0628\u0646\u0648\u062F \u0641\u064A \u0645\u062C\u0645\u0648\u0639\u0629 \u0645\u0639\u064A\u0646\u0629."}, 
	    {FDA_TITLE_EXPAND_ALL,          	"\u0639\u0631\u0636 \u0643\u0644 "},
	    {FDA_TEXT_EXPAND_ALL,         		"\u0627\u0636\u063A\u0637 \u0644\u0639\u0631\u0636"+" "+"\u0643\u0644"+" "+"\u0645\u0633\u0627\u0631\u0627\u062A \u0627\u0644\u062A\u0633\u0644\u0633\u0644."},
	    {FDA_TITLE_COLLAPSE_ALL,          	"\u0637\u064A \u0643\u0644 "},
	    {FDA_TEXT_COLLAPSE_ALL,         	"\u0627\u0636\u063A\u0637 \u0644\u0637\u064A"+" "+"\u0643\u0644"+" "+"\u0645\u0633\u0627\u0631\u0627\u062A \u0627\u0644\u062A\u0633\u0644\u0633\u0644."},
	    {FDA_TITLE_ACTIONS,					"\u0643\u0634\u0641 \u0627\u0644\u062A\u0635\u0631\u0641\u0627\u062A"},
	    {FDA_TEXT_ACTIONS,         			"\u0647\u0630\u0627 \u0643\u0634\u0641 \u0628\u0627\u0644\u062A\u0635\u0631\u0641\u0627\u062A."+" "+
	    										"\u0628\u0639\u062F \u062A\u062D\u062F\u064A\u062F \u062A\u0635\u0631\u0641"+" "+
	    										"\u0627\u0636\u063A\u0637 \u0627\u0644\u0645\u0641\u062A\u0627\u062D"+" "+"\u0628\u062F\u0621."},
	    {FDA_TITLE_ACTIONS_GO_BUTTON,		"\u0627\u0644\u0645\u0641\u062A\u0627\u062D \u0628\u062F\u0621"},
	    {FDA_TEXT_ACTIONS_GO_BUTTON, 		"\u0627\u0636\u063A\u0637"+" "+"\u0647\u0630\u0627 \u0627\u0644\u0645\u0641\u062A\u0627\u062D"+" "+
	    										"\u0644\u062A\u0646\u0641\u064A\u0630 \u0627\u0644\u062A\u0635\u0631\u0641 \u0627\u0644\u0645\u062D\u062F\u062F "+
	    										"\u0641\u064A \u0627\u0644\u0643\u0634\u0641 \u0627\u0644\u0645\u0633\u0642\u0637."},

	    {TREE_ACTIONS_SELECT_HIDDEN_LABEL, "\u062A\u0635\u0631\u0641\u0627\u062A \u0627\u0644\u062A\u0633\u0644\u0633\u0644"},
		{ALT_TAG_IMAGE_COLLAPSED,  			"\u0639\u0631\u0636"},
		{ALT_TAG_IMAGE_EXPANDED, 			"\u0637\u064A"},
		{ALT_TAG_IMAGE_COLLAPSE_ALL_TREE, 	"\u0637\u064A \u0643\u0644"+" "+"\u0627\u0644\u0645\u0633\u0627\u0631\u0627\u062A"},
		{ALT_TAG_IMAGE_EXPAND_ALL_TREE, 	"\u0639\u0631\u0636 \u0643\u0644"+" "+"\u0627\u0644\u0645\u0633\u0627\u0631\u0627\u062A"},
		{ALT_TAG_IMAGE_NODE_SELECTED,		"\u0645\u062D\u062F\u062F"},
		{ALT_TAG_IMAGE_NODE_UNSELECTED,		"\u063A\u064A\u0631"+" "+"\u0645\u062D\u062F\u062F"},
  
  
	    {"", "" }
  };


  /**
   * ResourceBundle.getBundle creates the class through reflection, so this public no-argument
   * constructor is required. The lookup map is not built here; it is built on the first lookup.
   */
  public WclTreeResources_ar ()
  {
    super();
  }
      
  /**
   * ListResourceBundle calls this on the first key lookup or keySet call, not at construction. It
   * returns the static array itself, so every instance reads the same table.
   */
  public Object[][] getContents()
  {
	return contents_;
  }
}
