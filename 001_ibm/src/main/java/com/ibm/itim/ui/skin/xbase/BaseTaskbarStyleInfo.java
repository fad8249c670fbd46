/*
 * Builds the taskbar skin's style table. init creates one StyleDescriptor per id, fills it with
 * CSS property/value pairs and registers it with addStyleDescriptor, then binds one image key to a
 * resource bundle entry. Three ids are derived rather than written out: tsk4 from tsk5, tbu6 from
 * tbu5 and tbu4 from tbu3. For each, copyStyleDescriptor copies every entry of the finished source
 * into a new descriptor, and a few values are then overridden. Each copy is made after its source
 * is complete, so later edits to the source would not reach the copy.
 */
package com.ibm.itim.ui.skin.xbase;

import com.ibm.psw.wcc.nls.IWccSkinResourceConstants;
import com.ibm.psw.wcc.skins.IWccSkinConstants;
import com.ibm.psw.wcl.core.resource.BundleResource;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;

import java.util.Iterator;

/**
 * Taskbar Style Information
 */
public class BaseTaskbarStyleInfo extends BaseContainerStyleInfo implements IWccSkinConstants, IWccSkinResourceConstants{
	
	public static final String COPYRIGHT =
		"Example Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
		
	/**
	 * Factory hook that returns a fresh instance of this class made with the no-argument
	 * constructor; no descriptors are copied into it here.
	 */
	protected AStyleInfo getNewInstance() {
		return new BaseTaskbarStyleInfo();
	}
	
	public void init () {

		// The variable sd is reused for every block. Each block starts with a new StyleDescriptor
		// before setting values, so no values carry over from one id into the next.
		String id = "tbu1";

		StyleDescriptor sd = new StyleDescriptor(id);
		sd.setStyleValue("align", "justify");
		sd.setStyleValue("border", "0");
		sd.setStyleValue("padding-left", "3px");
		sd.setStyleValue("padding-right", "3px");
		addStyleDescriptor(sd);

		id = "tsk3";
		sd = new StyleDescriptor(id);
		sd.setStyleValue("margin-bottom", "0");
		sd.setStyleValue("margin-top", "0");
		sd.setStyleValue("margin-left", "0");
		sd.setStyleValue("margin-right", "0");
		sd.setStyleValue("background-color", "#D1D9E8");
		// Border colors run top, right, bottom, left, as in CSS. Only the bottom width is nonzero,
		// so #354974 is the only border color actually drawn.
		sd.setStyleValue("border-color", "#D1D9E8 #D1D9E8 #354974 #D1D9E8");
		sd.setStyleValue("border-style", "solid");
		sd.setStyleValue("border-top-width", "0px");
		sd.setStyleValue("border-right-width", "0px");
		sd.setStyleValue("border-bottom-width", "1px");
		sd.setStyleValue("border-left-width", "0px");
		addStyleDescriptor(sd);
		
		id = "tsk2";
		sd = new StyleDescriptor(id);
		sd.setStyleValue("margin-bottom", "0");
		sd.setStyleValue("margin-top", "0");
		sd.setStyleValue("margin-left", "0");
		sd.setStyleValue("margin-right", "0");
		sd.setStyleValue("background-color", "#D1D9E8");
		// Mirror of tsk3: only the top width is 1px, so the white top color is the only border
		// drawn.
		sd.setStyleValue("border-color", "#FFFFFF #D1D9E8 #D1D9E8 #D1D9E8");
		sd.setStyleValue("border-style", "solid");
		sd.setStyleValue("border-top-width", "1px");
		sd.setStyleValue("border-right-width", "0px");
		sd.setStyleValue("border-bottom-width", "0px");
		sd.setStyleValue("border-left-width", "0px");		
		addStyleDescriptor(sd);
		
		id = "tsk9";
		sd = new StyleDescriptor(id);
		sd.setStyleValue("font-family", "Arial, Helvetica, sans-serif");
		sd.setStyleValue("color", "#285078");
		addStyleDescriptor(sd);
		
		id = "tsk6";
		sd = new StyleDescriptor(id);
		sd.setStyleValue("margin-bottom", "0");
		sd.setStyleValue("margin-top", "0");
		sd.setStyleValue("margin-left", "0");
		sd.setStyleValue("margin-right", "0");
		sd.setStyleValue("background-color", "#D1D9E8");
		sd.setStyleValue("border-color", "#D1D9E8 #D1D9E8 #D1D9E8 #D1D9E8");
		sd.setStyleValue("border-style", "solid");
		sd.setStyleValue("border-top-width", "1px");
		sd.setStyleValue("border-right-width", "0px");
		sd.setStyleValue("border-bottom-width", "1px");
		sd.setStyleValue("border-left-width", "0px");		
		addStyleDescriptor(sd);

		id = "tsk5";
		sd = new StyleDescriptor(id);
		sd.setStyleValue("margin-bottom", "0");
		sd.setStyleValue("margin-top", "0");
		sd.setStyleValue("margin-left", "0");
		sd.setStyleValue("margin-right", "0");
		sd.setStyleValue("background-color", "#D1D9E8");
		// All four 1px borders use the same color as the background. The border therefore blends
		// in while still taking 1px on each side.
		sd.setStyleValue("border-color", "#D1D9E8 #D1D9E8 #D1D9E8 #D1D9E8");
		sd.setStyleValue("border-style", "solid");
		sd.setStyleValue("border-top-width", "1px");
		sd.setStyleValue("border-right-width", "1px");
		sd.setStyleValue("border-bottom-width", "1px");
		sd.setStyleValue("border-left-width", "1px");		
		addStyleDescriptor(sd);

		// Keeps a reference to the finished tsk5 so that tsk4 can be built as an exact copy of it,
		// with no overrides.
		StyleDescriptor srcSd = sd;	

		id = "tsk4";
		sd = new StyleDescriptor(id);
		// Copies every tsk5 entry into tsk4. This must come after all tsk5 values are set, because
		// the copy takes the values present at this moment.
		copyStyleDescriptor(srcSd, sd);
		srcSd = null;
		addStyleDescriptor(sd);
		
		id = "tsk7";
		sd = new StyleDescriptor(id);
		// Pins a full-width strip at the top-left corner; tsk8 below repeats the same 28px height.
		sd.setStyleValue("position", "absolute");
		sd.setStyleValue("top", "0px");
		sd.setStyleValue("left", "0px");
		sd.setStyleValue("width", "100%");
		sd.setStyleValue("height", "28px");
		addStyleDescriptor(sd);
		
		id = "tsk8";
		sd = new StyleDescriptor(id);
		sd.setStyleValue("height", "28px");
		addStyleDescriptor(sd);
		
		id = "tbu5";
		sd = new StyleDescriptor(id);
		sd.setStyleValue("vertical-align", "middle");
		sd.setStyleValue("align", "left");		
		sd.setStyleValue("font-family", "Arial, Helvetica, sans-serif");
		sd.setStyleValue("font-size", "smaller");
		sd.setStyleValue("background-color", "#D1D9E8");
		// The left border color #718FB8 differs from the other three, which match the background,
		// so only the left edge of the four 1px borders stands out.
		sd.setStyleValue("border-color", "#D1D9E8 #D1D9E8 #D1D9E8 #718FB8");
		sd.setStyleValue("border-style", "solid");
		sd.setStyleValue("border-top-width", "1px");
		sd.setStyleValue("border-right-width", "1px");
		sd.setStyleValue("border-bottom-width", "1px");
		sd.setStyleValue("border-left-width", "1px");
		sd.setStyleValue("padding-left", "6px");
		sd.setStyleValue("padding-top", "3px");
		sd.setStyleValue("padding-bottom", "3px");
		sd.setStyleValue("padding-right", "6px");
		addStyleDescriptor(sd);
		// tbu5 is complete at this point and becomes the source for tbu6.
		srcSd = sd;

		id = "tbu6";
		sd = new StyleDescriptor(id);				
		copyStyleDescriptor(srcSd, sd);		
		// tbu6 keeps every tbu5 value except these two. Alignment flips to right, and the
		// contrasting #718FB8 moves from the left border slot to the right one.
		sd.setStyleValue("align", "right");		
		sd.setStyleValue("border-color", "#D1D9E8 #718FB8 #D1D9E8 #D1D9E8");		
		srcSd = null;	
		addStyleDescriptor(sd);

		id = "tbu3";
		sd = new StyleDescriptor(id);
		sd.setStyleValue("vertical-align", "middle");
		sd.setStyleValue("align", "left");
		sd.setStyleValue("font-family", "Arial, Helvetica, sans-serif");
		sd.setStyleValue("font-size", "smaller");		
		sd.setStyleValue("color", "#FFFFFF");
		sd.setStyleValue("background-color", "#718FB8");
		// Darker #354974 on top and left, lighter #718FB8 on right and bottom, against a #718FB8
		// background with white text.
		sd.setStyleValue("border-color", "#354974 #718FB8 #718FB8 #354974");
		sd.setStyleValue("border-style", "solid");
		sd.setStyleValue("border-top-width", "1px");
		sd.setStyleValue("border-right-width", "1px");
		sd.setStyleValue("border-bottom-width", "1px");
		sd.setStyleValue("border-left-width", "1px");
		sd.setStyleValue("padding-left", "6px");
		sd.setStyleValue("padding-top", "3px");
		sd.setStyleValue("padding-bottom", "3px");
		sd.setStyleValue("padding-right", "6px");
		addStyleDescriptor(sd);		
		srcSd = sd;

		id = "tbu4";
		sd = new StyleDescriptor(id);
		copyStyleDescriptor(srcSd, sd);				
		// tbu4 differs from tbu3 only here: right alignment, and the darker color on top and right
		// instead of top and left.
		sd.setStyleValue("align", "right");		
		sd.setStyleValue("border-color", "#354974 #354974 #718FB8 #718FB8");
		srcSd = null;	
		addStyleDescriptor(sd);

		// Binds IMG_ITEM_ICON to the entry with the same key in the named bundle.
		setImageValue("IMG_ITEM_ICON", new BundleResource("com.ibm.psw.wcc.nls.WccBaseSkinResources", "IMG_ITEM_ICON"));
	}
	
	/**
	 * Copies each style name in src into target with src's value, using target's setStyleValue.
	 * Names that target has and src lacks are left as they are. Keys are cast to String, so a
	 * non-String key from getAllStyles would throw ClassCastException.
	 */
	private void copyStyleDescriptor(StyleDescriptor src, StyleDescriptor target) {
		
		Iterator it = src.getAllStyles();
		
		while (it.hasNext()) {
			String key = (String)it.next();			
			target.setStyleValue(key, src.getStyleValue(key));
		}				
		
	}

}
