/*
 * Builds the skin style for a simple layout. init registers two descriptors, lyt1 with only a 10pt
 * size and lyt2 with the same size plus an Arial, Helvetica, sans-serif family, then maps the
 * IMG_BLANK key to a bundle resource. setStyleValue copies one property onto both descriptors, so
 * setting, say, "color" to "#000000" changes lyt1 and lyt2 alike.
 */
package com.ibm.itim.ui.skin.xbase;

import com.ibm.psw.wcl.core.resource.BundleResource;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;

public class BaseSimpleLayoutStyleInfo extends BaseContainerStyleInfo {
    
    private static final String COPYRIGHT = 
    "Northwind Confidential - OCO Source Materials (C) COPYRIGHT Northwind Inc. 2005" //$NON-NLS-1$
    + " The source code for this program is not published or otherwise" //$NON-NLS-1$
    + " divested of its trade secrets, irrespective of what has been" //$NON-NLS-1$
    + " deposited with the U.S. Copyright Office."; //$NON-NLS-1$

    /**
     * Enters local layout styles.
     */
    @Override
    public void init() {
        
        // Style descriptor for the layout container
        StyleDescriptor sd = new StyleDescriptor("lyt1"); //$NON-NLS-1$
        sd.setStyleValue("font-size", "10pt");  //$NON-NLS-1$ //$NON-NLS-2$
        addStyleDescriptor(sd);
        
        // sd is reassigned only after lyt1 has been passed to addStyleDescriptor, and the new
        // object carries its own id.
        sd = new StyleDescriptor("lyt2"); //$NON-NLS-1$
        sd.setStyleValue("font-family", "Arial, Helvetica, sans-serif"); //$NON-NLS-1$ //$NON-NLS-2$
        sd.setStyleValue("font-size", "10pt");  //$NON-NLS-1$ //$NON-NLS-2$
        addStyleDescriptor(sd);
        
        
        // white space image
        this.setImageValue("IMG_BLANK", new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_BLANK")); //$NON-NLS-1$ //$NON-NLS-2$
    }
    
    @Override
    public void setStyleValue(String styleName, Object value)
    {
        // Both ids must stay in step with those created in init for a change to reach both
        // descriptors.
        setStyleValue("lyt1", styleName, value); //$NON-NLS-1$
        setStyleValue("lyt2", styleName, value); //$NON-NLS-1$
    }
    
    @Override
    protected AStyleInfo getNewInstance()
    {
        return new BaseSimpleLayoutStyleInfo();
    }
}
