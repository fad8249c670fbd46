package com.ibm.itim.ui.skin.neutral;

import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;

/**
 * Specifies style information for a selection box.
 * 
 * 
 */
public class NeutralSelectionBoxStyleInfo extends ANeutralInputComponentStyleInfo {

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
    public NeutralSelectionBoxStyleInfo() {}



    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.psw.wcl.core.skin.AStyleInfo#init()
     */
    public void init() {
        // The inherited initialization runs first, and sb1 is then added on top of what it sets
        // up.
        super.init();
        StyleDescriptor sd = new StyleDescriptor("sb1");
        sd.setStyleValue("font-family", "Arial, Helvetica, sans-serif");
        // "smaller" is relative to the parent's font size, so nesting two elements that both use
        // it shrinks the text twice.
        sd.setStyleValue("font-size", "smaller");
        addStyleDescriptor(sd);
    }



    /**
     * Sets a value for a given style name.
     * 
     * @param styleName The style name.
     * @param value The value.
     */
    public void setStyleValue(String styleName, Object value) {
        // Every style change goes to sb1, the only descriptor this class adds, so callers never
        // have to name it.
        setStyleValue("sb1", styleName, value);
    }



    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.psw.wcl.core.skin.AStyleInfo#getNewInstance()
     */
    protected AStyleInfo getNewInstance() {
        // This must return this subclass so that new instances use this class's init and
        // setStyleValue.
        return new NeutralSelectionBoxStyleInfo();
    }
}
