package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * Chinese (China) texts for the tree widget, resolved by ResourceBundle.getBundle from BUNDLENAME
 * for the zh_CN locale.
 */
public class WclTreeResources_zh_CN extends ListResourceBundle {

	/**
	 * The array is read once into the bundle's key map on first lookup. Every constant below needs
	 * a pair there, or a lookup of it falls back to a parent bundle and throws
	 * MissingResourceException if none has it. The closing pair maps the empty key to an empty
	 * string.
	 */
	public Object[][] getContents() {
		return contents_;
	}

	/**
	 * Name of bundle
	 */
	public static final String BUNDLENAME = "com.ibm.psw.wcl.nls." + "WclTreeResources";
	/**
	 * Key for "actions:Go:Button" text - to be translated
	 */
	public static final String TEXT_ACTIONS_GO_BUTTON = "TEXT_ACTIONS_GO_BUTTON";
	/**
	 * Key for expand button FDAs (title and text)
	 */
	public static final String FDA_TITLE_EXPAND_BRANCH = "FDA_TITLE_EXPAND_BRANCH";
	/**
	 * Each FDA title key has a text key beside it. The comment above covers both, and each needs
	 * its own entry in contents_.
	 */
	public static final String FDA_TEXT_EXPAND_BRANCH = "FDA_TEXT_EXPAND_BRANCH";
	/**
	 * Key for collapse button FDAs (title and text)
	 */
	public static final String FDA_TITLE_COLLAPSE_BRANCH = "FDA_TITLE_COLLAPSE_BRANCH";
	public static final String FDA_TEXT_COLLAPSE_BRANCH = "FDA_TEXT_COLLAPSE_BRANCH";
	/**
	 * Key for expand all button FDAs (title and text)
	 */
	public static final String FDA_TITLE_EXPAND_ALL = "FDA_TITLE_EXPAND_ALL";
	public static final String FDA_TEXT_EXPAND_ALL = "FDA_TEXT_EXPAND_ALL";
	/**
	 * Key for collapse all button FDAs (title and text)
	 */
	public static final String FDA_TITLE_COLLAPSE_ALL = "FDA_TITLE_COLLAPSE_ALL";
	public static final String FDA_TEXT_COLLAPSE_ALL = "FDA_TEXT_COLLAPSE_ALL";
	/**
	 * Key for the actions list FDAs (title and text)
	 */
	public static final String FDA_TITLE_ACTIONS = "FDA_TITLE_ACTIONS";
	/**
	 * The value for this key quotes the Go button label, as does FDA_TITLE_ACTIONS_GO_BUTTON. A
	 * change to the TEXT_ACTIONS_GO_BUTTON value must be carried into both.
	 */
	public static final String FDA_TEXT_ACTIONS = "FDA_TEXT_ACTIONS";
	/**
	 * Key for the Actions Go Button FDAs (title and text)
	 */
	public static final String FDA_TITLE_ACTIONS_GO_BUTTON = "FDA_TITLE_ACTIONS_GO_BUTTON";
	public static final String FDA_TEXT_ACTIONS_GO_BUTTON = "FDA_TEXT_ACTIONS_GO_BUTTON";
	/**
	 * Key for hidden text for the actions list for fdas
	 */
	public static final String TREE_ACTIONS_SELECT_HIDDEN_LABEL = "TREE_ACTIONS_SELECT_HIDDEN_LABEL";
	/**
	 * Key to alt text for Collapsed images
	 */
	public static final String ALT_TAG_IMAGE_COLLAPSED = "ALT_TAG_IMAGE_COLLAPSED";
	/**
	 * Key to alt text for Expanded images
	 */
	public static final String ALT_TAG_IMAGE_EXPANDED = "ALT_TAG_IMAGE_EXPANDED";
	/**
	 * Key to alt text for collapse icon in navigation tree
	 */
	public static final String ALT_TAG_IMAGE_COLLAPSE_ALL_TREE = "ALT_TAG_IMAGE_COLLAPSE_ALL_TREE";
	/**
	 * Key to alt text for expand icon in navigation tree
	 */
	public static final String ALT_TAG_IMAGE_EXPAND_ALL_TREE = "ALT_TAG_IMAGE_EXPAND_ALL_TREE";
	/**
	 * Key to alt text for selected icon in navigation tree
	 */
	public static final String ALT_TAG_IMAGE_NODE_SELECTED = "ALT_TAG_IMAGE_NODE_SELECTED";
	/**
	 * Key to alt text for unselected icon in navigation tree
	 */
	public static final String ALT_TAG_IMAGE_NODE_UNSELECTED = "ALT_TAG_IMAGE_NODE_UNSELECTED";
	/**
	 *  Contents
	 */
	private static final Object[][] contents_ = new Object[][] {
			{ WclTreeResources_zh_CN.TEXT_ACTIONS_GO_BUTTON, "执行" },
			{
					WclTreeResources_zh_CN.FDA_TITLE_EXPAND_BRANCH,
					"展开分支" },
			{
					WclTreeResources_zh_CN.FDA_TEXT_EXPAND_BRANCH,
					"此框是填充的或实心的时候，指示树的分支处于折叠状态。单击此框可展开分支并显示特定组中的所有项。" },
			{
					WclTreeResources_zh_CN.FDA_TITLE_COLLAPSE_BRANCH,
					"折叠分支" },
			{
					WclTreeResources_zh_CN.FDA_TEXT_COLLAPSE_BRANCH,
					"此框为空的或空心的时候，指示树的分支处于展开状态。单击此框可折叠分支并隐藏特定组中的所有项。" },
			{
					WclTreeResources_zh_CN.FDA_TITLE_EXPAND_ALL,
					"全部展开" }, { WclTreeResources_zh_CN.FDA_TEXT_EXPAND_ALL, "单击可展开所有树路径。" },
			{
					WclTreeResources_zh_CN.FDA_TITLE_COLLAPSE_ALL,
					"全部折叠" },
			{ WclTreeResources_zh_CN.FDA_TEXT_COLLAPSE_ALL, "单击可折叠所有树路径。" },
			{ WclTreeResources_zh_CN.FDA_TITLE_ACTIONS, "操作列表" },
			{
					WclTreeResources_zh_CN.FDA_TEXT_ACTIONS,
					"这是操作列表。选择操作后单击“执行”按钮。" },
			{
					WclTreeResources_zh_CN.FDA_TITLE_ACTIONS_GO_BUTTON,
					"“执行”按钮" },
			{
					WclTreeResources_zh_CN.FDA_TEXT_ACTIONS_GO_BUTTON,
					"单击此按钮可执行在下拉列表中选择的操作。" },
			{ WclTreeResources_zh_CN.TREE_ACTIONS_SELECT_HIDDEN_LABEL, "树操作" },
			{ WclTreeResources_zh_CN.ALT_TAG_IMAGE_COLLAPSED, "展开" },
			{ WclTreeResources_zh_CN.ALT_TAG_IMAGE_EXPANDED, "折叠" },
			{
					WclTreeResources_zh_CN.ALT_TAG_IMAGE_COLLAPSE_ALL_TREE,
					"折叠所有路径" },
			{
					WclTreeResources_zh_CN.ALT_TAG_IMAGE_EXPAND_ALL_TREE,
					"展开所有路径" },
			{ WclTreeResources_zh_CN.ALT_TAG_IMAGE_NODE_SELECTED, "选中" },
			{ WclTreeResources_zh_CN.ALT_TAG_IMAGE_NODE_UNSELECTED, "未选中" },
			{ "", "" } };
}
