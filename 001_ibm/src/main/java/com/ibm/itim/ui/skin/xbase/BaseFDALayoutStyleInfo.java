/*
 * Lays out the FDA panel's skin: six fda descriptors get their fonts and widths, fda4 and fda5
 * also get background images, and one default image of size 90 and 90 is added. fda4 and fda5 are
 * the same apart from their LTR or RTL background image and its left top or right top position.
 * setStyleValue fans a value out to all six descriptors, and getNewInstance returns this class for
 * new copies.
 */
package com.ibm.itim.ui.skin.xbase;

import com.ibm.psw.wcl.core.resource.BundleResource;
import com.ibm.psw.wcl.core.skin.AStyleInfo;

/**
 * Style information for the FDA panel.
 */
public class BaseFDALayoutStyleInfo extends BaseContainerStyleInfo {
    private static final String COPYRIGHT = "Acme Confidential - OCO Source Materials (C) COPYRIGHT Acme Corp. 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office."; //$NON-NLS-1$

    // Width of FDA panel
    private static final String FDA_SIZE = "150px"; //$NON-NLS-1$

    /**
     * Initialize style descriptors and images.
     * 
     * @see com.ibm.psw.wcl.core.skin.AStyleInfo#init()
     */
    @Override
    public void init() {
        // init does not call super.init(); the styles are written straight through the
        // three-argument setStyleValue for each id, with no StyleDescriptor built first.
        String id = "fda4"; //$NON-NLS-1$
        setStyleValue(id, "font-family", "Arial,Helvetica,sans-serif"); //$NON-NLS-1$
        setStyleValue(id, "font-size", "10pt"); //$NON-NLS-1$
        setStyleValue(id, "color", "#336699"); //$NON-NLS-1$
        setStyleValue(id, "background-image", new BundleResource(
                "com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_FDA_LTR_BACKGROUND"));
        setStyleValue(id, "background-repeat", "no-repeat");
        setStyleValue(id, "background-position", "left top"); //$NON-NLS-1$
        setStyleValue(id, "margin", "0px"); //$NON-NLS-1$
        // FDA_SIZE gives fda4, fda5, fda1, fda2 and fda3 the same 150px width, so changing that
        // one constant resizes all five together.
        setStyleValue(id, "width", FDA_SIZE);

        id = "fda5"; //$NON-NLS-1$
        setStyleValue(id, "font-family", "Arial,Helvetica,sans-serif"); //$NON-NLS-1$
        setStyleValue(id, "font-size", "10pt"); //$NON-NLS-1$
        setStyleValue(id, "color", "#336699"); //$NON-NLS-1$
        setStyleValue(id, "background-image", new BundleResource(
                "com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_FDA_RTL_BACKGROUND"));
        setStyleValue(id, "background-repeat", "no-repeat");
        setStyleValue(id, "background-position", "right top"); //$NON-NLS-1$
        setStyleValue(id, "margin", "0px"); //$NON-NLS-1$
        setStyleValue(id, "width", FDA_SIZE);

        id = "fda6"; //$NON-NLS-1$
        // fda6 is the one id given "*" as its width rather than FDA_SIZE.
        setStyleValue(id, "width", "*"); //$NON-NLS-1$
        setStyleValue(id, "font-size", "10pt");

        id = "fda1"; //$NON-NLS-1$
        setStyleValue(id, "width", FDA_SIZE);
        setStyleValue(id, "font-size", "10pt");

        id = "fda2"; //$NON-NLS-1$
        setStyleValue(id, "font-weight", "bold");
        setStyleValue(id, "font-size", "10pt");
        setStyleValue(id, "width", FDA_SIZE);

        id = "fda3"; //$NON-NLS-1$
        setStyleValue(id, "width", FDA_SIZE);
        setStyleValue(id, "font-size", "10pt");

        setImageValue("IMG_FDA_DEFAULT", new BundleResource(
                "com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_FDA_DEFAULT"), "90", "90"); //$NON-NLS-1$ //$NON-NLS-2$
    }

    // Override to set a value for all descriptors
    @Override
    public void setStyleValue(String styleName, Object value) {
        // The override does not call super, so cont1 is left as it is; each of the six fda ids
        // gets the value, for example setStyleValue("color", "#000000") replaces the #336699 set
        // on fda4 and fda5.
        setStyleValue("fda4", styleName, value); //$NON-NLS-1$
        setStyleValue("fda5", styleName, value); //$NON-NLS-1$
        setStyleValue("fda6", styleName, value); //$NON-NLS-1$
        setStyleValue("fda1", styleName, value); //$NON-NLS-1$
        setStyleValue("fda2", styleName, value); //$NON-NLS-1$
        setStyleValue("fda3", styleName, value); //$NON-NLS-1$
    }

    // Return instance of the same type.
    @Override
    protected AStyleInfo getNewInstance() {
        return new BaseFDALayoutStyleInfo();
    }
}
