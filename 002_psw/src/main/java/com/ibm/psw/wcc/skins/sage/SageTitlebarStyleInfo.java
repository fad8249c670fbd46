/*
 * Registers the style rules and images for a title bar in one skin. init creates ten named
 * StyleDescriptor objects, fills each with CSS property and value pairs, and passes each to
 * addStyleDescriptor. It then maps five image keys to entries of one resource bundle through
 * setImageValue. Two of the rules are cloned from an earlier one with copyStyleDescriptor, with
 * only the text alignment changed, so each left and right text cell pair differs in that one
 * property. getNewInstance lets the base class obtain another object of this same class.
 */
package com.ibm.psw.wcc.skins.sage;

import com.ibm.psw.wcc.skins.IWccSkinConstants;
import com.ibm.psw.wcl.core.resource.BundleResource;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;

import java.util.Iterator;

public class SageTitlebarStyleInfo extends AStyleInfo implements IWccSkinConstants
{
  private static final String COPYRIGHT = "Licensed Materials-Property of Example Vendor\nPS for the Web\n(C)Copyright Example Vendor 2000,2006\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication," +
                                                  "or disclosure restricted by GSA ADP Schedule Contract w/Example Vendor";

  /**
   * All ten rules get a 23px height and the title bar background image resource. Only tlt10 adds a
   * text colour, background colour and a white top border on top of that image.
   */
  public void init ()
  {
    StyleDescriptor sds = new StyleDescriptor("tlt1");

    sds.setStyleValue("height", "23px");
    sds.setStyleValue("width", "10px");
    sds.setStyleValue("background-image", new BundleResource("com.ibm.psw.wcc.nls.WccSageSkinResources", "IMG_TITLEBAR_BACKGROUND"));

    addStyleDescriptor(sds);

    sds = new StyleDescriptor("tlt2");

    sds.setStyleValue("height", "23px");
    sds.setStyleValue("width", "100%");
    sds.setStyleValue("font-family", "Arial, Helvetica, sans-serif");
    sds.setStyleValue("font-size", "smaller");
    sds.setStyleValue("font-weight", "bold");
    sds.setStyleValue("color", "#FFFFFF");
    sds.setStyleValue("text-align", "left");
    sds.setStyleValue("padding-top", "0px");
    sds.setStyleValue("padding-right", "0px");
    sds.setStyleValue("padding-bottom", "0px");
    sds.setStyleValue("padding-left", "5px");
    sds.setStyleValue("background-image", new BundleResource("com.ibm.psw.wcc.nls.WccSageSkinResources", "IMG_TITLEBAR_BACKGROUND"));

    addStyleDescriptor(sds);

    // Keeps a reference to the finished tlt2 rule before sds is reused, because
    // copyStyleDescriptor needs it as the source for tlt3.
    StyleDescriptor sdsLeft = sds;
    sds = new StyleDescriptor("tlt3");

    // The copy must come before the next line, because copying afterwards would write tlt2's left
    // alignment back over the right alignment. For example, tlt3 ends up with all of tlt2's
    // properties, with text-align changed from left to right.
    copyStyleDescriptor(sdsLeft, sds);
    sds.setStyleValue("text-align", "right");

    addStyleDescriptor(sds);

    sds = new StyleDescriptor("tlt4");

    sds.setStyleValue("height", "23px");
    sds.setStyleValue("width", "5px");
    sds.setStyleValue("background-image", new BundleResource("com.ibm.psw.wcc.nls.WccSageSkinResources", "IMG_TITLEBAR_BACKGROUND"));

    addStyleDescriptor(sds);

    sds = new StyleDescriptor("tlt5");

    sds.setStyleValue("height", "23px");
    sds.setStyleValue("width", "20px");
    sds.setStyleValue("background-image", new BundleResource("com.ibm.psw.wcc.nls.WccSageSkinResources", "IMG_TITLEBAR_BACKGROUND"));
    sds.setStyleValue("padding-left", "2px");
    sds.setStyleValue("padding-right", "2px");

    addStyleDescriptor(sds);

    sds = new StyleDescriptor("tlt6");

    sds.setStyleValue("height", "23px");
    sds.setStyleValue("width", "10px");
    sds.setStyleValue("background-image", new BundleResource("com.ibm.psw.wcc.nls.WccSageSkinResources", "IMG_TITLEBAR_BACKGROUND"));

    addStyleDescriptor(sds);

    sds = new StyleDescriptor("tlt7");

    sds.setStyleValue("height", "23px");
    sds.setStyleValue("width", "100%");
    sds.setStyleValue("font-family", "Arial, Helvetica, sans-serif");
    sds.setStyleValue("font-size", "smaller");
    sds.setStyleValue("font-weight", "bold");
    sds.setStyleValue("color", "#FFFFFF");
    sds.setStyleValue("text-align", "left");
    sds.setStyleValue("padding-top", "0px");
    sds.setStyleValue("padding-right", "0px");
    sds.setStyleValue("padding-bottom", "0px");
    sds.setStyleValue("padding-left", "5px");
    sds.setStyleValue("background-image", new BundleResource("com.ibm.psw.wcc.nls.WccSageSkinResources", "IMG_TITLEBAR_BACKGROUND"));

    addStyleDescriptor(sds);

    // This repeats the clone-and-override step used for tlt2 and tlt3, here deriving tlt8 from
    // tlt7.
    sdsLeft = sds;
    sds = new StyleDescriptor("tlt8");

    copyStyleDescriptor(sdsLeft, sds);
    sds.setStyleValue("text-align", "right");

    addStyleDescriptor(sds);

    sds = new StyleDescriptor("tlt10");

    sds.setStyleValue("height", "23px");
    sds.setStyleValue("width", "20px");
    sds.setStyleValue("color", "#285078");
    sds.setStyleValue("background-color", "#CAD4E6");
    sds.setStyleValue("border-color", "#FFFFFF");
    sds.setStyleValue("border-style", "solid");
    sds.setStyleValue("border-top-width", "1px");
    sds.setStyleValue("border-right-width", "0px");
    sds.setStyleValue("border-bottom-width", "0px");
    sds.setStyleValue("border-left-width", "0px");
    sds.setStyleValue("background-image", new BundleResource("com.ibm.psw.wcc.nls.WccSageSkinResources", "IMG_TITLEBAR_BACKGROUND"));

    addStyleDescriptor(sds);

    sds = new StyleDescriptor("tlt9");

    sds.setStyleValue("height", "23px");
    sds.setStyleValue("width", "5px");
    sds.setStyleValue("background-image", new BundleResource("com.ibm.psw.wcc.nls.WccSageSkinResources", "IMG_TITLEBAR_BACKGROUND"));

    addStyleDescriptor(sds);

    // These keys are registered on the style info itself, apart from the descriptors. The
    // background key points to the same bundle entry that every rule above uses as
    // background-image, while the foreground and subtitle bar images are bound only here.
    setImageValue("IMG_TITLEBAR_FOREGROUND_RIGHT", new BundleResource("com.ibm.psw.wcc.nls.WccSageSkinResources", "IMG_TITLEBAR_FOREGROUND_RIGHT"));
    setImageValue("IMG_TITLEBAR_FOREGROUND_LEFT", new BundleResource("com.ibm.psw.wcc.nls.WccSageSkinResources", "IMG_TITLEBAR_FOREGROUND_LEFT"));
    setImageValue("IMG_TITLEBAR_BACKGROUND", new BundleResource("com.ibm.psw.wcc.nls.WccSageSkinResources", "IMG_TITLEBAR_BACKGROUND"));
    setImageValue("IMG_SUBTITLEBAR_FOREGROUND_RIGHT", new BundleResource("com.ibm.psw.wcc.nls.WccSageSkinResources", "IMG_SUBTITLEBAR_FOREGROUND_RIGHT"));
    setImageValue("IMG_SUBTITLEBAR_FOREGROUND_LEFT", new BundleResource("com.ibm.psw.wcc.nls.WccSageSkinResources", "IMG_SUBTITLEBAR_FOREGROUND_LEFT"));
  }

  /**
   * Returns a new object of this same class for the base class to use wherever it needs another
   * instance.
   */
  protected AStyleInfo getNewInstance ()
  {
    return new SageTitlebarStyleInfo();
  }

  /**
   * Walks the names that the source lists through getAllStyles and sets each one, with the
   * source's value, on the target by setStyleValue. A source with no styles leaves the target
   * unchanged. The target is not registered here, so the caller must still pass it to
   * addStyleDescriptor.
   */
  private void copyStyleDescriptor(StyleDescriptor sdSource, StyleDescriptor sdTarget) {
    
    String styleName;
    
    Iterator iter = sdSource.getAllStyles();
    
    while(iter.hasNext()) {
      styleName = (String) iter.next();
      sdTarget.setStyleValue(styleName, sdSource.getStyleValue(styleName));
    }
    
  }

}
