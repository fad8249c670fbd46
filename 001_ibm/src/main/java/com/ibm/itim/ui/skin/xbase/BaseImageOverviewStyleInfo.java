/*
 * Defines one selector, io01, for the image overview panel and registers a blank image.
 * setStyleValue(String, Object) routes every property change to io01 alone, and getNewInstance()
 * returns a new copy for the framework.
 */
package com.ibm.itim.ui.skin.xbase;

import com.ibm.psw.wcl.core.resource.BundleResource;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;

/**
 * An on the fly conversion of the static
 * css style sheet for the overview panel.
 * This object hold the selectors for
 * BaseImageOverview
 */
public class BaseImageOverviewStyleInfo extends BaseContainerStyleInfo {
	public static final String COPYRIGHT = "Exampleco Confidential - OCO Source Materials (C) COPYRIGHT Exampleco 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";  
	public void init() {
        StyleDescriptor sd;
        // super.init() is not called from this method, so init() registers only io01 and
        // IMG_BLANK.
        sd = new StyleDescriptor("io01");
        sd.setStyleValue("font-size", "10pt");
        sd.setStyleValue("border", "solid 2px blue");
        // Absolute placement at 0px/0px, hidden visibility and a 1px by 1px size make the box
        // start out invisible and outside the normal flow; z-index 100 lifts it over lower
        // positioned boxes once shown.
        sd.setStyleValue("position", "absolute");
        sd.setStyleValue("visibility", "hidden");
        sd.setStyleValue("cursor", "move");
        sd.setStyleValue("top", "0px");
        sd.setStyleValue("left", "0px");
        sd.setStyleValue("z-index", "100");
        sd.setStyleValue("width", "1px");
        sd.setStyleValue("height", "1px");
        addStyleDescriptor(sd);

      	// Both size strings are "0" here; the viewer and marquee register the same IMG_BLANK key
      	// with other sizes.
      	setImageValue(
            "IMG_BLANK",
            new BundleResource(
                "com.ibm.psw.wcl.nls.BaseSkinResources",
                "IMG_BLANK"),
            "0",
            "0");
	}
	public void setStyleValue(String styleName, Object value) {
		setStyleValue("io01", styleName, value);
	}
	/**
	 * Creates a new instance of this class.
	 * @see AStyleInfo#getNewInstance()
	 */
	protected AStyleInfo getNewInstance(){
		return new BaseImageOverviewStyleInfo();
	}

}
