package com.ibm.itim.ui.skin.xbase;

import com.ibm.psw.wcl.core.resource.BundleResource;
import com.ibm.psw.wcl.core.skin.AStyleInfo;

/**
 * Style info for the message box. Its descriptors are mb1 to mb5, plus b1 and b2 copied from the
 * button styles. The two-argument setStyleValue below must name every one of them.
 */
public class BaseMessageBoxStyleInfo extends ABaseInputComponentStyleInfo {
    private static final String COPYRIGHT = "Northwind Confidential - OCO Source Materials (C) COPYRIGHT Northwind Inc. 2005" //$NON-NLS-1$
            + " The source code for this program is not published or otherwise" //$NON-NLS-1$
            + " divested of its trade secrets, irrespective of what has been" //$NON-NLS-1$
            + " deposited with the U.S. Copyright Office."; //$NON-NLS-1$

    @Override
    public void init() {
        // The parent's descriptors are entered first. The mb and b descriptors are added after
        // them.
        super.init();

        // Style descriptor for the MessageBox Base Table
        String id = "mb1"; //$NON-NLS-1$
        this.setStyleValue(id, "font-family", "Arial, Helvetica, sans-serif"); //$NON-NLS-1$ //$NON-NLS-2$
        this.setStyleValue(id, "font-size", "10pt"); //$NON-NLS-1$ //$NON-NLS-2$
        this.setStyleValue(id, "padding-top", "3px"); //$NON-NLS-1$ //$NON-NLS-2$
        this.setStyleValue(id, "padding-bottom", "3px"); //$NON-NLS-1$ //$NON-NLS-2$

        // Style descriptor for the MessageBox window
        id = "mb2"; //$NON-NLS-1$
        this.setStyleValue(id, "font-size", "10pt"); //$NON-NLS-1$ //$NON-NLS-2$
        // The same color is given for all four sides. Each side's width is then set on its own.
        this.setStyleValue(id, "border-color", "#88A4D7 #88A4D7 #88A4D7 #88A4D7"); //$NON-NLS-1$ //$NON-NLS-2$
        this.setStyleValue(id, "border-style", "solid"); //$NON-NLS-1$ //$NON-NLS-2$
        this.setStyleValue(id, "border-bottom-width", "1px"); //$NON-NLS-1$ //$NON-NLS-2$
        this.setStyleValue(id, "border-top-width", "1px"); //$NON-NLS-1$ //$NON-NLS-2$
        this.setStyleValue(id, "border-left-width", "1px"); //$NON-NLS-1$ //$NON-NLS-2$
        this.setStyleValue(id, "border-right-width", "1px"); //$NON-NLS-1$ //$NON-NLS-2$
        this.setStyleValue(id, "background-color", "#E2E7F0"); //$NON-NLS-1$ //$NON-NLS-2$
        this.setStyleValue(id, "width", "80%"); //$NON-NLS-1$ //$NON-NLS-2$

        // Style descriptor for the MessageBox table icon cell
        id = "mb3"; //$NON-NLS-1$
        this.setStyleValue(id, "font-size", "10pt"); //$NON-NLS-1$ //$NON-NLS-2$
        this.setStyleValue(id, "background-repeat", "no-repeat"); //$NON-NLS-1$ //$NON-NLS-2$
        this.setStyleValue(id, "background-image", //$NON-NLS-1$
                new BundleResource(
                "com.ibm.psw.wcl.nls.BaseSkinResources", //$NON-NLS-1$
                "IMG_MESSAGE_BG"));//$NON-NLS-1$
        // mb3 and mb4 are mirror images for left-to-right and right-to-left layouts. Each uses its
        // own background image, anchored to the opposite top corner, so change them together.
        this.setStyleValue(id, "background-position", "right top"); //$NON-NLS-1$ //$NON-NLS-2$

        // Style descriptor for RTL the MessageBox table icon cell
        id = "mb4"; //$NON-NLS-1$
        this.setStyleValue(id, "font-size", "10pt"); //$NON-NLS-1$ //$NON-NLS-2$
        this.setStyleValue(id, "background-repeat", "no-repeat"); //$NON-NLS-1$ //$NON-NLS-2$
        this.setStyleValue(id, "background-image", //$NON-NLS-1$
                new BundleResource(
                "com.ibm.psw.wcl.nls.BaseSkinResources", //$NON-NLS-1$
                "IMG_MESSAGE_BG_RTL"));//$NON-NLS-1$
        this.setStyleValue(id, "background-position", "left top"); //$NON-NLS-1$ //$NON-NLS-2$

        // Style descriptor for the MessageBox table text cell
        id = "mb5"; //$NON-NLS-1$
        this.setStyleValue(id, "font-family", "Arial, Helvetica, sans-serif"); //$NON-NLS-1$ //$NON-NLS-2$
        this.setStyleValue(id, "font-size", "10pt"); //$NON-NLS-1$ //$NON-NLS-2$
        this.setStyleValue(id, "padding-top", "3px"); //$NON-NLS-1$ //$NON-NLS-2$
        this.setStyleValue(id, "padding-bottom", "3px"); //$NON-NLS-1$ //$NON-NLS-2$
        this.setStyleValue(id, "font-weight", "bold"); //$NON-NLS-1$ //$NON-NLS-2$

        // The b1 and b2 descriptors are taken from a separate BaseButtonStyleInfo. This way the
        // message box buttons carry the same settings as other buttons.
        BaseButtonStyleInfo buttonStyle = new BaseButtonStyleInfo();
        this.addStyleDescriptor(buttonStyle.getStyleDescriptor("b1")); //$NON-NLS-1$
        this.addStyleDescriptor(buttonStyle.getStyleDescriptor("b2")); //$NON-NLS-1$

        // Image descriptors for the MessageBox skin images

        setImageValue("IMG_MESSAGE_BG", new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_MESSAGE_BG"), "8", "8");//$NON-NLS-1$ //$NON-NLS-2$

        // Both background images get the same 8 and 8 size strings, matching the mirrored pair in
        // mb3 and mb4.
        setImageValue("IMG_MESSAGE_BG_RTL", new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_MESSAGE_BG_RTL"), "8", "8");//$NON-NLS-1$ //$NON-NLS-2$

        setImageValue("IMG_MESSAGE_ERROR", new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_MESSAGE_ERROR"), "30", "35");//$NON-NLS-1$ //$NON-NLS-2$

        setImageValue("IMG_MESSAGE_WARNING", new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_MESSAGE_WARNING"), "30", "34");//$NON-NLS-1$ //$NON-NLS-2$

        setImageValue("IMG_MESSAGE_INFORMATION", new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_MESSAGE_INFORMATION"), "24", "32");//$NON-NLS-1$ //$NON-NLS-2$

        // IMG_BLANK is registered without size values, unlike the images above.
        setImageValue("IMG_BLANK", new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_BLANK")); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /**
     * Skin-wide override. The value goes to every descriptor this class adds, and only to those;
     * descriptors entered by super.init() are not touched. A descriptor added in init() without a
     * line here misses such overrides.
     */
    @Override
    public void setStyleValue(String styleName, Object value) {
        // Set the values on all style descriptors for message box
        this.setStyleValue("mb1", styleName, value); //$NON-NLS-1$
        this.setStyleValue("mb2", styleName, value); //$NON-NLS-1$
        this.setStyleValue("mb3", styleName, value); //$NON-NLS-1$
        this.setStyleValue("mb4", styleName, value); //$NON-NLS-1$
        this.setStyleValue("mb5", styleName, value); //$NON-NLS-1$
        this.setStyleValue("b1", styleName, value); //$NON-NLS-1$
        this.setStyleValue("b2", styleName, value); //$NON-NLS-1$
    }

    /**
     * Returns this exact class. A subclass that does not override this would get a
     * BaseMessageBoxStyleInfo.
     */
    @Override
    protected AStyleInfo getNewInstance() {
        return new BaseMessageBoxStyleInfo();
    }

}
