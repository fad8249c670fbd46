/*
 * Supplies Russian strings for a tree control: the Go button caption, title and help-text pairs
 * for expanding and collapsing branches or the whole tree and for the actions list and its Go
 * button, a label for the actions selector, and alt text for the tree's images.
 * ResourceBundle.getBundle with the BUNDLENAME base name and a Russian locale loads this class by
 * its _ru suffix, and ListResourceBundle reads the pairs from getContents.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclTreeResources_ru extends ListResourceBundle {

	/**
	 * Base name shared by every locale variant of this bundle; the loader appends the locale
	 * suffix to find this class.
	 */
	public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclTreeResources";

	/**
	 * Each key constant holds a string equal to its own name, so a lookup by the constant and a
	 * lookup by the literal are the same.
	 */
	public static final String TEXT_ACTIONS_GO_BUTTON = "TEXT_ACTIONS_GO_BUTTON";
	/**
	 * FDA_TITLE_ and FDA_TEXT_ keys come in pairs for one control: a short title and a longer
	 * sentence that explains how to use it.
	 */
	public static final String FDA_TITLE_EXPAND_BRANCH = "FDA_TITLE_EXPAND_BRANCH";
	public static final String FDA_TEXT_EXPAND_BRANCH = "FDA_TEXT_EXPAND_BRANCH";
	public static final String FDA_TITLE_COLLAPSE_BRANCH =
		"FDA_TITLE_COLLAPSE_BRANCH";
	public static final String FDA_TEXT_COLLAPSE_BRANCH =
		"FDA_TEXT_COLLAPSE_BRANCH";
	public static final String FDA_TITLE_EXPAND_ALL = "FDA_TITLE_EXPAND_ALL";
	public static final String FDA_TEXT_EXPAND_ALL = "FDA_TEXT_EXPAND_ALL";
	public static final String FDA_TITLE_COLLAPSE_ALL = "FDA_TITLE_COLLAPSE_ALL";
	public static final String FDA_TEXT_COLLAPSE_ALL = "FDA_TEXT_COLLAPSE_ALL";
	public static final String FDA_TITLE_ACTIONS = "FDA_TITLE_ACTIONS";
	public static final String FDA_TEXT_ACTIONS = "FDA_TEXT_ACTIONS";
	public static final String FDA_TITLE_ACTIONS_GO_BUTTON =
		"FDA_TITLE_ACTIONS_GO_BUTTON";
	public static final String FDA_TEXT_ACTIONS_GO_BUTTON =
		"FDA_TEXT_ACTIONS_GO_BUTTON";
	public static final String TREE_ACTIONS_SELECT_HIDDEN_LABEL =
		"TREE_ACTIONS_SELECT_HIDDEN_LABEL";

	/**
	 * Alt text for the collapsed image reads "Expand" and for the expanded image "Collapse", so
	 * each names what a click on it does.
	 */
	public static final String ALT_TAG_IMAGE_COLLAPSED = "ALT_TAG_IMAGE_COLLAPSED";
	public static final String ALT_TAG_IMAGE_EXPANDED = "ALT_TAG_IMAGE_EXPANDED";
	public static final String ALT_TAG_IMAGE_COLLAPSE_ALL_TREE =
		"ALT_TAG_IMAGE_COLLAPSE_ALL_TREE";
	public static final String ALT_TAG_IMAGE_EXPAND_ALL_TREE =
		"ALT_TAG_IMAGE_EXPAND_ALL_TREE";
	public static final String ALT_TAG_IMAGE_NODE_SELECTED =
		"ALT_TAG_IMAGE_NODE_SELECTED";
	public static final String ALT_TAG_IMAGE_NODE_UNSELECTED =
		"ALT_TAG_IMAGE_NODE_UNSELECTED";

	/**
	 * A key absent from this table is looked up in the parent bundle of the same family, and
	 * getString throws MissingResourceException if no bundle has it.
	 */
	static private final Object[][] contents_ =
		{
			{ TEXT_ACTIONS_GO_BUTTON, "Перейти" },
			{ FDA_TITLE_EXPAND_BRANCH, "Развернуть ветвь" },
			{
				FDA_TEXT_EXPAND_BRANCH,
				"Если это поле залито цветом, это значит, что ветвь дерева свернута. Щелкните по полю, чтобы развернуть ветвь и показать все элементы данной группы." },
			{ FDA_TITLE_COLLAPSE_BRANCH, "Свернуть ветвь" },
			{
				FDA_TEXT_COLLAPSE_BRANCH,
				"Если это поле пустое, это значит, что ветвь дерева развернута. Щелкните по полю, чтобы свернуть ветвь и спрятать все элементы данной группы." },
			{ FDA_TITLE_EXPAND_ALL, "Развернуть все" },
			{
				FDA_TEXT_EXPAND_ALL,
				"Щелкните здесь, чтобы развернуть все пути дерева." },
			{ FDA_TITLE_COLLAPSE_ALL, "Свернуть все" },
			{
				FDA_TEXT_COLLAPSE_ALL,
				"Щелкните здесь, чтобы свернуть все пути дерева." },
			{ FDA_TITLE_ACTIONS, "Список действий" },
			{
				FDA_TEXT_ACTIONS,
				"Это - список действий. Выбрав действие, щелкните по кнопке Перейти" },
			{ FDA_TITLE_ACTIONS_GO_BUTTON, "Кнопка Перейти" },
			{
				FDA_TEXT_ACTIONS_GO_BUTTON,
				"Щелкните по этой кнопке, чтобы выполнить действие, выбранное в выпадающем списке." },
			{ TREE_ACTIONS_SELECT_HIDDEN_LABEL, "Действия с деревом" },
			{ ALT_TAG_IMAGE_COLLAPSED, "Развернуть" },
			{ ALT_TAG_IMAGE_EXPANDED, "Свернуть" },
			{ ALT_TAG_IMAGE_COLLAPSE_ALL_TREE, "Свернуть все пути" },
			{ ALT_TAG_IMAGE_EXPAND_ALL_TREE, "Развернуть все пути" },
			{ ALT_TAG_IMAGE_NODE_SELECTED, "Выбрано" },
			{ ALT_TAG_IMAGE_NODE_UNSELECTED, "Не выбрано" },

			{ "", "" }
		};

	/**
	 * Returns the same array on every call; ListResourceBundle reads it once to build its lookup.
	 */
	public Object[][] getContents() {
		return contents_;
	}
}
