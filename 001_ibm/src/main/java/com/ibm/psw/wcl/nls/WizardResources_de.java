/*
 * Supplies German display text for the same wizard controls, keyed by the same constant names as
 * the Danish bundle. The resource-bundle loader picks this class for German locales and calls
 * getContents to fill a key table. Code that looks up a key constant with getString then receives
 * the German label, title or help sentence for that control.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WizardResources_de extends ListResourceBundle
{
  
  /**
   * Shared base name: passing it to ResourceBundle.getBundle with a German locale makes the loader
   * add the "_de" suffix and load this class, so the value must match the one used by the other
   * language bundles.
   */
  public static final String BUNDLENAME 					= "com.ibm.psw.wcl.nls.WizardResources";
  //STRINGS
  public static final String TEXT_BACK_BUTTON 				= "TEXT_BACK_BUTTON";
  /**
   * The FDATITLE and FDATEXT keys pair each button label with a short title and a longer
   * explanation; a key missing here is looked up in any parent bundle the loader links instead.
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
  /**
   * The step button label here is also quoted inside the step-list help text below, so changing
   * one without the other leaves the help text naming a button that no longer exists.
   */
  public static final String TEXT_STEP_BUTTON 				= "TEXT_STEP_BUTTON";
  public static final String TEXT_FDATITLE_STEP_BUTTON 		= "TEXT_FDATITLE_STEP_BUTTON";
  public static final String TEXT_FDATEXT_STEP_BUTTON 		= "TEXT_FDATEXT_STEP_BUTTON";
  /**
   * The list keys describe a drop-down of steps, as its German help text says; they carry only a
   * title and a help text and no visible label.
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
    // Returns the static table without copying it, so every call yields the same array;
    // ListResourceBundle uses it to build its key-to-value map.
    return contents_;
  }

  private static final Object[][] contents_ =
 	{
  	{ TEXT_BACK_BUTTON, "< Zur\u00fcck" },
  	{ TEXT_FDATITLE_BACK_BUTTON, "Schaltfl\u00e4che 'Zur\u00fcck'" },
  	{ TEXT_FDATEXT_BACK_BUTTON, "Klicken Sie auf diese Schaltfl\u00e4che, um zum vorhergehenden Schritt zur\u00fcckzukehren. Die Daten, die Sie in diesem Schritt eingegeben haben, werden gespeichert." },
  	{ TEXT_NEXT_BUTTON, "Weiter >" },
  	{ TEXT_FDATITLE_NEXT_BUTTON, "Schaltfl\u00e4che 'Weiter'" },
  	{ TEXT_FDATEXT_NEXT_BUTTON, "Klicken Sie auf diese Schaltfl\u00e4che, um zum n\u00e4chsten Schritt zu gehen. Die Daten, die Sie in diesem Schritt eingegeben haben, werden gespeichert." },
  	{ TEXT_FINISH_BUTTON, "Beenden" },
  	{ TEXT_FDATITLE_FINISH_BUTTON, "Schaltfl\u00e4che 'Beenden'" },
  	{ TEXT_FDATEXT_FINISH_BUTTON, "Klicken Sie auf diese Schaltfl\u00e4che, um die Daten f\u00fcr den Assistenten einzugeben und zu speichern. Zus\u00e4tzlich wird, wenn Sie auf die Schaltfl\u00e4che klicken, das Fenster des Assistenten geschlossen." },
  	{ TEXT_EXIT_BUTTON, "Abbrechen" },
  	{ TEXT_FDATITLE_EXIT_BUTTON, "Schaltfl\u00e4che 'Abbrechen'" },
  	{ TEXT_FDATEXT_EXIT_BUTTON, "Beenden Sie den Assistenten. - Klicken Sie auf diese Schaltfl\u00e4che, um den Assistenten ohne Eingabe oder Speicherung von Daten zu verlassen." },
  	{ TEXT_OK_BUTTON, "OK" },
  	{ TEXT_FDATITLE_OK_BUTTON, "Schaltfl\u00e4che 'OK'" },
  	{ TEXT_FDATEXT_OK_BUTTON, "Klicken Sie auf diese Schaltfl\u00e4che, um zum n\u00e4chsten Schritt zu gehen. Die Daten, die Sie in diesem Schritt eingegeben haben, werden gespeichert." },
	{ TEXT_CANCEL_BUTTON, "Abbrechen" },
	{ TEXT_FDATITLE_CANCEL_BUTTON, "Schaltfl\u00e4che 'Abbrechen'" },
	{ TEXT_FDATEXT_CANCEL_BUTTON, "Klicken Sie auf diese Schaltfl\u00e4che, um zum vorhergehenden Schritt zur\u00fcckzukehren. Die Daten, die Sie in diesem Schritt eingegeben haben, werden gespeichert." },
	{ TEXT_STEP_BUTTON, "Starten" },
  	{ TEXT_FDATITLE_STEP_BUTTON, "Schaltfl\u00e4che 'Starten'" },
  	{ TEXT_FDATEXT_STEP_BUTTON, "Klicken Sie auf diese Schaltfl\u00e4che, um zu dem in der Dropdown-Liste ausgew\u00e4hlten Schritt zu gehen. " },
    { TEXT_FDATITLE_STEP_LIST, "Liste der Schritte" },
    { TEXT_FDATEXT_STEP_LIST, "W\u00e4hlen Sie den Schritt aus, zu dem Sie gehen m\u00f6chten, und klicken Sie anschlie\u00dfend auf die Schaltfl\u00e4che 'Starten'." },
	{"", ""}
  };
}
