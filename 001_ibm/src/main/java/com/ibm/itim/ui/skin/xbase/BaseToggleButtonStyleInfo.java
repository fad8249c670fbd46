/*
 * Registers the styles a toggle button is drawn with, as named style descriptors plus one image.
 * init builds eight descriptors, tbtn1 through tbtn8. Each is a fresh StyleDescriptor that gets
 * CSS-style property pairs through the inherited three-argument setStyleValue helper and is then
 * added with addStyleDescriptor. The two-argument setStyleValue pushes a single property to six of
 * those descriptors by name. getNewInstance supplies new objects of this same class to the
 * AStyleInfo hook.
 */
package com.ibm.itim.ui.skin.xbase;

import com.ibm.psw.wcl.core.resource.BundleResource;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;

/**
 * The BaseToggleButtonStyleInfo class contains styles for the ToggleButton.
 */
public class BaseToggleButtonStyleInfo extends ABaseInputComponentStyleInfo
{
   public static final String COPYRIGHT = "Examplesoft Confidential - OCO Source Materials (C) COPYRIGHT Examplesoft Corp. 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

   public void init()
   {
      // tbtn1 has a transparent background and one border colour on all four sides. A 1px border
      // plus 1px padding gives 2px of edge per side.
      StyleDescriptor sd = new StyleDescriptor("tbtn1");      
      setStyleValue(sd, "font-size", "10pt");
      setStyleValue(sd, "font-family", "Arial, Helvetica, sans-serif");
      setStyleValue(sd, "background-color", "transparent");
      setStyleValue(sd, "border-style", "solid");
      setStyleValue(sd, "border-color", "#D1D9E8");
      setStyleValue(sd, "border-width", "1px 1px 1px 1px");
      setStyleValue(sd, "padding", "1px 1px 1px 1px");
      addStyleDescriptor(sd);

      // CSS reads four border colours as top, right, bottom, left. Here top and left are dark and
      // bottom and right are white, which gives a sunken edge on a filled background.
      sd = new StyleDescriptor("tbtn3");
      setStyleValue(sd, "font-size", "10pt");
      setStyleValue(sd, "font-family", "Arial, Helvetica, sans-serif");
      setStyleValue(sd, "color", "#000000");
      setStyleValue(sd, "background-color", "#A6B3CD");
      setStyleValue(sd, "border-color", "#336699 #FFFFFF #FFFFFF #336699");
      setStyleValue(sd, "border-style", "solid");
      setStyleValue(sd, "border-width", "1px 1px 1px 1px");
      setStyleValue(sd, "padding", "1px 1px 1px 1px");
      addStyleDescriptor(sd);

      // tbtn2 reverses tbtn3's border pattern, with light top and left and darker bottom and right
      // edges for a raised look. Its background stays transparent, as in tbtn1.
      sd = new StyleDescriptor("tbtn2");
      setStyleValue(sd, "font-size", "10pt");
      setStyleValue(sd, "font-family", "Arial, Helvetica, sans-serif");
      setStyleValue(sd, "background-color", "transparent");
      setStyleValue(sd, "border-color", "#FFFFFF #82A2CA #82A2CA #FFFFFF");
      setStyleValue(sd, "border-style", "solid");
      setStyleValue(sd, "border-width", "1px 1px 1px 1px");
      setStyleValue(sd, "padding", "1px 1px 1px 1px");
      addStyleDescriptor(sd);

      // tbtn4 uses the same sunken border order as tbtn3, but with white text on a darker blue
      // fill.
      sd = new StyleDescriptor("tbtn4");
      setStyleValue(sd, "font-size", "10pt");
      setStyleValue(sd, "font-family", "Arial, Helvetica, sans-serif");
      setStyleValue(sd, "color", "#FFFFFF");
      setStyleValue(sd, "background-color", "#6C90C1");
      setStyleValue(sd, "border-color", "#112233 #FFFFFF #FFFFFF #112233");
      setStyleValue(sd, "border-style", "solid");
      setStyleValue(sd, "border-width", "1px 1px 1px 1px");
      setStyleValue(sd, "padding", "1px 1px 1px 1px");
      addStyleDescriptor(sd);

      sd = new StyleDescriptor("tbtn5");
      setStyleValue(sd, "font-size", "10pt");
      setStyleValue(sd, "font-family", "Arial, Helvetica, sans-serif");
      setStyleValue(sd, "background-color", "#FFFFFF");
      // Each side's width is set on its own rather than through the border-width shorthand, with
      // 1px per side. No padding is set on this descriptor.
      setStyleValue(sd, "border-top-width", "1px");
      setStyleValue(sd, "border-style", "solid");
      setStyleValue(sd, "border-right-width", "1px");
      setStyleValue(sd, "border-bottom-width", "1px");
      setStyleValue(sd, "border-left-width", "1px");
      setStyleValue(sd, "border-color", "#8CB1D1 #336699 #336699 #8CB1D1");
      // The background image comes from the base skin resource bundle under the key IMG_TOGGLE_BTN
      // and is drawn over a white fill.
      setStyleValue(sd, "background-image",new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_TOGGLE_BTN"));
      addStyleDescriptor(sd);

      sd = new StyleDescriptor("tbtn6");
      setStyleValue(sd, "font-size", "10pt");
      setStyleValue(sd, "font-family", "Arial, Helvetica, sans-serif");
      setStyleValue(sd, "color", "#FFFFFF");
      setStyleValue(sd, "background-color", "#6C90C1");
      // tbtn6 keeps tbtn4's text and fill colours but gives all four sides the same border colour,
      // so there is no raised or sunken effect. Like tbtn5, it sets no padding.
      setStyleValue(sd, "border-color", "#8CB1D1 #8CB1D1 #8CB1D1 #8CB1D1");
      setStyleValue(sd, "border-style", "solid");
      setStyleValue(sd, "border-top-width", "1px");
      setStyleValue(sd, "border-right-width", "1px");
      setStyleValue(sd, "border-bottom-width", "1px");
      setStyleValue(sd, "border-left-width", "1px");
      addStyleDescriptor(sd);

      // toggled DOWN
      sd = new StyleDescriptor("tbtn7");
      // A percentage font size scales with the parent's font size, unlike the fixed 10pt used in
      // tbtn1 through tbtn6.
      setStyleValue(sd, "font-size", "90%");
      setStyleValue(sd, "font-family", "Arial, Helvetica, sans-serif");
      setStyleValue(sd, "color", "#000000");
      setStyleValue(sd, "background-color", "#CED7E7");
      setStyleValue(sd, "border-color", "#31659C #FFFFFF #FFFFFF #31659C");
      setStyleValue(sd, "border-style", "solid");
      setStyleValue(sd, "border-top-width", "1px");
      setStyleValue(sd, "border-right-width", "1px");
      setStyleValue(sd, "border-bottom-width", "1px");
      setStyleValue(sd, "border-left-width", "1px");
      // With a 1px border and 0px padding, each side is 1px thick instead of the 2px in tbtn1 to
      // tbtn4. The box is therefore 2px smaller in each dimension for the same content.
      setStyleValue(sd, "padding", "0px");
      setStyleValue(sd, "background-image",new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_TOGGLE_BTN_DOWN"));
      addStyleDescriptor(sd);

      // tbtn8 repeats tbtn4's colours and sunken border, but with the 90% font and zero padding of
      // tbtn7 and no background image.
      sd = new StyleDescriptor("tbtn8");
      setStyleValue(sd, "font-size", "90%");
      setStyleValue(sd, "font-family", "Arial, Helvetica, sans-serif");
      setStyleValue(sd, "color", "#FFFFFF");
      setStyleValue(sd, "background-color", "#6C90C1");
      setStyleValue(sd, "border-color", "#112233 #FFFFFF #FFFFFF #112233");
      setStyleValue(sd, "border-style", "solid");
      setStyleValue(sd, "border-top-width", "1px");
      setStyleValue(sd, "border-right-width", "1px");
      setStyleValue(sd, "border-bottom-width", "1px");
      setStyleValue(sd, "border-left-width", "1px");
      setStyleValue(sd, "padding", "0px");
      addStyleDescriptor(sd);

      // IMG_BLANK is registered as a named image value of this style info, not as part of any
      // descriptor.
      setImageValue("IMG_BLANK", new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_BLANK"));

   }

   /**
    * Applies one property to tbtn1 through tbtn6. tbtn7 and tbtn8 are not in this list, so a value
    * set here leaves those two unchanged.
    */
   public void setStyleValue(String styleName, Object obj)
   {
      setStyleValue("tbtn1", styleName, obj);
      setStyleValue("tbtn3", styleName, obj);
      setStyleValue("tbtn4", styleName, obj);
      setStyleValue("tbtn2", styleName, obj);
      setStyleValue("tbtn5", styleName, obj);
      setStyleValue("tbtn6", styleName, obj);
   }

   /**
    * Returns a new object of this class, so the AStyleInfo hook yields toggle-button styles and
    * not a parent type.
    */
   protected AStyleInfo getNewInstance()
   {
      return new BaseToggleButtonStyleInfo();
   }
}
