/*
 * Defines the vc0 selector, a box with a 1px border, 3px padding and no margin. It also registers
 * the zoom-in, zoom-out and blank images from the same resource bundle, each with size strings
 * "24" and "24". Style changes made through setStyleValue(String, Object) reach vc0 alone, and
 * getNewInstance() returns a fresh instance.
 */
package com.ibm.itim.ui.skin.xbase;

import com.ibm.psw.wcl.core.resource.BundleResource;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;

/**
 * An on the fly conversion of the static
 * css style sheet for the image viewer panel.
 * This object hold the selectors for
 * BaseImageViewer
 */
public class BaseImageViewerStyleInfo extends BaseContainerStyleInfo {
	public static final String COPYRIGHT = "Exampleco Confidential - OCO Source Materials (C) COPYRIGHT Exampleco 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";  
	public void init() {
        // super.init() is not called, so only vc0 and the three images below are registered by
        // this method.
        StyleDescriptor sd;
        sd = new StyleDescriptor("vc0");
        sd.setStyleValue("font-size", "10pt");
        // This is the same border value that vp28 uses in the viewport style info, so both frames
        // draw an identical edge.
        sd.setStyleValue("border", "1px solid #7895BC");
        sd.setStyleValue("margin", "0px");
        sd.setStyleValue("padding", "3px");
        addStyleDescriptor(sd);
      	setImageValue(
            "IMG_VIEWPORT_TB_ZOOMOUT",
            new BundleResource(
                "com.ibm.psw.wcl.nls.BaseSkinResources",
                "IMG_VIEWPORT_TB_ZOOMOUT"),
            "24",
            "24");                            
      	setImageValue(
            "IMG_VIEWPORT_TB_ZOOMIN",
            new BundleResource(
                "com.ibm.psw.wcl.nls.BaseSkinResources",
                "IMG_VIEWPORT_TB_ZOOMIN"),
            "24",
            "24");                            

      	// IMG_BLANK is given the same 24 by 24 size strings as the two zoom images.
      	setImageValue(
            "IMG_BLANK",
            new BundleResource(
                "com.ibm.psw.wcl.nls.BaseSkinResources",
                "IMG_BLANK"),
            "24",
            "24");                            

	}
	/**
	 * super.setStyleValue is not called, so vc0 is the only selector this override targets.
	 */
	public void setStyleValue(String styleName, Object value) {
		setStyleValue("vc0", styleName, value);
	}
	/**
	 * Creates a new instance of this class.
	 * @see AStyleInfo#getNewInstance()
	 */
	protected AStyleInfo getNewInstance(){
		return new BaseImageViewerStyleInfo();
	}

}
