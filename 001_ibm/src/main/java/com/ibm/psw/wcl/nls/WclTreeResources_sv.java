/*
 * Supplies Swedish text for the tree widget keys as a java.util.ListResourceBundle. The "_sv"
 * suffix on the BUNDLENAME base name lets ResourceBundle.getBundle select it for a Swedish locale.
 * The key constants are the same set as in WclTreeResources_ro, each holding its own name, and
 * contents_ pairs each key with its translation for getContents to return.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclTreeResources_sv extends ListResourceBundle
{
	public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclTreeResources";
	/**
	 * The value "Gå" is shared with FDA_TITLE_ACTIONS_GO_BUTTON and is the button named in the
	 * FDA_TEXT_ACTIONS sentence, so renaming the button means changing all three rows.
	 */
	public static final String TEXT_ACTIONS_GO_BUTTON = "TEXT_ACTIONS_GO_BUTTON";
	/**
	 * Title and text keys come in pairs for each control: a short heading and a longer help
	 * sentence. A new control needs both constants and both rows in contents_.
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
	public static final String ALT_TAG_IMAGE_COLLAPSED = "ALT_TAG_IMAGE_COLLAPSED";
	public static final String ALT_TAG_IMAGE_EXPANDED = "ALT_TAG_IMAGE_EXPANDED";
	public static final String ALT_TAG_IMAGE_COLLAPSE_ALL_TREE = "ALT_TAG_IMAGE_COLLAPSE_ALL_TREE";
	public static final String ALT_TAG_IMAGE_EXPAND_ALL_TREE = "ALT_TAG_IMAGE_EXPAND_ALL_TREE";
	public static final String ALT_TAG_IMAGE_NODE_SELECTED = "ALT_TAG_IMAGE_NODE_SELECTED";
	public static final String ALT_TAG_IMAGE_NODE_UNSELECTED = "ALT_TAG_IMAGE_NODE_UNSELECTED";

	/**
	 * Each row is a {key, value} array. The superclass reads the rows once into its lookup table,
	 * so a lookup by a key absent here finds nothing in this bundle.
	 */
	private static final Object[][] contents_ =
	{
		{ TEXT_ACTIONS_GO_BUTTON, "Gå" },
		{ FDA_TITLE_EXPAND_BRANCH, "Visa gren" },
		{ FDA_TEXT_EXPAND_BRANCH,
			"När den här rutan är ifylld betyder det att trädgrenen döljs. Klicka på rutan om du vill se grenen samt alla objekt i en viss grupp. " },
		{ FDA_TITLE_COLLAPSE_BRANCH, "Dölj gren" },
		{ FDA_TEXT_COLLAPSE_BRANCH,
			"När den här rutan är tom betyder det att trädgrenen visas. Klicka på rutan om du vill dölja grenen samt alla objekt i en viss grupp. " },
		{ FDA_TITLE_EXPAND_ALL, "Visa alla" },
		{ FDA_TEXT_EXPAND_ALL, "Visar alla trädgrenar. " },
		{ FDA_TITLE_COLLAPSE_ALL, "Dölj alla" },
		{ FDA_TEXT_COLLAPSE_ALL, "Döljer alla trädgrenar. " },
		{ FDA_TITLE_ACTIONS, "Åtgärder" },
		{ FDA_TEXT_ACTIONS,
			"Det här är en lista över åtgärder. När du har valt en åtgärd klickar du på knappen Gå." },
		{ FDA_TITLE_ACTIONS_GO_BUTTON, "Gå" },
		{ FDA_TEXT_ACTIONS_GO_BUTTON,
			"Klicka på den här knappen om du vill utföra åtgärden i listrutan. " },
		{ ALT_TAG_IMAGE_COLLAPSED, "Visa" },
		{ ALT_TAG_IMAGE_EXPANDED, "Dölj" },
		{ ALT_TAG_IMAGE_COLLAPSE_ALL_TREE, "Dölj alla träd" },
		{ ALT_TAG_IMAGE_EXPAND_ALL_TREE, "Visa alla träd" },
		{ ALT_TAG_IMAGE_NODE_SELECTED, "Markerat" },
		{ ALT_TAG_IMAGE_NODE_UNSELECTED, "Omarkerat" },
		{ "", "" } };

	/**
	 * getContents
	 * @return Object[][]
	 */
	public Object[][] getContents()
	{
		// Hands back the static array itself rather than a copy.
		return contents_;
	}

}
