/*
 * Adds a form-level font descriptor, frm1, on top of the container styling. init runs the parent
 * first so cont1 exists alongside frm1, but setStyleValue writes only to frm1, so later changes
 * don't reach cont1.
 */
package com.ibm.itim.ui.skin.neutral;

import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;

public class NeutralFormStyleInfo extends NeutralContainerStyleInfo {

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
        // Keeps cont1 registered; without this call frm1 would be the only descriptor.
        super.init();
        StyleDescriptor sd;

        // frm1: top form common
        sd = new StyleDescriptor("frm1");
        sd.setStyleValue("font-family", "Arial, Helvetica, sans-serif");
        addStyleDescriptor(sd);
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.psw.wcl.core.skin.ASkinElement#setStyleValue(java.lang.String, java.lang.Object)
     */
    @Override
    public void setStyleValue(String styleName, Object value) {
        // Only frm1 receives routed values; cont1 keeps whatever the parent init set.
        setStyleValue("frm1", styleName, value);
    }
    
    /*
     * (non-Javadoc)
     * @see com.ibm.psw.wcl.core.skin.AStyleInfo#getNewInstance()
     */
    @Override
    protected AStyleInfo getNewInstance() {
        return new NeutralFormStyleInfo();
    }
}
