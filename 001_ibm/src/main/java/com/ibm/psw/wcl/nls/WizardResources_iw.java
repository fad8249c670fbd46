/*
 * Supplies one locale's wizard texts to Java's resource bundle mechanism: each public constant is
 * a lookup key, and the static table pairs those keys with Unicode-escaped strings.
 * ListResourceBundle calls getContents to build its key-to-value map, so callers resolve a text
 * through getString or getObject with a key constant and never read the table directly. The "_iw"
 * suffix on the class name is what lets ResourceBundle.getBundle choose this class when the
 * requested locale is iw, and keys absent here fall back to any parent bundle that getBundle
 * attaches.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * Stays public with the implicit no-argument constructor because getBundle finds and instantiates
 * the class reflectively from the base name plus locale suffix.
 */
public class WizardResources_iw extends ListResourceBundle
{
   /**
    * Base name without the locale suffix; passing it with a locale to ResourceBundle.getBundle is
    * how lookups reach this class, so it must equal the package plus the class name minus "_iw".
    */
   static public final String BUNDLENAME                   = "com.ibm.psw.wcl.nls.WizardResources";

   /**
    * Keys are grouped per control: a plain label key, then FDATITLE and FDATEXT keys for the same
    * control. Lookups match on the string value, not the constant name, so the sibling bundles of
    * this family need the identical string for a text to be found.
    */
   static public final String TEXT_BACK_BUTTON             = "TEXT_BACK_BUTTON";
   static public final String TEXT_FDATITLE_BACK_BUTTON     = "TEXT_FDATITLE_BACK_BUTTON";
   static public final String TEXT_FDATEXT_BACK_BUTTON     = "TEXT_FDATEXT_BACK_BUTTON";
   /**
    * The label stored for this key ends with " >", matching the "< " that starts the back label.
    */
   static public final String TEXT_NEXT_BUTTON             = "TEXT_NEXT_BUTTON";
   static public final String TEXT_FDATITLE_NEXT_BUTTON     = "TEXT_FDATITLE_NEXT_BUTTON";
   static public final String TEXT_FDATEXT_NEXT_BUTTON     = "TEXT_FDATEXT_NEXT_BUTTON";
   static public final String TEXT_FINISH_BUTTON           = "TEXT_FINISH_BUTTON";
   static public final String TEXT_FDATITLE_FINISH_BUTTON   = "TEXT_FDATITLE_FINISH_BUTTON";
   static public final String TEXT_FDATEXT_FINISH_BUTTON   = "TEXT_FDATEXT_FINISH_BUTTON";
   static public final String TEXT_EXIT_BUTTON             = "TEXT_EXIT_BUTTON";
   static public final String TEXT_FDATITLE_EXIT_BUTTON     = "TEXT_FDATITLE_EXIT_BUTTON";
   static public final String TEXT_FDATEXT_EXIT_BUTTON     = "TEXT_FDATEXT_EXIT_BUTTON";
   /**
    * The FDATEXT value under this group repeats the exact escape sequence stored for the next
    * button's FDATEXT key; they are separate rows, so editing one leaves the other unchanged.
    */
   static public final String TEXT_OK_BUTTON               = "TEXT_OK_BUTTON";
   static public final String TEXT_FDATITLE_OK_BUTTON       = "TEXT_FDATITLE_OK_BUTTON";
   static public final String TEXT_FDATEXT_OK_BUTTON       = "TEXT_FDATEXT_OK_BUTTON";
   /**
    * The label and FDATITLE values here use the same escape sequences as the exit button's label
    * and FDATITLE, and the FDATEXT value repeats the back button's; each still needs its own edit.
    */
   static public final String TEXT_CANCEL_BUTTON           = "TEXT_CANCEL_BUTTON";
   static public final String TEXT_FDATITLE_CANCEL_BUTTON   = "TEXT_FDATITLE_BCANCEL_BUTTON";
   static public final String TEXT_FDATEXT_CANCEL_BUTTON   = "TEXT_FDATEXT_CANCEL_BUTTON";
   /**
    * The step button has a label key, but the step list that follows has only FDATITLE and FDATEXT
    * keys and no plain label.
    */
   static public final String TEXT_STEP_BUTTON             = "TEXT_STEP_BUTTON";
   static public final String TEXT_FDATITLE_STEP_BUTTON     = "TEXT_FDATITLE_STEP_BUTTON";
   static public final String TEXT_FDATEXT_STEP_BUTTON     = "TEXT_FDATEXT_STEP_BUTTON";
   static public final String TEXT_FDATITLE_STEP_LIST      = "TEXT_FDATITLE_STEP_LIST";
   static public final String TEXT_FDATEXT_STEP_LIST       = "TEXT_FDATEXT_STEP_LIST";
   /**
    * These two keys hold alternate text for the completed-step and current-step images rather than
    * for a control.
    */
   static public final String ALT_TAG_IMAGE_COMPLETED_STEP  = "ALT_TAG_IMAGE_COMPLETED_STEP";
   static public final String ALT_TAG_IMAGE_CURRENT_STEP    = "ALT_TAG_IMAGE_CURRENT_STEP";

    static private final Object[][] contents_ =
    {
        { TEXT_BACK_BUTTON, "< \u05d7\u05d6\u05e8\u05d4" },
        { TEXT_FDATITLE_BACK_BUTTON, 
			"\u05dc\u05d7\u05e6\u05df '\u05d7\u05d6\u05e8\u05d4'" },
        { TEXT_FDATEXT_BACK_BUTTON, 
			"\u05dc\u05d7\u05e6\u05d5 \u05e2\u05dc \u05dc\u05d7\u05e6\u05df \u05d6\u05d4 \u05db\u05d3\u05d9 \u05dc\u05e2\u05d1\u05d5\u05e8 \u05dc\u05e6\u05e2\u05d3 \u05d4\u05e7\u05d5\u05d3\u05dd. \u05d4\u05e0\u05ea\u05d5\u05e0\u05d9\u05dd \u05e9\u05d4\u05d6\u05e0\u05ea\u05dd \u05d1\u05e6\u05e2\u05d3 \u05d6\u05d4 \u05d9\u05d9\u05e9\u05de\u05e8\u05d5." },
        { TEXT_NEXT_BUTTON, "\u05d4\u05d1\u05d0 >" }, 
        { TEXT_FDATITLE_NEXT_BUTTON, 
			"\u05dc\u05d7\u05e6\u05df '\u05d4\u05d1\u05d0'" },
        { TEXT_FDATEXT_NEXT_BUTTON, 
			"\u05dc\u05d7\u05e6\u05d5 \u05e2\u05dc \u05dc\u05d7\u05e6\u05df \u05d6\u05d4 \u05db\u05d3\u05d9 \u05dc\u05e2\u05d1\u05d5\u05e8 \u05dc\u05e6\u05e2\u05d3 \u05d4\u05d1\u05d0. \u05d4\u05e0\u05ea\u05d5\u05e0\u05d9\u05dd \u05e9\u05d4\u05d6\u05e0\u05ea\u05dd \u05d1\u05e6\u05e2\u05d3 \u05d6\u05d4 \u05d9\u05d9\u05e9\u05de\u05e8\u05d5." },
        { TEXT_FINISH_BUTTON, "\u05e1\u05d9\u05d5\u05dd" },
        { TEXT_FDATITLE_FINISH_BUTTON, 
			"\u05dc\u05d7\u05e6\u05df '\u05e1\u05d9\u05d5\u05dd'" },
        { TEXT_FDATEXT_FINISH_BUTTON, 
			"\u05dc\u05d7\u05e6\u05d5 \u05e2\u05dc \u05dc\u05d7\u05e6\u05df \u05d6\u05d4 \u05db\u05d3\u05d9 \u05dc\u05d4\u05d6\u05d9\u05df \u05d5\u05dc\u05e9\u05de\u05d5\u05e8 \u05d0\u05ea \u05d4\u05e0\u05ea\u05d5\u05e0\u05d9\u05dd \u05e2\u05d1\u05d5\u05e8 \u05d4\u05d0\u05e9\u05e3. \u05d1\u05e0\u05d5\u05e1\u05e3, \u05dc\u05d7\u05d9\u05e6\u05d4 \u05e2\u05dc \u05dc\u05d7\u05e6\u05df \u05d6\u05d4 \u05e1\u05d5\u05d2\u05e8\u05ea \u05d0\u05ea \u05d7\u05dc\u05d5\u05df \u05d4\u05d0\u05e9\u05e3." },
        { TEXT_EXIT_BUTTON, "\u05d1\u05d9\u05d8\u05d5\u05dc" },
        { TEXT_FDATITLE_EXIT_BUTTON, 
			"\u05dc\u05d7\u05e6\u05df '\u05d1\u05d9\u05d8\u05d5\u05dc'" },
        { TEXT_FDATEXT_EXIT_BUTTON, 
			"\u05d1\u05d9\u05d8\u05d5\u05dc \u05d4\u05d0\u05e9\u05e3 - \u05dc\u05d7\u05e6\u05d5 \u05e2\u05dc \u05dc\u05d7\u05e6\u05df \u05d6\u05d4 \u05db\u05d3\u05d9 \u05dc\u05e6\u05d0\u05ea \u05de\u05d4\u05d0\u05e9\u05e3 \u05dc\u05dc\u05d0 \u05d4\u05d6\u05e0\u05ea \u05d0\u05d5 \u05e9\u05de\u05d9\u05e8\u05ea \u05d4\u05e0\u05ea\u05d5\u05e0\u05d9\u05dd." }, 
		{ TEXT_OK_BUTTON, "\u05d0\u05d9\u05e9\u05d5\u05e8" }, 
		{ TEXT_FDATITLE_OK_BUTTON, 
			"\u05dc\u05d7\u05e6\u05df '\u05d0\u05d9\u05e9\u05d5\u05e8'" },
		{ TEXT_FDATEXT_OK_BUTTON, 
			"\u05dc\u05d7\u05e6\u05d5 \u05e2\u05dc \u05dc\u05d7\u05e6\u05df \u05d6\u05d4 \u05db\u05d3\u05d9 \u05dc\u05e2\u05d1\u05d5\u05e8 \u05dc\u05e6\u05e2\u05d3 \u05d4\u05d1\u05d0. \u05d4\u05e0\u05ea\u05d5\u05e0\u05d9\u05dd \u05e9\u05d4\u05d6\u05e0\u05ea\u05dd \u05d1\u05e6\u05e2\u05d3 \u05d6\u05d4 \u05d9\u05d9\u05e9\u05de\u05e8\u05d5." },
		{ TEXT_CANCEL_BUTTON, "\u05d1\u05d9\u05d8\u05d5\u05dc" }, 
		{ TEXT_FDATITLE_CANCEL_BUTTON, 
			"\u05dc\u05d7\u05e6\u05df '\u05d1\u05d9\u05d8\u05d5\u05dc'" },
		{ TEXT_FDATEXT_CANCEL_BUTTON, 
			"\u05dc\u05d7\u05e6\u05d5 \u05e2\u05dc \u05dc\u05d7\u05e6\u05df \u05d6\u05d4 \u05db\u05d3\u05d9 \u05dc\u05e2\u05d1\u05d5\u05e8 \u05dc\u05e6\u05e2\u05d3 \u05d4\u05e7\u05d5\u05d3\u05dd. \u05d4\u05e0\u05ea\u05d5\u05e0\u05d9\u05dd \u05e9\u05d4\u05d6\u05e0\u05ea\u05dd \u05d1\u05e6\u05e2\u05d3 \u05d6\u05d4 \u05d9\u05d9\u05e9\u05de\u05e8\u05d5." },
		{ TEXT_STEP_BUTTON, "\u05e7\u05d3\u05d9\u05de\u05d4" }, 
		{ TEXT_FDATITLE_STEP_BUTTON, 
			"\u05dc\u05d7\u05e6\u05df '\u05e7\u05d3\u05d9\u05de\u05d4'" },
		{ TEXT_FDATEXT_STEP_BUTTON, 
			"\u05dc\u05d7\u05e6\u05d5 \u05e2\u05dc \u05dc\u05d7\u05e6\u05df \u05d6\u05d4 \u05db\u05d3\u05d9 \u05dc\u05e2\u05d1\u05d5\u05e8 \u05dc\u05e6\u05e2\u05d3 \u05e9\u05e0\u05d1\u05d7\u05e8 \u05d1\u05e8\u05e9\u05d9\u05de\u05d4 \u05d4\u05e0\u05e4\u05ea\u05d7\u05ea." },
		{ TEXT_FDATITLE_STEP_LIST, 
			"\u05e8\u05e9\u05d9\u05de\u05ea \u05e6\u05e2\u05d3\u05d9\u05dd" },
		{ TEXT_FDATEXT_STEP_LIST, 
			"\u05d1\u05d7\u05e8\u05d5 \u05d0\u05ea \u05d4\u05e6\u05e2\u05d3 \u05e9\u05d0\u05dc\u05d9\u05d5 \u05d1\u05e8\u05e6\u05d5\u05e0\u05db\u05dd \u05dc\u05e2\u05d1\u05d5\u05e8 \u05d5\u05dc\u05d7\u05e6\u05d5 \u05e2\u05dc \u05d4\u05dc\u05d7\u05e6\u05df '\u05e7\u05d3\u05d9\u05de\u05d4'." },			
        { ALT_TAG_IMAGE_COMPLETED_STEP, 
			"\u05e9\u05dc\u05d1 \u05e9\u05d4\u05d5\u05e9\u05dc\u05dd" },
		{ ALT_TAG_IMAGE_CURRENT_STEP, 
			"\u05e9\u05dc\u05d1 \u05e0\u05d5\u05db\u05d7\u05d9" },
        { "", "" }
    };

    /**
     * ListResourceBundle calls this when building its lookup table rather than on every lookup;
     * each call returns the same static array.
     */
    public Object[][] getContents()
   {
      return contents_;
   }
}
