/*
 * Reuses the base page skin and changes only the background of its ua1 descriptor to a light gray.
 */
package com.ibm.itim.ui.skin.neutral;

import com.ibm.psw.ua.web.skins.base.BaseUaPageStyleInfo;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;

import java.awt.Color;

public class NeutralUaPageStyleInfo extends BaseUaPageStyleInfo
{
  public static final String COPYRIGHT = "Licensed Materials-Property of Sample Vendor\nPS for the Web\n(C)Copyright Sample Vendor 2000,2006\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Sample Vendor";

  public void init() 
  {
      // super.init() runs first so that the ua1 descriptor fetched next can already exist, since
      // this class does not create it. Color.decode parses #F7F7F7 as red, green and blue of 247
      // each.
      super.init();
      StyleDescriptor sd = this.getStyleDescriptor("ua1");
      sd.setBackgroundColor(Color.decode("#F7F7F7"));
  }

  protected AStyleInfo getNewInstance() 
  {
      return new NeutralUaPageStyleInfo();
  }
}
