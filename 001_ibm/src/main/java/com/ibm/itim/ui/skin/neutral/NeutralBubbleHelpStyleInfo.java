/*
 * Skin settings for a bubble-help popup built from nine styled pieces. bh1 to bh3 use the top edge
 * image, bh4 and bh6 the side strips, bh5 a flat body colour, and bh7 to bh9 the bottom edge
 * image. Corner and pointer images are registered separately with their own size values. init
 * first runs the parent init for the shared comp1 font, then styles each piece. The two-argument
 * setStyleValue passes a property to comp1 through super and then to all nine pieces.
 */
package com.ibm.itim.ui.skin.neutral;

import com.ibm.psw.wcl.core.resource.BundleResource;
import com.ibm.psw.wcl.core.skin.AStyleInfo;

public class NeutralBubbleHelpStyleInfo extends NeutralComponentStyleInfo
{
    private static final String COPYRIGHT = "Licensed Materials-Property of IBM"
		+ "\nPS for the Web"
		+ "\n(C)Copyright IBM Corp 2000,2006"
		+ "\nAll rights reserved"
		+ "\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/IBM Corp";


    /**
     * Constructor
     */
    public NeutralBubbleHelpStyleInfo()
    {
        super();
    }


    /**
     * @see com.ibm.itim.ui.skin.neutral.NeutralComponentStyleInfo#init()
     */
    public void init()
    {
        // This must come first: the parent init adds the comp1 descriptor, and nothing in this
        // method defines comp1.
        super.init();
        String id = "bh1";
        // The top edge image is tiled horizontally with repeat-x, so a narrow strip can stretch
        // across any bubble width.
        setStyleValue(id, "background-image", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_BUBBLE_HELP_TOP_BACKGROUND"));
        setStyleValue(id, "background-repeat", "repeat-x");
        
        id = "bh2";
        setStyleValue(id, "background-image", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_BUBBLE_HELP_TOP_BACKGROUND"));
        setStyleValue(id, "background-repeat", "repeat-x");
        
        id = "bh3";
        setStyleValue(id, "background-image", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_BUBBLE_HELP_TOP_BACKGROUND"));
        setStyleValue(id, "background-repeat", "repeat-x");
        // bh3 differs from bh1 and bh2 only in aligning its content to the right.
        setStyleValue(id, "text-align", "right");
        
        id = "bh4";
        setStyleValue(id, "background-image", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_BUBBLE_HELP_LEFT"));
        // The side strips tile vertically with repeat-y and align content to the top, so the
        // borders grow with the height of the message.
        setStyleValue(id, "background-repeat", "repeat-y");
        setStyleValue(id, "vertical-align", "top");
        
        id = "bh5";
        // The body is the only piece that uses a plain colour instead of an image. Its zero
        // margins on all four sides keep it flush against the surrounding pieces.
        setStyleValue(id, "background-color", "#F8FFC3");
        setStyleValue(id, "font-family", "Arial, Helvetica, sans-serif");
        setStyleValue(id, "font-size", "smaller");
        setStyleValue(id, "margin-top", "0");
        setStyleValue(id, "margin-left", "0");
        setStyleValue(id, "margin-right", "0");
        setStyleValue(id, "margin-bottom", "0");
        
        id = "bh6";
        setStyleValue(id, "background-image", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_BUBBLE_HELP_RIGHT"));
        setStyleValue(id, "background-repeat", "repeat-y");
        setStyleValue(id, "vertical-align", "top");
        
        id = "bh7";
        setStyleValue(id, "background-image", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_BUBBLE_HELP_BOTTOM_BACKGROUND"));
        setStyleValue(id, "background-repeat", "repeat-x");
        // bh7 and bh8 are identical, both aligned left, while bh9 aligns right, mirroring bh3 in
        // the top row.
        setStyleValue(id, "text-align", "left");
        
        id = "bh8";
        setStyleValue(id, "background-image", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_BUBBLE_HELP_BOTTOM_BACKGROUND"));
        setStyleValue(id, "background-repeat", "repeat-x");
        setStyleValue(id, "text-align", "left");
        
        id = "bh9";
        setStyleValue(id, "background-image", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_BUBBLE_HELP_BOTTOM_BACKGROUND"));
        setStyleValue(id, "background-repeat", "repeat-x");
        setStyleValue(id, "text-align", "right");
        
        // Every top-row image shares the size value 29 and every bottom-row image 28. The side
        // strips pair 15 with 5, corners pair 15 with the row value, and the pointer images use
        // 20. Keep these values in step with the artwork when replacing an image.
        setImageValue("IMG_BUBBLE_HELP_TOP_LEFT", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_BUBBLE_HELP_TOP_LEFT"), "15", "29");
        setImageValue("IMG_BUBBLE_HELP_TOP_BACKGROUND", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_BUBBLE_HELP_TOP_BACKGROUND"), "5", "29");
        setImageValue("IMG_BUBBLE_HELP_POINTER_TOP_LEFT", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_BUBBLE_HELP_POINTER_TOP_LEFT"), "20", "29");
        setImageValue("IMG_BUBBLE_HELP_POINTER_TOP_RIGHT", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_BUBBLE_HELP_POINTER_TOP_RIGHT"), "20", "29");
        setImageValue("IMG_BUBBLE_HELP_TOP_RIGHT", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_BUBBLE_HELP_TOP_RIGHT"), "15", "29");
        setImageValue("IMG_BUBBLE_HELP_LEFT", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_BUBBLE_HELP_LEFT"), "15", "5");
        setImageValue("IMG_BUBBLE_HELP_RIGHT", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_BUBBLE_HELP_RIGHT"), "15", "5");
        setImageValue("IMG_BUBBLE_HELP_BOTTOM_LEFT", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_BUBBLE_HELP_BOTTOM_LEFT"), "15", "28");
        setImageValue("IMG_BUBBLE_HELP_BOTTOM_BACKGROUND", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_BUBBLE_HELP_BOTTOM_BACKGROUND"), "5", "28");
        setImageValue("IMG_BUBBLE_HELP_POINTER_BOTTOM_LEFT", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_BUBBLE_HELP_POINTER_BOTTOM_LEFT"), "20", "28");
        setImageValue("IMG_BUBBLE_HELP_POINTER_BOTTOM_RIGHT", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_BUBBLE_HELP_POINTER_BOTTOM_RIGHT"), "20", "28");
        setImageValue("IMG_BUBBLE_HELP_BOTTOM_RIGHT", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_BUBBLE_HELP_BOTTOM_RIGHT"), "15", "28");
    }
    
    /**
     * @see com.ibm.psw.wcl.core.skin.AStyleInfo#setStyleValue(String, Object)
     */
    public void setStyleValue(String styleName, Object value)
    {
        // Calling super first adds the property to comp1; each of the nine pieces then gets it
        // too. For example, setStyleValue("font-size", "x-small") reaches ten style classes.
        super.setStyleValue(styleName, value);
        setStyleValue("bh1", styleName, value);
        setStyleValue("bh2", styleName, value);
        setStyleValue("bh3", styleName, value);
        setStyleValue("bh4", styleName, value);
        setStyleValue("bh5", styleName, value);
        setStyleValue("bh6", styleName, value);
        setStyleValue("bh7", styleName, value);
        setStyleValue("bh8", styleName, value);
        setStyleValue("bh9", styleName, value);
    }
    
    /* (non-Javadoc)
     * @see com.ibm.itim.ui.skin.neutral.NeutralComponentStyleInfo#getNewInstance()
     */
    protected AStyleInfo getNewInstance()
    {
        // The returned object has no styles until init runs on it.
        return new NeutralBubbleHelpStyleInfo();
    }
}
