/*
 * Defines the styles and images a toolbar layout is drawn with. init first runs the inherited
 * container setup. It then adds four named descriptors: tbr6 with a partial border, tbr1 with a
 * tiled background image, and tbr2 and tbr3 with single images pinned left and right. Last, it
 * registers five toolbar images from the base skin resource bundle. The two-argument setStyleValue
 * pushes one property to these four descriptors by name.
 */
package com.ibm.itim.ui.skin.xbase;

import com.ibm.psw.wcl.core.resource.BundleResource;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;

public class BaseToolbarLayoutStyleInfo extends BaseContainerStyleInfo
{
   public static final String COPYRIGHT = "Examplesoft Confidential - OCO Source Materials (C) COPYRIGHT Examplesoft Corp. 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

   public void init()
   {
      // The inherited container setup runs before the toolbar's own descriptors are added.
      super.init();

      StyleDescriptor sd = new StyleDescriptor("tbr6");
      sd.setStyleValue("font-size", "10pt");
      sd.setStyleValue("background-color", "#d1d9e8");
      // Widths are top 1px, right 0px, bottom 0px and left 1px, so only the top and left edges are
      // drawn.
      sd.setStyleValue("border-width", "1px 0px 0px 1px");
      sd.setStyleValue("border-style", "solid");
      sd.setStyleValue("border-color", "#88a4d7");
      addStyleDescriptor(sd);

      sd = new StyleDescriptor("tbr1");
      sd.setStyleValue("font-size", "10pt");
      sd.setStyleValue("background-color", "#d1d9e8");
      // repeat-x tiles the image across the width only, starting at the top-left corner, and the
      // colour fills the area below it.
      sd.setStyleValue("background-repeat", "repeat-x");
      sd.setStyleValue("background-position", "left top");
      sd.setStyleValue("background-image",new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_TOOLBAR_BACKGROUND"));
      addStyleDescriptor(sd);

      // toolbarLeft style
      sd = new StyleDescriptor("tbr2");
      sd.setStyleValue("font-size", "10pt");
      // tbr2 and tbr3 draw their image once, not tiled, and differ only in pinning it to the left
      // or the right top corner.
      sd.setStyleValue("background-repeat", "no-repeat");
      sd.setStyleValue("background-position", "left top");
      sd.setStyleValue("background-image",new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_TOOLBAR_LEFT"));
      addStyleDescriptor(sd);

      // toolbarRight style
      sd = new StyleDescriptor("tbr3");
      sd.setStyleValue("font-size", "10pt");
      sd.setStyleValue("background-repeat", "no-repeat");
      sd.setStyleValue("background-position", "right top");
      sd.setStyleValue("background-image",new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_TOOLBAR_RIGHT"));
      addStyleDescriptor(sd);

      setImageValue("IMG_TOOLBAR_SPACER", new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_TOOLBAR_SPACER"));
      // The left, right and separator images get the extra arguments "12" and null, while the
      // spacer and background use the two-argument form.
      setImageValue("IMG_TOOLBAR_LEFT", new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_TOOLBAR_LEFT"), "12", null);
      setImageValue("IMG_TOOLBAR_BACKGROUND", new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_TOOLBAR_BACKGROUND"));
      setImageValue("IMG_TOOLBAR_RIGHT", new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_TOOLBAR_RIGHT"), "12", null);
      setImageValue("IMG_TOOLBAR_SEPARATOR", new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_TOOLBAR_SEPARATOR"), "12", null);

   }

   /**
    * Updates only the four descriptors added in init. Inherited container descriptors are not
    * touched here.
    */
   public void setStyleValue(String styleName, Object obj)
   {
      setStyleValue("tbr6", styleName, obj);
      setStyleValue("tbr1", styleName, obj);
      setStyleValue("tbr2", styleName, obj);
      setStyleValue("tbr3", styleName, obj);
   }

   /**
    * Returns a new object of this class for the AStyleInfo hook.
    */
   protected AStyleInfo getNewInstance()
   {
      return new BaseToolbarLayoutStyleInfo();
   }
}
