/*
 * Supplies the Korean strings for a tree control. These cover the Go button of its action list,
 * help titles and texts for expanding or collapsing one branch or every path, help for the action
 * list and its Go button, a hidden label for the action selector, and alt texts for the expand,
 * collapse and node-selection images. As a ListResourceBundle, it exposes only getContents, which
 * returns the fixed key and value table. Callers look entries up through the public constants,
 * whose string values are the table keys. A key absent here is searched for in the parent bundles
 * that ResourceBundle.getBundle chains from BUNDLENAME. If it is found nowhere, getString throws
 * MissingResourceException.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * ResourceBundle locates this class by the base name plus _ko and instantiates it through a
 * no-argument constructor. Renaming the class or adding only constructors that take arguments
 * would stop it from loading for the Korean locale.
 */
public class WclTreeResources_ko extends ListResourceBundle
{
	/** 
	* Bundle name
	*/
	public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclTreeResources";      //$NON-NLS-1$
	
	/**
	* Resource keys
	*/
	public static final String TEXT_ACTIONS_GO_BUTTON               = "TEXT_ACTIONS_GO_BUTTON";               //$NON-NLS-1$

	/**
	 * FDA keys come in title and text pairs. The title is a short name, such as "expand branch",
	 * and the text is a full help sentence explaining what the box looks like and what pressing it
	 * does.
	 */
	public static final String FDA_TITLE_EXPAND_BRANCH              = "FDA_TITLE_EXPAND_BRANCH";              //$NON-NLS-1$
	public static final String FDA_TEXT_EXPAND_BRANCH               = "FDA_TEXT_EXPAND_BRANCH";               //$NON-NLS-1$
	
	public static final String FDA_TITLE_COLLAPSE_BRANCH            = "FDA_TITLE_COLLAPSE_BRANCH";            //$NON-NLS-1$
	public static final String FDA_TEXT_COLLAPSE_BRANCH             = "FDA_TEXT_COLLAPSE_BRANCH";             //$NON-NLS-1$
	
	public static final String FDA_TITLE_EXPAND_ALL                 = "FDA_TITLE_EXPAND_ALL";                 //$NON-NLS-1$
	public static final String FDA_TEXT_EXPAND_ALL                  = "FDA_TEXT_EXPAND_ALL";                  //$NON-NLS-1$
	
	public static final String FDA_TITLE_COLLAPSE_ALL               = "FDA_TITLE_COLLAPSE_ALL";               //$NON-NLS-1$
	public static final String FDA_TEXT_COLLAPSE_ALL                = "FDA_TEXT_COLLAPSE_ALL";                //$NON-NLS-1$
	
	/**
	 * The action-list help text tells the user to choose an action and then press the Go button.
	 * Its wording must therefore match the label stored under TEXT_ACTIONS_GO_BUTTON.
	 */
	public static final String FDA_TITLE_ACTIONS                    = "FDA_TITLE_ACTIONS";                    //$NON-NLS-1$
	public static final String FDA_TEXT_ACTIONS                     = "FDA_TEXT_ACTIONS";                     //$NON-NLS-1$
	
	public static final String FDA_TITLE_ACTIONS_GO_BUTTON          = "FDA_TITLE_ACTIONS_GO_BUTTON";          //$NON-NLS-1$
	public static final String FDA_TEXT_ACTIONS_GO_BUTTON           = "FDA_TEXT_ACTIONS_GO_BUTTON";           //$NON-NLS-1$
	
	public static final String TREE_ACTIONS_SELECT_HIDDEN_LABEL    = "TREE_ACTIONS_SELECT_HIDDEN_LABEL";    //$NON-NLS-1$

	/**
	 * The collapsed-image alt text is the word for expand, and the expanded-image alt text is the
	 * word for collapse. Each image's alt text therefore names the action a click performs, not
	 * the branch's current state.
	 */
	public static final String ALT_TAG_IMAGE_COLLAPSED              = "ALT_TAG_IMAGE_COLLAPSED";              //$NON-NLS-1$
	public static final String ALT_TAG_IMAGE_EXPANDED               = "ALT_TAG_IMAGE_EXPANDED";               //$NON-NLS-1$
	public static final String ALT_TAG_IMAGE_COLLAPSE_ALL_TREE      = "ALT_TAG_IMAGE_COLLAPSE_ALL_TREE";      //$NON-NLS-1$
	public static final String ALT_TAG_IMAGE_EXPAND_ALL_TREE        = "ALT_TAG_IMAGE_EXPAND_ALL_TREE";        //$NON-NLS-1$

	/**
	 * Selected and unselected nodes use separate alt strings, one stating that the node is
	 * selected and the other that it is not. Each is looked up independently.
	 */
	public static final String ALT_TAG_IMAGE_NODE_SELECTED          = "ALT_TAG_IMAGE_NODE_SELECTED";          //$NON-NLS-1$
	public static final String ALT_TAG_IMAGE_NODE_UNSELECTED        = "ALT_TAG_IMAGE_NODE_UNSELECTED";        //$NON-NLS-1$
	
	/**
	* Provide array of Strings for resources
	*/
	private static final Object[][] contents_ =
	{
		{ TEXT_ACTIONS_GO_BUTTON, 					"이동" },      						//$NON-NLS-1$
		{ FDA_TITLE_EXPAND_BRANCH, 					"브랜치 펼치기" },          			//$NON-NLS-1$
		{ FDA_TEXT_EXPAND_BRANCH, 					"상자가 채워져 있거나 색깔이 있으면 트리의 브랜치가 접혀졌다는 표시입니다. 특정 그룹에서 브랜치를 펼치고 모든 항목을 표시하려면 상자를 누르십시오." },
		{ FDA_TITLE_COLLAPSE_BRANCH, 				"브랜치 접기" },            				//$NON-NLS-1$
		{ FDA_TEXT_COLLAPSE_BRANCH, 				"상자가 비어 있거나 색깔이 없으면 트리의 브랜치가 펼쳐졌다는 표시입니다. 특정 그룹에서 브랜치를 접고 모든 항목을 숨기려면 상자를 누르십시오." },
		{ FDA_TITLE_EXPAND_ALL, 					"모두 펼치기" },                		//$NON-NLS-1$
		{ FDA_TEXT_EXPAND_ALL, 						"모든 트리 경로를 펼치려면 누르십시오." },
		{ FDA_TITLE_COLLAPSE_ALL, 					"모두 접기" },                			//$NON-NLS-1$
		{ FDA_TEXT_COLLAPSE_ALL, 					"모든 경로를 접으려면 누르십시오." },
		{ FDA_TITLE_ACTIONS, 						"조치 목록" },                			//$NON-NLS-1$
		{ FDA_TEXT_ACTIONS, 						"조치 목록입니다. 조치를 선택한 후 이동 단추를 누르십시오." },
		{ FDA_TITLE_ACTIONS_GO_BUTTON, 				"이동 단추" },            				//$NON-NLS-1$
		{ FDA_TEXT_ACTIONS_GO_BUTTON, 				"드롭 다운 목록에서 선택한 조치를 실행하려면 이 단추를 누르십시오." },
		{ TREE_ACTIONS_SELECT_HIDDEN_LABEL, 	    "트리 조치" }, //$NON-NLS-1$
		{ ALT_TAG_IMAGE_COLLAPSED, 					"펼치기" }, //$NON-NLS-1$
		{ ALT_TAG_IMAGE_EXPANDED, 					"접기" }, //$NON-NLS-1$
		{ ALT_TAG_IMAGE_COLLAPSE_ALL_TREE, 			"모든 경로 접기" }, //$NON-NLS-1$
		{ ALT_TAG_IMAGE_EXPAND_ALL_TREE, 			"모든 경로 펼치기" }, //$NON-NLS-1$
		{ ALT_TAG_IMAGE_NODE_SELECTED, 			    "선택됨" }, //$NON-NLS-1$
		{ ALT_TAG_IMAGE_NODE_UNSELECTED, 			"선택하지 않음" }, //$NON-NLS-1$
		{ "", "" },	//$NON-NLS-1$
	};
	
	
	/**
	* @return Object[][]
	*/
	public Object[][] getContents()
	{
		// Returns the same static array on every call, without copying it. The base class indexes
		// it by key on the first lookup. A row with a null key or value makes that lookup throw
		// NullPointerException.
		return contents_;
	}
}
