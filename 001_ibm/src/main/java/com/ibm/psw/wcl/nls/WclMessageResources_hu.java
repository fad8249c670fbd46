/*
 * Supplies the Hungarian message texts: severity names, validation messages with numbered markers,
 * a close-link title and description, alt texts for the severity images, and display names for
 * value classes. As in the sibling bundles, the public constants are the keys, and getContents
 * exposes contents_, which ResourceBundle maps once on first use. CLASS_NAME and BUNDLENAME hold
 * the same base name.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclMessageResources_hu extends ListResourceBundle {

  private static final String COPYRIGHT = "Licensed Materials-Property of Example Vendor\nPS for the Web\n(C)Copyright Example Vendor 2000,2005\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Example Vendor";

  /**
   * Gives back contents_ itself rather than a copy.
   */
  public Object[][] getContents() {
    return contents_;
  }
  
  public final static String CLASS_NAME = "com.ibm.psw.wcl.nls.WclMessageResources";
  public final static String BUNDLENAME = "com.ibm.psw.wcl.nls.WclMessageResources";


  /**
   * These four hold the severity names; the keys ending in _ALT_TEXT hold the texts for the images
   * of the same four severities.
   */
  public static final String ERROR_MSG = "ERROR_MSG";
  public static final String WARNING_MSG = "WARNING_MSG";
  public static final String INFO_MSG = "INFO_MSG";
  public static final String UNKN_MSG = "UNKN_MSG";
  public static final String VALIDATION_NULL = "VALIDATION_NULL";
  public static final String VALIDATION_RANGE = "VALIDATION_RANGE";
  public static final String VALIDATION_SIZE = "VALIDATION_SIZE";
  public static final String VALIDATION_REQUIRED = "VALIDATION_REQUIRED";
  public static final String VALIDATION_CLASS = "VALIDATION_CLASS";
  public static final String CLOSE_TEXT = "CLOSE_TEXT";
  public static final String ERROR_ALT_TEXT = "ERROR_ALT_TEXT";
  public static final String INFO_ALT_TEXT = "INFO_ALT_TEXT";
  public static final String WARNING_ALT_TEXT = "WARNING_ALT_TEXT";
  public static final String UNKNOWN_ALT_TEXT = "UNKNOWN_ALT_TEXT";
  public static final String CLASS_STRING = "CLASS_STRING";
  public static final String CLASS_NUMBER = "CLASS_NUMBER";
  public static final String CLASS_INT = "CLASS_INT";
  public static final String CLASS_DOUBLE = "CLASS_DOUBLE";  
  public static final String FDA_TITLE_CLOSE_MSG = "FDA_TITLE_CLOSE_MSG";
  public static final String FDA_TEXT_CLOSE_MSG = "FDA_TEXT_CLOSE_MSG";

  /**
   * The VALIDATION_ values contain markers {0}, {1} and {2}, which the caller fills in argument
   * order. For example, VALIDATION_RANGE with the arguments "Age", 1 and 10 puts those three at
   * its markers, while VALIDATION_NULL and VALIDATION_REQUIRED take one argument and
   * VALIDATION_CLASS takes two. The comma after the last row is legal Java and adds no row.
   */
  private static final Object[][] contents_ = {
    {ERROR_MSG,"Hiba"},
    {WARNING_MSG,"Figyelmeztet\u00E9s"},
    {INFO_MSG,"T\u00E1j\u00E9koztat\u00E1s"},
    {UNKN_MSG, "Ismeretlen"},
    {VALIDATION_NULL,"FWP0001E {0} mez\u0151 \u00E9rt\u00E9ke nem lehet \u00FCres vagy NULL \u00E9rt\u00E9k\u0171."},
    {VALIDATION_RANGE,"FWP0002E {0} mez\u0151 \u00E9rt\u00E9k\u00E9nek {1} \u00E9s {2} k\u00F6z\u00F6tt kell lennie."},
    {VALIDATION_SIZE,"FWP0003E {0} mez\u0151 \u00E9rt\u00E9k\u00E9nek a hossza legal\u00E1bb {1} \u00E9s legfeljebb {2} legyen."},
    {VALIDATION_REQUIRED,"FWP0004E {0} k\u00F6telez\u0151 mez\u0151, nem lehet \u00FCres vagy NULL \u00E9rt\u00E9k\u0171."},
    {VALIDATION_CLASS,"FWP0005E {0} mez\u0151 \u00E9rt\u00E9k\u00E9nek {1} t\u00EDpus\u00FAnak kell lennie."},
    {FDA_TITLE_CLOSE_MSG,"\u00DCzenet bez\u00E1r\u00E1sa"},
    {FDA_TEXT_CLOSE_MSG,"Erre a hivatkoz\u00E1sra kattintva elt\u00FCntetheti a megjelent \u00FCzeneteket. "
        + "A t\u00F6bbi tartalom ker\u00FCl fel\u00FClre a k\u00E9perny\u0151n. A k\u00E9perny\u0151n megadott adatok "
        + "nem vesznek el."},
    {CLOSE_TEXT,"\u00DCzenet bez\u00E1r\u00E1sa"},
    {ERROR_ALT_TEXT,"Hiba\u00FCzenet k\u00E9pe"},
    {INFO_ALT_TEXT,"T\u00E1j\u00E9koztat\u00F3 \u00FCzenet k\u00E9pe"},
    {WARNING_ALT_TEXT,"Figyelmeztet\u0151 \u00FCzenet k\u00E9pe"},
    {UNKNOWN_ALT_TEXT,"Ismeretlen \u00FCzenet k\u00E9pe"},
    {CLASS_STRING,"Karakterl\u00E1nc"},
    {CLASS_NUMBER,"Sz\u00E1m"},
    {CLASS_INT,"Eg\u00E9sz sz\u00E1m"},
    {CLASS_DOUBLE,"Double"},
  };
}
