/*
 * English texts, by key, for a tree: alternative texts for its expand, collapse and selection
 * images, plus title and description pairs (FDA_TITLE_ and FDA_TEXT_) for its branch boxes, its
 * expand-all and collapse-all options, and its actions list with its Go button.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * Base (English) bundle of this family; ResourceBundle.getBundle falls back to it for the default locale and for keys a locale variant lacks.
 */
public class WclTreeResources extends ListResourceBundle {

	/**
	 * Returns the shared static array; ListResourceBundle builds its key lookup from it.
	 */
	public Object[][] getContents() {
		return contents_;
	}

	/**
	 * An image's alternative text names what clicking it does, not the state it shows:
	 * ALT_TAG_IMAGE_COLLAPSED reads "Expand" and ALT_TAG_IMAGE_EXPANDED reads "Collapse".
	 */
	private static final Object[][] contents_ = {
		{ "ALT_TAG_IMAGE_COLLAPSED", "Expand" },
		{ "ALT_TAG_IMAGE_COLLAPSE_ALL_TREE", "Collapse all paths" },
		{ "ALT_TAG_IMAGE_EXPANDED", "Collapse" },
		{ "ALT_TAG_IMAGE_EXPAND_ALL_TREE", "Expand all paths" },
		{ "ALT_TAG_IMAGE_NODE_SELECTED", "Selected item" },
		{ "ALT_TAG_IMAGE_NODE_UNSELECTED", "Item not selected" },
		{ "FDA_TEXT_ACTIONS", "List of actions. After selecting an action, click the Go button." },
		{ "FDA_TEXT_ACTIONS_GO_BUTTON", "Click this button to run the action selected in the drop-down list." },
		{ "FDA_TEXT_COLLAPSE_ALL", "Click this option to collapse all paths of the tree." },
		{ "FDA_TEXT_COLLAPSE_BRANCH", "An empty box means that a branch of the tree is expanded. Click the box to collapse the branch and hide all the items of a particular group." },
		{ "FDA_TEXT_EXPAND_ALL", "Click this option to expand all paths of the tree." },
		{ "FDA_TEXT_EXPAND_BRANCH", "A filled box means that a branch of the tree is collapsed. Click the box to expand the branch and show all the items of a particular group." },
		{ "FDA_TITLE_ACTIONS", "List of actions" },
		{ "FDA_TITLE_ACTIONS_GO_BUTTON", "Go button" },
		{ "FDA_TITLE_COLLAPSE_ALL", "Collapse all" },
		{ "FDA_TITLE_COLLAPSE_BRANCH", "Collapse a branch" },
		{ "FDA_TITLE_EXPAND_ALL", "Expand all" },
		{ "FDA_TITLE_EXPAND_BRANCH", "Expand a branch" },
		{ "TEXT_ACTIONS_GO_BUTTON", "Go" },
		{ "TREE_ACTIONS_SELECT_HIDDEN_LABEL", "Tree actions" },
	};
}
