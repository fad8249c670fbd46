/*
 * Styles the selection frame drawn over an image overview and binds a blank image. The io01
 * descriptor starts hidden, absolutely placed at the corner, one pixel square and stacked at
 * z-index 100; setStyleValue routes every change to io01 only.
 */
package com.ibm.itim.ui.skin.neutral;

import com.ibm.psw.wcl.core.resource.BundleResource;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;

/**
 * Style information for the image overview
 */
public class NeutralImageOverviewStyleInfo extends NeutralContainerStyleInfo {
    public static final String COPYRIGHT =
        "Licensed Materials-Property of Example Vendor\nPS for the Web\n" +
        "(C)Copyright Example Vendor Inc 2000,2006\nAll rights reserved\n" +
        "US Govt Users Restricted Rights-Use,duplication,or disclosure " +
        "restricted by GSA ADP Schedule Contract w/Example Vendor Inc";
    
    /* (non-Javadoc)
     * @see com.ibm.psw.wcl.core.skin.AStyleInfo#init()
     */
    @Override
    public void init() {
        StyleDescriptor sd;
        // io01: selector frame
        sd = new StyleDescriptor("io01");
        // These are start values only: the frame stays invisible and 1px square at the top left of
        // its positioned ancestor until its visibility, position and size change.
        sd.setStyleValue("border", "solid 2px #5f90b7");
        sd.setStyleValue("position", "absolute");
        sd.setStyleValue("visibility", "hidden");
        sd.setStyleValue("cursor", "move");
        sd.setStyleValue("top", "0px");
        sd.setStyleValue("left", "0px");
        // z-index 100 stacks it above positioned siblings with a lower or auto stack level.
        sd.setStyleValue("z-index", "100");
        sd.setStyleValue("width", "1px");
        sd.setStyleValue("height", "1px");        

        addStyleDescriptor(sd);
        // IMG_BLANK is bound here with size strings 0 and 0, while the image viewer binds the same
        // key without sizes.
        setImageValue("IMG_BLANK", new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_BLANK"), "0", "0");
    }

    @Override
    public void setStyleValue(String styleName, Object value) {
        setStyleValue("io01", styleName, value);
    }
    
    /* (non-Javadoc)
     * @see com.ibm.psw.wcl.core.skin.AStyleInfo#getNewInstance()
     */
    @Override
    protected AStyleInfo getNewInstance() {
        return new NeutralImageOverviewStyleInfo();
    }
}
