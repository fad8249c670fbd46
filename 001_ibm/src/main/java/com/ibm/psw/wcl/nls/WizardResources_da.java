/*
 * Supplies Danish display text for wizard navigation controls through the standard Java
 * resource-bundle mechanism. Each public constant is a lookup key, and contents_ pairs those keys
 * with translated labels, titles and help sentences. ListResourceBundle calls getContents to build
 * its key table, after which getString on a key constant returns the matching Danish text.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WizardResources_da extends ListResourceBundle
{
  
  /**
   * Base name that callers can pass to ResourceBundle.getBundle; for a Danish locale the loader
   * appends the "_da" suffix and so resolves this class.
   */
  public static final String BUNDLENAME 					= "com.ibm.psw.wcl.nls.WizardResources";
  //STRINGS
  public static final String TEXT_BACK_BUTTON 				= "TEXT_BACK_BUTTON";
  /**
   * Keys come in groups per control: the plain key holds the visible button label, the FDATITLE
   * key a short title naming the control, and the FDATEXT key a longer sentence describing what a
   * click does.
   */
  public static final String TEXT_FDATITLE_BACK_BUTTON 		= "TEXT_FDATITLE_BACK_BUTTON";
  public static final String TEXT_FDATEXT_BACK_BUTTON 		= "TEXT_FDATEXT_BACK_BUTTON";
  public static final String TEXT_NEXT_BUTTON 				= "TEXT_NEXT_BUTTON";
  public static final String TEXT_FDATITLE_NEXT_BUTTON 		= "TEXT_FDATITLE_NEXT_BUTTON";
  public static final String TEXT_FDATEXT_NEXT_BUTTON 		= "TEXT_FDATEXT_NEXT_BUTTON";
  public static final String TEXT_FINISH_BUTTON 			= "TEXT_FINISH_BUTTON";
  public static final String TEXT_FDATITLE_FINISH_BUTTON 	= "TEXT_FDATITLE_FINISH_BUTTON";
  public static final String TEXT_FDATEXT_FINISH_BUTTON 	= "TEXT_FDATEXT_FINISH_BUTTON";
  public static final String TEXT_EXIT_BUTTON 				= "TEXT_EXIT_BUTTON";
  public static final String TEXT_FDATITLE_EXIT_BUTTON 		= "TEXT_FDATITLE_EXIT_BUTTON";
  public static final String TEXT_FDATEXT_EXIT_BUTTON 		= "TEXT_FDATEXT_EXIT_BUTTON";
  public static final String TEXT_OK_BUTTON 				= "TEXT_OK_BUTTON";
  public static final String TEXT_FDATITLE_OK_BUTTON 		= "TEXT_FDATITLE_OK_BUTTON";
  public static final String TEXT_FDATEXT_OK_BUTTON 		= "TEXT_FDATEXT_OK_BUTTON";
  public static final String TEXT_CANCEL_BUTTON 			= "TEXT_CANCEL_BUTTON";
  public static final String TEXT_FDATITLE_CANCEL_BUTTON 	= "TEXT_FDATITLE_BCANCEL_BUTTON";
  public static final String TEXT_FDATEXT_CANCEL_BUTTON 	= "TEXT_FDATEXT_CANCEL_BUTTON";
  public static final String TEXT_STEP_BUTTON 				= "TEXT_STEP_BUTTON";
  public static final String TEXT_FDATITLE_STEP_BUTTON 		= "TEXT_FDATITLE_STEP_BUTTON";
  public static final String TEXT_FDATEXT_STEP_BUTTON 		= "TEXT_FDATEXT_STEP_BUTTON";
  /**
   * The step list has only a title and an explanatory text, with no plain label key; its text
   * names the step button's label, so both translations must change together.
   */
  public static final String TEXT_FDATITLE_STEP_LIST 		= "TEXT_FDATITLE_STEP_LIST";
  public static final String TEXT_FDATEXT_STEP_LIST 		= "TEXT_FDATEXT_STEP_LIST";
 
  /**
   * Returns the contents of this <CODE>ListResourceBundle</CODE>.
   * <p>
   * @return the contents of this <CODE>ListResourceBundle</CODE>.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself; ListResourceBundle reads it to fill its lookup table
    // and throws NullPointerException if any key or value is null.
    return contents_;
  }

  private static final Object[][] contents_ =
 	{
  	{ TEXT_BACK_BUTTON, "< Forrige" },
  	{ TEXT_FDATITLE_BACK_BUTTON, "Knappen Forrige" },
  	{ TEXT_FDATEXT_BACK_BUTTON, "Klik p\u00e5 denne knap for at g\u00e5 tilbage til det forrige trin. Data, der er indtastet i dette trin, bliver gemt." },
  	{ TEXT_NEXT_BUTTON, "N\u00e6ste >" },
  	{ TEXT_FDATITLE_NEXT_BUTTON, "Knappen N\u00e6ste" },
  	{ TEXT_FDATEXT_NEXT_BUTTON, "Klik p\u00e5 denne knap for at g\u00e5 frem til det n\u00e6ste trin. Data, der er indtastet i dette trin, bliver gemt." },
  	{ TEXT_FINISH_BUTTON, "Afslut" },
  	{ TEXT_FDATITLE_FINISH_BUTTON, "Knappen Afslut" },
  	{ TEXT_FDATEXT_FINISH_BUTTON, "Klik p\u00e5 denne knap for at sende og gemme data til guiden. Knappen lukker ogs\u00e5 vinduet til guiden." },
  	{ TEXT_EXIT_BUTTON, "Annull\u00e9r" },
  	{ TEXT_FDATITLE_EXIT_BUTTON, "Knappen Annull\u00e9r" },
  	{ TEXT_FDATEXT_EXIT_BUTTON, "Klik p\u00e5 denne knap for at forlade guiden uden at sende og gemme data." },
  	{ TEXT_OK_BUTTON, "OK" },
  	{ TEXT_FDATITLE_OK_BUTTON, "Knappen OK" },
  	{ TEXT_FDATEXT_OK_BUTTON, "Klik p\u00e5 denne knap for at g\u00e5 frem til det n\u00e6ste trin. Data, der er indtastet i dette trin, bliver gemt." },
	{ TEXT_CANCEL_BUTTON, "Annull\u00e9r" },
	{ TEXT_FDATITLE_CANCEL_BUTTON, "Knappen Annull\u00e9r" },
	{ TEXT_FDATEXT_CANCEL_BUTTON, "Klik p\u00e5 denne knap for at g\u00e5 tilbage til det forrige trin. Data, der er indtastet i dette trin, bliver gemt." },
	{ TEXT_STEP_BUTTON, "Udf\u00f8r" },
  	{ TEXT_FDATITLE_STEP_BUTTON, "Knappen Udf\u00f8r" },
  	{ TEXT_FDATEXT_STEP_BUTTON, "Klik p\u00e5 denne knap for at forts\u00e6tte til det trin, der er valgt i oversigten." },
    { TEXT_FDATITLE_STEP_LIST, "Oversigt over trin" },
    { TEXT_FDATEXT_STEP_LIST, "V\u00e6lg det trin, du vil forts\u00e6tte til, og tryk p\u00e5 knappen Udf\u00f8r." },
  	{"", ""}
  };
}
