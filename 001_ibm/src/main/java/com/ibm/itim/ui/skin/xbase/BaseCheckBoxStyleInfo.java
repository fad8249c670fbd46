package com.ibm.itim.ui.skin.xbase;

import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;

/**
 * CheckBox style information
 */
public class BaseCheckBoxStyleInfo extends ABaseInputComponentStyleInfo {
    private static final String COPYRIGHT = "Acme Confidential - OCO Source Materials (C) COPYRIGHT Acme Corp. 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office."; //$NON-NLS-1$

    /**
     * Initialize style descriptors and images.
     * 
     * @see com.ibm.psw.wcl.core.skin.AStyleInfo#init()
     */
    @Override
    public void init() {
        // The parent's descriptors are set up first, and chk1 is then added alongside them.
        super.init();

        StyleDescriptor sd = new StyleDescriptor("chk1"); //$NON-NLS-1$
        sd.setStyleValue("font-family", "Arial, Helvetica, sans-serif"); //$NON-NLS-1$
        sd.setStyleValue("font-size", "10pt"); //$NON-NLS-1$
        addStyleDescriptor(sd);
    }

    /**
     * Override to set a value for all descriptors.
     */
    @Override
    public void setStyleValue(String styleName, Object value) {
        // Only chk1 changes. Descriptors added by super.init() keep their values, because
        // super.setStyleValue is not called.
        setStyleValue("chk1", styleName, value); //$NON-NLS-1$
    }

    /**
     * Return instance of same type.
     */
    @Override
    protected AStyleInfo getNewInstance() {
        return new BaseCheckBoxStyleInfo();
    }
}
