package com.ibm.itim.ui.skin.xbase;

import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;

/**
 * Column header styles: tcm1 is the normal header, tcm2 the pressed header, and tcm3 the empty
 * filler column.
 */
public class BaseTableColumnStyleInfo extends BaseContainerStyleInfo {
    
    public static final String COPYRIGHT = 
    "Northwind Confidential - OCO Source Materials (C) COPYRIGHT Northwind Inc. 2005" //$NON-NLS-1$
    + " The source code for this program is not published or otherwise" //$NON-NLS-1$
    + " divested of its trade secrets, irrespective of what has been" //$NON-NLS-1$
    + " deposited with the U.S. Copyright Office."; //$NON-NLS-1$

    @Override
    public void init() {
        
        // Style descriptor for column header container
        StyleDescriptor sd = new StyleDescriptor("tcm1"); //$NON-NLS-1$
        sd.setStyleValue("font-size", "10pt");  //$NON-NLS-1$ //$NON-NLS-2$
        sd.setStyleValue("font-weight", "normal");  //$NON-NLS-1$ //$NON-NLS-2$
        sd.setStyleValue("color", "#000000");  //$NON-NLS-1$ //$NON-NLS-2$
        sd.setStyleValue("background-color", "#d1d9e8");  //$NON-NLS-1$ //$NON-NLS-2$
        // White top and left edges with #8ca6d6 right and bottom edges. tcm3 repeats this pattern.
        sd.setStyleValue("border-color", "#ffffff #8ca6d6 #8ca6d6 #ffffff");  //$NON-NLS-1$ //$NON-NLS-2$
        sd.setStyleValue("border-style", "solid");  //$NON-NLS-1$ //$NON-NLS-2$
        sd.setStyleValue("border-width", "1px");  //$NON-NLS-1$ //$NON-NLS-2$
        // text-overflow: ellipsis has effect only when overflow is not visible. These two lines go
        // together in every descriptor here.
        sd.setStyleValue("overflow", "hidden");  //$NON-NLS-1$ //$NON-NLS-2$
        sd.setStyleValue("text-overflow", "ellipsis");  //$NON-NLS-1$ //$NON-NLS-2$
        addStyleDescriptor(sd);
        
        // Style descriptor for column header container when pressed
        sd = new StyleDescriptor("tcm2"); //$NON-NLS-1$
        sd.setStyleValue("font-size", "10pt");  //$NON-NLS-1$ //$NON-NLS-2$
        sd.setStyleValue("font-weight", "normal");  //$NON-NLS-1$ //$NON-NLS-2$
        sd.setStyleValue("color", "#000000");  //$NON-NLS-1$ //$NON-NLS-2$
        sd.setStyleValue("background-color", "#dedede");  //$NON-NLS-1$ //$NON-NLS-2$
        // Three sides match the #dedede background, so in the pressed state only the #8ca6d6 right
        // edge stays visible.
        sd.setStyleValue("border-color", "#dedede #8ca6d6 #dedede #dedede");  //$NON-NLS-1$ //$NON-NLS-2$
        sd.setStyleValue("border-style", "solid");  //$NON-NLS-1$ //$NON-NLS-2$
        sd.setStyleValue("border-width", "1px");  //$NON-NLS-1$ //$NON-NLS-2$
        sd.setStyleValue("overflow", "hidden");  //$NON-NLS-1$ //$NON-NLS-2$
        sd.setStyleValue("text-overflow", "ellipsis");  //$NON-NLS-1$ //$NON-NLS-2$
        addStyleDescriptor(sd);
        
        // Style descriptor for an empty filler column 
        sd = new StyleDescriptor("tcm3"); //$NON-NLS-1$
        sd.setStyleValue("font-size", "10pt");  //$NON-NLS-1$ //$NON-NLS-2$
        sd.setStyleValue("font-weight", "normal");  //$NON-NLS-1$ //$NON-NLS-2$
        sd.setStyleValue("color", "#000000");  //$NON-NLS-1$ //$NON-NLS-2$
        // The filler column differs from tcm1 only in its #deedfb background.
        sd.setStyleValue("background-color", "#deedfb");  //$NON-NLS-1$ //$NON-NLS-2$
        sd.setStyleValue("border-color", "#ffffff #8ca6d6 #8ca6d6 #ffffff");  //$NON-NLS-1$ //$NON-NLS-2$
        sd.setStyleValue("border-style", "solid");  //$NON-NLS-1$ //$NON-NLS-2$
        sd.setStyleValue("border-width", "1px");  //$NON-NLS-1$ //$NON-NLS-2$
        sd.setStyleValue("overflow", "hidden");  //$NON-NLS-1$ //$NON-NLS-2$
        sd.setStyleValue("text-overflow", "ellipsis");  //$NON-NLS-1$ //$NON-NLS-2$
        addStyleDescriptor(sd);
    }
    
    @Override
    public void setStyleValue(String styleName, Object value)
    {
        // Skin-wide values go to all three column descriptors. A descriptor added in init() must
        // be listed here too.
        setStyleValue("tcm1", styleName, value); //$NON-NLS-1$
        setStyleValue("tcm2", styleName, value); //$NON-NLS-1$
        setStyleValue("tcm3", styleName, value); //$NON-NLS-1$
    }

    @Override
    protected AStyleInfo getNewInstance()
    {
        return new BaseTableColumnStyleInfo();
    }
}
