/*
 * Dutch alt texts and labels for the image viewer controls, handed to ListResourceBundle through
 * getContents. Each key constant equals its own name, and the table pairs each of them with one
 * Dutch value. These cover panning in eight directions, zoom in and out, fit to view, three mouse
 * modes and an info-area toggle. Unlike most bundles here, the table has no trailing empty-key
 * pair.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclImageViewerResources_nl extends ListResourceBundle
{


  /**
   * Returns the static array itself rather than a copy, so writing into it before the base class
   * first loads it would change what lookups through this class return.
   */
  public Object[][] getContents()
  {
    return contents_;
  }

  
  //
  // Bundle Name
  //
  public static final String BUNDLENAME = WclImageViewerResources.class.getName();

    
  public static final String TEXT_OVERVIEW_TITLE = "TEXT_OVERVIEW_TITLE";
  public static final String BTN_GO = "BTN_GO";

  
  //
  // Resources
  //
   public static final String ALT_TAG_BTN_GO = "ALT_TAG_BTN_GO";

   /**
    * Eight pan keys, one for each compass direction and diagonal, and each is paired with its own
    * tooltip in contents_.
    */
   public static final String ALT_TAG_PAN_NORTH = "ALT_TAG_PAN_NORTH";
   public static final String ALT_TAG_PAN_SOUTH = "ALT_TAG_PAN_SOUTH";
   public static final String ALT_TAG_PAN_EAST = "ALT_TAG_PAN_EAST";
   public static final String ALT_TAG_PAN_WEST = "ALT_TAG_PAN_WEST";
   public static final String ALT_TAG_PAN_NORTH_EAST = "ALT_TAG_PAN_NORTH_EAST";
   public static final String ALT_TAG_PAN_NORTH_WEST = "ALT_TAG_PAN_NORTH_WEST";
   public static final String ALT_TAG_PAN_SOUTH_EAST = "ALT_TAG_PAN_SOUTH_EAST";
   public static final String ALT_TAG_PAN_SOUTH_WEST = "ALT_TAG_PAN_SOUTH_WEST";
   public static final String ALT_TAG_RESIZE_GRAPPLE = "ALT_TAG_RESIZE_GRAPPLE";
   public static final String ALT_TAG_ZOOM_IN = "ALT_TAG_ZOOM_IN";
   public static final String ALT_TAG_ZOOM_OUT = "ALT_TAG_ZOOM_OUT";
   public static final String ALT_TAG_FIT_TO_VIEWPORT = "ALT_TAG_FIT_TO_VIEWPORT";
   public static final String ALT_TAG_PAN_MOUSE_MODE = "ALT_TAG_PAN_MOUSE_MODE";
   public static final String ALT_TAG_ZOOM_MOUSE_MODE = "ALT_TAG_ZOOM_MOUSE_MODE";
   public static final String ALT_TAG_SELECT_MOUSE_MODE = "ALT_TAG_SELECT_MOUSE_MODE";
   public static final String ALT_TAG_INFO_AREA_TOGGLE = "ALT_TAG_INFO_AREA_TOGGLE";
  
  /**
   * Pair order does not matter to lookups, since the base class loads every pair into a map; a
   * null key or value here would make that loading throw NullPointerException.
   */
  private static final Object[][] contents_ = new Object[][] {

   {TEXT_OVERVIEW_TITLE, "Overzicht" },
   {BTN_GO, "Go"},

   // LOCALIZE THESE
   {ALT_TAG_BTN_GO, "De geselecteerde actie uitvoeren"},

   {ALT_TAG_PAN_NORTH, "Naar noorden schuiven"},
   {ALT_TAG_PAN_SOUTH, "Naar zuiden schuiven"},
   {ALT_TAG_PAN_EAST, "Naar oosten schuiven"},
   {ALT_TAG_PAN_WEST, "Naar westen schuiven"},
   {ALT_TAG_PAN_NORTH_EAST, "Naar noordoosten schuiven"},
   {ALT_TAG_PAN_NORTH_WEST, "Naar noordwesten schuiven"},
   {ALT_TAG_PAN_SOUTH_EAST, "Naar zuidoosten schuiven"},
   {ALT_TAG_PAN_SOUTH_WEST, "Naar zuidwesten schuiven"},
   {ALT_TAG_RESIZE_GRAPPLE, "Formaat venster wijzigen"},
   {ALT_TAG_ZOOM_IN, "Inzoomen"},
   {ALT_TAG_ZOOM_OUT, "Uitzoomen"},
   {ALT_TAG_FIT_TO_VIEWPORT, "Inhoud aanpassen aan venster"},
   {ALT_TAG_PAN_MOUSE_MODE, "Muismodus voor verschuiven"},
   {ALT_TAG_ZOOM_MOUSE_MODE, "Muismodus voor in-/uitzoomen"},
   {ALT_TAG_SELECT_MOUSE_MODE, "Muismodus selecteren"},
   {ALT_TAG_INFO_AREA_TOGGLE, "Zichtbaarheid ondersteuningsgebied afwisselen"}

};
  
}
