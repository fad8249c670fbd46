/*
 * Holds the Hungarian texts for the tree control as a ListResourceBundle. The constants name the
 * keys, and getContents returns the static table that ResourceBundle reads by key. The texts fall
 * into three groups: the Go button label and the hidden label of the actions selector; FDA
 * title/text pairs for each tree control; and alternate texts for the branch, whole-tree and
 * node-selection images.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclTreeResources_hu extends ListResourceBundle {

    /**
     * This is the base name passed to ResourceBundle.getBundle. With a Hungarian locale the _hu
     * suffix added to it resolves to this class.
     */
    public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclTreeResources";
    
    
    public static final String TEXT_ACTIONS_GO_BUTTON = "TEXT_ACTIONS_GO_BUTTON";
    /**
     * FDA keys come in title/text pairs, one pair per control. The controls are branch expand,
     * branch collapse, expand all, collapse all, the action list and its Go button.
     */
    public static final String FDA_TITLE_EXPAND_BRANCH="FDA_TITLE_EXPAND_BRANCH";
  	public static final String FDA_TEXT_EXPAND_BRANCH="FDA_TEXT_EXPAND_BRANCH";
	public static final String FDA_TITLE_COLLAPSE_BRANCH="FDA_TITLE_COLLAPSE_BRANCH";
  	public static final String FDA_TEXT_COLLAPSE_BRANCH="FDA_TEXT_COLLAPSE_BRANCH";
  	public static final String FDA_TITLE_EXPAND_ALL="FDA_TITLE_EXPAND_ALL";
  	public static final String FDA_TEXT_EXPAND_ALL="FDA_TEXT_EXPAND_ALL";
  	public static final String FDA_TITLE_COLLAPSE_ALL="FDA_TITLE_COLLAPSE_ALL";
  	public static final String FDA_TEXT_COLLAPSE_ALL="FDA_TEXT_COLLAPSE_ALL";
  	public static final String FDA_TITLE_ACTIONS="FDA_TITLE_ACTIONS";
  	public static final String FDA_TEXT_ACTIONS="FDA_TEXT_ACTIONS";
	public static final String FDA_TITLE_ACTIONS_GO_BUTTON="FDA_TITLE_ACTIONS_GO_BUTTON";
  	public static final String FDA_TEXT_ACTIONS_GO_BUTTON="FDA_TEXT_ACTIONS_GO_BUTTON";
  	
  	public static final String TREE_ACTIONS_SELECT_HIDDEN_LABEL  = "TREE_ACTIONS_SELECT_HIDDEN_LABEL";
  	
  	/**
  	 * Alt-text keys for the branch image, one for each of its two states.
  	 */
  	public static final String ALT_TAG_IMAGE_COLLAPSED = "ALT_TAG_IMAGE_COLLAPSED";
  	public static final String ALT_TAG_IMAGE_EXPANDED = "ALT_TAG_IMAGE_EXPANDED";

  	/**
  	 * Alt-text keys for the two whole-tree images.
  	 */
  	public static final String ALT_TAG_IMAGE_COLLAPSE_ALL_TREE = "ALT_TAG_IMAGE_COLLAPSE_ALL_TREE";
  	public static final String ALT_TAG_IMAGE_EXPAND_ALL_TREE = "ALT_TAG_IMAGE_EXPAND_ALL_TREE";
  	
  	/**
  	 * Alt-text keys for a node's two selection states.
  	 */
  	public static final String ALT_TAG_IMAGE_NODE_SELECTED = "ALT_TAG_IMAGE_NODE_SELECTED";
  	public static final String ALT_TAG_IMAGE_NODE_UNSELECTED = "ALT_TAG_IMAGE_NODE_UNSELECTED";
  	
    /**
     * Returns the static table itself, not a copy, so a change to its rows through this reference
     * alters contents_ for every holder.
     */
    public Object[][] getContents() {
        return contents_;
    }


    /**
     * The FDA_TEXT_ACTIONS text contains the same word as the TEXT_ACTIONS_GO_BUTTON label, so
     * renaming the button means editing both rows. The closing row binds an empty key to an empty
     * text.
     */
    private static final Object[][] contents_ = {

		{TEXT_ACTIONS_GO_BUTTON, "Mehet"},
		{FDA_TITLE_EXPAND_BRANCH,"\u00c1g kibont\u00e1sa"},
		{FDA_TEXT_EXPAND_BRANCH,
			"Ha a mez\u0151 ki van t\u00f6ltve, azt jelzi, hogy a fa \u00e1ga be van z\u00e1rva. A mez\u0151re kattintva kibonthatja az \u00e1gat, \u00e9s megjelen\u00edtheti az adott csoport \u00f6sszes elem\u00e9t."},
		{FDA_TITLE_COLLAPSE_BRANCH,"\u00c1g bez\u00e1r\u00e1sa"},
		{FDA_TEXT_COLLAPSE_BRANCH,
			"Ha a mez\u0151 \u00fcres, azt jelzi, hogy a fa \u00e1ga ki van bontva. A mez\u0151re kattintva bez\u00e1rhatja az \u00e1gat, elrejtve az adott csoport \u00f6sszes elem\u00e9t."},
		{FDA_TITLE_EXPAND_ALL,"\u00d6sszes kibont\u00e1sa"},
		{FDA_TEXT_EXPAND_ALL,
			"Ide kattintva kibonthatja a fastrukt\u00fara minden \u00fatvonal\u00e1t."},
		{FDA_TITLE_COLLAPSE_ALL,"\u00d6sszes bez\u00e1r\u00e1sa"},
		{FDA_TEXT_COLLAPSE_ALL,
			"Ide kattintva bez\u00e1rhatja a fastrukt\u00fara minden \u00fatvonal\u00e1t."},
		{FDA_TITLE_ACTIONS,"M\u0171veletek list\u00e1ja"},
  	    {FDA_TEXT_ACTIONS,
			"Ez a m\u0171veletek list\u00e1ja. A k\u00edv\u00e1nt m\u0171velet kiv\u00e1laszt\u00e1sa ut\u00e1n kattintson a Mehet gombra. "},
		{FDA_TITLE_ACTIONS_GO_BUTTON,"Mehet gomb"},
		{FDA_TEXT_ACTIONS_GO_BUTTON,"A gombra kattintva v\u00e9grehajthatja a leg\u00f6rd\u00fcl\u0151 list\u00e1n kiv\u00e1lasztott m\u0171veletet."},
		{TREE_ACTIONS_SELECT_HIDDEN_LABEL, "Fastrukt\u00fara m\u0171veletei"},
		{ALT_TAG_IMAGE_COLLAPSED,"Kibont\u00e1s"},
		{ALT_TAG_IMAGE_EXPANDED,"Bez\u00e1r\u00e1s"},
		{ALT_TAG_IMAGE_COLLAPSE_ALL_TREE,"\u00d6sszes \u00fatvonal bez\u00e1r\u00e1sa"},
		{ALT_TAG_IMAGE_EXPAND_ALL_TREE,"\u00d6sszes \u00fatvonal kibont\u00e1sa"},
		{ALT_TAG_IMAGE_NODE_SELECTED, "Kiv\u00e1lasztva"},
		{ALT_TAG_IMAGE_NODE_UNSELECTED, "Nincs kiv\u00e1lasztva"},
        {"",""}};


}
