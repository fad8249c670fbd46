/*
 * Builds the taskbar's style table on BaseContainerStyleInfo. It first defines bar-level classes
 * (tbu1, tsk4 to tsk9), then two parallel item groups: tbu5, tbu6, tbu9 and tbu13 for the
 * unselected look, and tbu3, tbu4, tbu7 and tbu11 for the selected one. It finishes with five item
 * images. Five classes are clones made by the private copyStyleDescriptor helper from whichever
 * descriptor was last stored in the local ref, so each clone depends on the block just before it.
 * The two groups differ only in the background colour and image of tbu5 versus tbu3.
 */
package com.ibm.psw.wcc.skins.sage;

import com.ibm.psw.wcc.nls.IWccSkinResourceConstants;
import com.ibm.psw.wcc.skins.IWccSkinConstants;
import com.ibm.psw.wcl.core.resource.BundleResource;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;
import com.ibm.psw.wcl.skins.base.BaseContainerStyleInfo;

import java.util.Iterator;

public class SageTaskbarStyleInfo extends BaseContainerStyleInfo implements IWccSkinConstants, IWccSkinResourceConstants {

	private static final String COPYRIGHT = "Licensed Materials-Property of Example Corp\n" + "PS for the Web\n" + "(C)Copyright Example Corp 2000,2006\n"
			+ "All rights reserved\n"
			+ "US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Example Corp";


	protected AStyleInfo getNewInstance() {
		return new SageTaskbarStyleInfo();
	}


	/**
	 * sd stays local to each braced block, and ref is the only value passed between blocks. The
	 * compiler's definite-assignment check requires a block to set ref before the first clone
	 * reads it.
	 */
	public void init() {
		// Descriptor whose styles are copied into the following one.
		StyleDescriptor ref;

		// ---------------------------------------------------------
		// STYLE CLASSES
		// ---------------------------------------------------------
		{
			StyleDescriptor sd = new StyleDescriptor("tbu1");
			sd.setStyleValue("align", "justify");
			sd.setStyleValue("border", "0");
			sd.setStyleValue("padding-left", "6px");
			sd.setStyleValue("padding-right", "6px");
			addStyleDescriptor(sd);
		}
		
		{
			StyleDescriptor sd = new StyleDescriptor("tsk9");
			sd.setStyleValue("font-family", "Arial, Helvetica, sans-serif");
			sd.setStyleValue("color", "#000000");
			addStyleDescriptor(sd);
		}
		// ---------------------------------------------------------


		// ---------------------------------------------------------
		// TASK BAR STYLE CLASSES
		// ---------------------------------------------------------
		{
			// tsk6 and tsk5 are written out with identical zero margins and taskbar background.
			// Only tsk5 is stored in ref, so tsk4 is a copy of tsk5 rather than tsk6.
			StyleDescriptor sd = new StyleDescriptor("tsk6");
			sd.setStyleValue("margin-bottom", "0");
			sd.setStyleValue("margin-top", "0");
			sd.setStyleValue("margin-left", "0");
			sd.setStyleValue("margin-right", "0");
			sd.setStyleValue("background-color", "999999");
			sd.setStyleValue("background-image", new BundleResource("com.ibm.psw.wcc.nls.WccSageSkinResources", "IMG_TASKBAR_BACKGROUND"));
			addStyleDescriptor(sd);
		}
		{
			StyleDescriptor sd = new StyleDescriptor("tsk5");
			sd.setStyleValue("margin-bottom", "0");
			sd.setStyleValue("margin-top", "0");
			sd.setStyleValue("margin-left", "0");
			sd.setStyleValue("margin-right", "0");
			sd.setStyleValue("background-color", "999999");
			sd.setStyleValue("background-image", new BundleResource("com.ibm.psw.wcc.nls.WccSageSkinResources", "IMG_TASKBAR_BACKGROUND"));
			addStyleDescriptor(sd);
			ref = sd;
		}
		{
			StyleDescriptor sd = new StyleDescriptor("tsk4");
			// tsk4 takes tsk5's six entries as they stand now; later changes to tsk5 would not
			// reach it.
			copyStyleDescriptor(ref, sd);
			addStyleDescriptor(sd);
		}
		{
			// tsk7 is pinned with absolute positioning to the top-left corner at full width and
			// 32px height. tsk8, tbu9 and tbu7 repeat the same 32px height, so changing the bar
			// height means editing all four.
			StyleDescriptor sd = new StyleDescriptor("tsk7");
			sd.setStyleValue("position", "absolute");
			sd.setStyleValue("top", "0px");
			sd.setStyleValue("left", "0px");
			sd.setStyleValue("width", "100%");
			sd.setStyleValue("height", "32px");
			addStyleDescriptor(sd);
		}
		{
			StyleDescriptor sd = new StyleDescriptor("tsk8");
			sd.setStyleValue("height", "32px");
			addStyleDescriptor(sd);
		}
		// ---------------------------------------------------------


		// ---------------------------------------------------------
		{
			StyleDescriptor sd = new StyleDescriptor("tbu5");
			sd.setStyleValue("vertical-align", "middle");
			sd.setStyleValue("align", "left");
			sd.setStyleValue("font-family", "Arial, Helvetica, sans-serif");
			sd.setStyleValue("font-size", "smaller");
			sd.setStyleValue("font-weight", "bold");
			sd.setStyleValue("color", "#323A5D");
			sd.setStyleValue("background-color", "#F5F5F5");
			// Unselected items tile the IMG_ITEM_UNSELECTED_BACKGROUND image horizontally from the
			// top left. The #F5F5F5 fill shows wherever the image does not cover.
			sd.setStyleValue("background-image", new BundleResource("com.ibm.psw.wcc.nls.WccSageSkinResources", "IMG_ITEM_UNSELECTED_BACKGROUND"));
			sd.setStyleValue("background-repeat", "repeat-x");
			sd.setStyleValue("background-position", "left top");
			addStyleDescriptor(sd);
			ref = sd;
		}
		{
			StyleDescriptor sd = new StyleDescriptor("tbu6");
			// tbu6 starts as a full copy of tbu5 and then has its align entry set to right.
			copyStyleDescriptor(ref, sd);
			sd.setStyleValue("align", "right");
			addStyleDescriptor(sd);
		}
		{
			StyleDescriptor sd = new StyleDescriptor("tbu9");
			sd.setStyleValue("height", "32px");
			sd.setStyleValue("width", "5px");
			sd.setStyleValue("background-image", new BundleResource("com.ibm.psw.wcc.nls.WccSageSkinResources", "IMG_TASKBAR_BACKGROUND"));
			addStyleDescriptor(sd);
			// ref moves on to tbu9 here, so tbu13 below clones this 5px background strip, not
			// tbu5.
			ref = sd;
		}
		{
			StyleDescriptor sd = new StyleDescriptor("tbu13");
			copyStyleDescriptor(ref, sd);
			addStyleDescriptor(sd);
		}
		// ---------------------------------------------------------


		// ---------------------------------------------------------
		{
			StyleDescriptor sd = new StyleDescriptor("tbu3");
			sd.setStyleValue("vertical-align", "middle");
			sd.setStyleValue("align", "left");
			sd.setStyleValue("font-family", "Arial, Helvetica, sans-serif");
			sd.setStyleValue("font-size", "smaller");
			sd.setStyleValue("font-weight", "bold");
			sd.setStyleValue("color", "#323A5D");
			sd.setStyleValue("background-color", "#B9D1E6");
			// Selected items mirror tbu5 except for the #B9D1E6 fill and the
			// IMG_ITEM_SELECTED_BACKGROUND image. Other entries must be edited in both blocks to
			// keep the two states alike.
			sd.setStyleValue("background-image", new BundleResource("com.ibm.psw.wcc.nls.WccSageSkinResources", "IMG_ITEM_SELECTED_BACKGROUND"));
			sd.setStyleValue("background-repeat", "repeat-x");
			sd.setStyleValue("background-position", "left top");
			addStyleDescriptor(sd);
			ref = sd;
		}
		{
			StyleDescriptor sd = new StyleDescriptor("tbu4");
			// Same pattern as tbu6: a copy of tbu3 with align switched to right.
			copyStyleDescriptor(ref, sd);
			sd.setStyleValue("align", "right");
			addStyleDescriptor(sd);
		}
		{
			// tbu7 is the same 5px strip as tbu9, written out again because ref holds tbu3 at this
			// point.
			StyleDescriptor sd = new StyleDescriptor("tbu7");
			sd.setStyleValue("height", "32px");
			sd.setStyleValue("width", "5px");
			sd.setStyleValue("background-image", new BundleResource("com.ibm.psw.wcc.nls.WccSageSkinResources", "IMG_TASKBAR_BACKGROUND"));
			addStyleDescriptor(sd);
			ref = sd;
		}
		{
			StyleDescriptor sd = new StyleDescriptor("tbu11");
			copyStyleDescriptor(ref, sd);
			addStyleDescriptor(sd);
		}
		// ---------------------------------------------------------


		// Specify the necessary image information.
		setImageValue("IMG_ITEM_ICON", new BundleResource("com.ibm.psw.wcc.nls.WccSageSkinResources", "IMG_ITEM_ICON"));
		// Left and right end images exist for both item states, each keyed identically in the
		// bundle and in this table.
		setImageValue("IMG_ITEM_UNSELECTED_LEFT", new BundleResource("com.ibm.psw.wcc.nls.WccSageSkinResources", "IMG_ITEM_UNSELECTED_LEFT"));
		setImageValue("IMG_ITEM_UNSELECTED_RIGHT", new BundleResource("com.ibm.psw.wcc.nls.WccSageSkinResources", "IMG_ITEM_UNSELECTED_RIGHT"));
		setImageValue("IMG_ITEM_SELECTED_LEFT", new BundleResource("com.ibm.psw.wcc.nls.WccSageSkinResources", "IMG_ITEM_SELECTED_LEFT"));
		setImageValue("IMG_ITEM_SELECTED_RIGHT", new BundleResource("com.ibm.psw.wcc.nls.WccSageSkinResources", "IMG_ITEM_SELECTED_RIGHT"));
	}

	/**
	 * Works the same way as the title bar helper. It walks ref.getAllStyles, casts each element to
	 * a String key and passes ref's value for it to copy.setStyleValue. Keys already in copy that
	 * ref lacks are left alone, and a non-String element would throw ClassCastException.
	 */
	private void copyStyleDescriptor(StyleDescriptor ref, StyleDescriptor copy) {
		String key;
		Object value;
		for (Iterator iter = ref.getAllStyles(); iter.hasNext();) {
			key = (String) iter.next();
			value = ref.getStyleValue(key);
			copy.setStyleValue(key, value);
		}

	}
}
