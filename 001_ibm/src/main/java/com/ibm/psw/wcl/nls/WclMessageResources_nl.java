/*
 * Dutch severity labels, validation error texts, close-link help and image alt texts for status
 * messages, served through ListResourceBundle. The public constants are the keys, each equal to
 * its own name, and contents_ pairs each of them with a value. The validation texts carry numbered
 * placeholders that the caller must fill in, because the bundle returns them unformatted.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * Resources for messages returned (and  outputstatus resources)
 */
public class WclMessageResources_nl extends ListResourceBundle
{
  /**
   * Private text kept as a class constant; it is not among the pairs in contents_, so it is never
   * a bundle key.
   */
  private static final String COPYRIGHT =
  "Licensed Materials-Property of Acme\n" +
  "PS for the Web\n" +
  "(C)Copyright Acme Corp 2000,2005\n" +
  "All rights reserved\n"+
  "US Govt Users Restricted Rights-"+
  "Use,duplication,or disclosure restricted " +
  "by GSA ADP Schedule Contract w/Acme Corp";

  
  /**
   * CLASS_NAME and BUNDLENAME hold the same base name; either can be passed to
   * ResourceBundle.getBundle, which picks this _nl class for Dutch locales.
   */
  public static final String CLASS_NAME="com.ibm.psw.wcl.nls.WclMessageResources";
  public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclMessageResources";

  public static final String ERROR_MSG = "ERROR_MSG";
  public static final String WARNING_MSG = "WARNING_MSG";
  public static final String INFO_MSG = "INFO_MSG";
  public static final String UNKN_MSG="UNKN_MSG";

  /**
   * Each validation message starts with a fixed id and takes the field name as {0}; range and size
   * also take a lower bound {1} and an upper bound {2}, so for field Leeftijd, 18 and 65 the range
   * text needs those three arguments in that order.
   */
  public static final String VALIDATION_NULL = "VALIDATION_NULL";
  public static final String VALIDATION_RANGE = "VALIDATION_RANGE";
  public static final String VALIDATION_SIZE = "VALIDATION_SIZE";
  public static final String VALIDATION_REQUIRED = "VALIDATION_REQUIRED";
  public static final String VALIDATION_CLASS = "VALIDATION_CLASS";
    
  public static final String CLOSE_TEXT= "CLOSE_TEXT";
  public static final String ERROR_ALT_TEXT="ERROR_ALT_TEXT";
  
  public static final String INFO_ALT_TEXT="INFO_ALT_TEXT";
  public static final String WARNING_ALT_TEXT="WARNING_ALT_TEXT";
  public static final String UNKNOWN_ALT_TEXT="UNKNOWN_ALT_TEXT";

  /**
   * Display names for four value types, kept in the same table as the class-type validation
   * message that takes a type name as {1}.
   */
  public static final String CLASS_STRING = "CLASS_STRING";
  public static final String CLASS_NUMBER = "CLASS_NUMBER";
  public static final String CLASS_INT = "CLASS_INT";
  public static final String CLASS_DOUBLE = "CLASS_DOUBLE";

  public static final String FDA_TITLE_CLOSE_MSG = "FDA_TITLE_CLOSE_MSG";
  public static final String FDA_TEXT_CLOSE_MSG = "FDA_TEXT_CLOSE_MSG";

  /**
   * Constructor.
   */
  public WclMessageResources_nl()
  {
  }

  /**
   * Gets the content.
   * @return Object[][] The contents of the ResourceBundle.
   **/
  public Object[][] getContents()
  {
    return contents_;
  }


  /**
   * This table ends at its last real pair, with no empty-key entry; pairs may be added in any
   * order since the base class maps them by key.
   */
  private static final Object[][] contents_ = new Object[][] {

    {ERROR_MSG, "Fout"},
    {WARNING_MSG, "Waarschuwing"},
    {INFO_MSG, "Informatief"},
    {UNKN_MSG,"Onbekend"},


   {VALIDATION_NULL  , "FWP0001E Waarde in veld {0} kan niet leeg zijn of een nullwaarde bevatten."},
   {VALIDATION_RANGE , "FWP0002E Waarde in veld {0} moet liggen tussen het bereik van {1} en {2}."},
   {VALIDATION_SIZE , "FWP0003E Waarde in veld {0} moet een lengte hebben tussen {1} en {2}."},
   {VALIDATION_REQUIRED , "FWP0004E Verplicht veld {0} kan niet leeg zijn of een nullwaarde bevatten."},
   {VALIDATION_CLASS , "FWP0005E Waarde in veld {0} moet van het klassentype {1} zijn."},
   {FDA_TITLE_CLOSE_MSG, "Bericht sluiten"},
   {FDA_TEXT_CLOSE_MSG, "Klik op deze link om de afgebeelde berichten te sluiten. Het scherm wordt vernieuwd, waarbij de overige inhoud omhoog wordt verplaatst op het scherm. De op dit scherm opgegeven gegevens gaan niet verloren."},
   {CLOSE_TEXT, "Bericht sluiten"},
   {ERROR_ALT_TEXT,"Afbeelding foutbericht"},
   {INFO_ALT_TEXT,"Afbeelding informatiebericht"},
   {WARNING_ALT_TEXT,"Afbeelding waarschuwingsbericht"},
   {UNKNOWN_ALT_TEXT,"Afbeelding onbekend bericht"},

   {CLASS_STRING , "Tekenreeks"},
   {CLASS_NUMBER , "Getal"},
   {CLASS_INT , "Geheel getal"},
   {CLASS_DOUBLE , "Dubbel"}

  
};


}
