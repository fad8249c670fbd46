/*
 * Supplies the Greek display strings and image alt texts for an image viewer component as a
 * java.util.ListResourceBundle. Callers look up text with the key constants declared here, and
 * ResourceBundle maps each key to its Greek value through the contents_ table.
 * ResourceBundle.getBundle selects this class by its _el suffix under the base name in BUNDLENAME.
 * Keys missing from this table are resolved in the parent bundle instead.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclImageViewerResources_el extends ListResourceBundle {

   /**
    * Hands back the static table directly. ListResourceBundle reads it once, on the first lookup,
    * to build its key map, so the array is not reread afterwards.
    */
   public Object[][] getContents() {
      return contents_;
   }

   /**
    * Computed from the default bundle class at class initialization, which loads that class.
    * Because of this, the base name follows the class if it is renamed or moved, unlike a string
    * literal.
    */
   public static final String BUNDLENAME = WclImageViewerResources.class.getName();

//messages

   public static final String TEXT_OVERVIEW_TITLE = "TEXT_OVERVIEW_TITLE";

   /**
    * As with every key here, the value equals the constant's name, so a lookup by the constant and
    * one by the literal text give the same entry.
    */
   public static final String BTN_GO = "BTN_GO";

//alt tag

   public static final String ALT_TAG_BTN_GO = "ALT_TAG_BTN_GO";

   /**
    * The eight pan keys cover the four compass directions and the four diagonals, and each maps to
    * scroll text for that direction.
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

   /**
    * The three mouse-mode keys label the pan, zoom and select modes, and each shares the same
    * Greek prefix naming the mouse mode.
    */
   public static final String ALT_TAG_PAN_MOUSE_MODE = "ALT_TAG_PAN_MOUSE_MODE";

   public static final String ALT_TAG_ZOOM_MOUSE_MODE = "ALT_TAG_ZOOM_MOUSE_MODE";

   public static final String ALT_TAG_SELECT_MOUSE_MODE = "ALT_TAG_SELECT_MOUSE_MODE";

   public static final String ALT_TAG_INFO_AREA_TOGGLE = "ALT_TAG_INFO_AREA_TOGGLE";

   private static final Object[][] contents_ = {
      {TEXT_OVERVIEW_TITLE, "Συνοπτική παρουσίαση"},
{BTN_GO, "Μετάβαση"},
//alt tag
{ALT_TAG_BTN_GO, "Εκτέλεση επιλεγμένης ενέργειας"},
{ALT_TAG_PAN_NORTH, "Κύλιση προς τα πάνω"},
{ALT_TAG_PAN_SOUTH, "Κύλιση προς τα κάτω"},
{ALT_TAG_PAN_EAST, "Κύλιση προς τα δεξιά"},
{ALT_TAG_PAN_WEST, "Κύλιση προς τα αριστερά"},
{ALT_TAG_PAN_NORTH_EAST, "Κύλιση προς τα πάνω-δεξιά"},
{ALT_TAG_PAN_NORTH_WEST, "Κύλιση προς τα πάνω-αριστερά"},
{ALT_TAG_PAN_SOUTH_EAST, "Κύλιση προς τα κάτω-δεξιά"},
{ALT_TAG_PAN_SOUTH_WEST, "Κύλιση προς τα κάτω-αριστερά"},
{ALT_TAG_RESIZE_GRAPPLE, "Αλλαγή μεγέθους παραθύρου"},
{ALT_TAG_ZOOM_IN, "Μεγέθυνση"},
{ALT_TAG_ZOOM_OUT, "Σμίκρυνση"},
{ALT_TAG_FIT_TO_VIEWPORT, "Προσαρμογή περιεχομένου στο παράθυρο"},
{ALT_TAG_PAN_MOUSE_MODE, "Κατάσταση λειτουργίας ποντικιού: Κύλιση"},
{ALT_TAG_ZOOM_MOUSE_MODE, "Κατάσταση λειτουργίας ποντικιού: Μεγέθυνση/Σμίκρυνση"},
{ALT_TAG_SELECT_MOUSE_MODE, "Κατάσταση λειτουργίας ποντικιού: Επιλογή"},
{ALT_TAG_INFO_AREA_TOGGLE, "Εναλλαγή εμφάνισης περιοχής υποστήριξης"}
   };
}
