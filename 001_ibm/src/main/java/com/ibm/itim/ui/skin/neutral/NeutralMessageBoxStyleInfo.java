package com.ibm.itim.ui.skin.neutral;

import com.ibm.psw.wcl.core.resource.BundleResource;
import com.ibm.psw.wcl.core.skin.AStyleInfo;

/**
 * @see com.ibm.psw.wcl.core.skin.AStyleInfo
 */

public class NeutralMessageBoxStyleInfo extends ANeutralInputComponentStyleInfo {

    // copyrights
    private static final String COPYRIGHT = 
    		"Licensed Materials-Property of Sample Vendor\n"
          + "PS for the Web\n"
          + "(C)Copyright Sample Vendor 2000,2006\n" 
          + "All rights reserved\n"
          + "US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Sample Vendor";

    /**
     * All style descriptors and image descriptors are instantiated here (to be called only once).
     */
    public void init() {
    	/* Call base class init method */
    	super.init();
    	
        // style: mb1
        String id = "mb1";
        // mb1 to mb5 are the ids that setStyleValue(String, Object) below fans out to. A
        // descriptor id added here also needs a line there, or it will not receive skin-wide
        // values.
        setStyleValue(id, "font-family", "Arial, Helvetica, sans-serif");
        setStyleValue(id, "font-size", "smaller");
        setStyleValue(id, "padding-top", "3px");
        setStyleValue(id, "padding-bottom", "3px");

        // style: mb2
        id = "mb2";
        // Lighter top and left edges with grey bottom and right edges give the outset border its
        // raised look.
        setStyleValue(id, "border-color", "#FFFFFF #C8C8C8 #C8C8C8 #FFFFFF");
        setStyleValue(id, "border-style", "outset");
        setStyleValue(id, "border-width", "2px");
        setStyleValue(id, "width", "80%");
        // Background image, repeated horizontally
        setStyleValue(id, "background-repeat", "repeat-x");
        // This uses the same bundle entry that is registered as IMG_MESSAGE_BG near the end of
        // init, so the two should change together.
        setStyleValue(id, "background-image", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_MESSAGE_BG"));
        setStyleValue(id, "background-position", "left top");
        // Fallback background color
        setStyleValue(id, "background-color", "#F5F5F5");

        // style: mb3
        id = "mb3";
        setStyleValue(id, "background-repeat", "repeat-x");
        setStyleValue(id, "background-image", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_MESSAGE_BG"));
        setStyleValue(id, "background-position", "left top");
        // Fallback background color
        setStyleValue(id, "background-color", "#F5F5F5");
        setStyleValue(id, "padding-bottom", "10px");

        // style: mb4
        // For RTL only: same as mb3 but with the RTL background image anchored on the right.
        id = "mb4";
        setStyleValue(id, "background-repeat", "repeat-x");
        setStyleValue(id, "background-image", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_MESSAGE_BG_RTL"));
        // mb4 mirrors mb3 for right-to-left pages: it uses the RTL image and anchors it at the
        // right instead of the left.
        setStyleValue(id, "background-position", "right top");
        // Fallback background color
        setStyleValue(id, "background-color", "#F5F5F5");
        setStyleValue(id, "padding-bottom", "10px");

        // style: mb5
        id = "mb5";
        setStyleValue(id, "font-family", "Arial, Helvetica, sans-serif");
        setStyleValue(id, "padding-top", "3px");
        setStyleValue(id, "padding-bottom", "3px");
        setStyleValue(id, "font-weight", "bold");

        /* Copy button styles */
        NeutralButtonStyleInfo buttonStyle = new NeutralButtonStyleInfo();
        // b1 and b2 are taken from a new NeutralButtonStyleInfo, so message-box buttons share the
        // button styles. setStyleValue(String, Object) also reaches them through these ids.
        addStyleDescriptor(buttonStyle.getStyleDescriptor("b1"));
        addStyleDescriptor(buttonStyle.getStyleDescriptor("b2"));
        
        // The background strips are 8 by 8 and the message icons below are 36 by 36. Width and
        // height are passed as strings.
        setImageValue("IMG_MESSAGE_BG", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_MESSAGE_BG"), "8", "8");

        setImageValue("IMG_MESSAGE_BG_RTL", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_MESSAGE_BG_RTL"), "8", "8");

        setImageValue("IMG_MESSAGE_ERROR", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_MESSAGE_ERROR"), "36", "36");

		setImageValue("IMG_MESSAGE_WARNING", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_MESSAGE_WARNING"),
		"36", "36");

        setImageValue("IMG_MESSAGE_INFORMATION", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_MESSAGE_INFORMATION"), "36", "36");

        setImageValue("IMG_MESSAGE_INFORMATION_RTL", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_MESSAGE_INFORMATION_RTL"), "36", "36");

        setImageValue("IMG_BLANK", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_BLANK"));
    }

    /**
     * Sets the specified style name/value to all style descriptors in this style info instance.
     */
    public void setStyleValue(String styleName, Object value) {
        // Every descriptor this class holds is listed here, including the copied b1 and b2. An id
        // left out of this list does not receive the value.
        setStyleValue("mb1", styleName, value);
        setStyleValue("mb2", styleName, value);
        setStyleValue("mb3", styleName, value);
        setStyleValue("mb4", styleName, value);
        setStyleValue("mb5", styleName, value);
        setStyleValue("b1", styleName, value);
        setStyleValue("b2", styleName, value);
    }

    /**
     * Returns an instance of this component's AStyleInfo subclass.
     * 
     * @return AStyleInfo A new instance of this component's AStyleInfo subclass.
     */
    protected AStyleInfo getNewInstance() {
        // This returns a new instance without calling init on it.
        return new NeutralMessageBoxStyleInfo();
    }
}
