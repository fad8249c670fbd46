package com.ibm.itim.ui.skin.neutral;

import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;

/*
 * This class will contain style information for the page
 * 
 */
public class NeutralPageStyleInfo extends NeutralContainerStyleInfo {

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
    	
    	// page1 is the only descriptor in this class, so setStyleValue(String, Object) below
    	// forwards to it alone.
    	StyleDescriptor sd;
    	sd = new StyleDescriptor("page1");
    	sd.setStyleValue("font-family", "Arial, Helvetica, sans-serif");
    	// Small top and left margins offset the page content from the window edges.
    	sd.setStyleValue("margin-top", "5px");
    	sd.setStyleValue("margin-left", "10px");    	
    	addStyleDescriptor(sd);

    }

	/**
	 * Sets the specified style name/value to all style descriptors in this style info instance.
	 */
	public void setStyleValue(String styleName, Object value) {
		// Any descriptor later added in init must also be listed here.
		setStyleValue("page1", styleName, value);
	}

    /**
     * Returns an instance of this component's AStyleInfo subclass.
     * 
     * @return AStyleInfo A new instance of this component's AStyleInfo subclass.
     */
    protected AStyleInfo getNewInstance() {
        return new NeutralPageStyleInfo();
    }

    
}
