/*
 * Defines style values for a console skin: init builds named style descriptors holding CSS-like
 * property values and registers them one by one, then maps two image keys to entries in a resource
 * bundle. getNewInstance lets the base class create further objects of this same subclass.
 */
package com.ibm.psw.cct.skins.tungsten;

import com.ibm.psw.wcl.core.resource.BundleResource;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;

/**
 * A concrete implementation of BaseContainerStyleInfo
 * A list of descriptors and other elements (Images, etc) for the console
 * 
 */
public class TungstenConsoleStyleInfo 
    extends com.ibm.psw.wcl.skins.base.BaseContainerStyleInfo
    implements com.ibm.psw.cct.skins.ICctSkinConstants, com.ibm.psw.cct.nls.ICctSkinResourceConstants
{
    public static final String COPYRIGHT = "Licensed Materials-Property of IBM\nPS for the Web\n(C)Copyright IBM Corp 2000,2006\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/IBM Corp";

    /**
     * Instantiation of java bean.
     */
    protected com.ibm.psw.wcl.core.skin.AStyleInfo getNewInstance(){
        // Returns an object of this concrete class rather than the base type; init is not called
        // here.
        return new TungstenConsoleStyleInfo();
    }

    /**
     * The sd variable is reused, but each descriptor is a new object that is fully filled before
     * it is added, so adding it is the last step for each one.
     */
    public void init(){
        StyleDescriptor sd;

        //cct1 and cct2 descriptor
        sd = new StyleDescriptor("cct1");
        sd.setStyleValue("background-color","#999999");
        addStyleDescriptor(sd);

        sd = new StyleDescriptor("cct2");
        sd.setStyleValue("background-color","#999999");
        addStyleDescriptor(sd);

        //cct3 descriptor
        sd = new StyleDescriptor("cct3");
        sd.setStyleValue("background-color", "#DEDEE2");
        sd.setStyleValue("color", "#000000");
        // Four values follow CSS order (top, right, bottom, left): white top, a blue bottom, and
        // sides matching the background.
        sd.setStyleValue("border-color", "#FFFFFF #DEDEE2 #718FB8 #DEDEE2");
        sd.setStyleValue("border-style", "solid");
        sd.setStyleValue("border-top-width", "1px");
        sd.setStyleValue("border-right-width", "1px");
        sd.setStyleValue("border-bottom-width", "1px");
        sd.setStyleValue("border-left-width", "1px");
        addStyleDescriptor(sd);
        
        //Dimension values for sign out button.
        sd = new StyleDescriptor("IMG_SIGN_OUT_BUTTON");
        sd.setStyleValue("height", "29px");
        sd.setStyleValue("width", "40px");
        sd.setStyleValue("padding-right", "6px");
        addStyleDescriptor(sd);
        
        //Images
        setImageValue("IMG_SIGN_OUT_BUTTON", new BundleResource("com.ibm.psw.cct.nls.CctTungstenSkinResources", "IMG_SIGN_OUT_BUTTON")); 
        // Both keys read from the same bundle name, each under its own key.
        setImageValue("IMG_SIGN_OUT_BUTTON_RTL", new BundleResource("com.ibm.psw.cct.nls.CctTungstenSkinResources", "IMG_SIGN_OUT_BUTTON_RTL"));
                
    }
}
