/*
 * Builds the base skin taskbar styles, with one descriptor per element of the bar and its buttons.
 * These cover the four edges, the button row, the 28px row div and table, the anchor text, and
 * each button's centre cell in selected and unselected form for both text directions.
 * Right-to-left and left-border variants are made by copying an already built descriptor with
 * copyStyleDescriptor and then overriding a few values, so the order of steps inside init matters.
 * The item icon image is registered last, from the WccBaseSkinResources bundle.
 */
package com.ibm.psw.wcc.skins.base;

import com.ibm.psw.wcc.nls.IWccSkinResourceConstants;
import com.ibm.psw.wcc.skins.IWccSkinConstants;
import com.ibm.psw.wcl.core.resource.BundleResource;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;
import com.ibm.psw.wcl.skins.base.BaseContainerStyleInfo;

import java.util.Iterator;

/**
 * Style information for base skin taskbars.
 */
public class BaseTaskbarStyleInfo extends BaseContainerStyleInfo
												  implements IWccSkinConstants,IWccSkinResourceConstants
{
	public final static String COPYRIGHT = IWccSkinConstants.COPYRIGHT;
	
/**
 * Returns a new instance of the class
 * @return The new instance
 */
protected AStyleInfo getNewInstance()
{
	return new BaseTaskbarStyleInfo();
}

/**
 * Creates the source StyleSheetDescriptors and sets all the style properties
 */
public void init() 
{
	StyleDescriptor descriptor;
	// source holds the descriptor just added so the next one can be cloned from it, and it is
	// cleared after each copy.
	StyleDescriptor source;
	
	///////////////////////////////////////////////////////////////////////////
	// taskbar button contents
	///////////////////////////////////////////////////////////////////////////

	// id is applied to both if the items on the left and the right side of the button
	descriptor = new StyleDescriptor(ID_TASKBUTTON_ICON);
	// One descriptor serves the icons on both sides of a button, giving them 3px padding left and
	// right and no border.
	descriptor.setStyleValue("align", "justify"); 	descriptor.setStyleValue("border", "0");
	descriptor.setStyleValue("padding-left", "3px");
	descriptor.setStyleValue("padding-right", "3px");
	addStyleDescriptor(descriptor);
	
	///////////////////////////////////////////////////////////////////////////
	// taskbar bottom border
	///////////////////////////////////////////////////////////////////////////

	descriptor = new StyleDescriptor(ID_TASKBAR_BOTTOM);
	// Only the bottom edge has width, so the four-colour border-color reduces to a single 1px line
	// of #354974 under the bar; the other three colours match the background.
	descriptor.setStyleValue("margin-bottom", "0");
	descriptor.setStyleValue("margin-top", "0");
	descriptor.setStyleValue("margin-left", "0");
	descriptor.setStyleValue("margin-right", "0");
	descriptor.setStyleValue("background-color", "#D1D9E8");
	descriptor.setStyleValue("border-color", "#D1D9E8 #D1D9E8 #354974 #D1D9E8");
	descriptor.setStyleValue("border-style", "solid");
	descriptor.setStyleValue("border-top-width", "0px"); 
	descriptor.setStyleValue("border-right-width", "0px");
	descriptor.setStyleValue("border-bottom-width", "1px"); 
	descriptor.setStyleValue("border-left-width", "0px");
	addStyleDescriptor(descriptor);
	
	///////////////////////////////////////////////////////////////////////////
	// taskbar top border
	///////////////////////////////////////////////////////////////////////////
	
	descriptor = new StyleDescriptor(ID_TASKBAR_TOP);
	// This mirrors the bottom border. Only the top edge is 1px wide, and its colour, first in
	// top-right-bottom-left order, is #FFFFFF, giving a white line above the bar.
	descriptor.setStyleValue("margin-bottom", "0");
	descriptor.setStyleValue("margin-top", "0");
	descriptor.setStyleValue("margin-left", "0");
	descriptor.setStyleValue("margin-right", "0");
	descriptor.setStyleValue("background-color", "#D1D9E8");
	descriptor.setStyleValue("border-color", "#FFFFFF #D1D9E8 #D1D9E8 #D1D9E8");
	descriptor.setStyleValue("border-style", "solid");
	descriptor.setStyleValue("border-top-width", "1px"); 
	descriptor.setStyleValue("border-right-width", "0px");
	descriptor.setStyleValue("border-bottom-width", "0px"); 
	descriptor.setStyleValue("border-left-width", "0px");
	addStyleDescriptor(descriptor);
	
	///////////////////////////////////////////////////////////////////////////
	// taskbar anchor
	///////////////////////////////////////////////////////////////////////////
	
	descriptor = new StyleDescriptor(ID_TASKBUTTON_ANCHOR);
	descriptor.setStyleValue("font-family","Arial, Helvetica, sans-serif");
	descriptor.setStyleValue("color", "#285078");
	addStyleDescriptor(descriptor);
	
	///////////////////////////////////////////////////////////////////////////
	// taskbar row
	///////////////////////////////////////////////////////////////////////////

	descriptor = new StyleDescriptor(ID_TASK_BUTTON_ROW);
	// Top and bottom are 1px wide but coloured like the background, so they add 2px of height
	// without a visible line.
	descriptor.setStyleValue("margin-bottom", "0");
	descriptor.setStyleValue("margin-top", "0");
	descriptor.setStyleValue("margin-left", "0");
	descriptor.setStyleValue("margin-right", "0");
	descriptor.setStyleValue("background-color", "#D1D9E8");
	descriptor.setStyleValue("border-color", "#D1D9E8 #D1D9E8 #D1D9E8 #D1D9E8");
	descriptor.setStyleValue("border-style", "solid");
	descriptor.setStyleValue("border-top-width", "1px"); 
	descriptor.setStyleValue("border-right-width", "0px");
	descriptor.setStyleValue("border-bottom-width", "1px"); 
	descriptor.setStyleValue("border-left-width", "0px");
	addStyleDescriptor(descriptor);
	
	///////////////////////////////////////////////////////////////////////////
	// taskbar right and left borders
	///////////////////////////////////////////////////////////////////////////
	
	descriptor = new StyleDescriptor(ID_TASKBAR_RIGHT);
	// All four edges are 1px in the background colour, and this descriptor becomes the copy source
	// for the left border below.
	descriptor.setStyleValue("margin-bottom", "0");
	descriptor.setStyleValue("margin-top", "0");
	descriptor.setStyleValue("margin-left", "0");
	descriptor.setStyleValue("margin-right", "0");
	descriptor.setStyleValue("background-color", "#D1D9E8");
	descriptor.setStyleValue("border-color", "#D1D9E8 #D1D9E8 #D1D9E8 #D1D9E8");
	descriptor.setStyleValue("border-style", "solid");
	descriptor.setStyleValue("border-top-width", "1px"); 
	descriptor.setStyleValue("border-right-width", "1px");
	descriptor.setStyleValue("border-bottom-width", "1px"); 
	descriptor.setStyleValue("border-left-width", "1px");
	addStyleDescriptor(descriptor);
	
	// the left border uses the same styles as the right one
	source = descriptor;
	// The right descriptor was already added, and copyStyleDescriptor writes only into the new
	// one, so the left border gets every value without altering the right.
	descriptor = new StyleDescriptor(ID_TASKBAR_LEFT);
	copyStyleDescriptor(source, descriptor);
	source = null;
	addStyleDescriptor(descriptor);
	
	// taskbar button row div
	descriptor = new StyleDescriptor(ID_TASKBUTTONROW_DIV);
	// The div is placed at top 0, left 0 across the full width. Its 28px height equals the table
	// height set next, so the two stay the same size only if both values change together.
	descriptor.setStyleValue("position", "absolute");
	descriptor.setStyleValue("top", "0px"); descriptor.setStyleValue("left", "0px");
	descriptor.setStyleValue("width", "100%");
	descriptor.setStyleValue("height", "28px");
	addStyleDescriptor(descriptor);

	// taskbar table
	descriptor = new StyleDescriptor(ID_TASKBUTTONROW_TABLE);
	descriptor.setStyleValue("height", "28px");
	addStyleDescriptor(descriptor);
	
	///////////////////////////////////////////////////////////////////////////
	// taskbar button - unselected
	///////////////////////////////////////////////////////////////////////////

	// left to right
	descriptor = new StyleDescriptor(ID_TASKBUTTON_CENTERTD_UNSELECTED);
	descriptor.setStyleValue("vertical-align", "middle");
	descriptor.setStyleValue("align", "left");
	descriptor.setStyleValue("font-family", "Arial, Helvetica, sans-serif");
	descriptor.setStyleValue("font-size", "smaller");
	descriptor.setStyleValue("background-color", "#D1D9E8");
	// In CSS order (top, right, bottom, left), only the left edge takes the darker #718FB8,
	// marking a divider on the button's left side in left-to-right layout.
	descriptor.setStyleValue("border-color", "#D1D9E8 #D1D9E8 #D1D9E8 #718FB8");
	descriptor.setStyleValue("border-style", "solid");
	descriptor.setStyleValue("border-top-width", "1px"); descriptor.setStyleValue("border-right-width", "1px"); 
	descriptor.setStyleValue("border-bottom-width", "1px"); descriptor.setStyleValue("border-left-width", "1px"); 
	descriptor.setStyleValue("padding-left", "6px");
	descriptor.setStyleValue("padding-top", "3px");
	descriptor.setStyleValue("padding-bottom", "3px");
	descriptor.setStyleValue("padding-right", "6px");
	addStyleDescriptor(descriptor);
	
	// right to left
	source = descriptor;
	// The copy must come before the two overrides below; copying afterwards would reset align to
	// left and move the divider back. The new border-color moves #718FB8 from fourth place to
	// second, so the divider sits on the right edge.
	descriptor = new StyleDescriptor(ID_TASKBUTTON_CENTERTD_UNSELECTED_RTL);
	copyStyleDescriptor(source, descriptor);
	descriptor.setStyleValue("align", "right");
	descriptor.setStyleValue("border-color", "#D1D9E8 #718FB8 #D1D9E8 #D1D9E8");
	source = null;
	addStyleDescriptor(descriptor);
		
	///////////////////////////////////////////////////////////////////////////
	// taskbar button - selected
	///////////////////////////////////////////////////////////////////////////
	// left to right
	descriptor = new StyleDescriptor(ID_TASKBUTTON_CENTERTD_SELECTED);
	// The selected button uses white text on #718FB8. Its border-color "#354974 #718FB8 #718FB8
	// #354974" reads top dark, right light, bottom light, left dark.
	descriptor.setStyleValue("vertical-align", "middle");
	descriptor.setStyleValue("align", "left");
	descriptor.setStyleValue("font-family", "Arial, Helvetica, sans-serif");
	descriptor.setStyleValue("font-size", "smaller");
	descriptor.setStyleValue("color", "#FFFFFF");	
	descriptor.setStyleValue("background-color", "#718FB8");
	descriptor.setStyleValue("border-color", "#354974 #718FB8 #718FB8 #354974");
	descriptor.setStyleValue("border-style", "solid");
	descriptor.setStyleValue("border-top-width", "1px"); descriptor.setStyleValue("border-right-width", "1px"); 
	descriptor.setStyleValue("border-bottom-width", "1px"); descriptor.setStyleValue("border-left-width", "1px"); 
	descriptor.setStyleValue("padding-left", "6px");
	descriptor.setStyleValue("padding-top", "3px");
	descriptor.setStyleValue("padding-bottom", "3px");
	descriptor.setStyleValue("padding-right", "6px");
	addStyleDescriptor(descriptor);
	// right to left
	source = descriptor;
	// This is copied from the selected left-to-right descriptor and then flipped: the new
	// border-color puts #354974 on the top and right edges instead of top and left, and align
	// becomes right.
	descriptor = new StyleDescriptor(ID_TASKBUTTON_CENTERTD_SELECTED_RTL);
	copyStyleDescriptor(source, descriptor);
	descriptor.setStyleValue("align", "right");
	descriptor.setStyleValue("border-color", "#354974 #354974 #718FB8 #718FB8");
	source = null;
	addStyleDescriptor(descriptor);
		
	// image
	setImageValue("IMG_ITEM_ICON", new BundleResource( "com.ibm.psw.wcc.nls.WccBaseSkinResources", "IMG_ITEM_ICON" ));		
}

/**
 * Copies all style values of one style descriptor into another
 * @param oldDescriptor The StyleDescriptor to read the values from
 * @param newDescriptor The StyleDescriptor to store the values in
 */
private void copyStyleDescriptor(StyleDescriptor oldDescriptor, StyleDescriptor newDescriptor)
{
	// Visits every key returned by getAllStyles on the old descriptor and sets that key's value on
	// the new descriptor; the old descriptor is only read.
	Iterator it = oldDescriptor.getAllStyles();
	while (it.hasNext())
	{
		// The cast assumes getAllStyles yields String keys; any other element type would throw
		// ClassCastException here.
		String key = (String) it.next();		
		newDescriptor.setStyleValue(key,oldDescriptor.getStyleValue(key));
	}	
}

}
