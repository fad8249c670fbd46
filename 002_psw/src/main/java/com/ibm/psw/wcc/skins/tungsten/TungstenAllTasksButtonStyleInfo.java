/*
 * Defines the skin styling for a two-state all-tasks button. init registers one StyleDescriptor
 * per state, each 32px high and 38px wide. It then maps the same two names to images in the skin
 * resource bundle, so each state has a size rule and an image under one name.
 */
package com.ibm.psw.wcc.skins.tungsten;

import com.ibm.psw.wcc.nls.IWccSkinResourceConstants;
import com.ibm.psw.wcc.skins.IWccSkinConstants;
import com.ibm.psw.wcl.core.resource.BundleResource;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;
import com.ibm.psw.wcl.skins.base.BaseContainerStyleInfo;

public class TungstenAllTasksButtonStyleInfo extends BaseContainerStyleInfo implements IWccSkinConstants, IWccSkinResourceConstants
{
  public static final String COPYRIGHT = "Licensed Materials-Property of Example Vendor\nPS for the Web\n(C)Copyright Example Vendor 2000,2006\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication," +
          "or disclosure restricted by GSA ADP Schedule Contract w/Example Vendor";

  protected AStyleInfo getNewInstance ()
  {
    return new TungstenAllTasksButtonStyleInfo();
  }

  public void init()
  {
    StyleDescriptor sd = null;

    sd = new StyleDescriptor("IMG_ALL_TASKS_UNSELECTED_BUTTON");
    sd.setStyleValue("height", "32px");
    sd.setStyleValue("width", "38px");
    addStyleDescriptor(sd);

    sd = new StyleDescriptor("IMG_ALL_TASKS_SELECTED_BUTTON");
    sd.setStyleValue("height", "32px");
    sd.setStyleValue("width", "38px");
    addStyleDescriptor(sd);

    // Each image key matches the name of a descriptor registered above. The selected and
    // unselected images come from separate bundle entries but share the same size rule values.
    setImageValue("IMG_ALL_TASKS_UNSELECTED_BUTTON", new BundleResource("com.ibm.psw.wcc.nls.WccTungstenSkinResources", "IMG_ALL_TASKS_UNSELECTED_BUTTON"));
    setImageValue("IMG_ALL_TASKS_SELECTED_BUTTON", new BundleResource("com.ibm.psw.wcc.nls.WccTungstenSkinResources", "IMG_ALL_TASKS_SELECTED_BUTTON"));

  }

}
