/*
 * Styles image buttons with a base text style and two visual states. init runs the input-component
 * parent's setup, then registers ib1, then ib2 for the normal state and ib3 for the selected,
 * clicked and hover states. setStyleValue fans each change out to all three.
 */
package com.ibm.itim.ui.skin.neutral;

import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;

public class NeutralImageButtonStyleInfo extends ANeutralInputComponentStyleInfo {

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
        // The parent's setup runs before the ib descriptors are added.
        super.init();
		StyleDescriptor sd;

        // ib1
        sd = new StyleDescriptor("ib1");
        sd.setStyleValue("font-family", "Arial, Helvetica, sans-serif");
        sd.setStyleValue(
            "font-size",
            "smaller");
		addStyleDescriptor(sd);

        // ib2: button in normal state
        sd = new StyleDescriptor("ib2");
        // ib2 and ib3 are filled through the inherited helper that takes the descriptor itself,
        // while ib1 uses the descriptor's own setter.
        setStyleValue(sd, "font-size", "smaller");
        setStyleValue(sd, "font-family", "Arial, Helvetica, sans-serif");
        setStyleValue(sd, "background-color", "transparent");
        setStyleValue(sd, "border-style", "solid");
        // One colour gives all four sides the same #E6E6E6 edge.
        setStyleValue(sd, "border-color", "#E6E6E6");
        setStyleValue(sd, "border-width", "1px 1px 1px 1px");
        addStyleDescriptor(sd);

        // ib3: button in selected, click, & mouse over states
        sd = new StyleDescriptor("ib3");
        setStyleValue(sd, "font-size", "smaller");
        setStyleValue(sd, "font-family", "Arial, Helvetica, sans-serif");
        setStyleValue(sd, "background-color", "transparent");
        // White top and left edges with #A2A2A2 right and bottom edges give a raised bevel; both
        // states keep 1px borders on every side, so switching between ib2 and ib3 doesn't change
        // the button's size.
        setStyleValue(sd, "border-color", "#FFFFFF #A2A2A2 #A2A2A2 #FFFFFF");
        setStyleValue(sd, "border-style", "solid");
        setStyleValue(sd, "border-width", "1px 1px 1px 1px");
        addStyleDescriptor(sd);
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.psw.wcl.core.skin.ASkinElement#setStyleValue(java.lang.String, java.lang.Object)
     */
    @Override
    public void setStyleValue(String styleName, Object value) {
        // Each change is written into all three descriptors, keeping the states consistent.
        setStyleValue("ib1", styleName, value);
        setStyleValue("ib2", styleName, value);
        setStyleValue("ib3", styleName, value);
    }
    
    /*
     * (non-Javadoc)
     * @see com.ibm.psw.wcl.core.skin.AStyleInfo#getNewInstance()
     */
    @Override
    protected AStyleInfo getNewInstance() {
        return new NeutralImageButtonStyleInfo();
    }
}
