/*
 * Provides the Croatian strings for wizard navigation as a ListResourceBundle. getContents returns
 * the static table, which ResourceBundle loads into its lookup map on first use. Each wizard
 * button has three keys: the visible label, an FDA title and an FDA help text. The step list and
 * the step-status image alt texts are kept here as well. Callers look values up through the public
 * constants.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * Translatable strings associated with the wizard-related WCL
 * <p>
 * Croatian translation
 */
public class WizardResources_hr extends ListResourceBundle {

  /**
   * This is the base name without the _hr suffix. ResourceBundle.getBundle with this name and a
   * Croatian locale resolves to this class, falling back to the base bundle for any key not listed
   * here.
   */
  public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WizardResources";

  // ------------------------------------------------------------
  // List of Button Bar text string constants:
  // ------------------------------------------------------------

  // For the "Back" Wizard button
  public static final String TEXT_BACK_BUTTON = "TEXT_BACK_BUTTON";
  /**
   * Each button group follows one pattern: the label key, then its FDA title and its FDA help
   * text, named TEXT_FDATITLE_ and TEXT_FDATEXT_ plus the button suffix.
   */
  public static final String TEXT_FDATITLE_BACK_BUTTON = "TEXT_FDATITLE_BACK_BUTTON";
  public static final String TEXT_FDATEXT_BACK_BUTTON = "TEXT_FDATEXT_BACK_BUTTON";

  // For the "Next" Wizard button
  public static final String TEXT_NEXT_BUTTON = "TEXT_NEXT_BUTTON";
  public static final String TEXT_FDATITLE_NEXT_BUTTON = "TEXT_FDATITLE_NEXT_BUTTON";
  public static final String TEXT_FDATEXT_NEXT_BUTTON = "TEXT_FDATEXT_NEXT_BUTTON";

  // For the "Finish" Wizard button
  public static final String TEXT_FINISH_BUTTON = "TEXT_FINISH_BUTTON";
  public static final String TEXT_FDATITLE_FINISH_BUTTON = "TEXT_FDATITLE_FINISH_BUTTON";
  public static final String TEXT_FDATEXT_FINISH_BUTTON = "TEXT_FDATEXT_FINISH_BUTTON";

  // For the "Exit" Wizard button
  public static final String TEXT_EXIT_BUTTON = "TEXT_EXIT_BUTTON";
  public static final String TEXT_FDATITLE_EXIT_BUTTON = "TEXT_FDATITLE_EXIT_BUTTON";
  public static final String TEXT_FDATEXT_EXIT_BUTTON = "TEXT_FDATEXT_EXIT_BUTTON";
    
  // For the "OK" Wizard button
  public static final String TEXT_OK_BUTTON = "TEXT_OK_BUTTON";
  public static final String TEXT_FDATITLE_OK_BUTTON = "TEXT_FDATITLE_OK_BUTTON";
  public static final String TEXT_FDATEXT_OK_BUTTON = "TEXT_FDATEXT_OK_BUTTON";

  // For the "Cancel" Wizard button
  public static final String TEXT_CANCEL_BUTTON = "TEXT_CANCEL_BUTTON";
  /**
   * Lookups should pass this constant rather than a literal, since the row in contents_ is keyed
   * by whatever string the constant holds.
   */
  public static final String TEXT_FDATITLE_CANCEL_BUTTON = "TEXT_FDATITLE_BCANCEL_BUTTON";
  public static final String TEXT_FDATEXT_CANCEL_BUTTON = "TEXT_FDATEXT_CANCEL_BUTTON";

  // For the "Go" Wizard button
  public static final String TEXT_STEP_BUTTON = "TEXT_STEP_BUTTON";
  /**
   * The Go button works with the step list. The help text for the step list tells the user to
   * click "Kreni", the value of TEXT_STEP_BUTTON, so the two strings must change together.
   */
  public static final String TEXT_FDATITLE_STEP_BUTTON = "TEXT_FDATITLE_STEP_BUTTON";
  public static final String TEXT_FDATEXT_STEP_BUTTON = "TEXT_FDATEXT_STEP_BUTTON";

//For the location field for jumping directly to a step within the wizard
  public static final String TEXT_FDATITLE_STEP_LIST = "TEXT_FDATITLE_STEP_LIST";
  /**
   * These keys have only FDA title and text, with no visible label, because the list control
   * itself is not a button.
   */
  public static final String TEXT_FDATEXT_STEP_LIST = "TEXT_FDATEXT_STEP_LIST";

  // Alt tags
  public static final String ALT_TAG_IMAGE_COMPLETED_STEP =  "ALT_TAG_IMAGE_COMPLETED_STEP";
  /**
   * These are the alt texts for the images marking a completed step and the current step in the
   * wizard's step display.
   */
  public static final String ALT_TAG_IMAGE_CURRENT_STEP =  "ALT_TAG_IMAGE_CURRENT_STEP";
    
  // ------------------------------------------------------------
  // Array of localized String key/value pairs:
  // ------------------------------------------------------------
  public Object[][] getContents() { return contents_; }
    
  /**
   * Rows are {key, value}, and each value is its own literal even where texts repeat. Exit and
   * Cancel both read "Opoziv", OK reuses the Next help text, and Cancel reuses the Back help text,
   * so editing one leaves the others unchanged. The arrows in "< Natrag" and "Sljedeće >" belong
   * to the translated values. The final empty-key row adds an entry that no constant looks up.
   */
  private static final Object[][] contents_ =
      {
      // ------------------------------------------------------------
      // Text strings
      // ------------------------------------------------------------

      // Back button
      {TEXT_BACK_BUTTON, "< Natrag"},
      {TEXT_FDATITLE_BACK_BUTTON, "Gumb Natrag"},
      {TEXT_FDATEXT_BACK_BUTTON, "Kliknite na ovaj gumb da odete na prethodni korak. Podaci koje ste unijeli u ovom koraku biti će spremljeni."},

      // Next
      {TEXT_NEXT_BUTTON, "Sljedeće >"},
      {TEXT_FDATITLE_NEXT_BUTTON, "Gumb Sljedeće"},
      {TEXT_FDATEXT_NEXT_BUTTON, "Kliknite na ovaj gumb da odete na sljedeći korak. Podaci koje ste unijeli u ovom koraku biti će spremljeni."},

      // Finish
      {TEXT_FINISH_BUTTON, "Završetak"},
      {TEXT_FDATITLE_FINISH_BUTTON, "Gumb Završetak"},
      {TEXT_FDATEXT_FINISH_BUTTON, "Kliknite na ovaj gumb da unesete i spremite podatke za čarobnjaka. Dodatno, klikanje na ovaj gumb zatvara prozor čarobnjaka."},

      // Exit
      {TEXT_EXIT_BUTTON, "Opoziv"},
      {TEXT_FDATITLE_EXIT_BUTTON, "Gumb Opoziv"},
      {TEXT_FDATEXT_EXIT_BUTTON, "Opozovite čarobnjaka - Kliknite na ovaj gumb da iziđete iz čarobnjaka bez unošenja ili spremanja podataka."},
    
      // OK
      {TEXT_OK_BUTTON, "OK"},
      {TEXT_FDATITLE_OK_BUTTON, "Gumb OK"},
      {TEXT_FDATEXT_OK_BUTTON, "Kliknite na ovaj gumb da odete na sljedeći korak. Podaci koje ste unijeli u ovom koraku biti će spremljeni."},

      // Cancel
      {TEXT_CANCEL_BUTTON, "Opoziv"},
      {TEXT_FDATITLE_CANCEL_BUTTON, "Gumb Opoziv"},
      {TEXT_FDATEXT_CANCEL_BUTTON, "Kliknite na ovaj gumb da odete na prethodni korak. Podaci koje ste unijeli u ovom koraku biti će spremljeni."},

      // Go
      {TEXT_STEP_BUTTON, "Kreni"},
      {TEXT_FDATITLE_STEP_BUTTON, "Gumb Kreni"},
      {TEXT_FDATEXT_STEP_BUTTON, "Kliknite na ovaj gumb da odete na korak izabran u spuštenom popisu. "},

      // Go To
      {TEXT_FDATITLE_STEP_LIST, "Popis koraka"},
      {TEXT_FDATEXT_STEP_LIST, "Izaberite korak na koji želite otići i kliknite na gumb Kreni."},

      // Alt tags
      {ALT_TAG_IMAGE_COMPLETED_STEP, "Dovršeni korak"},
      {ALT_TAG_IMAGE_CURRENT_STEP, "Trenutni korak"},
 
      {"", ""} // dummy
      };
}
