/*
 * Registers the style descriptors and image resources that give the taskbar its look. init builds
 * one descriptor at a time through the variable sd and adds it. The variants tsk4, tbu6 and tbu4
 * are made by copying every property of the descriptor just built with copyStyleDescriptor and
 * then changing a few, so the order of the steps matters. The table, inner table and corner
 * descriptors share a 32px height.
 */
package com.ibm.itim.ui.skin.neutral;

import com.ibm.psw.wcc.nls.IWccSkinResourceConstants;
import com.ibm.psw.wcc.skins.IWccSkinConstants;
import com.ibm.psw.wcl.core.resource.BundleResource;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;
import com.ibm.psw.wcl.skins.base.BaseContainerStyleInfo;

import java.util.Iterator;

/**
 * The skinning information (styles, style classes, style IDs, colors,
 * etc.) that defines the look of the taskbar.
 */
public class NeutralTaskbarStyleInfo 
      extends BaseContainerStyleInfo 
      implements IWccSkinConstants, IWccSkinResourceConstants
 {
    
    
    private static final String COPYRIGHT =
        "Licensed Materials-Property of IBM\n"
            + "PS for the Web\n"
            + "(C)Copyright IBM Corp 2000,2006\n"
            + "All rights reserved\n"
            + "US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/IBM Corp";

    /**
     * @see com.ibm.psw.wcl.skins.base.BaseContainerStyleInfo#getNewInstance()
     */
    protected AStyleInfo getNewInstance() {
       // Builds a new NeutralTaskbarStyleInfo with the default constructor instead of returning
       // this, so the caller gets a separate object of the same class.
       return new NeutralTaskbarStyleInfo();
    }
    
    /**
     * Each descriptor is filled before addStyleDescriptor is called, and only then is sd pointed
     * at a new one. A variant made by copying must come right after the descriptor it copies,
     * because it reads sd before sd is reassigned.
     */
    public void init() {
        StyleDescriptor sd;
        
        //alignment control style
        sd = new StyleDescriptor("tbu1");
        sd.setStyleValue("align","justify");
        sd.setStyleValue("border","0");
        sd.setStyleValue("padding-left","6px");
        sd.setStyleValue("padding-right","6px");        
        addStyleDescriptor(sd);        
        
        // active color style
        sd = new StyleDescriptor("tsk9");
        sd.setStyleValue("font-family", "Arial, Helvetica, sans-serif");
        sd.setStyleValue("font-size", "smaller");
        sd.setStyleValue("color", "#000000");
        addStyleDescriptor(sd);

        // unlock taskbar margin style
        sd = new StyleDescriptor("tsk6");
        sd.setStyleValue("margin-bottom", "0");
        sd.setStyleValue("margin-top", "0");
        sd.setStyleValue("margin-left", "0");
        sd.setStyleValue("margin-right", "0");
        sd.setStyleValue("background-color", "999999");
        sd.setStyleValue("background-image", "url(/itim/console/html/images/overall-bg-1.gif)");
        addStyleDescriptor(sd);

        // locked taskbar margin style
        sd = new StyleDescriptor("tsk5");
        // tsk5 holds the same six values as tsk6, but under its own id and in its own descriptor
        // object.
        sd.setStyleValue("margin-bottom", "0");
        sd.setStyleValue("margin-top", "0");
        sd.setStyleValue("margin-left", "0");
        sd.setStyleValue("margin-right", "0");
        sd.setStyleValue("background-color", "999999"); 
        sd.setStyleValue("background-image", "url(/itim/console/html/images/overall-bg-1.gif)");
        addStyleDescriptor(sd);
        
        // active taskbar border style, copied from the locked margin style
        StyleDescriptor srcSd = sd;
        // At this point sd still refers to tsk5, so tsk4 starts with tsk5's four zero margins and
        // its background. Moving this block before tsk5 is filled would give tsk4 fewer properties
        // or none.
        sd = new StyleDescriptor("tsk4");
        copyStyleDescriptor(srcSd, sd);
        srcSd = null;
        addStyleDescriptor(sd);
                
        // taskbar table style
        sd = new StyleDescriptor("tsk7");
        // tsk7 pins the taskbar table 0px from the top and left, at full width and 32px high; tsk8
        // repeats that height for the inner table.
        sd.setStyleValue("position", "absolute");
        sd.setStyleValue("top", "0px");
        sd.setStyleValue("left", "0px");
        sd.setStyleValue("width", "100%");
        sd.setStyleValue("height", "32px");
        addStyleDescriptor(sd);

        // taskbar inner table style
        sd = new StyleDescriptor("tsk8");
        sd.setStyleValue("height", "32px");
        addStyleDescriptor(sd);

        // unlock taskbar BB-Selected active style 
        sd = new StyleDescriptor("tbu5");
        
        // tbu5 sets 3px top and bottom padding, 6px side padding and a 0px border on every side.
        // Its light background image repeats across from the top left.
        sd.setStyleValue("vertical-align", "middle");
        sd.setStyleValue("align", "left");
        sd.setStyleValue("background-image", "url(/itim/console/html/images/bg-light-1.gif)");
        sd.setStyleValue("background-repeat", "repeat-x");
        sd.setStyleValue("background-position", "left top");      
        sd.setStyleValue("border-style", "solid");
        sd.setStyleValue("border-top-width", "0px");
        sd.setStyleValue("border-right-width", "0px");
        sd.setStyleValue("border-bottom-width", "0px");
        sd.setStyleValue("border-left-width", "0px");
        sd.setStyleValue("padding-left", "6px");
        sd.setStyleValue("padding-top", "3px");
        sd.setStyleValue("padding-bottom", "3px");
        sd.setStyleValue("padding-right", "6px");           
        
        
        addStyleDescriptor(sd);     
        
        // right-aligned variant of the active style
        srcSd = sd;
        // tbu6 starts as a full copy of tbu5, then align changes from left to right and a
        // four-part border-color is added. The copied border widths are still 0px on every side.
        sd = new StyleDescriptor("tbu6");        
        copyStyleDescriptor(srcSd, sd);
        sd.setStyleValue("align", "right");
        sd.setStyleValue("border-color", "#D1D9E8 #718FB8 #D1D9E8 #D1D9E8");             
        srcSd = null;
        addStyleDescriptor(sd);             
        
        
        // unlock taskbar AA corner
        sd = new StyleDescriptor("tbu9");
        
        // tbu9 is a top-aligned cell 5px wide and 32px high, matching the height of tsk7. tbu13,
        // tbu7 and tbu11 below use the same three values under their own ids.
        sd.setStyleValue("vertical-align", "top");
        sd.setStyleValue("height", "32px");
        sd.setStyleValue("width", "5px");        
        addStyleDescriptor(sd);     
         
        // unlock taskbar CC corner
        sd = new StyleDescriptor("tbu13");
        
        sd.setStyleValue("vertical-align", "top");
        sd.setStyleValue("height", "32px");
        sd.setStyleValue("width", "5px");        
        addStyleDescriptor(sd);          
        
        // unselected unlocked taskbar Cell style 
        sd = new StyleDescriptor("tbu3");
        // tbu3 has the same padding and zero border widths as tbu5. It adds the Arial font at a
        // smaller size, white text, and a dark background image in place of the light one.
        sd.setStyleValue("vertical-align", "middle");
        sd.setStyleValue("align", "left");
        sd.setStyleValue("font-family", "Arial, Helvetica, sans-serif");
        sd.setStyleValue("font-size", "smaller");
        sd.setStyleValue("color", "#FFFFFF");        
        sd.setStyleValue("border-style", "solid");
        sd.setStyleValue("border-top-width", "0px");
        sd.setStyleValue("border-right-width", "0px");
        sd.setStyleValue("border-bottom-width", "0px");
        sd.setStyleValue("border-left-width", "0px");
        sd.setStyleValue("padding-left", "6px");
        sd.setStyleValue("padding-top", "3px");
        sd.setStyleValue("padding-bottom", "3px");
        sd.setStyleValue("padding-right", "6px");
        sd.setStyleValue("background-image", "url(/itim/console/html/images/bg-dark-1.gif)");
        sd.setStyleValue("background-repeat", "repeat-x");
        sd.setStyleValue("background-position", "left top");      
        addStyleDescriptor(sd);             

        // right-aligned variant of the unselected cell style
        srcSd = sd;
        // tbu4 is tbu3 copied key by key with align turned to right; no other value differs.
        sd = new StyleDescriptor("tbu4");        
        copyStyleDescriptor(srcSd, sd);
        sd.setStyleValue("align", "right");
        srcSd = null;
        addStyleDescriptor(sd);                
        
        // unselected unlocked taskbar AA corner
        sd = new StyleDescriptor("tbu7");
        sd.setStyleValue("height", "32px");
        sd.setStyleValue("width", "5px");
        sd.setStyleValue("vertical-align", "top");
        addStyleDescriptor(sd);

        // unselected unlocked taskbar CC corner
        sd = new StyleDescriptor("tbu11");
        sd.setStyleValue("vertical-align", "top");
        sd.setStyleValue("height", "32px");
        sd.setStyleValue("width", "5px");
        addStyleDescriptor(sd);
        
        // Each image key is bound to the entry of the same name in the WccTungstenSkinResources
        // bundle. The four left and right item images that follow use the same pattern.
        setImageValue("IMG_ITEM_ICON", new BundleResource("com.ibm.psw.wcc.nls.WccTungstenSkinResources", "IMG_ITEM_ICON"));
        
        setImageValue("IMG_ITEM_UNSELECTED_LEFT", new BundleResource("com.ibm.psw.wcc.nls.WccTungstenSkinResources", "IMG_ITEM_UNSELECTED_LEFT"));
        setImageValue("IMG_ITEM_UNSELECTED_RIGHT", new BundleResource("com.ibm.psw.wcc.nls.WccTungstenSkinResources", "IMG_ITEM_UNSELECTED_RIGHT"));
        setImageValue("IMG_ITEM_SELECTED_LEFT", new BundleResource("com.ibm.psw.wcc.nls.WccTungstenSkinResources", "IMG_ITEM_SELECTED_LEFT"));
        setImageValue("IMG_ITEM_SELECTED_RIGHT", new BundleResource("com.ibm.psw.wcc.nls.WccTungstenSkinResources", "IMG_ITEM_SELECTED_RIGHT"));                        
    }

    /**
     * Walks the key iterator from src.getAllStyles and calls setStyleValue on target with each key
     * and src's value for it. An empty src leaves target unchanged.
     */
    private void copyStyleDescriptor(StyleDescriptor src, StyleDescriptor target)
    {
       Iterator it = src.getAllStyles();
       while (it.hasNext())
       {
          // The raw Iterator returns untyped objects, so each key is cast to String; a key of any
          // other type would throw ClassCastException here.
          String key = (String) it.next();
          target.setStyleValue(key, src.getStyleValue(key));
       }
    }

 }
