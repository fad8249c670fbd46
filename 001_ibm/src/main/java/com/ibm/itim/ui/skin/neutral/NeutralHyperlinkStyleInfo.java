/*
 * Defines one hyperlink descriptor, lnk1, with font, relative size and black colour, and sends
 * every two-argument setStyleValue call to it. getNewInstance returns this class so that copies
 * rebuild lnk1.
 */
package com.ibm.itim.ui.skin.neutral;

import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.HyperlinkStyleDescriptor;

public class NeutralHyperlinkStyleInfo extends NeutralComponentStyleInfo {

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
        HyperlinkStyleDescriptor sd;

        // lnk1: base hyperlink style
        sd = new HyperlinkStyleDescriptor("lnk1");
        sd.setStyleValue("font-family", "Arial, Helvetica, sans-serif");
        // smaller is relative to the parent's font size, so a link inside already reduced text
        // shrinks again.
        sd.setStyleValue(
            "font-size",
            "smaller");
        sd.setStyleValue("color", "#000000");
        addStyleDescriptor(sd);
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.psw.wcl.core.skin.ASkinElement#setStyleValue(java.lang.String, java.lang.Object)
     */
    @Override
    public void setStyleValue(String styleName, Object value) {
        // lnk1 is the only descriptor, so every routed change lands there.
        setStyleValue("lnk1", styleName, value);
    }
    
    /*
     * (non-Javadoc)
     * @see com.ibm.psw.wcl.core.skin.AStyleInfo#getNewInstance()
     */
    @Override
    protected AStyleInfo getNewInstance() {
        return new NeutralHyperlinkStyleInfo();
    }
}
