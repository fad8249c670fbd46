/*
 * Holds the Croatian tree-widget strings as a ListResourceBundle whose getContents returns one
 * static two-column table. ResourceBundle reads that table lazily into its lookup map. The public
 * constants are the keys callers pass to getString, and each one holds its own name as its value.
 * Strings cover the Go button label, paired FDA title and help text for each control, a hidden
 * label for the actions list, and image alt texts.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * Translatable strings associated with the tree-related WCL
 *
 * Croatian translation
 */
public class WclTreeResources_hr extends ListResourceBundle {
  /**
   * This is the base name without the _hr suffix. ResourceBundle.getBundle with this name and a
   * Croatian locale resolves to this class, and keys absent here are looked up in the parent
   * bundle for that base name.
   */
  public final static String BUNDLENAME = "com.ibm.psw.wcl.nls.WclTreeResources";

  // ------------------------------------------------------------
    // List of Button Bar text string constants:
    // ------------------------------------------------------------
    public static final String TEXT_ACTIONS_GO_BUTTON = "TEXT_ACTIONS_GO_BUTTON";
  
  // FDA text strings
  public static final String FDA_TITLE_EXPAND_BRANCH = "FDA_TITLE_EXPAND_BRANCH";
	/**
	 * The FDA keys come in title/text pairs for one control. A constant is only useful if
	 * contents_ has a row for it, or the parent chain does; otherwise getString throws
	 * MissingResourceException.
	 */
	public static final String FDA_TEXT_EXPAND_BRANCH = "FDA_TEXT_EXPAND_BRANCH";
	public static final String FDA_TITLE_COLLAPSE_BRANCH = "FDA_TITLE_COLLAPSE_BRANCH";
	public static final String FDA_TEXT_COLLAPSE_BRANCH = "FDA_TEXT_COLLAPSE_BRANCH";
	
	/**
	 * These expand-all and collapse-all pairs act on the whole tree, unlike the branch pairs
	 * above, which act on one branch.
	 */
	public static final String FDA_TITLE_EXPAND_ALL = "FDA_TITLE_EXPAND_ALL";
	public static final String FDA_TEXT_EXPAND_ALL = "FDA_TEXT_EXPAND_ALL";
	public static final String FDA_TITLE_COLLAPSE_ALL = "FDA_TITLE_COLLAPSE_ALL";
	public static final String FDA_TEXT_COLLAPSE_ALL = "FDA_TEXT_COLLAPSE_ALL";

  /**
   * The help text for the actions list tells the user to click the button labelled "Kreni". That
   * is the value of TEXT_ACTIONS_GO_BUTTON, so renaming the button means editing this text too.
   */
  public static final String FDA_TITLE_ACTIONS = "FDA_TITLE_ACTIONS";
  public static final String FDA_TEXT_ACTIONS = "FDA_TEXT_ACTIONS";
    
  public static final String FDA_TITLE_ACTIONS_GO_BUTTON = "FDA_TITLE_ACTIONS_GO_BUTTON";
  public static final String FDA_TEXT_ACTIONS_GO_BUTTON = "FDA_TEXT_ACTIONS_GO_BUTTON";
    
  // Hidden label for Actions list in the tree
	public static final String TREE_ACTIONS_SELECT_HIDDEN_LABEL = "TREE_ACTIONS_SELECT_HIDDEN_LABEL";

  // Alt tags
 	public static final String ALT_TAG_IMAGE_COLLAPSED =      "ALT_TAG_IMAGE_COLLAPSED";
 	/**
 	 * The collapsed image gets "Proširi" (expand) and the expanded image gets "Sruši" (collapse).
 	 * The alt text names what a click will do, not the current state of the node.
 	 */
 	public static final String ALT_TAG_IMAGE_EXPANDED =       "ALT_TAG_IMAGE_EXPANDED";
 	public static final String ALT_TAG_IMAGE_COLLAPSE_ALL_TREE = "ALT_TAG_IMAGE_COLLAPSE_ALL_TREE";
 	public static final String ALT_TAG_IMAGE_EXPAND_ALL_TREE = "ALT_TAG_IMAGE_EXPAND_ALL_TREE";
 	public static final String ALT_TAG_IMAGE_NODE_SELECTED =  "ALT_TAG_IMAGE_NODE_SELECTED";
 	public static final String ALT_TAG_IMAGE_NODE_UNSELECTED =  "ALT_TAG_IMAGE_NODE_UNSELECTED";
  
    // ------------------------------------------------------------
    // Array of localized String key/value pairs:
    // ------------------------------------------------------------
    public Object[][] getContents() { return contents_; }
    
    /**
     * Rows are {key, value} and are read once into a map keyed by the string. A repeated key would
     * leave only the later row's value. The final row is an empty key with an empty value that no
     * named constant reaches.
     */
    private static final Object[][] contents_ =
	{
       // Text
		{TEXT_ACTIONS_GO_BUTTON, "Kreni"},

	   // FDA
		{FDA_TITLE_EXPAND_BRANCH, "Širenje grane"},
		{FDA_TEXT_EXPAND_BRANCH, "Kada je okvir napunjen, ili čvrst, to znači da je grana stabla srušena. Kliknite na okvir da proširite granu i pokažete sve stavke u određenoj grupi."},
		{FDA_TITLE_COLLAPSE_BRANCH, "Rušenje grane"},
		{FDA_TEXT_COLLAPSE_BRANCH, "Kada je okvir prazan, ili šupalj, to znači da je grana stabla proširena. Kliknite na okvir da srušite granu i sakrijete sve stavke u određenoj grupi."},
		
		{FDA_TITLE_EXPAND_ALL, "Proširi sve"},
		{FDA_TEXT_EXPAND_ALL, "Kliknite da proširite sve staze stabla."},
		{FDA_TITLE_COLLAPSE_ALL, "Sruši sve"},
		{FDA_TEXT_COLLAPSE_ALL, "Kliknite da srušite sve staze stabla."},
		
		{FDA_TITLE_ACTIONS , "Lista akcija"},
		{FDA_TEXT_ACTIONS , "Ovo je lista akcija. Nakon izabiranja akcije kliknite na gumb Kreni."},
		{FDA_TITLE_ACTIONS_GO_BUTTON , "Gumb Kreni"},
		{FDA_TEXT_ACTIONS_GO_BUTTON , "Kliknite na ovaj gumb da izvedete akcije izabrane na  spuštenoj listi."},

		// Hidden label for Actions list in the tree
		{TREE_ACTIONS_SELECT_HIDDEN_LABEL, "Akcije stabla"},

		{ALT_TAG_IMAGE_COLLAPSED, "Proširi"},
 		{ALT_TAG_IMAGE_EXPANDED, "Sruši"},
 		{ALT_TAG_IMAGE_COLLAPSE_ALL_TREE, "Sruši sve staze"},
 		{ALT_TAG_IMAGE_EXPAND_ALL_TREE, "Proširi sve staze"},
 		{ALT_TAG_IMAGE_NODE_SELECTED, "Izabrano"},
 		{ALT_TAG_IMAGE_NODE_UNSELECTED, "Nije izabrano"},
 
        {"", ""} // dummy
	};           
}
