package com.ibm.itim.ui.skin.xbase;

import com.ibm.psw.wcl.core.resource.BundleResource;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.HyperlinkStyleDescriptor;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;

/**
 * The BaseMenu StyleInfo for the skin. 
 */
public class BasePopupMenuStyleInfo extends BaseComponentStyleInfo {
  
    /**
     * Popup menu style info. pop2 is entered before pop1, and setStyleValue below keeps that
     * order. Its init() does not call super.init().
     */
    private static final String COPYRIGHT = 
    "Northwind Confidential - OCO Source Materials (C) COPYRIGHT Northwind Inc. 2005" //$NON-NLS-1$
    + " The source code for this program is not published or otherwise" //$NON-NLS-1$
    + " divested of its trade secrets, irrespective of what has been" //$NON-NLS-1$
    + " deposited with the U.S. Copyright Office."; //$NON-NLS-1$
    
  /**
   * Enters local menu styles.
   */
  @Override
  public void init() {
      // Style descriptor for the popupMenu
      StyleDescriptor sd = new StyleDescriptor("pop2"); //$NON-NLS-1$
      sd.setStyleValue("font-size", "10pt");  //$NON-NLS-1$ //$NON-NLS-2$
      // Only the bottom and right edges get a border here, while pop1 below has a full 1px #285078
      // border.
      sd.setStyleValue("border-bottom", "1px solid #787878");  //$NON-NLS-1$ //$NON-NLS-2$
      sd.setStyleValue("border-right", "1px solid #787878");  //$NON-NLS-1$ //$NON-NLS-2$
      addStyleDescriptor(sd);
      
      // Style descriptor for the popupMenu
      sd = new StyleDescriptor("pop1"); //$NON-NLS-1$
      sd.setStyleValue("font-size", "10pt");  //$NON-NLS-1$ //$NON-NLS-2$
      sd.setStyleValue("border", "1px solid #285078");  //$NON-NLS-1$ //$NON-NLS-2$
      addStyleDescriptor(sd);
      
      // Style to use for highlighted elements of menu
      sd = new StyleDescriptor("pop3"); //$NON-NLS-1$
      sd.setStyleValue("font-size", "10pt");  //$NON-NLS-1$ //$NON-NLS-2$
      // pop3 and pop6 share the #6486B9 highlight background, and pop5 and pop7 share #EBEEF4.
      // Change each pair together to keep the menu rows consistent.
      sd.setStyleValue("background-color", "#6486B9");  //$NON-NLS-1$ //$NON-NLS-2$
      addStyleDescriptor(sd);
      
      // Style to use for normal elements of menu
      sd = new StyleDescriptor("pop4");  //$NON-NLS-1$
      sd.setStyleValue("font-size", "10pt");  //$NON-NLS-1$ //$NON-NLS-2$
      sd.setStyleValue("background-color", "#FFFFFF");  //$NON-NLS-1$ //$NON-NLS-2$
      addStyleDescriptor(sd);
      
      // Style for menu item with active link
      sd = new HyperlinkStyleDescriptor("pop5"); //$NON-NLS-1$
      sd.setStyleValue("font-size", "10pt");  //$NON-NLS-1$ //$NON-NLS-2$
      sd.setStyleValue("background-color", "#EBEEF4");  //$NON-NLS-1$ //$NON-NLS-2$
      sd.setStyleValue("color", "#000000");  //$NON-NLS-1$ //$NON-NLS-2$
      sd.setStyleValue("font-family", "Arial, Helvetica, sans-serif");  //$NON-NLS-1$ //$NON-NLS-2$
      sd.setStyleValue("font-weight", "normal");  //$NON-NLS-1$ //$NON-NLS-2$
      sd.setStyleValue("text-decoration", "none");  //$NON-NLS-1$ //$NON-NLS-2$
      sd.setStyleValue("cursor", "hand");  //$NON-NLS-1$ //$NON-NLS-2$
      addStyleDescriptor(sd);
      
      // Style for menu item with active link, highlighted
      sd = new HyperlinkStyleDescriptor("pop6"); //$NON-NLS-1$
      sd.setStyleValue("font-size", "10pt");  //$NON-NLS-1$ //$NON-NLS-2$
      sd.setStyleValue("background-color", "#6486B9");  //$NON-NLS-1$ //$NON-NLS-2$
      // The highlighted item inverts pop5: white text on the #6486B9 background.
      sd.setStyleValue("color", "#FFFFFF");  //$NON-NLS-1$ //$NON-NLS-2$
      sd.setStyleValue("font-family", "Arial, Helvetica, sans-serif");  //$NON-NLS-1$ //$NON-NLS-2$
      sd.setStyleValue("font-weight", "normal");  //$NON-NLS-1$ //$NON-NLS-2$
      sd.setStyleValue("text-decoration", "none");  //$NON-NLS-1$ //$NON-NLS-2$
      sd.setStyleValue("cursor", "hand");  //$NON-NLS-1$ //$NON-NLS-2$
      addStyleDescriptor(sd);      
      
      // Style for menu item with inactive link (i.e. disable)
      sd = new HyperlinkStyleDescriptor("pop7"); //$NON-NLS-1$
      // The disabled item differs from pop5 only in its grey #999999 text and its default cursor.
      sd.setStyleValue("font-size", "10pt");  //$NON-NLS-1$ //$NON-NLS-2$
      sd.setStyleValue("background-color", "#EBEEF4");  //$NON-NLS-1$ //$NON-NLS-2$
      sd.setStyleValue("color", "#999999");  //$NON-NLS-1$ //$NON-NLS-2$
      sd.setStyleValue("font-family", "Arial, Helvetica, sans-serif");  //$NON-NLS-1$ //$NON-NLS-2$
      sd.setStyleValue("font-weight", "normal");  //$NON-NLS-1$ //$NON-NLS-2$
      sd.setStyleValue("text-decoration", "none");  //$NON-NLS-1$ //$NON-NLS-2$
      sd.setStyleValue("cursor", "default");  //$NON-NLS-1$ //$NON-NLS-2$
      addStyleDescriptor(sd);       
     
      // Image descriptors for the menu launcher and cascade
      setImageValue("IMG_POPUP_MENU_LAUNCHER",  //$NON-NLS-1$
    		  new BundleResource(
              "com.ibm.psw.wcl.nls.BaseSkinResources",  //$NON-NLS-1$
              "IMG_POPUP_MENU_LAUNCHER"), //$NON-NLS-1$
              "13", "12");  //$NON-NLS-1$ //$NON-NLS-2$
      
      // Each launcher image is registered with 13 and 12, and each cascade image with 12 and 12.
      // The selected and disabled variants keep the sizes of their base image.
      setImageValue("IMG_POPUP_MENU_LAUNCHER_SELECTED",  //$NON-NLS-1$
    		  new BundleResource(
              "com.ibm.psw.wcl.nls.BaseSkinResources",  //$NON-NLS-1$
              "IMG_POPUP_MENU_LAUNCHER_SELECTED"), //$NON-NLS-1$
              "13", "12");  //$NON-NLS-1$ //$NON-NLS-2$
      
      setImageValue("IMG_POPUP_MENU_CASCADE",  //$NON-NLS-1$
    		  new BundleResource(
              "com.ibm.psw.wcl.nls.BaseSkinResources",  //$NON-NLS-1$
              "IMG_POPUP_MENU_CASCADE"), //$NON-NLS-1$
              "12", "12");  //$NON-NLS-1$ //$NON-NLS-2$
      
      setImageValue("IMG_POPUP_MENU_CASCADE_SELECTED",  //$NON-NLS-1$
    		  new BundleResource(
              "com.ibm.psw.wcl.nls.BaseSkinResources",  //$NON-NLS-1$
              "IMG_POPUP_MENU_CASCADE_SELECTED"), //$NON-NLS-1$
              "12", "12");  //$NON-NLS-1$ //$NON-NLS-2$
      
      setImageValue("IMG_POPUP_MENU_CASCADE_DISABLED",  //$NON-NLS-1$
    		  new BundleResource(
              "com.ibm.psw.wcl.nls.BaseSkinResources",  //$NON-NLS-1$
              "IMG_POPUP_MENU_CASCADE_DISABLED"), //$NON-NLS-1$
              "12", "12");  //$NON-NLS-1$ //$NON-NLS-2$
      
      // RTL Skin Image Descriptors
      setImageValue("IMG_POPUP_MENU_LAUNCHER_RTL",  //$NON-NLS-1$
    		  new BundleResource(
              "com.ibm.psw.wcl.nls.BaseSkinResources",  //$NON-NLS-1$
              "IMG_POPUP_MENU_LAUNCHER_RTL"), //$NON-NLS-1$
              "13", "12");  //$NON-NLS-1$ //$NON-NLS-2$
      
      // RTL variants repeat the sizes of their left-to-right counterparts; keep each pair equal
      // when one changes.
      setImageValue("IMG_POPUP_MENU_LAUNCHER_SELECTED_RTL",  //$NON-NLS-1$
    		  new BundleResource(
              "com.ibm.psw.wcl.nls.BaseSkinResources",  //$NON-NLS-1$
              "IMG_POPUP_MENU_LAUNCHER_SELECTED_RTL"), //$NON-NLS-1$
              "13", "12");  //$NON-NLS-1$ //$NON-NLS-2$
      
      setImageValue("IMG_POPUP_MENU_CASCADE_RTL",  //$NON-NLS-1$
    		  new BundleResource(
              "com.ibm.psw.wcl.nls.BaseSkinResources",  //$NON-NLS-1$
              "IMG_POPUP_MENU_CASCADE_RTL"), //$NON-NLS-1$
              "12", "12");  //$NON-NLS-1$ //$NON-NLS-2$
      
      setImageValue("IMG_POPUP_MENU_CASCADE_SELECTED_RTL",  //$NON-NLS-1$
    		  new BundleResource(
              "com.ibm.psw.wcl.nls.BaseSkinResources",  //$NON-NLS-1$
              "IMG_POPUP_MENU_CASCADE_SELECTED_RTL"), //$NON-NLS-1$
              			"12", "12");  //$NON-NLS-1$ //$NON-NLS-2$
      
      setImageValue("IMG_POPUP_MENU_CASCADE_DISABLED_RTL",  //$NON-NLS-1$
    		  new BundleResource(
              "com.ibm.psw.wcl.nls.BaseSkinResources",  //$NON-NLS-1$
              "IMG_POPUP_MENU_CASCADE_DISABLED_RTL"), //$NON-NLS-1$
              "12", "12");  //$NON-NLS-1$ //$NON-NLS-2$
      
      // White space image descriptor
      setImageValue("IMG_BLANK",  //$NON-NLS-1$
    		  new BundleResource(
              "com.ibm.psw.wcl.nls.BaseSkinResources",  //$NON-NLS-1$
              "IMG_BLANK")); //$NON-NLS-1$
  }
  
  /**
   * Skin-wide values go to all seven pop descriptors. A descriptor added in init() must be listed
   * here too.
   */
  @Override
  public void setStyleValue(String styleName, Object value)
  {
      setStyleValue("pop2", styleName, value); //$NON-NLS-1$
      setStyleValue("pop1", styleName, value); //$NON-NLS-1$
      setStyleValue("pop3", styleName, value); //$NON-NLS-1$
      setStyleValue("pop4", styleName, value); //$NON-NLS-1$
      setStyleValue("pop5", styleName, value); //$NON-NLS-1$
      setStyleValue("pop6", styleName, value); //$NON-NLS-1$
      setStyleValue("pop7", styleName, value); //$NON-NLS-1$
  }
 
  /**
   * Returns this exact class, so a fresh instance is of the popup menu type.
   */
  @Override
  protected AStyleInfo getNewInstance()
  {
      return new BasePopupMenuStyleInfo();
  }

}
