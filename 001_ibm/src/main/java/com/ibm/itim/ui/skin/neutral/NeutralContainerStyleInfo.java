/*
 * Supplies the base container styling. init registers one descriptor, cont1, carrying only a font
 * family, and the two-argument setStyleValue sends every change to that descriptor. Subclasses in
 * this package either call this init first and add their own descriptors, or replace it and send
 * setStyleValue to their own ids.
 */
package com.ibm.itim.ui.skin.neutral;

import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;

public class NeutralContainerStyleInfo extends NeutralComponentStyleInfo {

    private static final String COPYRIGHT =
        "Licensed Materials-Property of Example Vendor\nPS for the Web\n" +
        "(C)Copyright Example Vendor Inc 2000,2006\nAll rights reserved\n" +
        "US Govt Users Restricted Rights-Use,duplication,or disclosure " +
        "restricted by GSA ADP Schedule Contract w/Example Vendor Inc";

    /*
     * (non-Javadoc)
     * @see com.ibm.psw.wcl.core.skin.AStyleInfo#init()
     */
    @Override
    public void init() {
        StyleDescriptor sd;

        // cont1: base style descriptor for container components
        sd = new StyleDescriptor("cont1");
        // CSS tries Arial, then Helvetica, then the generic sans-serif family.
        sd.setStyleValue("font-family", "Arial, Helvetica, sans-serif");
        addStyleDescriptor(sd);
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.psw.wcl.core.skin.ASkinElement#setStyleValue(java.lang.String, java.lang.Object)
     */
    @Override
    public void setStyleValue(String styleName, Object value) {
        // Routes by descriptor id; a subclass override that doesn't call super stops changes from
        // reaching cont1.
        setStyleValue("cont1", styleName, value);
    }
    
    /*
     * (non-Javadoc)
     * @see com.ibm.psw.wcl.core.skin.AStyleInfo#getNewInstance()
     */
    @Override
    protected AStyleInfo getNewInstance() {
        return new NeutralContainerStyleInfo();
    }

}
