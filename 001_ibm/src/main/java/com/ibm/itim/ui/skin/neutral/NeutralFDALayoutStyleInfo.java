/*
 * Styles a layout with a fixed-width side column. init fills descriptors for the left-to-right and
 * right-to-left navigation, the contents area and three logo-area cells, then binds default logo
 * images in normal and bidi forms. Five of the six descriptors share the FDA_SIZE width, and the
 * two-argument setStyleValue copies any change into all six ids.
 */
package com.ibm.itim.ui.skin.neutral;

import com.ibm.psw.wcl.core.resource.BundleResource;
import com.ibm.psw.wcl.core.skin.AStyleInfo;

public class NeutralFDALayoutStyleInfo extends NeutralContainerStyleInfo {

    private static final String COPYRIGHT =
        "Licensed Materials-Property of Example Vendor\nPS for the Web\n" +
        "(C)Copyright Example Vendor Inc 2000,2006\nAll rights reserved\n" +
        "US Govt Users Restricted Rights-Use,duplication,or disclosure " +
        "restricted by GSA ADP Schedule Contract w/Example Vendor Inc";
        
    /**
     * Shared width for fda4, fda5, fda1, fda2 and fda3; changing it resizes the navigation column
     * and the logo cells together.
     */
    private static final String FDA_SIZE = "150px";        

    /*
     * (non-Javadoc)
     * @see com.ibm.psw.wcl.core.skin.AStyleInfo#init()
     */
    @Override
    public void init() {
        String id;

        // FDA left navigation
        id = "fda4";
        setStyleValue(id, "font-family", "Arial,Helvetica,sans-serif");
        setStyleValue(id, "font-size", "10pt");
        setStyleValue(id, "color", "#191951");
        // A bundled image drawn once, anchored at the top left; fda5 mirrors this with its own
        // image at the right.
        setStyleValue(id, "background-image", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_FDA_LTR_BACKGROUND"));
        setStyleValue(id, "background-repeat", "no-repeat");
        setStyleValue(id, "background-position", "left top");
        setStyleValue(id, "margin", "0px");
        setStyleValue(id, "width", FDA_SIZE);
        
        // FDA left navigation RTL
        id = "fda5";
        setStyleValue(id, "font-family", "Arial,Helvetica,sans-serif");
        setStyleValue(id, "font-size", "10pt");
        setStyleValue(id, "color", "#191951");
        // Right-to-left mirror of fda4: same font, colour and width, with a separate image
        // anchored at right top.
        setStyleValue(id, "background-image", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_FDA_RTL_BACKGROUND"));
        setStyleValue(id, "background-repeat", "no-repeat");
        setStyleValue(id, "background-position", "right top");
        setStyleValue(id, "margin", "0px");
        setStyleValue(id, "width", FDA_SIZE);
        
        // FDA contents
        id = "fda6";
        setStyleValue(id, "width", "*");
    
        // FDA image
        id = "fda1";
        setStyleValue(id, "width", FDA_SIZE);
        // Under CSS's default content-box sizing the two 10px paddings add to the 150px width, so
        // this cell spans 170px while fda2 and fda3 stay at 150px.
        setStyleValue(id, "padding-left", "10px");
        setStyleValue(id, "padding-right", "10px");
        
        // FDA logo title
        id = "fda2";
        setStyleValue(id, "font-weight", "bold");
        setStyleValue(id, "width", FDA_SIZE);
        
        // FDA logo flash
        id = "fda3";
        setStyleValue(id, "width", FDA_SIZE);
        
        // FDA images
        setImageValue("IMG_FDA_DEFAULT", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_FDA_DEFAULT"), "65", "65");
        // Both default logo images carry size strings 65 and 65.
        setImageValue("IMG_FDA_DEFAULT_BIDI", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_FDA_DEFAULT_BIDI"), "65", "65");
    }

    /* 
     * (non-Javadoc)
     * @see com.ibm.psw.wcl.core.skin.ASkinElement#setStyleValue(java.lang.String, java.lang.Object)
     */
    @Override
    public void setStyleValue(String styleName, Object value) {
        // The contents area fda6 is included, so a change meant for the side column also lands on
        // it.
        setStyleValue("fda4", styleName, value);
        setStyleValue("fda5", styleName, value);
        setStyleValue("fda6", styleName, value);
        setStyleValue("fda1", styleName, value);
        setStyleValue("fda2", styleName, value);
        setStyleValue("fda3", styleName, value);
    }

    /* 
     * (non-Javadoc)
     * @see com.ibm.psw.wcl.core.skin.AStyleInfo#getNewInstance()
     */
    @Override
    protected AStyleInfo getNewInstance() {
        return new NeutralFDALayoutStyleInfo();
    }    
}
