/*
 * Registers the console's spacer page, canvas and toolbar styles and its sign-out button images on
 * top of the container styles inherited from the base class. The style ids come from
 * ICctSkinConstants, and init builds each descriptor as CSS property and value pairs before adding
 * it to this style info.
 */
package com.ibm.psw.cct.skins.base;

import com.ibm.psw.cct.nls.ICctSkinResourceConstants;
import com.ibm.psw.cct.skins.ICctSkinConstants;
import com.ibm.psw.wcl.core.resource.BundleResource;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;
import com.ibm.psw.wcl.skins.base.BaseContainerStyleInfo;

/**
 * A default implementation of the BaseConsoleStyleInfo.
 */
public class BaseConsoleStyleInfo extends BaseContainerStyleInfo
implements ICctSkinConstants, ICctSkinResourceConstants
{
    public static final String COPYRIGHT = 
    	"Licensed Materials-Property of IBM\n" +
    	"PS for the Web\n" +
    	"(C)Copyright IBM Corp 2000,2006\n" +
    	"All rights reserved\n" +
        "US Govt Users Restricted Rights-Use,duplication,or disclosure " +
        "restricted by GSA ADP Schedule Contract w/IBM Corp";
    
    /**
     * @see com.ibm.psw.wcl.core.skin.AStyleInfo#getNewInstance()
     */
    protected AStyleInfo getNewInstance()
    {
        // Return an instance of the class.
        return new BaseConsoleStyleInfo();
    }

    /**
     * Initializes the properties associated with skinnable objects
     * See AStyleInfo for more description of this method.
     * @see com.ibm.psw.wcl.core.skin.AStyleInfo#init()
     */    
    public void init()
    {
    	// Spacer Page Style
        StyleDescriptor styleSpacerPage = new StyleDescriptor(ID_CONSOLE_SPACER_PAGE);
        // The spacer page and the canvas both get a white background.
        styleSpacerPage.setStyleValue( "background-color", "#FFFFFF" );
        addStyleDescriptor( styleSpacerPage );
        
        // Canvas Style
        StyleDescriptor styleCanvas = new StyleDescriptor(ID_CONSOLE_PORTFOLIO_CANVAS_LAYOUT);
        styleCanvas.setStyleValue( "background-color", "#FFFFFF" );
        addStyleDescriptor( styleCanvas );
        
        // Toolbar Style
        StyleDescriptor styleToolbar = new StyleDescriptor(ID_CONSOLE_TOOLBAR);
        // The toolbar sets its own background color and black text rather than relying on
        // inherited values.
        styleToolbar.setStyleValue( "background-color", "#D1D9E8" );    	
        styleToolbar.setStyleValue( "color", "#000000" );       
        addStyleDescriptor( styleToolbar );
        
        // Toolbar - Sign-Out Button
        StyleDescriptor styleToolbarSignOut = new StyleDescriptor( "IMG_SIGN_OUT_BUTTON" );
        // The sign-out descriptor is keyed by the same string as the image value registered below,
        // and it fixes the button at 24 by 24 pixels.
        styleToolbarSignOut.setStyleValue( "height", "24px" );
        styleToolbarSignOut.setStyleValue( "width", "24px" );     
        addStyleDescriptor( styleToolbarSignOut );        
        
        // The bundle is named by its fully qualified string, and the image key set here is also
        // the key read from that bundle.
        setImageValue( "IMG_SIGN_OUT_BUTTON", 
        		new BundleResource( "com.ibm.psw.cct.nls.CctBaseSkinResources", "IMG_SIGN_OUT_BUTTON" ) );
        // The second image key, with the _RTL suffix, comes from the same bundle; no style
        // descriptor is added for it here.
        setImageValue( "IMG_SIGN_OUT_BUTTON_RTL", 
        		new BundleResource( "com.ibm.psw.cct.nls.CctBaseSkinResources", "IMG_SIGN_OUT_BUTTON_RTL" ) );   
    }
}
