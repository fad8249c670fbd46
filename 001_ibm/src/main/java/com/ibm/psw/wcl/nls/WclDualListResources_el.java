/*
 * Supplies the Greek display strings for a dual-list selection control as a
 * java.util.ListResourceBundle. Callers pass the key constants declared here to the bundle's
 * getString, and ResourceBundle resolves them through the contents_ table.
 * ResourceBundle.getBundle picks this class by its _el suffix when a Greek locale is requested
 * under the base name in BUNDLENAME.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclDualListResources_el extends ListResourceBundle {

   /**
    * Returns the shared static table itself rather than a copy. ListResourceBundle copies the
    * pairs into its own lookup map on the first lookup, so later changes to the array are not
    * seen.
    */
   public Object[][] getContents() {
      return contents_;
   }

   /**
    * The base name is written as a literal, so it must be kept equal to the fully qualified name
    * of the default bundle class.
    */
   public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclDualListResources";

//messages

   public static final String TEXT_ADD_BUTTON = "TEXT_ADD_BUTTON";

   public static final String TEXT_REMOVE_BUTTON = "TEXT_REMOVE_BUTTON";

   public static final String TEXT_OK_BUTTON = "TEXT_OK_BUTTON";

   public static final String TEXT_CANCEL_BUTTON = "TEXT_CANCEL_BUTTON";

   /**
    * Each key constant holds its own name as its value. The FDA_ keys pair a short title with a
    * longer description for each of the add, remove, move-up and move-down controls.
    */
   public static final String FDA_TITLE_ADD_BUTTON = "FDA_TITLE_ADD_BUTTON";

   public static final String FDA_TITLE_REMOVE_BUTTON = "FDA_TITLE_REMOVE_BUTTON";

   public static final String FDA_TITLE_IMAGE_UP = "FDA_TITLE_IMAGE_UP";

   public static final String FDA_TITLE_IMAGE_DOWN = "FDA_TITLE_IMAGE_DOWN";

   public static final String FDA_TEXT_ADD_BUTTON = "FDA_TEXT_ADD_BUTTON";

   public static final String FDA_TEXT_REMOVE_BUTTON = "FDA_TEXT_REMOVE_BUTTON";

   public static final String FDA_TEXT_IMAGE_UP = "FDA_TEXT_IMAGE_UP";

   public static final String FDA_TEXT_IMAGE_DOWN = "FDA_TEXT_IMAGE_DOWN";

//alt tags

   public static final String ALT_TAG_IMAGE_UP = "ALT_TAG_IMAGE_UP";

   public static final String ALT_TAG_IMAGE_DOWN = "ALT_TAG_IMAGE_DOWN";

   private static final Object[][] contents_ = {
      {TEXT_ADD_BUTTON, "Προσθήκη"},
{TEXT_REMOVE_BUTTON, "Αφαίρεση"},
{TEXT_OK_BUTTON, "OK "},
{TEXT_CANCEL_BUTTON, "Ακύρωση"},
{FDA_TITLE_ADD_BUTTON, "Προσθήκη στοιχείου"},
{FDA_TITLE_REMOVE_BUTTON, "Αφαίρεση στοιχείου"},
{FDA_TITLE_IMAGE_UP, "Μετακίνηση επάνω"},
{FDA_TITLE_IMAGE_DOWN, "Μετακίνηση κάτω"},
{FDA_TEXT_ADD_BUTTON, "Μετακίνηση του επιλεγμένου στοιχείου στην άλλη λίστα."},
{FDA_TEXT_REMOVE_BUTTON, "Μετακίνηση του επιλεγμένου στοιχείου στην άλλη λίστα."},
{FDA_TEXT_IMAGE_UP, "Μετακίνηση του επιλεγμένου κατά ένα επίπεδο προς τα επάνω στη λίστα."},
{FDA_TEXT_IMAGE_DOWN, "Μετακίνηση του επιλεγμένου κατά ένα επίπεδο προς τα κάτω στη λίστα."},
{ALT_TAG_IMAGE_UP, "Επάνω"},
{ALT_TAG_IMAGE_DOWN, "Κάτω"}, {"", ""}
   };
}
