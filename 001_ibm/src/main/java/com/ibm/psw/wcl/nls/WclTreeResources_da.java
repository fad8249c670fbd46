/*
 * Supplies Danish text for a tree widget's buttons, help entries and image labels as a
 * ListResourceBundle, pairing each key constant with its translated string.
 * ResourceBundle.getBundle picks this class through its "_da" suffix when the base name is
 * requested for a Danish locale.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclTreeResources_da extends ListResourceBundle
{
	/**
	 * ResourceBundle.getBundle creates the bundle by reflection, so this public no-argument
	 * constructor must stay.
	 */
	public WclTreeResources_da()
	{
	}

	/**
	 * The base name, without a locale suffix, that callers pass to ResourceBundle.getBundle to
	 * reach this family of bundles.
	 */
	static public final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclTreeResources";
	/**
	 * Lookups match on the string value, so each key's text must be identical in every locale's
	 * bundle, or the lookup falls back to a parent bundle.
	 */
	static public final String TEXT_ACTIONS_GO_BUTTON = 	"TEXT_ACTIONS_GO_BUTTON" ;
	
	/**
	 * These keys come in title and text pairs: a short heading and a longer Danish explanation of
	 * the same control.
	 */
	static public final String FDA_TITLE_EXPAND_BRANCH = 	"FDA_TITLE_EXPAND_BRANCH" ;
	static public final String FDA_TEXT_EXPAND_BRANCH = 	"FDA_TEXT_EXPAND_BRANCH" ;
	static public final String FDA_TITLE_COLLAPSE_BRANCH = 	"FDA_TITLE_COLLAPSE_BRANCH" ;
	static public final String FDA_TEXT_COLLAPSE_BRANCH = 	"FDA_TEXT_COLLAPSE_BRANCH" ;
	static public final String FDA_TITLE_EXPAND_ALL = 		"FDA_TITLE_EXPAND_ALL" ;
	static public final String FDA_TEXT_EXPAND_ALL = 		"FDA_TEXT_EXPAND_ALL" ;
	static public final String FDA_TITLE_COLLAPSE_ALL = 	"FDA_TITLE_COLLAPSE_ALL" ;
	static public final String FDA_TEXT_COLLAPSE_ALL = 		"FDA_TEXT_COLLAPSE_ALL" ;
	static public final String FDA_TITLE_ACTIONS = 			"FDA_TITLE_ACTIONS" ;
	static public final String FDA_TEXT_ACTIONS = 			"FDA_TEXT_ACTIONS" ;
	static public final String FDA_TITLE_ACTIONS_GO_BUTTON ="FDA_TITLE_ACTIONS_GO_BUTTON" ;
	static public final String FDA_TEXT_ACTIONS_GO_BUTTON = "FDA_TEXT_ACTIONS_GO_BUTTON" ;
	
	/**
	 * The values for these keys are short one- or two-word labels rather than sentences.
	 */
	static public final String ALT_TAG_IMAGE_COLLAPSED = 			"ALT_TAG_IMAGE_COLLAPSED" ;
	static public final String ALT_TAG_IMAGE_EXPANDED = 			"ALT_TAG_IMAGE_EXPANDED" ;
	static public final String ALT_TAG_IMAGE_COLLAPSE_ALL_TREE = 	"ALT_TAG_IMAGE_COLLAPSE_ALL_TREE" ;
	static public final String ALT_TAG_IMAGE_EXPAND_ALL_TREE = 		"ALT_TAG_IMAGE_EXPAND_ALL_TREE" ;
	static public final String ALT_TAG_IMAGE_NODE_SELECTED = 		"ALT_TAG_IMAGE_NODE_SELECTED" ;
	static public final String ALT_TAG_IMAGE_NODE_UNSELECTED = 		"ALT_TAG_IMAGE_NODE_UNSELECTED" ;
	

	/**
	 * ListResourceBundle calls this to build its key lookup table.
	 */
	public Object[][] getContents()
	{
		return contents_;
	}

	/**
	 * Each row is a {key, value} pair, and the keys all hold strings.
	 */
	static private final Object[][] contents_ = {
			{TEXT_ACTIONS_GO_BUTTON,
					"Udfør"},
			{FDA_TITLE_EXPAND_BRANCH, 
	                	"Udvid niveau"},
			{FDA_TEXT_EXPAND_BRANCH, 
									"Når kassen er udfyldt, er et underniveau skjult. Klik på kassen for at udvide niveauet og få alle elementer i en bestemt gruppe vist."},
			{FDA_TITLE_COLLAPSE_BRANCH, 
	               	 "Skjul niveau"},
			{FDA_TEXT_COLLAPSE_BRANCH, 
						"Når kassen er tom, er et underniveau udvidet. Klik på kassen for at skjule niveauet og alle elementer i en bestemt gruppe."},
			{FDA_TITLE_EXPAND_ALL, 
	               	 "Udvid alle"},
			{FDA_TEXT_EXPAND_ALL, 
									"Klik for at udvide hele træstrukturen."},
			{FDA_TITLE_COLLAPSE_ALL, 
	               	 "Skjul alle"},
			{FDA_TEXT_COLLAPSE_ALL, 
									"Klik for at skjule hele træstrukturen."},
			{FDA_TITLE_ACTIONS, 
	               	 "Oversigt over funktioner"},
			{FDA_TEXT_ACTIONS, 
							"Dette er en oversigt over funktioner. Klik på knappen Udfør, når du har valgt en funktion."},
			{FDA_TITLE_ACTIONS_GO_BUTTON, 
	               	 "Knappen Udfør"},
			{FDA_TEXT_ACTIONS_GO_BUTTON, 
								  "Klik på denne knap for at udføre den valgte funktion på menuen."},
			{ALT_TAG_IMAGE_COLLAPSED, 
								"Udvid"},
			{ALT_TAG_IMAGE_EXPANDED, 
								"Skjul"},
			{ALT_TAG_IMAGE_COLLAPSE_ALL_TREE, 
								"Skjul alle stier"},
			{ALT_TAG_IMAGE_EXPAND_ALL_TREE, 
								"Udvid alle stier"},
			{ALT_TAG_IMAGE_NODE_SELECTED, 
								"Markeret"},
			{ALT_TAG_IMAGE_NODE_UNSELECTED, 
								"Umarkeret"},
			{"", ""},
		};
}
