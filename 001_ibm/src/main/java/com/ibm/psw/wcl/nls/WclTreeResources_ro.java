/*
 * Supplies Romanian text for a tree widget as a java.util.ListResourceBundle: help titles and
 * texts, a button label and image alt text. The class name is BUNDLENAME plus the "_ro" suffix,
 * which is how ResourceBundle.getBundle picks it for a Romanian locale. Each public constant holds
 * its own name as its value, and that string is the key paired with a translation in contents_,
 * which getContents hands to the superclass.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclTreeResources_ro extends ListResourceBundle
{
	public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclTreeResources";
	/**
	 * Label of the button that runs the chosen action. Its value "Start" is the word the
	 * FDA_TEXT_ACTIONS help sentence tells the user to click, so both rows must change together.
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
	 * The alt texts name the action the image offers, not its state: the collapsed image gets
	 * "Expandare" and the expanded one gets "Restrângere".
	 */
	public static final String ALT_TAG_IMAGE_COLLAPSED = "ALT_TAG_IMAGE_COLLAPSED";
	public static final String ALT_TAG_IMAGE_EXPANDED = "ALT_TAG_IMAGE_EXPANDED";
	public static final String ALT_TAG_IMAGE_COLLAPSE_ALL_TREE = "ALT_TAG_IMAGE_COLLAPSE_ALL_TREE";
	public static final String ALT_TAG_IMAGE_EXPAND_ALL_TREE = "ALT_TAG_IMAGE_EXPAND_ALL_TREE";
	public static final String ALT_TAG_IMAGE_NODE_SELECTED = "ALT_TAG_IMAGE_NODE_SELECTED";
	public static final String ALT_TAG_IMAGE_NODE_UNSELECTED = "ALT_TAG_IMAGE_NODE_UNSELECTED";

	/**
	 * Rows are {key, value} pairs. ListResourceBundle rejects a null key or value with a
	 * NullPointerException when it builds its lookup table.
	 */
	private static final Object[][] contents_ =
	{
		{ TEXT_ACTIONS_GO_BUTTON, "Start" },
		{ FDA_TITLE_EXPAND_BRANCH, "Expandare ramură" },
		{ FDA_TEXT_EXPAND_BRANCH,
			"Când caseta este umplută sau solidă, ea indică faptul că o ramură a arborelui este restrânsă. Faceţi clic pe casetă pentru a expanda ramura şi a arăta toate elementele dintr-un anume grup." },
		{ FDA_TITLE_COLLAPSE_BRANCH, "Restrângere ramură" },
		{ FDA_TEXT_COLLAPSE_BRANCH,
			"Când caseta este liberă sau goală, ea indică faptul că o ramură a arborelui este expandată. Faceţi clic pe casetă pentru a restrânge ramura şi a ascunde toate elementele dintr-un anume grup." },
		{ FDA_TITLE_EXPAND_ALL, "Expandare toate" },
		{ FDA_TEXT_EXPAND_ALL, "Faceţi clic pentru a expanda toate căile arborelui." },
		{ FDA_TITLE_COLLAPSE_ALL, "Restrângere toate" },
		{ FDA_TEXT_COLLAPSE_ALL, "Faceţi clic pentru a restrânge toate căile arborelui." },
		{ FDA_TITLE_ACTIONS, "Listă de acţiuni" },
		{ FDA_TEXT_ACTIONS,
			"Asta e o listă de acţiuni. După selectarea unei acţiuni faceţi clic pe butonul Start." },
		{ FDA_TITLE_ACTIONS_GO_BUTTON, "Butonul Start" },
		{ FDA_TEXT_ACTIONS_GO_BUTTON,
			"Faceţi clic pe acest buton pentru a executa acţiunea selectată în lista derulantă." },
		{ ALT_TAG_IMAGE_COLLAPSED, "Expandare" },
		{ ALT_TAG_IMAGE_EXPANDED, "Restrângere" },
		{ ALT_TAG_IMAGE_COLLAPSE_ALL_TREE, "Restrângere toate căile" },
		{ ALT_TAG_IMAGE_EXPAND_ALL_TREE, "Expandare toate căile" },
		{ ALT_TAG_IMAGE_NODE_SELECTED, "Selectat" },
		{ ALT_TAG_IMAGE_NODE_UNSELECTED, "Neselectat" },
		{ "", "" } };

	/**
	 * getContents
	 * @return Object[][]
	 */
	public Object[][] getContents()
	{
		// Returns the shared static array itself on every call, without copying it.
		return contents_;
	}

}
