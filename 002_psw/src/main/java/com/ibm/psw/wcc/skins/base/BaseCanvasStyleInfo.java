/*
 * Defines the base skin styling of the canvas. init registers three image buttons of one fixed
 * size and a border colour for the canvas titlebar area. It then binds each button name to an
 * image from the WccBaseSkinResources bundle. getNewInstance yields instances of this class for
 * the parent's use.
 */
package com.ibm.psw.wcc.skins.base;

import com.ibm.psw.wcc.nls.IWccSkinResourceConstants;
import com.ibm.psw.wcc.skins.IWccSkinConstants;
import com.ibm.psw.wcl.core.resource.BundleResource;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;
import com.ibm.psw.wcl.skins.base.BaseContainerStyleInfo;

/**
 * Style information for the base skin canvas
 */
public class BaseCanvasStyleInfo extends BaseContainerStyleInfo
											   implements IWccSkinConstants,IWccSkinResourceConstants
{
	/**
	 * Same licence text as IWccSkinConstants, repeated as a public field of this class.
	 */
	public final static String COPYRIGHT = IWccSkinConstants.COPYRIGHT;
	
	
/**
 * Returns a new instance of the class
 * @return The new instance
 */
protected AStyleInfo getNewInstance()
{
	return new BaseCanvasStyleInfo();
}

/**
 * Creates the source StyleSheetDescriptors and sets all the style properties
 */
public void init() 
{
	StyleDescriptor descriptor;
	

	///////////////////////////////////////////////////////////////////////////
	// canvas close button
	///////////////////////////////////////////////////////////////////////////
	
	descriptor = new StyleDescriptor("IMG_CANVAS_CLOSE_BUTTON");
	// All three canvas buttons use these same 20px wide by 17px high dimensions, so change them
	// together if the button images are resized.
	descriptor.setStyleValue( "height", "17px");
	descriptor.setStyleValue( "width", "20px");
	addStyleDescriptor(descriptor);
	
	///////////////////////////////////////////////////////////////////////////
	// TA button
	///////////////////////////////////////////////////////////////////////////

	descriptor = new StyleDescriptor("IMG_CANVAS_TA_BUTTON");
	descriptor.setStyleValue( "height", "17px");
	descriptor.setStyleValue( "width", "20px");
	addStyleDescriptor(descriptor);

	///////////////////////////////////////////////////////////////////////////
	// FDA button
	///////////////////////////////////////////////////////////////////////////

	descriptor = new StyleDescriptor("IMG_CANVAS_FDA_BUTTON");
	descriptor.setStyleValue( "height", "17px");
	descriptor.setStyleValue( "width", "20px");
	addStyleDescriptor(descriptor);

	///////////////////////////////////////////////////////////////////////////
	// canvas titlebar area
	///////////////////////////////////////////////////////////////////////////

	descriptor = new StyleDescriptor(ID_CANVAS_TITLEBAR_AREA);
	// Only the colour is set on this descriptor; it gives the canvas titlebar area no border width
	// or border style of its own.
	descriptor.setStyleValue( "border-color", "#FFFFFF");
	addStyleDescriptor(descriptor);
	
	
	// set the images
	setImageValue("IMG_CANVAS_CLOSE_BUTTON", new BundleResource( "com.ibm.psw.wcc.nls.WccBaseSkinResources", "IMG_CANVAS_CLOSE_BUTTON" ) );		
	// The image keys repeat the descriptor names above, and each image comes from the
	// WccBaseSkinResources bundle under that same key.
	setImageValue("IMG_CANVAS_TA_BUTTON", new BundleResource( "com.ibm.psw.wcc.nls.WccBaseSkinResources", "IMG_CANVAS_TA_BUTTON" ) );		
	setImageValue("IMG_CANVAS_FDA_BUTTON", new BundleResource( "com.ibm.psw.wcc.nls.WccBaseSkinResources", "IMG_CANVAS_FDA_BUTTON" ) );		
}

}
