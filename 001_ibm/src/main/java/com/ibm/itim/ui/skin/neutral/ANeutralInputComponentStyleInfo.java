/*
 * Abstract base for form-input skins that builds three style classes, inp1 to inp3, sharing an
 * Arial font at a smaller size, and registers the status images an input can show. Subclasses run
 * this init through super and then add their own descriptor. The two-argument setStyleValue
 * spreads one property over all three input classes at once. A subclass that overrides it without
 * calling super stops that spread.
 */
package com.ibm.itim.ui.skin.neutral;

import com.ibm.psw.wcl.core.resource.BundleResource;

public abstract class ANeutralInputComponentStyleInfo extends NeutralComponentStyleInfo
{
    private static final String COPYRIGHT = "Licensed Materials-Property of IBM"
        + "\nPS for the Web"
        + "\n(C)Copyright IBM Corp 2000,2006"
        + "\nAll rights reserved"
        + "\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/IBM Corp";

    
    public ANeutralInputComponentStyleInfo()
    {
        super();
    }
    
    public void init()
    {
        // inp1 carries only the font; inp2 adds a grey fill, grey text and a one-pixel solid
        // border; inp3 adds top and bottom padding.
        String id = "inp1";

        setStyleValue(id, "font-family", "Arial, Helvetica, sans-serif");
        setStyleValue(id, "font-size", "smaller");

        id = "inp2";
        setStyleValue(id, "font-family", "Arial, Helvetica, sans-serif");
        setStyleValue(id, "font-size", "smaller");
        setStyleValue(id, "background-color", "#F0F0F0");
        setStyleValue(id, "color", "#999999");
        setStyleValue(id, "border-width", "1px");
        setStyleValue(id, "border-style", "solid");
        // CSS lists border colours top, right, bottom, left, so the top and left edges get the
        // darker grey and the bottom and right the lighter one.
        setStyleValue(id, "border-color", "#ABABAB #DEDEDE #DEDEDE #ABABAB");
        setStyleValue(id, "padding", "1px");
        
        id = "inp3";
        setStyleValue(id, "font-family", "Arial, Helvetica, sans-serif");
        setStyleValue(id, "font-size", "smaller");
        setStyleValue(id, "padding-top", "3px");
        setStyleValue(id, "padding-bottom", "3px");
        
        // Both status icons are registered with the size values 8 and 8, while IMG_BLANK uses the
        // overload that takes no sizes.
        setImageValue("IMG_STATUS_ERROR", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_STATUS_ERROR"), "8",
                "8");
        setImageValue("IMG_STATUS_REQUIRED", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_STATUS_REQUIRED"), "8",
                "8");
        setImageValue("IMG_BLANK", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_BLANK"));
        
    }
    
    /**
     * One call such as setStyleValue("color", "red") sets color on inp1, inp2 and inp3 alike. It
     * does not reach the parent's comp1 class, because super is not called.
     */
    public void setStyleValue(String styleName, Object value)
    {
        setStyleValue("inp1", styleName, value);
        setStyleValue("inp2", styleName, value);
        setStyleValue("inp3", styleName, value);
    }

}
