/*
 * Styles the framed area around a viewed image and binds its zoom toolbar images. init registers
 * vc0 plus three images from the base resource bundle, all without size strings, and setStyleValue
 * routes every change to vc0 only.
 */
package com.ibm.itim.ui.skin.neutral;

import com.ibm.psw.wcl.core.resource.BundleResource;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;

public class NeutralImageViewerStyleInfo extends NeutralContainerStyleInfo {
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
        // vc0: div around image
        sd = new StyleDescriptor("vc0");
        sd.setStyleValue("border", "1px solid #000000");
        sd.setStyleValue("margin", "0px");
        // The 1px border plus 3px padding add 4px per side, so under content-box sizing a
        // 200px-wide image gets a 208px-wide frame.
        sd.setStyleValue("padding", "3px");

        addStyleDescriptor(sd);
        // Zoom-out, zoom-in and blank images use the shorter setImageValue form, with no size
        // strings.
        setImageValue("IMG_VIEWPORT_TB_ZOOMOUT", new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_VIEWPORT_TB_ZOOMOUT"));
        setImageValue("IMG_VIEWPORT_TB_ZOOMIN", new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_VIEWPORT_TB_ZOOMIN"));
        setImageValue("IMG_BLANK", new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_BLANK"));
    }

    @Override
    public void setStyleValue(String styleName, Object value) {
        // vc0 is the only descriptor here, so all routed changes land on the image frame.
        setStyleValue("vc0", styleName, value);
    }

    /* (non-Javadoc)
     * @see com.ibm.psw.wcl.core.skin.AStyleInfo#getNewInstance()
     */
    @Override
    protected AStyleInfo getNewInstance() {
        return new NeutralImageViewerStyleInfo();
    }    
}
