/*
 * Builds the page-level skin style: init registers a single descriptor, page1, with a 10pt font
 * size, and the two-argument setStyleValue sends any later property change to that one descriptor,
 * so callers can restyle the page without knowing its id.
 */
package com.ibm.itim.ui.skin.xbase;

import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;

public class BasePageStyleInfo extends BaseContainerStyleInfo {
    
    private static final String COPYRIGHT = 
    "Northwind Confidential - OCO Source Materials (C) COPYRIGHT Northwind Inc. 2005" //$NON-NLS-1$
    + " The source code for this program is not published or otherwise" //$NON-NLS-1$
    + " divested of its trade secrets, irrespective of what has been" //$NON-NLS-1$
    + " deposited with the U.S. Copyright Office."; //$NON-NLS-1$

    /**
     * Enters local page styles.
     */
    @Override
    public void init() {
        
        // Style descriptor for the page
        StyleDescriptor sd = new StyleDescriptor("page1"); //$NON-NLS-1$
        sd.setStyleValue("font-size", "10pt");  //$NON-NLS-1$ //$NON-NLS-2$
        addStyleDescriptor(sd);
    }
    
    @Override
    public void setStyleValue(String styleName, Object value)
    {
        // This id has to match the one given to the StyleDescriptor constructor in init for the
        // change to reach the descriptor built there.
        setStyleValue("page1", styleName, value); //$NON-NLS-1$
    }
   
    @Override
    protected AStyleInfo getNewInstance()
    {
        // Returns this subclass rather than the parent type, so a new instance keeps the page1
        // setup and routing above.
        return new BasePageStyleInfo();
    }
}
