/*
 * Supplies Dutch display strings for a tree widget's controls: the branch expand and collapse
 * toggles, the expand-all and collapse-all links, the actions drop-down with its Go button, and
 * alt texts for node images. Each public constant is a key whose string value matches its field
 * name. Callers look up text by passing one of these constants to getString on the bundle this
 * class becomes. ListResourceBundle calls getContents and builds its key map from the pairs in
 * contents_.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclTreeResources_nl extends ListResourceBundle
{
	/**
	 * Base name without the _nl suffix, so ResourceBundle.getBundle with this name and a Dutch
	 * locale resolves to this class and falls back to the parent bundle for any key not listed
	 * here.
	 */
	public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclTreeResources";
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
	 * Returns the shared static array itself rather than a copy; ListResourceBundle reads it when
	 * it first builds its lookup map.
	 */
	public Object[][] getContents() { return contents_; }

	/**
	 * Each row is a {key, text} pair whose key must be a non-null String equal to one of the
	 * constants above, because lookups match the constant's value. To add a text, add both a
	 * constant and a row.
	 */
	private static final Object[][] contents_ = {
		
		{TEXT_ACTIONS_GO_BUTTON, "Go"},
		{FDA_TITLE_EXPAND_BRANCH, "Vertakking uitvouwen"},		
		{FDA_TEXT_EXPAND_BRANCH, "Als dit vakje gevuld is, geeft dat aan dat de vertakking in de structuur is samengevouwen. Klik op het vakje om de vertakking uit te vouwen en alle items van een bepaalde groep af te beelden. "},		
		{FDA_TITLE_COLLAPSE_BRANCH, "Vertakking samenvouwen"},	
		{FDA_TEXT_COLLAPSE_BRANCH, "Als dit vakje leeg is, geeft dat aan dat de vertakking in de structuur is uitgevouwen. Klik op het vakje om de vertakking samen te vouwen en alle items van een bepaalde groep te verbergen."},	
		{FDA_TITLE_EXPAND_ALL, "Alles uitvouwen"},		
		{FDA_TEXT_EXPAND_ALL, "Klik hierop om alle structuurpaden uit te vouwen."},		
		{FDA_TITLE_COLLAPSE_ALL, "Alles samenvouwen"},		
		{FDA_TEXT_COLLAPSE_ALL, "Klik hierop om alle structuurpaden samen te vouwen."}, 
		{FDA_TITLE_ACTIONS, "Lijst van acties"},		
		{FDA_TEXT_ACTIONS, "Dit is een lijst van acties. Klik na het selecteren van een actie op de knop Go."},		
		{FDA_TITLE_ACTIONS_GO_BUTTON, "Knop Go"},		
		{FDA_TEXT_ACTIONS_GO_BUTTON, "Klik op deze knop om de in de vervolgkeuzelijst geselecteerde actie uit te voeren."},
		{TREE_ACTIONS_SELECT_HIDDEN_LABEL, "Structuuracties"},
		{ALT_TAG_IMAGE_COLLAPSED, "Uitvouwen"},
		{ALT_TAG_IMAGE_EXPANDED, "Samenvouwen"},
		{ALT_TAG_IMAGE_COLLAPSE_ALL_TREE, "Alle paden samenvouwen"},
		{ALT_TAG_IMAGE_EXPAND_ALL_TREE, "Alle paden uitvouwen"},
		{ALT_TAG_IMAGE_NODE_SELECTED, "Geselecteerd"},
		{ALT_TAG_IMAGE_NODE_UNSELECTED, "Niet geselecteerd"},
		{"", ""}
	};
}
