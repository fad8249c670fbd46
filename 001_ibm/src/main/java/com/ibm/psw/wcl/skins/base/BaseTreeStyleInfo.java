package com.ibm.psw.wcl.skins.base;

import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;

/**
 * The base skin's style of trees: descriptor "tree1" (a row). Its joint images
 * (IMG_TREE_EXPANDED_JOINT, IMG_TREE_COLLAPSED_JOINT, IMG_TREE_FILLER_SPACER and the _RTL
 * ones) are set by whoever gives the tree its look; without them the joints are written as text.
 */
public class BaseTreeStyleInfo extends AStyleInfo
{
	public void init()
	{
		StyleDescriptor sd = new StyleDescriptor("tree1");
		sd.setStyleValue("white-space", "nowrap");
		addStyleDescriptor(sd);
	}

	protected AStyleInfo getNewInstance()
	{
		return new BaseTreeStyleInfo();
	}
}
