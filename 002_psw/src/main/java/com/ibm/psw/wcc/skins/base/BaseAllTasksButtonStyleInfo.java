/*
 * Registers the skin styling for a button that has an unselected and a selected form. init creates
 * one style descriptor per state, each sized 24px square with 3px padding on both sides, and then
 * binds an image of the same name to each state from the WccBaseSkinResources bundle.
 * getNewInstance supplies instances of this class rather than of its parent.
 */
package com.ibm.psw.wcc.skins.base;

import com.ibm.psw.wcc.nls.IWccSkinResourceConstants;
import com.ibm.psw.wcc.skins.IWccSkinConstants;
import com.ibm.psw.wcl.core.resource.BundleResource;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;
import com.ibm.psw.wcl.skins.base.BaseContainerStyleInfo;

/**
 * Style information for "all tasks button" element
 */
public class BaseAllTasksButtonStyleInfo extends BaseContainerStyleInfo
														  implements IWccSkinConstants,IWccSkinResourceConstants
{
	/**
	 * Republishes the shared licence text from IWccSkinConstants under this class's own name.
	 */
	public final static String COPYRIGHT = IWccSkinConstants.COPYRIGHT;
	
	
/**
 * Returns a new instance of the class
 * @return The new instance
 */
protected AStyleInfo getNewInstance()
{
	return new BaseAllTasksButtonStyleInfo();
}

/**
 * Creates the source StyleSheetDescriptors and sets all the style properties
 */
public void init() 
{
	StyleDescriptor descriptor;
	
	// Both states get identical geometry, so the two forms of the button differ only in the image
	// bound to them at the end of init.
	descriptor = new StyleDescriptor("IMG_ALL_TASKS_UNSELECTED_BUTTON");
	descriptor.setStyleValue("height", "24px");
	descriptor.setStyleValue("width", "24px");
	descriptor.setStyleValue("padding-left", "3px");
	descriptor.setStyleValue("padding-right", "3px");
	this.addStyleDescriptor(descriptor);
	
	descriptor = new StyleDescriptor("IMG_ALL_TASKS_SELECTED_BUTTON");
	descriptor.setStyleValue("height", "24px");
	descriptor.setStyleValue("width", "24px");
	descriptor.setStyleValue("padding-left", "3px");
	descriptor.setStyleValue("padding-right", "3px");	
	this.addStyleDescriptor(descriptor);

	// set the images
	setImageValue("IMG_ALL_TASKS_UNSELECTED_BUTTON", new BundleResource( "com.ibm.psw.wcc.nls.WccBaseSkinResources", "IMG_ALL_TASKS_UNSELECTED_BUTTON" ) );	
	setImageValue("IMG_ALL_TASKS_SELECTED_BUTTON", new BundleResource( "com.ibm.psw.wcc.nls.WccBaseSkinResources", "IMG_ALL_TASKS_SELECTED_BUTTON" ) );		
}

}
