package com.ibm.itim.ui.skin.xbase;

import com.ibm.psw.wcl.core.resource.BundleResource;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.HyperlinkStyleDescriptor;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;

/**
 * The BaseNotebook StyleInfo for the skin.
 **/
public class BaseNotebookStyleInfo extends BaseContainerStyleInfo {

    /**
     * Style info for the notebook. It enters descriptors nb1 to nb7 itself and, unlike the input
     * component styles, does not call super.init() first.
     */
    public static final String COPYRIGHT = 
    "Northwind Confidential - OCO Source Materials (C) COPYRIGHT Northwind Inc. 2005" //$NON-NLS-1$
    + " The source code for this program is not published or otherwise" //$NON-NLS-1$
    + " divested of its trade secrets, irrespective of what has been" //$NON-NLS-1$
    + " deposited with the U.S. Copyright Office."; //$NON-NLS-1$

    /**
     * Enters local notebook styles.
     */
    @Override
    public void init() {
        
        // Style descriptor for MasterContainer class
        StyleDescriptor sd = new StyleDescriptor("nb1"); //$NON-NLS-1$
        // nb1 is the outer frame: a 1px solid #5c7ba0 border on a white background.
        sd.setStyleValue("font-size", "10pt");  //$NON-NLS-1$ //$NON-NLS-2$
        sd.setStyleValue("color", "#000000");  //$NON-NLS-1$ //$NON-NLS-2$
        sd.setStyleValue("background-color", "#ffffff");  //$NON-NLS-1$ //$NON-NLS-2$
        sd.setStyleValue("border-color", "#5c7ba0");  //$NON-NLS-1$ //$NON-NLS-2$
        sd.setStyleValue("border-style", "solid");  //$NON-NLS-1$ //$NON-NLS-2$
        sd.setStyleValue("border-width", "1px");  //$NON-NLS-1$ //$NON-NLS-2$
        addStyleDescriptor(sd);

        // Style descriptor for switcher area container 
        sd = new StyleDescriptor("nb2"); //$NON-NLS-1$
        sd.setStyleValue("font-size", "10pt");  //$NON-NLS-1$ //$NON-NLS-2$
        sd.setStyleValue("color", "#000000");  //$NON-NLS-1$ //$NON-NLS-2$
        sd.setStyleValue("background-color", "#b5c5dd");  //$NON-NLS-1$ //$NON-NLS-2$
        sd.setStyleValue("vertical-align", "top");  //$NON-NLS-1$ //$NON-NLS-2$
        addStyleDescriptor(sd);
        
        // Style descriptor for the tab area container for unselected tabs
        sd = new StyleDescriptor("nb3"); //$NON-NLS-1$
        sd.setStyleValue("font-size", "10pt");  //$NON-NLS-1$ //$NON-NLS-2$
        sd.setStyleValue("color", "#354974");  //$NON-NLS-1$ //$NON-NLS-2$
        sd.setStyleValue("background-color", "#ffffff");  //$NON-NLS-1$ //$NON-NLS-2$
        // The top color is set, but the top width below is 0px. Only the white sides and the
        // #5c7ba0 bottom edge show on an unselected tab.
        sd.setStyleValue("border-color", "#000000 #ffffff #5c7ba0 #ffffff");  //$NON-NLS-1$ //$NON-NLS-2$
        sd.setStyleValue("border-style", "solid");  //$NON-NLS-1$ //$NON-NLS-2$
        sd.setStyleValue("border-width", "0px 1px 1px 1px");  //$NON-NLS-1$ //$NON-NLS-2$
        sd.setStyleValue("padding", "4px");  //$NON-NLS-1$ //$NON-NLS-2$
        addStyleDescriptor(sd);

        // Style descriptor for tab label in unselected tab
        sd = new HyperlinkStyleDescriptor("nb4"); //$NON-NLS-1$
        // Tab labels use HyperlinkStyleDescriptor, while the tab containers use plain
        // StyleDescriptor. The unselected label is bold; the selected label in nb6 is normal
        // weight.
        sd.setStyleValue("font-size", "10pt");  //$NON-NLS-1$ //$NON-NLS-2$
        sd.setStyleValue("font-weight", "bold");  //$NON-NLS-1$ //$NON-NLS-2$
        sd.setStyleValue("color", "#354974");  //$NON-NLS-1$ //$NON-NLS-2$
        sd.setStyleValue("padding", "2px");  //$NON-NLS-1$ //$NON-NLS-2$
        addStyleDescriptor(sd);
        
        // Style descriptor for the tab area container for selected tab
        sd = new StyleDescriptor("nb5"); //$NON-NLS-1$
        sd.setStyleValue("font-size", "10pt");  //$NON-NLS-1$ //$NON-NLS-2$
        sd.setStyleValue("color", "#000000");  //$NON-NLS-1$ //$NON-NLS-2$
        sd.setStyleValue("background-color", "#d1d9e8");  //$NON-NLS-1$ //$NON-NLS-2$
        // The selected tab has a white top edge and #82a2ca on the other three sides, all 1px
        // wide.
        sd.setStyleValue("border-color", "#ffffff #82a2ca #82a2ca #82a2ca");  //$NON-NLS-1$ //$NON-NLS-2$
        sd.setStyleValue("border-style", "solid");  //$NON-NLS-1$ //$NON-NLS-2$
        sd.setStyleValue("border-width", "1px");  //$NON-NLS-1$ //$NON-NLS-2$
        sd.setStyleValue("padding", "4px");  //$NON-NLS-1$ //$NON-NLS-2$
        addStyleDescriptor(sd);

        // Style descriptor for the tab label in selected tab
        sd = new HyperlinkStyleDescriptor("nb6"); //$NON-NLS-1$
        sd.setStyleValue("font-size", "10pt");  //$NON-NLS-1$ //$NON-NLS-2$
        sd.setStyleValue("font-weight", "normal");  //$NON-NLS-1$ //$NON-NLS-2$
        sd.setStyleValue("color", "#354974");  //$NON-NLS-1$ //$NON-NLS-2$
        sd.setStyleValue("padding", "2px");  //$NON-NLS-1$ //$NON-NLS-2$
        addStyleDescriptor(sd);
        
        // nb7 shares the #b5c5dd background of the switcher area nb2. It adds 15px padding inside
        // a white 1px border.
        sd = new StyleDescriptor("nb7"); //$NON-NLS-1$
        sd.setStyleValue("font-size", "10pt");  //$NON-NLS-1$ //$NON-NLS-2$
        sd.setStyleValue("background-color", "#b5c5dd");  //$NON-NLS-1$ //$NON-NLS-2$
        sd.setStyleValue("padding", "15px");  //$NON-NLS-1$ //$NON-NLS-2$
        sd.setStyleValue("border-color", "#ffffff");  //$NON-NLS-1$ //$NON-NLS-2$
        sd.setStyleValue("border-style", "solid");  //$NON-NLS-1$ //$NON-NLS-2$
        sd.setStyleValue("border-width", "1px");  //$NON-NLS-1$ //$NON-NLS-2$
        addStyleDescriptor(sd);
        
        // setup images
        setImageValue("IMG_BLANK", new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_BLANK")); //$NON-NLS-1$ //$NON-NLS-2$
        // The status images are registered without size values, like IMG_BLANK.
        setImageValue("IMG_STATUS_ERROR", new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_STATUS_ERROR")); //$NON-NLS-1$ //$NON-NLS-2$
        setImageValue("IMG_STATUS_REQUIRED", new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_STATUS_REQUIRED")); //$NON-NLS-1$ //$NON-NLS-2$
    }
    
    /**
     * Skin-wide override: the value goes to all seven nb descriptors. A descriptor added in init()
     * must be listed here too, or such overrides skip it.
     */
    @Override
    public void setStyleValue(String styleName, Object value)
    {
        setStyleValue("nb1", styleName, value); //$NON-NLS-1$
        setStyleValue("nb2", styleName, value); //$NON-NLS-1$
        setStyleValue("nb3", styleName, value); //$NON-NLS-1$
        setStyleValue("nb4", styleName, value); //$NON-NLS-1$
        setStyleValue("nb5", styleName, value); //$NON-NLS-1$
        setStyleValue("nb6", styleName, value); //$NON-NLS-1$
        setStyleValue("nb7", styleName, value); //$NON-NLS-1$
    }
    
    /**
     * Returns this exact class, so a fresh instance is of the notebook type.
     */
    @Override
    protected AStyleInfo getNewInstance()
    {
        return new BaseNotebookStyleInfo();
    }
}
