/*
 * Supplies the selection box skin style. init runs the parent input-component setup, then
 * registers descriptor sb1 with an Arial, Helvetica, sans-serif family at 10pt. The two-argument
 * setStyleValue forwards any property only to sb1, so callers restyle the box without naming its
 * id.
 */
package com.ibm.itim.ui.skin.xbase;

import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;

/**
 * The BaseSelectionBox StyleInfo for the skin. 
 */
public class BaseSelectionBoxStyleInfo extends ABaseInputComponentStyleInfo {

    private static final String COPYRIGHT = 
    "Northwind Confidential - OCO Source Materials (C) COPYRIGHT Northwind Inc. 2005" //$NON-NLS-1$
    + " The source code for this program is not published or otherwise" //$NON-NLS-1$
    + " divested of its trade secrets, irrespective of what has been" //$NON-NLS-1$
    + " deposited with the U.S. Copyright Office."; //$NON-NLS-1$
    
    @Override
    public void init() {
        // The parent setup must run before sb1 is added so inherited defaults are registered
        // first.
        super.init();
        
        // Style descriptor for the SelectionBox
        StyleDescriptor sd = new StyleDescriptor("sb1"); //$NON-NLS-1$
        sd.setStyleValue("font-family", "Arial, Helvetica, sans-serif"); //$NON-NLS-1$ //$NON-NLS-2$
        sd.setStyleValue("font-size", "10pt");  //$NON-NLS-1$ //$NON-NLS-2$
        addStyleDescriptor(sd);
    }
    
    @Override
    public void setStyleValue(String styleName, Object value)
    {
        setStyleValue("sb1", styleName, value);
    }
    
    @Override
    protected AStyleInfo getNewInstance()
    {
        // Returns this subclass rather than the parent type, so a new instance carries the sb1
        // setup and routing above.
        return new BaseSelectionBoxStyleInfo();
    }
}
