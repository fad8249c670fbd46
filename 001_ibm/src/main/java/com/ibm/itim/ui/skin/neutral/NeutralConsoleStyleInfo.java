/*
 * Builds the console frame's style table. init registers three descriptors for the console
 * containers and one for the sign-out button, then binds two sign-out button images from a
 * resource bundle. getNewInstance returns this same class, so copies made through it run this init
 * rather than the base one. No two-argument setStyleValue override is declared here, so broadcast
 * style changes follow the inherited behaviour.
 */
package com.ibm.itim.ui.skin.neutral;

import com.ibm.psw.cct.nls.ICctSkinResourceConstants;
import com.ibm.psw.cct.skins.ICctSkinConstants;
import com.ibm.psw.wcl.core.resource.BundleResource;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;
import com.ibm.psw.wcl.skins.base.BaseContainerStyleInfo;

public class NeutralConsoleStyleInfo extends BaseContainerStyleInfo implements ICctSkinConstants, ICctSkinResourceConstants {

    public static final String COPYRIGHT =
        "Licensed Materials-Property of Example Vendor\nPS for the Web\n" +
        "(C)Copyright Example Vendor Inc 2000,2006\nAll rights reserved\n" +
        "US Govt Users Restricted Rights-Use,duplication,or disclosure " +
        "restricted by GSA ADP Schedule Contract w/Example Vendor Inc";
    
    /*
     * (non-Javadoc)
     * @see com.ibm.psw.wcl.core.skin.AStyleInfo#getNewInstance()
     */
    protected AStyleInfo getNewInstance() {
        // Returns a fresh instance of this exact class, so any copy keeps this class's init.
        return new NeutralConsoleStyleInfo();
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.psw.wcl.core.skin.AStyleInfo#init()
     */
    public void init() {
        StyleDescriptor sd;

        // cct1: console root div
        sd = new StyleDescriptor("cct1");
        // cct1 and cct2 share one background colour; change both together so left-to-right and
        // right-to-left consoles match.
        sd.setStyleValue("background-color", "#999999");
        addStyleDescriptor(sd);

        // cct2: console root div (RTL)
        sd = new StyleDescriptor("cct2");
        sd.setStyleValue("background-color", "#999999");
        addStyleDescriptor(sd);

        // cct3: console pre-header div 
        sd = new StyleDescriptor("cct3");
        sd.setStyleValue("background-color", "#DEDEE2");
        sd.setStyleValue("color", "#000000");
        // Colours run top, right, bottom, left: the left and right edges match the #DEDEE2
        // background and blend in, leaving a white top line and a #718FB8 bottom line.
        sd.setStyleValue("border-color", "#FFFFFF #DEDEE2 #718FB8 #DEDEE2");
        sd.setStyleValue("border-style", "solid");
        // All four widths are set one by one to 1px, giving every edge the same thickness.
        sd.setStyleValue("border-top-width", "1px");
        sd.setStyleValue("border-right-width", "1px");
        sd.setStyleValue("border-bottom-width", "1px");
        sd.setStyleValue("border-left-width", "1px");
        addStyleDescriptor(sd);

        // IMG_SIGN_OUT_BUTTON: sign out button
        sd = new StyleDescriptor("IMG_SIGN_OUT_BUTTON");
        // The same name serves as this descriptor's id and as the image key bound below.
        sd.setStyleValue("height", "29px");
        sd.setStyleValue("width", "40px");
        sd.setStyleValue("padding-right", "6px");
        addStyleDescriptor(sd);
    
        setImageValue("IMG_SIGN_OUT_BUTTON", new BundleResource("com.ibm.psw.cct.nls.CctTungstenSkinResources", "IMG_SIGN_OUT_BUTTON"));

        // The right-to-left image is bound with no descriptor of its own.
        setImageValue("IMG_SIGN_OUT_BUTTON_RTL", new BundleResource("com.ibm.psw.cct.nls.CctTungstenSkinResources", "IMG_SIGN_OUT_BUTTON_RTL"));
    }
}
