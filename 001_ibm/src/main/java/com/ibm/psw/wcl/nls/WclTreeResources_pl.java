/*
 * Holds the Polish strings for a tree control: expand and collapse texts, an action list with its
 * go button, and image alt texts for node states. All values live in contents_, and getBundle
 * finds this class by adding "_pl" to BUNDLENAME. A key missing here falls back to a parent bundle
 * if one is loaded; otherwise getString throws MissingResourceException.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclTreeResources_pl extends ListResourceBundle {
	public static final String BUNDLENAME         = "com.ibm.psw.wcl.nls.WclTreeResources";
	
	/**
	 * Every constant holds the same text as its name, so renaming a key means changing the string,
	 * its row in contents_ and every caller together.
	 */
	public static final String TEXT_ACTIONS_GO_BUTTON = "TEXT_ACTIONS_GO_BUTTON";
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
	public static final String ALT_TAG_IMAGE_COLLAPSED = "ALT_TAG_IMAGE_COLLAPSED";
	public static final String ALT_TAG_IMAGE_EXPANDED = "ALT_TAG_IMAGE_EXPANDED";	
	public static final String ALT_TAG_IMAGE_COLLAPSE_ALL_TREE = "ALT_TAG_IMAGE_COLLAPSE_ALL_TREE";	
	public static final String ALT_TAG_IMAGE_EXPAND_ALL_TREE = "ALT_TAG_IMAGE_EXPAND_ALL_TREE";		
	public static final String ALT_TAG_IMAGE_NODE_SELECTED = "ALT_TAG_IMAGE_NODE_SELECTED";
	public static final String ALT_TAG_IMAGE_NODE_UNSELECTED = "ALT_TAG_IMAGE_NODE_UNSELECTED";	
	
	/**
	 * Each row is a key followed by its Polish value. FDA_TEXT_ rows hold full sentences, while
	 * TEXT_ and ALT_TAG_ rows hold short labels. The FDA_TEXT_ACTIONS sentence names the button by
	 * the value given to TEXT_ACTIONS_GO_BUTTON, so the two should change together.
	 */
	private static final Object[][] contents_ = {
		{TEXT_ACTIONS_GO_BUTTON , "Wykonaj"},
		{FDA_TITLE_EXPAND_BRANCH , "Rozwiń gałąź"},
		{FDA_TEXT_EXPAND_BRANCH , "Pole wypełnione lub jednolite wskazuje, że gałąź drzewa jest zwinięta. Kliknij to pole, aby rozwinąć gałąź i wyświetlić wszystkie elementy z danej grupy."},
		{FDA_TITLE_COLLAPSE_BRANCH , "Zwiń gałąź"},
		{FDA_TEXT_COLLAPSE_BRANCH , "Pole puste wskazuje, że gałąź drzewa jest rozwinięta. Kliknij to pole, aby zwinąć gałąź i ukryć wszystkie elementy z danej grupy."},
		{FDA_TITLE_EXPAND_ALL , "Rozwiń wszystko"},
		{FDA_TEXT_EXPAND_ALL , "Kliknij, aby rozwinąć wszystkie ścieżki drzewa."},
		{FDA_TITLE_COLLAPSE_ALL , "Zwiń wszystko"},
		{FDA_TEXT_COLLAPSE_ALL , "Kliknij, aby zwinąć wszystkie ścieżki drzewa."},
		{FDA_TITLE_ACTIONS , "Lista akcji"},
		{FDA_TEXT_ACTIONS , "To jest lista akcji. Po wybraniu akcji kliknij przycisk Wykonaj."},
		{FDA_TITLE_ACTIONS_GO_BUTTON , "Przycisk Wykonaj"},
		{FDA_TEXT_ACTIONS_GO_BUTTON , "Kliknij ten przycisk, aby wykonać akcję wybraną z listy rozwijanej."},
		{TREE_ACTIONS_SELECT_HIDDEN_LABEL , "Akcje obsługi drzewa"},
		{ALT_TAG_IMAGE_COLLAPSED , "Rozwiń"},
		{ALT_TAG_IMAGE_EXPANDED , "Zwiń"},
		{ALT_TAG_IMAGE_COLLAPSE_ALL_TREE, "Zwiń wszystkie ścieżki"},
		{ALT_TAG_IMAGE_EXPAND_ALL_TREE, "Rozwiń wszystkie ścieżki"},
		{ALT_TAG_IMAGE_NODE_SELECTED, "Wybrano"},
		{ALT_TAG_IMAGE_NODE_UNSELECTED, "Nie wybrano"},
		{ "", ""}
	};

	/**
	 * Must stay public with no arguments, because ResourceBundle.getBundle creates the bundle by
	 * reflection.
	 */
	public WclTreeResources_pl() {}
	public Object[][] getContents() {
	 	return contents_;
	}
}
