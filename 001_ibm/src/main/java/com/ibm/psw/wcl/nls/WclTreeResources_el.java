/*
 * Supplies Greek display text for a tree component's accessibility help, action list and image alt
 * tags, as a ListResourceBundle. Each key constant's value equals its own name, and getContents
 * returns a static table pairing those keys with Greek strings, which the ResourceBundle machinery
 * reads to answer lookups.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * Greek resource bundle for the tree component.
 */
public class WclTreeResources_el extends ListResourceBundle 
{
	/**
	 * Base bundle name; loading it through ResourceBundle.getBundle for a Greek locale resolves to
	 * this class by its _el suffix.
	 */
	public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclTreeResources";

	/**
	 * Label key for the button that runs the chosen action; because every key's value is its name,
	 * code may look strings up by constant or literal alike.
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
	
	/**
	 * Key for the label of the action selector, as its name says hidden.
	 */
	public static final String TREE_ACTIONS_SELECT_HIDDEN_LABEL = "TREE_ACTIONS_SELECT_HIDDEN_LABEL";
	// Alt tags
	public static final String ALT_TAG_IMAGE_COLLAPSED = "ALT_TAG_IMAGE_COLLAPSED";
	/**
	 * Alt text for the expanded-branch image; its Greek value means collapse, naming the action a
	 * click performs, just as the collapsed image's text means expand.
	 */
	public static final String ALT_TAG_IMAGE_EXPANDED = "ALT_TAG_IMAGE_EXPANDED";
	public static final String ALT_TAG_IMAGE_COLLAPSE_ALL_TREE = "ALT_TAG_IMAGE_COLLAPSE_ALL_TREE";
	public static final String ALT_TAG_IMAGE_EXPAND_ALL_TREE = "ALT_TAG_IMAGE_EXPAND_ALL_TREE";
	public static final String ALT_TAG_IMAGE_NODE_SELECTED = "ALT_TAG_IMAGE_NODE_SELECTED";
	public static final String ALT_TAG_IMAGE_NODE_UNSELECTED = "ALT_TAG_IMAGE_NODE_UNSELECTED";
	
	/**
	 * ListResourceBundle calls this to build its lookup table, so a key missing from the array
	 * here and from any parent bundle makes getString throw MissingResourceException.
	 */
	public Object[][] getContents()
	{
		return contents_;
	}
	
	/**
	 * Key-value pairs, each row a two-element array of key constant then Greek text; adding a
	 * string needs a new constant above and a row here.
	 */
	private static final Object[][] contents_ = new Object[][]{
		{TEXT_ACTIONS_GO_BUTTON, "Μετάβαση"},
		{ FDA_TITLE_EXPAND_BRANCH, "Ανάπτυξη κλάδου" },
		{ FDA_TEXT_EXPAND_BRANCH, "Όταν το πλαίσιο είναι συμπαγές, σημαίνει ότι ένας κόμβος της διακλάδωσης δεν έχει αναπτυχθεί. Επιλέξτε το πλαίσιο για να αναπτυχθεί ο κόμβος ώστε να εμφανίζονται όλα τα στοιχεία στη συγκεκριμένο ομάδα." },
		{ FDA_TITLE_COLLAPSE_BRANCH, "Σύμπτυξη κλάδου" },
		{ FDA_TEXT_COLLAPSE_BRANCH, "Όταν το πλαίσιο είναι κενό, σημαίνει ότι ένας κόμβος της διακλάδωσης έχει αναπτυχθεί. Επιλέξτε το πλαίσιο για να συμπτυχθεί ο κόμβος ώστε να μην εμφανίζονται τα στοιχεία στη συγκεκριμένο ομάδα." },
		{ FDA_TITLE_EXPAND_ALL, "Ανάπτυξη όλων" },
		{ FDA_TEXT_EXPAND_ALL, "Σας επιτρέπει να αναπτύξετε όλους τους κόμβους της διακλάδωσης." },
		{ FDA_TITLE_COLLAPSE_ALL, "Σύμπτυξη όλων" },
		{ FDA_TEXT_COLLAPSE_ALL, "Σας επιτρέπει να συμπτύξετε όλους τους κόμβους της διακλάδωσης." },
		{ FDA_TITLE_ACTIONS, "Λίστα ενεργειών" },
		{ FDA_TEXT_ACTIONS, "Μια λίστα ενεργειών. Αφού επιλέξετε μια ενέργεια, πατήστε το κουμπί Μετάβαση." },
		{ FDA_TITLE_ACTIONS_GO_BUTTON, "Κουμπί Μετάβαση" },
		{ FDA_TEXT_ACTIONS_GO_BUTTON, "Πατήστε αυτό το κουμπί για να εκτελεστεί η ενέργεια που επιλέξατε από τη λίστα. " },					
		{ TREE_ACTIONS_SELECT_HIDDEN_LABEL, "Ενέργειες διακλάδωσης" },
		
		{ ALT_TAG_IMAGE_COLLAPSED, "Ανάπτυξη" },
		{ ALT_TAG_IMAGE_EXPANDED, "Σύμπτυξη" },
		{ ALT_TAG_IMAGE_COLLAPSE_ALL_TREE, "Σύμπτυξη όλων των κόμβων" },
		{ ALT_TAG_IMAGE_EXPAND_ALL_TREE, "Ανάπτυξη όλων των κόμβων" },	
		{ ALT_TAG_IMAGE_NODE_SELECTED, "Επιλεγμένος" },
		{ ALT_TAG_IMAGE_NODE_UNSELECTED, "Μη επιλεγμένος" },

		{"",""}
	};
}
