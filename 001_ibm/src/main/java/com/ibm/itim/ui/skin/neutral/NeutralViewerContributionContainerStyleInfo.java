/*
 * Defines three descriptors for a viewer contribution container. vc1 and vc2 share the #E9E8E9
 * background, and vc2 adds bold, smaller sans-serif black text with collapsed, zero-spacing
 * borders. vc3 draws a 1px solid black border with 2px padding.
 */
package com.ibm.itim.ui.skin.neutral;

import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;

public class NeutralViewerContributionContainerStyleInfo
    extends NeutralComponentStyleInfo {

    public void init() {
    	StyleDescriptor sd = new StyleDescriptor("vc2");
		sd.setStyleValue("background-color","#E9E8E9");
		sd.setStyleValue("color","#000000");
		sd.setStyleValue("font-family", "Arial, Helvetica, sans-serif");
		sd.setStyleValue("font-size", "smaller");
		sd.setStyleValue("font-weight", "bold");
		sd.setStyleValue("border-spacing", "0px");
		sd.setStyleValue("border-collapse", "collapse");
		addStyleDescriptor(sd);
		
		sd = new StyleDescriptor("vc1");
		sd.setStyleValue("background-color","#E9E8E9");
		addStyleDescriptor(sd);
		
		sd = new StyleDescriptor("vc3");        
        sd.setStyleValue("border", "1px solid #000000");
        sd.setStyleValue("padding", "2px");
        addStyleDescriptor(sd);
    }


    /**
     * Applies one property to all three descriptors, so setStyleValue("color", "#FF0000") would
     * also replace vc2's black text from init.
     */
    public void setStyleValue(String styleName, Object value) {
        setStyleValue("vc1", styleName, value);
        setStyleValue("vc2", styleName, value);
        setStyleValue("vc3", styleName, value);
    }


    protected AStyleInfo getNewInstance() {
        return new NeutralViewerContributionContainerStyleInfo();
    }

}
