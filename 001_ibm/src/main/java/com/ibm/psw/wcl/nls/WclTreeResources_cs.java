/*
 * Czech-language ListResourceBundle for a tree control: a Go caption, help titles and texts, a
 * hidden label for the action list, and alt text for expand, collapse and selection images. The
 * constants are grouped by use, with FDA title and text keys paired. The contents table maps each
 * constant to its Czech string, and ListResourceBundle turns that table into its lookup map.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclTreeResources_cs extends ListResourceBundle
{


	/**
	 * Base name shared by every locale of this bundle; ResourceBundle.getBundle with it and a
	 * Czech locale selects this class by adding the "_cs" suffix.
	 */
	public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclTreeResources";

	//
	// Constants for each resource
	//

    /////// Text constants

	public static final String TEXT_ACTIONS_GO_BUTTON					= "TEXT_ACTIONS_GO_BUTTON";


    /////// Fdatitle constants

	public static final String FDA_TITLE_EXPAND_BRANCH					= "FDA_TITLE_EXPAND_BRANCH";
	/**
	 * FDA_TITLE and FDA_TEXT constants come in pairs, each pair covering one control, here the
	 * expand-branch box.
	 */
	public static final String FDA_TEXT_EXPAND_BRANCH					= "FDA_TEXT_EXPAND_BRANCH";

	public static final String FDA_TITLE_COLLAPSE_BRANCH					= "FDA_TITLE_COLLAPSE_BRANCH";
	public static final String FDA_TEXT_COLLAPSE_BRANCH					= "FDA_TEXT_COLLAPSE_BRANCH";

	public static final String FDA_TITLE_EXPAND_ALL					= "FDA_TITLE_EXPAND_ALL";
	public static final String FDA_TEXT_EXPAND_ALL					= "FDA_TEXT_EXPAND_ALL";

	public static final String FDA_TITLE_COLLAPSE_ALL					= "FDA_TITLE_COLLAPSE_ALL";
	public static final String FDA_TEXT_COLLAPSE_ALL					= "FDA_TEXT_COLLAPSE_ALL";

	public static final String FDA_TITLE_ACTIONS	= "FDA_TITLE_ACTIONS";
	public static final String FDA_TEXT_ACTIONS		= "FDA_TEXT_ACTIONS";

	public static final String FDA_TITLE_ACTIONS_GO_BUTTON	= "FDA_TITLE_ACTIONS_GO_BUTTON";
	public static final String FDA_TEXT_ACTIONS_GO_BUTTON		= "FDA_TEXT_ACTIONS_GO_BUTTON";

 	/////// Label constants

 	public static final String TREE_ACTIONS_SELECT_HIDDEN_LABEL = "TREE_ACTIONS_SELECT_HIDDEN_LABEL";

    /////// ALT TAG & TITLE constants

	public static final String ALT_TAG_IMAGE_COLLAPSED           = "ALT_TAG_IMAGE_COLLAPSED";
	/**
	 * The collapsed image's alt text reads "Rozbalení" (expanding) and the expanded image's reads
	 * "Sbalení" (collapsing), so each image's alt text names the action a click performs rather
	 * than the current state.
	 */
	public static final String ALT_TAG_IMAGE_EXPANDED           = "ALT_TAG_IMAGE_EXPANDED";

	public static final String ALT_TAG_IMAGE_COLLAPSE_ALL_TREE           = "ALT_TAG_IMAGE_COLLAPSE_ALL_TREE";
	public static final String ALT_TAG_IMAGE_EXPAND_ALL_TREE           = "ALT_TAG_IMAGE_EXPAND_ALL_TREE";

	public static final String ALT_TAG_IMAGE_NODE_SELECTED           = "ALT_TAG_IMAGE_NODE_SELECTED";
	public static final String ALT_TAG_IMAGE_NODE_UNSELECTED           = "ALT_TAG_IMAGE_NODE_UNSELECTED";

	/**
	 * Each row is a two-element array of key and value; every key must be a non-null String, or
	 * ListResourceBundle fails when it builds its map.
	 */
	public Object[][] getContents()
	{
		return contents_;
	}
	/**
	 * Adding a string means adding a constant above and a row here. A key looked up with no row
	 * falls through to any parent bundle, and if none has it, getString throws
	 * MissingResourceException.
	 */
	private static final Object[][] contents_ = {

{TEXT_ACTIONS_GO_BUTTON, "Přejít" },

{FDA_TITLE_EXPAND_BRANCH, "Rozbalení větve" },
{FDA_TEXT_EXPAND_BRANCH, "Když je okénko vyplněné nebo celistvé, znamená to, že větev stromu je sbalená. Klepněte dané na okénko, chcete-li rozbalit větev a zobrazit všechny položky určité skupiny." },

{FDA_TITLE_COLLAPSE_BRANCH, "Sbalit větev" },
{FDA_TEXT_COLLAPSE_BRANCH, "Když je okénko prázdné nebo duté, znamená to, že větev stromu je rozbalená. Klepněte dané na okénko, chcete-li sbalit větev a skrýt všechny položky určité skupiny." },

{FDA_TITLE_EXPAND_ALL, "Rozbalit vše" },
{FDA_TEXT_EXPAND_ALL, "Klepněte sem, chcete-li rozbalit všechny tři cesty." },

{FDA_TITLE_COLLAPSE_ALL, "Sbalit vše" },
{FDA_TEXT_COLLAPSE_ALL, "Klepněte sem, chcete-li sbalit všechny tři cesty." },

{FDA_TITLE_ACTIONS, "Seznam akcí" },
{FDA_TEXT_ACTIONS, "Toto je seznam akcí. Až akci vyberete, klepněte na tlačítko Přejít." },

{FDA_TITLE_ACTIONS_GO_BUTTON, "Tlačítko Přejít" },
{FDA_TEXT_ACTIONS_GO_BUTTON, "Klepněte na toto tlačítko, chcete-li provést akci vybranou v rozbalovacím seznamu." },

{TREE_ACTIONS_SELECT_HIDDEN_LABEL, "Akce stromu" },

{ALT_TAG_IMAGE_COLLAPSED, "Rozbalení" },
{ALT_TAG_IMAGE_EXPANDED, "Sbalení" },

{ALT_TAG_IMAGE_COLLAPSE_ALL_TREE, "Sbalení všech cest" },
{ALT_TAG_IMAGE_EXPAND_ALL_TREE, "Rozbalení všech cest" },

{ALT_TAG_IMAGE_NODE_SELECTED, "Vybráno" },
{ALT_TAG_IMAGE_NODE_UNSELECTED, "Nevybráno" },
{"", ""}

	};

}
