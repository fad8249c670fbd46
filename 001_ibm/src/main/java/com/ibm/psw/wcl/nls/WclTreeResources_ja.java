package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**Resource bundle containing resources used for the (Japanese) NLS-enabled fields and tags in a WclTree.
 * The constants in this class act as keys for each distinct, locale-specific resource used in <code>WclTree</code>.
 * All locale-specific resources are accessed, at runtime, using the keys defined by these constants.
*/
public class WclTreeResources_ja extends ListResourceBundle {

	//******************************************
	// The bundleName.
	//******************************************
	public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclTreeResources";


	//******************************************
	// Constants/keys for the locale-specific resources. 
	//******************************************
	public static final String TEXT_ACTIONS_GO_BUTTON = "TEXT_ACTIONS_GO_BUTTON";

	/**
	 * Each FDA_TITLE_ key has a matching FDA_TEXT_ key: a short title and a longer description for
	 * the same control.
	 */
	public static final String FDA_TITLE_EXPAND_BRANCH = "FDA_TITLE_EXPAND_BRANCH";
	public static final String FDA_TEXT_EXPAND_BRANCH = "FDA_TEXT_EXPAND_BRANCH";

	public static final String FDA_TITLE_COLLAPSE_BRANCH = "FDA_TITLE_COLLAPSE_BRANCH";
	public static final String FDA_TEXT_COLLAPSE_BRANCH = "FDA_TEXT_COLLAPSE_BRANCH";

	public static final String FDA_TITLE_EXPAND_ALL = "FDA_TITLE_EXPAND_ALL";
	public static final String FDA_TEXT_EXPAND_ALL = "FDA_TEXT_EXPAND_ALL";

	public static final String FDA_TITLE_COLLAPSE_ALL = "FDA_TITLE_COLLAPSE_ALL";
	public static final String FDA_TEXT_COLLAPSE_ALL = "FDA_TEXT_COLLAPSE_ALL";

	/**
	 * The action list and its go button each have a title/text pair. TEXT_ACTIONS_GO_BUTTON holds
	 * the visible button label.
	 */
	public static final String FDA_TITLE_ACTIONS = "FDA_TITLE_ACTIONS";
	public static final String FDA_TEXT_ACTIONS = "FDA_TEXT_ACTIONS";
	public static final String FDA_TITLE_ACTIONS_GO_BUTTON = "FDA_TITLE_ACTIONS_GO_BUTTON";
	public static final String FDA_TEXT_ACTIONS_GO_BUTTON = "FDA_TEXT_ACTIONS_GO_BUTTON";
	
	
	// hidden label for the tree actions list (assistive technology purposes)
	public static final String TREE_ACTIONS_SELECT_HIDDEN_LABEL = "TREE_ACTIONS_SELECT_HIDDEN_LABEL"; 
	
	
	// alt tags for images (assistive technology purposes)
	public static final String ALT_TAG_IMAGE_COLLAPSED = "ALT_TAG_IMAGE_COLLAPSED";
	/**
	 * Together with ALT_TAG_IMAGE_COLLAPSED, the alt text names the action the image offers, not
	 * the state it shows. The collapsed image reads as expand and the expanded one as collapse.
	 */
	public static final String ALT_TAG_IMAGE_EXPANDED = "ALT_TAG_IMAGE_EXPANDED";
	public static final String ALT_TAG_IMAGE_COLLAPSE_ALL_TREE = "ALT_TAG_IMAGE_COLLAPSE_ALL_TREE";
	public static final String ALT_TAG_IMAGE_EXPAND_ALL_TREE = "ALT_TAG_IMAGE_EXPAND_ALL_TREE";
	public static final String ALT_TAG_IMAGE_NODE_SELECTED = "ALT_TAG_IMAGE_NODE_SELECTED";
	public static final String ALT_TAG_IMAGE_NODE_UNSELECTED = "ALT_TAG_IMAGE_NODE_UNSELECTED";

	/**Returns the bundle content, a set of name/value pairs.*/
	public Object[][] getContents() {
		// Returns the shared static array, which is set at class initialization although it is
		// declared below. Keys must be unique, non-null Strings with non-null values. The final
		// empty pair makes a lookup of "" return an empty string.
		return contents_;
	}

	//******************************************
	// The bundle content.
	//******************************************
	private static final Object[][] contents_ = {
		{TEXT_ACTIONS_GO_BUTTON, "進む"},
		{FDA_TITLE_EXPAND_BRANCH, "枝を拡張"},
		{FDA_TEXT_EXPAND_BRANCH, "ボックスが塗りつぶされている際は、ツリーの枝が縮小されていることを表します。 枝を拡張して、特定のグループのすべての項目を表示する場合はボックスをクリックします。"},
		{FDA_TITLE_COLLAPSE_BRANCH, "枝を縮小"},
		{FDA_TEXT_COLLAPSE_BRANCH, "ボックスが空の際は、ツリーの枝が拡張されていることを表します。 枝を縮小して、特定のグループのすべての項目を非表示にする場合はボックスをクリックします。"},
		{FDA_TITLE_EXPAND_ALL, "すべてを拡張"},
		{FDA_TEXT_EXPAND_ALL, "ツリー・パスをすべて拡張する場合にクリックします。"},
		{FDA_TITLE_COLLAPSE_ALL, "すべて縮小表示"},
		{FDA_TEXT_COLLAPSE_ALL, "ツリー・パスをすべて縮小する場合にクリックします。"},
		{FDA_TITLE_ACTIONS, "アクションのリスト"},
		{FDA_TEXT_ACTIONS, "これはアクションのリストです。 アクションを選択したら、「進む」ボタンをクリックします。"},
		{FDA_TITLE_ACTIONS_GO_BUTTON, "「進む」ボタン"},
		{FDA_TEXT_ACTIONS_GO_BUTTON, "ドロップダウン・リストで選択したアクションを実行する場合、このボタンをクリックします。"},
		{TREE_ACTIONS_SELECT_HIDDEN_LABEL, "ツリー・アクション"},
		{ALT_TAG_IMAGE_COLLAPSED, "拡張"},
		{ALT_TAG_IMAGE_EXPANDED, "縮小"},
		{ALT_TAG_IMAGE_COLLAPSE_ALL_TREE, "すべてのパスを縮小"},
		{ALT_TAG_IMAGE_EXPAND_ALL_TREE, "すべてのパスを拡張"},
		{ALT_TAG_IMAGE_NODE_SELECTED, "選択済み"},
		{ALT_TAG_IMAGE_NODE_UNSELECTED, "未選択"},
		{"",""}
	};

} // End class WclTreeResources_ja.
