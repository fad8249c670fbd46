package com.ibm.itim.ui.skin.xbase;

import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;

/**
 * Base class with common fonts and colors
 */
public class BaseComponentStyleInfo extends AStyleInfo {

    private static final String COPYRIGHT = "Acme Confidential - OCO Source Materials (C) COPYRIGHT Acme Corp. 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office."; //$NON-NLS-1$

    /**
     * Subclasses inherit the skinnable flag set here.
     */
    public BaseComponentStyleInfo() {
        // Mark this style info as skinnable
        setSkinnable(true);
    }

    public void init() {
        StyleDescriptor sd = new StyleDescriptor("comp1"); //$NON-NLS-1$
        sd.setStyleValue("font-family", "Arial, Helvetica, sans-serif"); //$NON-NLS-1$
        sd.setStyleValue("font-size", "10pt"); //$NON-NLS-1$
        addStyleDescriptor(sd);
    }

    // Override to set a value for all descriptors
    @Override
    public void setStyleValue(String styleName, Object value) {
        setStyleValue("comp1", styleName, value); //$NON-NLS-1$
    }

    /**
     * Each subclass overrides this to return its own type. A subclass that did not would get
     * copies of this base class instead.
     */
    protected AStyleInfo getNewInstance() {
        return new BaseComponentStyleInfo();
    }
}
