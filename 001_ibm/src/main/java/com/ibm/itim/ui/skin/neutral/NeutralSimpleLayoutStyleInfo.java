/*
 * Supplies the style set for a simple layout. init registers two descriptors: lyt1 with no
 * properties and lyt2 with a sans-serif font list. It also maps the IMG_BLANK image name to a
 * bundle resource, without size values. The one-argument setStyleValue writes each property into
 * both descriptors, and getNewInstance returns another object of this class.
 */
package com.ibm.itim.ui.skin.neutral;

import com.ibm.psw.wcl.core.resource.BundleResource;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;

/**
 * Style information for a simple layout component.
 * 
 * 
 */
public class NeutralSimpleLayoutStyleInfo extends NeutralContainerStyleInfo {

    /**
     * Only held as a string constant; no method in this class reads it.
     */
    private static final String COPYRIGHT =
        "Licensed Materials-Property of Example Vendor\n"
            + "PS for the Web\n"
            + "(C)Copyright Example Vendor 2000,2006\n"
            + "All rights reserved\n"
            + "US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Example Vendor";


    /**
     * Constructor.
     * 
     */
    public NeutralSimpleLayoutStyleInfo() {}


    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.psw.wcl.core.skin.AStyleInfo#init()
     */
    public void init() {
        // lyt1 gets no properties here, so anything it carries comes from setStyleValue below.
        StyleDescriptor sd = new StyleDescriptor("lyt1");
        addStyleDescriptor(sd);
        sd = new StyleDescriptor("lyt2");
        sd.setStyleValue("font-family", "Arial, Helvetica, sans-serif");
        addStyleDescriptor(sd);

        setImageValue("IMG_BLANK", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_BLANK"));
    }



    /**
     * Sets a value for a given style name.
     * 
     * @param styleName The style name.
     * @param value The value.
     */
    public void setStyleValue(String styleName, Object value) {
        // Both descriptors are handed the same pair, so setStyleValue("font-family", x) reaches
        // lyt1 as well as lyt2, whose font list was set in init.
        setStyleValue("lyt1", styleName, value);
        setStyleValue("lyt2", styleName, value);
    }


    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.psw.wcl.core.skin.AStyleInfo#getNewInstance()
     */
    protected AStyleInfo getNewInstance() {
        return new NeutralSimpleLayoutStyleInfo();
    }
}
