/*
 * Builds ten named title bar style descriptors and registers five image resources for one skin.
 * Each descriptor is 26px high; nine of them tile the same title bar background image from the
 * resource bundle, while "tlt10" uses plain colours and a top border. init creates and adds each
 * base descriptor, then derives "tlt3" and "tlt8" by copying "tlt2" and "tlt7" through
 * copyStyleDescriptor and switching their alignment to right. The copy takes whatever pairs the
 * source holds at that moment, so the source must be complete before it is copied. getNewInstance
 * returns a fresh object of this class.
 */
package com.ibm.psw.wcc.skins.tungsten;

import com.ibm.psw.wcc.skins.IWccSkinConstants;
import com.ibm.psw.wcl.core.resource.BundleResource;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;

import java.util.Iterator;

/**
 * Extends AStyleInfo directly, unlike the taskbar style class, which extends
 * BaseContainerStyleInfo.
 */
public class TungstenTitlebarStyleInfo extends AStyleInfo implements IWccSkinConstants
{

    private static final String COPYRIGHT = "Licensed Materials-Property of Example Corp\nPS for the Web\n(C)Copyright Example Corp 2000,2006\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Example Corp";
       
       // Initialize the style descriptors and images
       public void init()
       {
           // ----------------------------------------------------------
           // Initialize Style descriptor for style name "tlt1"
           // ----------------------------------------------------------
           StyleDescriptor descriptor = new StyleDescriptor("tlt1");
           // "tlt1" is a 10px wide, 26px high cell filled with the title bar background image.
           descriptor.setStyleValue("height", "26px");
           descriptor.setStyleValue("width", "10px");
           descriptor.setStyleValue("background-image", new BundleResource("com.ibm.psw.wcc.nls.WccTungstenSkinResources","IMG_TITLEBAR_BACKGROUND"));
           addStyleDescriptor(descriptor);        // Add to collection

           // ----------------------------------------------------------
           // Initialize Style descriptor for style name "tlt2"
           // ----------------------------------------------------------
           descriptor = new StyleDescriptor("tlt2");
           descriptor.setStyleValue("height", "26px");
           // The 100% width lets this cell fill the row; text is bold white at a smaller size,
           // with 5px of padding on the left and none on the other three sides.
           descriptor.setStyleValue("width", "100%");
           descriptor.setStyleValue("font-family", "Arial, Helvetica, sans-serif");
           descriptor.setStyleValue("font-size", "smaller");
           descriptor.setStyleValue("font-weight", "bold");
           descriptor.setStyleValue("color", "#FFFFFF");
           descriptor.setStyleValue("text-align", "left");
           descriptor.setStyleValue("padding-top", "0px");
           descriptor.setStyleValue("padding-right", "0px");
           descriptor.setStyleValue("padding-bottom", "0px");
           descriptor.setStyleValue("padding-left", "5px");
           descriptor.setStyleValue("background-image", new BundleResource("com.ibm.psw.wcc.nls.WccTungstenSkinResources","IMG_TITLEBAR_BACKGROUND"));
           addStyleDescriptor(descriptor);        // Add to collection

           // Copied after all twelve "tlt2" pairs are set, so "tlt3" matches "tlt2" in everything
           // except text-align, which the next line switches from "left" to "right".
           StyleDescriptor target = new StyleDescriptor("tlt3");
           copyStyleDescriptor(descriptor, target);
           target.setStyleValue("text-align", "right");    // Override default style
           addStyleDescriptor(target);        // Add to collection

           // ----------------------------------------------------------
           // Initialize Style descriptor for style name "tlt4"
           // ----------------------------------------------------------
           descriptor = new StyleDescriptor("tlt4");
           // "tlt4" is a narrower 5px strip with the same height and background image as "tlt1".
           descriptor.setStyleValue("height", "26px");
           descriptor.setStyleValue("width", "5px");
           descriptor.setStyleValue("background-image", new BundleResource("com.ibm.psw.wcc.nls.WccTungstenSkinResources","IMG_TITLEBAR_BACKGROUND"));
           addStyleDescriptor(descriptor);        // Add to collection

           // ----------------------------------------------------------
           // Initialize Style descriptor for style name "tlt5"
           // ----------------------------------------------------------
           descriptor = new StyleDescriptor("tlt5");
           // "tlt5" is 20px wide and adds 2px of padding on both sides.
           descriptor.setStyleValue("height", "26px");
           descriptor.setStyleValue("width", "20px");
           descriptor.setStyleValue("background-image", new BundleResource("com.ibm.psw.wcc.nls.WccTungstenSkinResources","IMG_TITLEBAR_BACKGROUND"));
           descriptor.setStyleValue("padding-left", "2px");
           descriptor.setStyleValue("padding-right", "2px");
           addStyleDescriptor(descriptor);        // Add to collection

           // ----------------------------------------------------------
           // Initialize Style descriptor for style name "tlt6"
           // ----------------------------------------------------------
           descriptor = new StyleDescriptor("tlt6");
           // "tlt6" repeats the three pairs of "tlt1" as a separate descriptor.
           descriptor.setStyleValue("height", "26px");
           descriptor.setStyleValue("width", "10px");
           descriptor.setStyleValue("background-image", new BundleResource("com.ibm.psw.wcc.nls.WccTungstenSkinResources","IMG_TITLEBAR_BACKGROUND"));
           addStyleDescriptor(descriptor);        // Add to collection

           // ----------------------------------------------------------
           // Initialize Style descriptor for style name "tlt7"
           // ----------------------------------------------------------
           descriptor = new StyleDescriptor("tlt7");
           // "tlt7" sets the same twelve pairs as "tlt2", one by one, instead of being copied from
           // it.
           descriptor.setStyleValue("height", "26px");
           descriptor.setStyleValue("width", "100%");
           descriptor.setStyleValue("font-family", "Arial, Helvetica, sans-serif");
           descriptor.setStyleValue("font-size", "smaller");
           descriptor.setStyleValue("font-weight", "bold");
           descriptor.setStyleValue("color", "#FFFFFF");
           descriptor.setStyleValue("text-align", "left");
           descriptor.setStyleValue("padding-top", "0px");
           descriptor.setStyleValue("padding-right", "0px");
           descriptor.setStyleValue("padding-bottom", "0px");
           descriptor.setStyleValue("padding-left", "5px");
           descriptor.setStyleValue("background-image", new BundleResource("com.ibm.psw.wcc.nls.WccTungstenSkinResources","IMG_TITLEBAR_BACKGROUND"));
           addStyleDescriptor(descriptor);        // Add to collection

           // "tlt8" is derived from "tlt7" in the same way that "tlt3" is derived from "tlt2",
           // ending up right-aligned with its other eleven pairs unchanged.
           target = new StyleDescriptor("tlt8");
           copyStyleDescriptor(descriptor, target);
           target.setStyleValue("text-align", "right");    // Override default style
           addStyleDescriptor(target);        // Add to collection

           // ----------------------------------------------------------
           // Initialize Style descriptor for style name "tlt10"
           // ----------------------------------------------------------
           descriptor = new StyleDescriptor("tlt10");
           // "tlt10" has no background image; it uses a solid white border of 1px on top and 0px
           // on the other three sides, with #285078 text on a #CAD4E6 background.
           descriptor.setStyleValue("height", "26px");
           descriptor.setStyleValue("width", "16px");
           descriptor.setStyleValue("color", "#285078");
           descriptor.setStyleValue("background-color", "#CAD4E6");
           descriptor.setStyleValue("border-color", "#FFFFFF");
           descriptor.setStyleValue("border-style", "solid");
           descriptor.setStyleValue("border-top-width", "1px");
           descriptor.setStyleValue("border-right-width", "0px");
           descriptor.setStyleValue("border-bottom-width", "0px");
           descriptor.setStyleValue("border-left-width", "0px");
           addStyleDescriptor(descriptor);        // Add to collection

           // ----------------------------------------------------------
           // Initialize Style descriptor for style name "tlt9"
           // ----------------------------------------------------------
           descriptor = new StyleDescriptor("tlt9");
           // "tlt9" repeats the three pairs of "tlt4" as a separate descriptor.
           descriptor.setStyleValue("height", "26px");
           descriptor.setStyleValue("width", "5px");
           descriptor.setStyleValue("background-image", new BundleResource("com.ibm.psw.wcc.nls.WccTungstenSkinResources","IMG_TITLEBAR_BACKGROUND"));
           addStyleDescriptor(descriptor);        // Add to collection


           // ----------------------------------------------------------
           // Icons used in title bar banners
           // ----------------------------------------------------------
           setImageValue("IMG_TITLEBAR_FOREGROUND_RIGHT", new BundleResource("com.ibm.psw.wcc.nls.WccTungstenSkinResources","IMG_TITLEBAR_FOREGROUND_RIGHT"));
           setImageValue("IMG_TITLEBAR_FOREGROUND_LEFT", new BundleResource("com.ibm.psw.wcc.nls.WccTungstenSkinResources","IMG_TITLEBAR_FOREGROUND_LEFT"));

           setImageValue("IMG_TITLEBAR_BACKGROUND", new BundleResource("com.ibm.psw.wcc.nls.WccTungstenSkinResources","IMG_TITLEBAR_BACKGROUND"));

           setImageValue("IMG_SUBTITLEBAR_FOREGROUND_RIGHT", new BundleResource("com.ibm.psw.wcc.nls.WccTungstenSkinResources","IMG_SUBTITLEBAR_FOREGROUND_RIGHT"));
           setImageValue("IMG_SUBTITLEBAR_FOREGROUND_LEFT", new BundleResource("com.ibm.psw.wcc.nls.WccTungstenSkinResources","IMG_SUBTITLEBAR_FOREGROUND_LEFT"));


       }



    //-------------------------------------------------------------------------
    // Returns a new instance of this class
    //-------------------------------------------------------------------------
    protected AStyleInfo getNewInstance()
    {
        // Returns this concrete class, so instances created through the AStyleInfo type carry this
        // class's init and its title bar descriptors.
        return new TungstenTitlebarStyleInfo();
    }


    /**
     * Copy style descriptor contents from source to target.
     *
     * @param source Source style descriptor.
     * @param target Target style descriptor.
     */
    private void copyStyleDescriptor(StyleDescriptor source, StyleDescriptor target)
    {
        // Copy the name-value pairs into new style descriptor
        Iterator iterator = source.getAllStyles();
        // Each name from getAllStyles is cast to String because the Iterator is raw; an empty
        // source adds nothing to the target.
        while (iterator.hasNext())
        {
            String name = (String)iterator.next();
            // Writing a name the target already holds replaces its value, so a setStyleValue made
            // after the copy overrides the copied pair; for example, "tlt3" ends up with
            // text-align "right" instead of "left".
            target.setStyleValue(name, source.getStyleValue(name));
        }
    }

}
