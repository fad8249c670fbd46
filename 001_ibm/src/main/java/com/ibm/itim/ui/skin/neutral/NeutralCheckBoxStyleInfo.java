/*
 * Skin settings for check boxes: the inherited inp1 to inp3 classes plus one chk1 class with the
 * Arial font at a smaller size.
 */
package com.ibm.itim.ui.skin.neutral;

import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;

/**
 * 改变check box样式
 */
public class NeutralCheckBoxStyleInfo extends ANeutralInputComponentStyleInfo 
{
    
    private static final String COPYRIGHT = "Licensed Materials-Property of IBM"
		+ "\nPS for the Web"
		+ "\n(C)Copyright IBM Corp 2000,2006"
		+ "\nAll rights reserved"
		+ "\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/IBM Corp";


    /**
     * Constructor
     */
    public NeutralCheckBoxStyleInfo()
    {
        super();
    }
    
    public void init() 
    {
        // The parent init must run first to create inp1 to inp3 and the status images.
        super.init();
        
        //
        // Check box样式
        //
        StyleDescriptor sd = new StyleDescriptor("chk1");
        sd.setStyleValue("font-family", "Arial, Helvetica, sans-serif");
        sd.setStyleValue("font-size", "smaller");
        addStyleDescriptor(sd);
    }
    
    public void setStyleValue(String styleName, Object value)
    {
        // Only chk1 receives a two-argument property, because super is not called. inp1 to inp3
        // keep the values set in init.
        setStyleValue("chk1", styleName, value);
    }

    /* (non-Javadoc)
     * @see com.ibm.psw.wcl.core.skin.AStyleInfo#getNewInstance()
     */
    protected AStyleInfo getNewInstance()
    {
        // The returned object has no styles until init runs on it.
        return new NeutralCheckBoxStyleInfo();
    }

}
