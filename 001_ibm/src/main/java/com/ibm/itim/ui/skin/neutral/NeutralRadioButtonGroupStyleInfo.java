package com.ibm.itim.ui.skin.neutral;

import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;

/**
 * @see com.ibm.psw.wcl.core.skin.AStyleInfo
 */

public class NeutralRadioButtonGroupStyleInfo extends ANeutralInputComponentStyleInfo {

    // copyrights
    private static final String COPYRIGHT = 
    		"Licensed Materials-Property of Sample Vendor\n"
          + "PS for the Web\n"
          + "(C)Copyright Sample Vendor 2000,2006\n"
          + "All rights reserved\n"
          + "US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Sample Vendor";


    /**
     * All style descriptors and image descriptors are instantiated here (to be called only once).
     */
    public void init() {
    	/* Call base class init method */
    	super.init();
    	
        // rbg1 is added after super.init(). setStyleValue(String, Object) below reaches only rbg1,
        // not any descriptor the base class adds.
        StyleDescriptor sd = new StyleDescriptor("rbg1");
        sd.setStyleValue("font-family", "Arial, Helvetica, sans-serif");
        // "smaller" is relative to the parent font size, the same as mb1 in the message box.
        sd.setStyleValue("font-size", "smaller");
        addStyleDescriptor(sd);
    }


    /**
     * Sets the specified style name/value to all style descriptors in this style info instance.
     */
    public void setStyleValue(String styleName, Object value) {
        // A descriptor added in init needs a matching line here.
        setStyleValue("rbg1", styleName, value);
    }

    /**
     * Returns an instance of this component's AStyleInfo subclass.
     * 
     * @return AStyleInfo A new instance of this component's AStyleInfo subclass.
     */
    protected AStyleInfo getNewInstance() {
        return new NeutralRadioButtonGroupStyleInfo();
    }
}
