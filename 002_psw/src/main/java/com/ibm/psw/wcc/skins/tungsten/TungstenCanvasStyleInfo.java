/*
 * Registers the skin styles for a canvas. init gives three button rules a 16px square size, adds a
 * cav1 rule that sets only a border colour, and then binds the three button names to images in the
 * skin resource bundle. getNewInstance returns another object of this class for the base class.
 */
package com.ibm.psw.wcc.skins.tungsten;

import com.ibm.psw.wcc.nls.IWccSkinResourceConstants;
import com.ibm.psw.wcc.skins.IWccSkinConstants;
import com.ibm.psw.wcl.core.resource.BundleResource;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;
import com.ibm.psw.wcl.skins.base.BaseContainerStyleInfo;

public class TungstenCanvasStyleInfo extends BaseContainerStyleInfo implements IWccSkinConstants, IWccSkinResourceConstants
{
  public static final String COPYRIGHT = "Licensed Materials-Property of Example Vendor\nPS for the Web\n(C)Copyright Example Vendor 2000,2006\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication," +
          "or disclosure restricted by GSA ADP Schedule Contract w/Example Vendor";

  protected AStyleInfo getNewInstance ()
  {
    return new TungstenCanvasStyleInfo();
  }

  public void init()
  {
    StyleDescriptor sd = null;

    // Close button style
    sd = new StyleDescriptor("IMG_CANVAS_CLOSE_BUTTON");
    sd.setStyleValue("height", "16px");
    sd.setStyleValue("width", "16px");
    addStyleDescriptor(sd);

    // Follows the same 16px by 16px pattern as the close button. The descriptor name also serves
    // as the image key bound at the end of init.
    sd = new StyleDescriptor("IMG_CANVAS_TA_BUTTON");
    sd.setStyleValue("height", "16px");
    sd.setStyleValue("width", "16px");
    addStyleDescriptor(sd);

    sd = new StyleDescriptor("IMG_CANVAS_FDA_BUTTON");
    sd.setStyleValue("height", "16px");
    sd.setStyleValue("width", "16px");
    addStyleDescriptor(sd);

    // Unlike the three button rules, cav1 has no matching image and carries only a grey border
    // colour.
    sd = new StyleDescriptor("cav1");
    sd.setStyleValue("border-color", "#999999");
    addStyleDescriptor(sd);

    setImageValue("IMG_CANVAS_CLOSE_BUTTON", new BundleResource("com.ibm.psw.wcc.nls.WccTungstenSkinResources", "IMG_CANVAS_CLOSE_BUTTON"));
    setImageValue("IMG_CANVAS_TA_BUTTON", new BundleResource("com.ibm.psw.wcc.nls.WccTungstenSkinResources", "IMG_CANVAS_TA_BUTTON"));
    setImageValue("IMG_CANVAS_FDA_BUTTON", new BundleResource("com.ibm.psw.wcc.nls.WccTungstenSkinResources", "IMG_CANVAS_FDA_BUTTON"));

  }

}
