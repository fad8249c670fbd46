/*
 * Builds a fixed set of named style descriptors and registers item images for one skin. Each
 * descriptor holds property name-value pairs; background images are BundleResource values, each
 * naming a key in the bundle class given as its first argument. init creates each base descriptor,
 * fills it and adds it to the inherited collection. It then derives variants through
 * copyStyleDescriptor, which copies whatever pairs the source holds at that moment, so a source
 * must be fully set before it is copied. getNewInstance supplies a fresh object of this concrete
 * class.
 */
package com.ibm.psw.wcc.skins.tungsten;

import com.ibm.psw.wcc.nls.IWccSkinResourceConstants;
import com.ibm.psw.wcc.skins.IWccSkinConstants;
import com.ibm.psw.wcl.core.resource.BundleResource;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;
import com.ibm.psw.wcl.skins.base.BaseContainerStyleInfo;

import java.util.Iterator;

public class TungstenTaskbarStyleInfo extends BaseContainerStyleInfo implements IWccSkinConstants, IWccSkinResourceConstants
{

    private static final String COPYRIGHT = "Licensed Materials-Property of Example Corp\nPS for the Web\n(C)Copyright Example Corp 2000,2006\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Example Corp";
 
    //-------------------------------------------------------------------------
    // Returns a new instance of this class
    //-------------------------------------------------------------------------
    protected AStyleInfo getNewInstance()
    {
        // Returns this concrete class rather than a base type, so code that creates instances
        // through AStyleInfo gets an object whose init builds these taskbar descriptors.
        return new TungstenTaskbarStyleInfo();
    }

       
       // Initialize the style descriptors and images
       public void init()
       {
           // ----------------------------------------------------------
           // Initialize Style descriptor for style name "tbu1"
           // ----------------------------------------------------------
           StyleDescriptor descriptor = new StyleDescriptor("tbu1");
           // "tbu1" justifies text, draws no border and pads 6px on the left and right only.
           descriptor.setStyleValue("text-align", "justify");
           descriptor.setStyleValue("border", "0");
           descriptor.setStyleValue("padding-left", "6px");
           descriptor.setStyleValue("padding-right", "6px");
           addStyleDescriptor(descriptor);        

           // ----------------------------------------------------------
           // Initialize Style descriptor for style name "tsk9"
           // ----------------------------------------------------------
           descriptor = new StyleDescriptor("tsk9");
           descriptor.setStyleValue("font-family", "Arial, Helvetica, sans-serif");
           descriptor.setStyleValue("color", "#000000");
           addStyleDescriptor(descriptor);        

           // ----------------------------------------------------------
           // Initialize Style descriptor for style name "tsk6"
           // ----------------------------------------------------------
           descriptor = new StyleDescriptor("tsk6");
           descriptor.setStyleValue("margin-bottom", "0");
           descriptor.setStyleValue("margin-top", "0");
           descriptor.setStyleValue("margin-left", "0");
           descriptor.setStyleValue("margin-right", "0");
           descriptor.setStyleValue("background-color", "#999999");
           // The value here is a BundleResource object, not a CSS string, so setStyleValue takes
           // any value type; the image itself is resolved from the bundle key.
           descriptor.setStyleValue("background-image", new BundleResource("com.ibm.psw.wcc.nls.WccTungstenSkinResources", "IMG_TASKBAR_BACKGROUND")); 
           addStyleDescriptor(descriptor);        

           // ----------------------------------------------------------
           // Initialize Style descriptor for style name "tsk5"
           // ----------------------------------------------------------
           descriptor = new StyleDescriptor("tsk5");
           // "tsk5" repeats the six properties of "tsk6" exactly but is built as a separate
           // descriptor object.
           descriptor.setStyleValue("margin-bottom", "0");
           descriptor.setStyleValue("margin-top", "0");
           descriptor.setStyleValue("margin-left", "0");
           descriptor.setStyleValue("margin-right", "0");
           descriptor.setStyleValue("background-color", "#999999");
           descriptor.setStyleValue("background-image", new BundleResource("com.ibm.psw.wcc.nls.WccTungstenSkinResources", "IMG_TASKBAR_BACKGROUND")); 
           addStyleDescriptor(descriptor);        

           // "tsk4" is a copy of "tsk5"
           StyleDescriptor target = new StyleDescriptor("tsk4");
           // The copy runs after all six "tsk5" values are set, so "tsk4" gets the same six pairs;
           // values added to "tsk5" later would not reach it.
           copyStyleDescriptor(descriptor, target);
           addStyleDescriptor(target);        

           // ----------------------------------------------------------
           // Initialize Style descriptor for style name "tsk7"
           // ----------------------------------------------------------
           descriptor = new StyleDescriptor("tsk7");
           // Places the element at the top-left corner, full width and 32px tall; 32px is also the
           // height given to "tsk8", "tbu9" and "tbu7".
           descriptor.setStyleValue("position", "absolute");
           descriptor.setStyleValue("top", "0px");
           descriptor.setStyleValue("left", "0px");
           descriptor.setStyleValue("width", "100%");
           descriptor.setStyleValue("height", "32px");
           addStyleDescriptor(descriptor);        

           // ----------------------------------------------------------
           // Initialize Style descriptor for style name "tsk8"
           // ----------------------------------------------------------
           descriptor = new StyleDescriptor("tsk8");
           descriptor.setStyleValue("height", "32px");
           addStyleDescriptor(descriptor);        

           // ----------------------------------------------------------
           // Initialize Style descriptor for style name "tbu5"
           // ----------------------------------------------------------
           descriptor = new StyleDescriptor("tbu5");
           descriptor.setStyleValue("vertical-align", "middle");
           descriptor.setStyleValue("text-align", "left");
           descriptor.setStyleValue("font-family", "Arial, Helvetica, sans-serif");
           descriptor.setStyleValue("font-size", "smaller");
           descriptor.setStyleValue("color", "#000000");
           descriptor.setStyleValue("background-color", "#F5F5F5");
                  // The unselected item image is tiled horizontally only, starting at the top-left
                  // corner.
                  descriptor.setStyleValue("background-image", new BundleResource("com.ibm.psw.wcc.nls.WccTungstenSkinResources", "IMG_ITEM_UNSELECTED_BACKGROUND"));
           descriptor.setStyleValue("background-repeat", "repeat-x");
           descriptor.setStyleValue("background-position", "left top");
           addStyleDescriptor(descriptor);                   // Add to collection

           // The copy is taken before descriptor is reassigned, so "tbu6" receives all nine "tbu5"
           // pairs; the next line then replaces the copied text-align "left" with "right", leaving
           // the other eight unchanged.
           target = new StyleDescriptor("tbu6");
           copyStyleDescriptor(descriptor, target);
           target.setStyleValue("text-align", "right");    // Override default style
           addStyleDescriptor(target);                   // Add to collection

           // ----------------------------------------------------------
           // Initialize Style descriptor for style name "tbu9"
           // ----------------------------------------------------------
           descriptor = new StyleDescriptor("tbu9");
           // "tbu9" is a 5px by 32px strip filled with the taskbar background image.
           descriptor.setStyleValue("height", "32px");
           descriptor.setStyleValue("width", "5px");
           descriptor.setStyleValue("background-image", new BundleResource("com.ibm.psw.wcc.nls.WccTungstenSkinResources", "IMG_TASKBAR_BACKGROUND"));
           addStyleDescriptor(descriptor);                   // Add to collection

           // "tbu13" gets the same three pairs as "tbu9", with no override.
           target = new StyleDescriptor("tbu13");
           copyStyleDescriptor(descriptor, target);
           addStyleDescriptor(target);                   // Add to collection

           // ----------------------------------------------------------
           // Initialize Style descriptor for style name "tbu3"
           // ----------------------------------------------------------
           descriptor = new StyleDescriptor("tbu3");
           descriptor.setStyleValue("vertical-align", "middle");
           descriptor.setStyleValue("text-align", "left");
           descriptor.setStyleValue("font-family", "Arial, Helvetica, sans-serif");
           descriptor.setStyleValue("font-size", "smaller");
           descriptor.setStyleValue("color", "#000000");
           // "tbu3" differs from "tbu5" only in its background colour (#9FD0F7 instead of #F5F5F5)
           // and its image key (selected instead of unselected).
           descriptor.setStyleValue("background-color", "#9FD0F7");
                  descriptor.setStyleValue("background-image", new BundleResource("com.ibm.psw.wcc.nls.WccTungstenSkinResources", "IMG_ITEM_SELECTED_BACKGROUND"));
           descriptor.setStyleValue("background-repeat", "repeat-x");
           descriptor.setStyleValue("background-position", "left top");
           addStyleDescriptor(descriptor);                   // Add to collection

           // "tbu4" is "tbu3" aligned right, built in the same way as "tbu6" from "tbu5".
           target = new StyleDescriptor("tbu4");
           copyStyleDescriptor(descriptor, target);
           target.setStyleValue("text-align", "right");    // Override default style
           addStyleDescriptor(target);                   // Add to collection

           // ----------------------------------------------------------
           // Initialize Style descriptor for style name "tbu7"
           // ----------------------------------------------------------
           descriptor = new StyleDescriptor("tbu7");
           // "tbu7" sets the same height, width and image as "tbu9", as its own descriptor.
           descriptor.setStyleValue("height", "32px");
           descriptor.setStyleValue("width", "5px");
           descriptor.setStyleValue("background-image", new BundleResource("com.ibm.psw.wcc.nls.WccTungstenSkinResources", "IMG_TASKBAR_BACKGROUND"));
           addStyleDescriptor(descriptor);                   // Add to collection

           // "tbu11" copies "tbu7" without changes, so it shares the 5px by 32px size and the
           // taskbar background.
           target = new StyleDescriptor("tbu11");
           copyStyleDescriptor(descriptor, target);
           addStyleDescriptor(target);                   // Add to collection

           // item icon
           setImageValue("IMG_ITEM_ICON", new BundleResource("com.ibm.psw.wcc.nls.WccTungstenSkinResources", "IMG_ITEM_ICON"));

           // item left and right images
           setImageValue("IMG_ITEM_UNSELECTED_LEFT", new BundleResource("com.ibm.psw.wcc.nls.WccTungstenSkinResources", "IMG_ITEM_UNSELECTED_LEFT"));
           // Images are stored apart from the style descriptors, each under the same key it has in
           // the resource bundle; init registers five item images in all.
           setImageValue("IMG_ITEM_UNSELECTED_RIGHT", new BundleResource("com.ibm.psw.wcc.nls.WccTungstenSkinResources", "IMG_ITEM_UNSELECTED_RIGHT"));
           setImageValue("IMG_ITEM_SELECTED_LEFT", new BundleResource("com.ibm.psw.wcc.nls.WccTungstenSkinResources", "IMG_ITEM_SELECTED_LEFT"));
           setImageValue("IMG_ITEM_SELECTED_RIGHT", new BundleResource("com.ibm.psw.wcc.nls.WccTungstenSkinResources", "IMG_ITEM_SELECTED_RIGHT"));
       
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
        // The raw Iterator yields Object, so each name is cast to String; for an empty source the
        // loop never runs and the target keeps only what it already held.
        while (iterator.hasNext())
        {
            String name = (String)iterator.next();
            // setStyleValue on the target replaces any pair with the same name and keeps all
            // others, which is why an override after the copy wins. For example, "tbu5" holds nine
            // pairs, so "tbu6" holds the same nine until its text-align is set to "right".
            target.setStyleValue(name, source.getStyleValue(name));
        }
    }
}
