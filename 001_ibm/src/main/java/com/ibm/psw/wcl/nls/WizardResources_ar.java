/*
 * Supplies the Arabic-locale strings for wizard and dialog navigation controls as a
 * ListResourceBundle. Twenty-five public constants serve as lookup keys, and each one is paired
 * with an escaped Unicode value in contents_. ResourceBundle.getBundle finds this class from
 * BUNDLENAME and an Arabic locale. It constructs the class, and on the first lookup it reads
 * getContents into its internal map. Callers then fetch each label, title or help text by passing
 * the matching constant to getString.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WizardResources_ar extends ListResourceBundle
{
  /**
   * getBundle adds the "_ar" suffix to this base name to reach this class. The same base name with
   * other suffixes reaches bundles for other locales when such classes exist.
   */
  public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WizardResources";

  /**
   * The keys are grouped in threes, one group per control: back, next, finish, exit, ok, cancel
   * and step. In each group, TEXT_<X>_BUTTON is the button's label, and TEXT_FDATITLE_<X>_BUTTON
   * and TEXT_FDATEXT_<X>_BUTTON hold a companion title and a longer text for the same button.
   */
  public static final String TEXT_BACK_BUTTON = "TEXT_BACK_BUTTON"; 
  public static final String TEXT_FDATITLE_BACK_BUTTON = "TEXT_FDATITLE_BACK_BUTTON";
  public static final String TEXT_FDATEXT_BACK_BUTTON = "TEXT_FDATEXT_BACK_BUTTON";
  public static final String TEXT_NEXT_BUTTON = "TEXT_NEXT_BUTTON";
  public static final String TEXT_FDATITLE_NEXT_BUTTON = "TEXT_FDATITLE_NEXT_BUTTON";
  public static final String TEXT_FDATEXT_NEXT_BUTTON = "TEXT_FDATEXT_NEXT_BUTTON";
  public static final String TEXT_FINISH_BUTTON = "TEXT_FINISH_BUTTON";
  public static final String TEXT_FDATITLE_FINISH_BUTTON = "TEXT_FDATITLE_FINISH_BUTTON";
  public static final String TEXT_FDATEXT_FINISH_BUTTON = "TEXT_FDATEXT_FINISH_BUTTON";
  /**
   * The exit label and the cancel label below have identical escape sequences, and so do their
   * FDATITLE values. They are still separate keys, so one can be changed without affecting the
   * other.
   */
  public static final String TEXT_EXIT_BUTTON = "TEXT_EXIT_BUTTON";
  public static final String TEXT_FDATITLE_EXIT_BUTTON = "TEXT_FDATITLE_EXIT_BUTTON";
  public static final String TEXT_FDATEXT_EXIT_BUTTON = "TEXT_FDATEXT_EXIT_BUTTON";
  public static final String TEXT_OK_BUTTON = "TEXT_OK_BUTTON";
  public static final String TEXT_FDATITLE_OK_BUTTON = "TEXT_FDATITLE_OK_BUTTON";
  public static final String TEXT_FDATEXT_OK_BUTTON = "TEXT_FDATEXT_OK_BUTTON";
  public static final String TEXT_CANCEL_BUTTON = "TEXT_CANCEL_BUTTON";
  /**
   * This key's value differs from its constant name, and the table uses this constant for the
   * entry. A lookup with a string literal spelled like the name would therefore miss the entry.
   * Callers must pass the constant itself.
   */
  public static final String TEXT_FDATITLE_CANCEL_BUTTON = "TEXT_FDATITLE_BCANCEL_BUTTON";
  public static final String TEXT_FDATEXT_CANCEL_BUTTON = "TEXT_FDATEXT_CANCEL_BUTTON";
  /**
   * The step group follows the same label, title and text pattern as the other buttons.
   */
  public static final String TEXT_STEP_BUTTON = "TEXT_STEP_BUTTON";
  public static final String TEXT_FDATITLE_STEP_BUTTON = "TEXT_FDATITLE_STEP_BUTTON";
  public static final String TEXT_FDATEXT_STEP_BUTTON = "TEXT_FDATEXT_STEP_BUTTON";
  /**
   * The step-list keys have only a title and a text; there is no TEXT_ label key for the list
   * itself.
   */
  public static final String TEXT_FDATITLE_STEP_LIST = "TEXT_FDATITLE_STEP_LIST";
  public static final String TEXT_FDATEXT_STEP_LIST = "TEXT_FDATEXT_STEP_LIST";
  /**
   * These two keys give the image texts that mark a completed step and the current step.
   */
  public static final String ALT_TAG_IMAGE_COMPLETED_STEP = "ALT_TAG_IMAGE_COMPLETED_STEP";
  public static final String ALT_TAG_IMAGE_CURRENT_STEP = "ALT_TAG_IMAGE_CURRENT_STEP";


  /**
   * Each row is a {key, value} pair, and ListResourceBundle copies all rows into a HashMap on
   * first load. A duplicate key keeps the later value, and a null key or value makes the load
   * throw NullPointerException. Long values are split into + pieces, each ending in a trailing
   * space or joined with " ". These are compile-time constants, so each value is still one string,
   * and dropping a space while editing would merge two words. The ASCII "<" at the start of the
   * back label, the ">" at the end of the next label and the " - " inside the exit text are part
   * of the values and appear as written. The final row is an ordinary entry like the rest.
   */
  static private final Object[][] contents_ = 
  {
    {TEXT_BACK_BUTTON, 					"< \u0633\u0627\u0628\u0642"},
    {TEXT_FDATITLE_BACK_BUTTON, 		"\u0627\u0644\u0645\u0641\u062A\u0627\u062D"+" "+"\u0633\u0627\u0628\u0642"},
    {TEXT_FDATEXT_BACK_BUTTON, 			"\u0627\u0636\u063A\u0637 \u0647\u0630\u0627 \u0627\u0644\u0645\u0641\u062A\u0627\u062D "+
    										"\u0644\u0644\u0630\u0647\u0627\u0628 \u0627\u0644\u0649 \u0627\u0644\u062E\u0637\u0648\u0629 \u0627\u0644\u0633\u0627\u0628\u0642\u0629."+" "+
    										"\u0633\u064A\u062A\u0645 \u062D\u0641\u0638 \u0627\u0644\u0628\u064A\u0627\u0646\u0627\u062A "+
    										"\u0627\u0644\u062A\u064A \u0642\u0645\u062A \u0628\u0627\u062F\u062E\u0627\u0644\u0647\u0627 \u0641\u064A \u0647\u0630\u0647 \u0627\u0644\u062E\u0637\u0648\u0629."},
    {TEXT_NEXT_BUTTON, 					"\u062A\u0627\u0644\u064A >"},
    {TEXT_FDATITLE_NEXT_BUTTON, 		"\u0627\u0644\u0645\u0641\u062A\u0627\u062D"+" "+"\u062A\u0627\u0644\u064A"},
    {TEXT_FDATEXT_NEXT_BUTTON, 			"\u0627\u0636\u063A\u0637 \u0647\u0630\u0627 \u0627\u0644\u0645\u0641\u062A\u0627\u062D "+
    										"\u0644\u0644\u0630\u0647\u0627\u0628 \u0627\u0644\u0649 \u0627\u0644\u062E\u0637\u0648\u0629 \u0627\u0644\u062A\u0627\u0644\u064A\u0629."+" "+
    										"\u0633\u064A\u062A\u0645 \u062D\u0641\u0638 \u0627\u0644\u0628\u064A\u0627\u0646\u0627\u062A "+
    										"\u0627\u0644\u062A\u064A \u0642\u0645\u062A \u0628\u0627\u062F\u062E\u0627\u0644\u0647\u0627 \u0641\u064A \u0647\u0630\u0647 \u0627\u0644\u062E\u0637\u0648\u0629."},
    {TEXT_FINISH_BUTTON,       			"\u0627\u0646\u062A\u0647\u0627\u0621"},
    {TEXT_FDATITLE_FINISH_BUTTON, 		"\u0627\u0644\u0645\u0641\u062A\u0627\u062D"+" "+"\u0627\u0646\u062A\u0647\u0627\u0621"},
    {TEXT_FDATEXT_FINISH_BUTTON, 		"\u0627\u0636\u063A\u0637 \u0647\u0630\u0627 \u0627\u0644\u0645\u0641\u062A\u0627\u062D "+
    										"\u0644\u0627\u062F\u062E\u0627\u0644 \u0648\u062D\u0641\u0638 "+
    										"\u0628\u064A\u0627\u0646\u0627\u062A "+
    										"\u0627\u0644\u0646\u0645\u0648\u0630\u062C."+" "+
    										"\u0628\u0627\u0644\u0627\u0636\u0627\u0641\u0629 "+
    										"\u0627\u0644\u0649 "+
    										"\u0630\u0644\u0643\u060C "+
    										"\u0627\u0630\u0627 \u062A\u0645 \u0636\u063A\u0637 "+
    										"\u0647\u0630\u0627 "+
    										"\u0627\u0644\u0645\u0641\u062A\u0627\u062D "+
    										"\u064A\u062A\u0645 "+
    										"\u0627\u063A\u0644\u0627\u0642 "+
    										"\u0646\u0627\u0641\u0630\u0629 "+
    										"\u0627\u0644\u0646\u0645\u0648\u0630\u062C."},
    {TEXT_EXIT_BUTTON,       			"\u0627\u0644\u063A\u0627\u0621"},
    {TEXT_FDATITLE_EXIT_BUTTON, 		"\u0627\u0644\u0645\u0641\u062A\u0627\u062D"+" "+"\u0627\u0644\u063A\u0627\u0621"},
    {TEXT_FDATEXT_EXIT_BUTTON, 			"\u0627\u0644\u063A\u0627\u0621"+" "+
                                        "\u0627\u0644\u0646\u0645\u0648\u0630\u062C"+" - "+
                                        "\u0627\u0636\u063A\u0637 "+
                                        "\u0647\u0630\u0627 "+
                                        "\u0627\u0644\u0645\u0641\u062A\u0627\u062D "+
                                        "\u0644\u0644\u062E\u0631\u0648\u062C "+
                                        "\u0645\u0646 "+
                                        "\u0627\u0644\u0646\u0645\u0648\u0630\u062C "+
                                        "\u0628\u062F\u0648\u0646 "+
                                        "\u0627\u062F\u062E\u0627\u0644 "+
                                        "\u0623\u0648 "+
                                        "\u062D\u0641\u0638 "+
                                        "\u0627\u0644\u0628\u064A\u0627\u0646\u0627\u062A."},
    {TEXT_OK_BUTTON,       				"\u062D\u0633\u0646\u0627"},
    {TEXT_FDATITLE_OK_BUTTON, 			"\u0627\u0644\u0645\u0641\u062A\u0627\u062D"+" "+"\u062D\u0633\u0646\u0627"},
    {TEXT_FDATEXT_OK_BUTTON, 			"\u0627\u0636\u063A\u0637 \u0647\u0630\u0627 "+
    										"\u0627\u0644\u0645\u0641\u062A\u0627\u062D "+
    										"\u0644\u0644\u0630\u0647\u0627\u0628 \u0627\u0644\u0649 "+
    										"\u0627\u0644\u062E\u0637\u0648\u0629 \u0627\u0644\u062A\u0627\u0644\u064A\u0629."+" "+
    										"\u0633\u064A\u062A\u0645 \u062D\u0641\u0638 \u0627\u0644\u0628\u064A\u0627\u0646\u0627\u062A "+
    										"\u0627\u0644\u062A\u064A \u0642\u0645\u062A \u0628\u0627\u062F\u062E\u0627\u0644\u0647\u0627 \u0641\u064A "+
    										"\u0647\u0630\u0647 \u0627\u0644\u062E\u0637\u0648\u0629."},
    {TEXT_CANCEL_BUTTON,       			"\u0627\u0644\u063A\u0627\u0621"},
    {TEXT_FDATITLE_CANCEL_BUTTON, 		"\u0627\u0644\u0645\u0641\u062A\u0627\u062D"+" "+"\u0627\u0644\u063A\u0627\u0621"},
    {TEXT_FDATEXT_CANCEL_BUTTON, 		"\u0627\u0636\u063A\u0637 \u0647\u0630\u0627 "+
    										"\u0627\u0644\u0645\u0641\u062A\u0627\u062D "+
    										"\u0644\u0644\u0630\u0647\u0627\u0628 "+
    										"\u0627\u0644\u0649 "+
    										"\u0627\u0644\u062E\u0637\u0648\u0629 "+
    										"\u0627\u0644\u0633\u0627\u0628\u0642\u0629."+" "+
    										"\u0633\u064A\u062A\u0645 "+
    										"\u062D\u0641\u0638 "+
    										"\u0627\u0644\u0628\u064A\u0627\u0646\u0627\u062A "+
    										"\u0627\u0644\u062A\u064A "+
    										"\u0642\u0645\u062A"+" "+
    										"\u0628\u0627\u062F\u062E\u0627\u0644\u0647\u0627 "+
    										"\u0641\u064A"+" "+
    										"\u0647\u0630\u0647 \u0627\u0644\u062E\u0637\u0648\u0629."},
    {TEXT_STEP_BUTTON,       			"\u0627\u0630\u0647\u0628"},
    {TEXT_FDATITLE_STEP_BUTTON, 		"\u0627\u0644\u0645\u0641\u062A\u0627\u062D"+" "+"\u0627\u0630\u0647\u0628"},
    {TEXT_FDATEXT_STEP_BUTTON, 			"\u0627\u0636\u063A\u0637 \u0647\u0630\u0627 \u0627\u0644\u0645\u0641\u062A\u0627\u062D "+
    										"\u0644\u0644\u0630\u0647\u0627\u0628 "+
    										"\u0627\u0644\u0649 "+
    										"\u0627\u0644\u062E\u0637\u0648\u0629 \u0627\u0644\u0645\u062D\u062F\u062F\u0629"+" "+
    										"\u0641\u064A"+" "+"\u0627\u0644\u0643\u0634\u0641"+" "+
    										"\u0627\u0644\u0645\u0633\u0642\u0637."},
    {TEXT_FDATITLE_STEP_LIST,   		"\u0643\u0634\u0641"+" "+"\u0627\u0644\u062E\u0637\u0648\u0627\u062A"},
    {TEXT_FDATEXT_STEP_LIST,    		"\u0642\u0645"+" "+"\u0628\u062A\u062D\u062F\u064A\u062F "+
    										"\u0627\u0644\u062E\u0637\u0648\u0629"+" "+
    										"\u0627\u0644\u0645\u0637\u0644\u0648\u0628 "+
    										"\u0627\u0644\u0630\u0647\u0627\u0628 "+
    										"\u0627\u0644\u064A\u0647\u0627"+" "+
    										"\u062B\u0645"+" "+
    										"\u0627\u0636\u063A\u0637"+" "+
    										"\u0627\u0644\u0645\u0641\u062A\u0627\u062D "+
    										"\u0627\u0630\u0647\u0628."},
    {ALT_TAG_IMAGE_COMPLETED_STEP,  	"\u062E\u0637\u0648\u0629 \u062A\u0645 \u062A\u0646\u0641\u064A\u0630\u0647\u0627"},
    {ALT_TAG_IMAGE_CURRENT_STEP,     	"\u0627\u0644\u062E\u0637\u0648\u0629 \u0627\u0644\u062D\u0627\u0644\u064A\u0629"},

	  {"", "" }
  };


  /**
   * ResourceBundle.getBundle creates the class through reflection and needs this public
   * no-argument constructor. super() leaves the lookup map empty until the first key is requested.
   */
  public WizardResources_ar ()
  {
    super();
  }
      
  /**
   * ListResourceBundle calls this lazily on the first lookup and keeps its own map afterwards. It
   * returns the shared static array, not a per-instance copy.
   */
  public Object[][] getContents()
  {
	return contents_;
  }
}
