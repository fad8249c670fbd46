/*
 * Supplies the Norwegian wizard texts as a Java resource bundle. The static contents_ table pairs
 * each key constant with a translated string, and getContents hands that table to
 * ListResourceBundle, which builds its key lookup from it. Callers fetch a text by passing a key
 * constant to getString or getObject. Each wizard button has three entries: a short label, an
 * FDATITLE text and a longer FDATEXT text. The step list has only the last two.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WizardResources_no extends ListResourceBundle
{
   /**
    * Base name for ResourceBundle.getBundle; the _no suffix is what lets that lookup choose this
    * class for a Norwegian locale.
    */
   public static final String BUNDLENAME             = "com.ibm.psw.wcl.nls.WizardResources";

   /**
    * Lookups match on these string values, not on the field names, so a field can be renamed
    * freely, but changing a value also changes the key callers must pass.
    */
   public static final String TEXT_BACK_BUTTON       = "TEXT_BACK_BUTTON";
   public static final String TEXT_FDATITLE_BACK_BUTTON = "TEXT_FDATITLE_BACK_BUTTON";
   public static final String TEXT_FDATEXT_BACK_BUTTON = "TEXT_FDATEXT_BACK_BUTTON";

   public static final String TEXT_NEXT_BUTTON       = "TEXT_NEXT_BUTTON";
   public static final String TEXT_FDATITLE_NEXT_BUTTON       = "TEXT_FDATITLE_NEXT_BUTTON";
   public static final String TEXT_FDATEXT_NEXT_BUTTON       = "TEXT_FDATEXT_NEXT_BUTTON";

   public static final String TEXT_FINISH_BUTTON     = "TEXT_FINISH_BUTTON";
   public static final String TEXT_FDATITLE_FINISH_BUTTON = "TEXT_FDATITLE_FINISH_BUTTON";
   public static final String TEXT_FDATEXT_FINISH_BUTTON = "TEXT_FDATEXT_FINISH_BUTTON";

   public static final String TEXT_EXIT_BUTTON       = "TEXT_EXIT_BUTTON";
   public static final String TEXT_FDATITLE_EXIT_BUTTON = "TEXT_FDATITLE_EXIT_BUTTON";
   public static final String TEXT_FDATEXT_EXIT_BUTTON = "TEXT_FDATEXT_EXIT_BUTTON";

   public static final String TEXT_OK_BUTTON       = "TEXT_OK_BUTTON";
   public static final String TEXT_FDATITLE_OK_BUTTON = "TEXT_FDATITLE_OK_BUTTON";
   public static final String TEXT_FDATEXT_OK_BUTTON = "TEXT_FDATEXT_OK_BUTTON";

   public static final String TEXT_CANCEL_BUTTON     = "TEXT_CANCEL_BUTTON";
   public static final String TEXT_FDATITLE_CANCEL_BUTTON = "TEXT_FDATITLE_BCANCEL_BUTTON";
   public static final String TEXT_FDATEXT_CANCEL_BUTTON  = "TEXT_FDATEXT_CANCEL_BUTTON";
   
   public static final String TEXT_STEP_BUTTON     = "TEXT_STEP_BUTTON";
   public static final String TEXT_FDATITLE_STEP_BUTTON = "TEXT_FDATITLE_STEP_BUTTON";
   public static final String TEXT_FDATEXT_STEP_BUTTON = "TEXT_FDATEXT_STEP_BUTTON";
   
   /**
    * Unlike the buttons, the step list has no plain label key, only the FDATITLE and FDATEXT pair.
    */
   public static final String TEXT_FDATITLE_STEP_LIST = "TEXT_FDATITLE_STEP_LIST";
   public static final String TEXT_FDATEXT_STEP_LIST = "TEXT_FDATEXT_STEP_LIST";
  

   /**
    * ListResourceBundle calls this when it loads its lookup; the shared static array itself is
    * returned, not a copy.
    */
   public Object[][] getContents()
   {
      return contents_;
   }

   static private final Object[][] contents_ = {
   
   	{TEXT_BACK_BUTTON, "< Tilbake"},
   	  {TEXT_FDATITLE_BACK_BUTTON, "Tilbake-knapp"},
   	  {TEXT_FDATEXT_BACK_BUTTON, "Klikk p\u00E5 denne knappen for \u00E5 g\u00E5 til forrige trinn. Dataene du har oppgitt i dette trinnet, blir lagret."},
   	{TEXT_NEXT_BUTTON, "Neste >"},
   	  {TEXT_FDATITLE_NEXT_BUTTON, "Neste-knapp"},
   	  {TEXT_FDATEXT_NEXT_BUTTON, "Klikk p\u00E5 denne knappen for \u00E5 g\u00E5 til neste trinn. Dataene du har oppgitt i dette trinnet, blir lagret."},
   	{TEXT_FINISH_BUTTON, "Fullf\u00F8r"},
   	  {TEXT_FDATITLE_FINISH_BUTTON, "Fullf\u00F8r-knapp"},
   	  {TEXT_FDATEXT_FINISH_BUTTON, "Klikk p\u00E5 denne knappen for \u00E5 legge inn og lagre dataene for veiviseren. Veiviservinduet lukkes n\u00E5r du klikker p\u00E5 denne knappen."},
      {TEXT_EXIT_BUTTON, "Avbryt"},
        {TEXT_FDATITLE_EXIT_BUTTON, "Avbryt-knapp"},
        {TEXT_FDATEXT_EXIT_BUTTON, "Avbryt veiviseren - Klikk p\u00E5 denne knappen for \u00E5 avslutte veiviseren uten \u00E5 legge inn eller lagre data."},
      {TEXT_OK_BUTTON, "OK"},
      	{TEXT_FDATITLE_OK_BUTTON, "OK-knapp"},
      	{TEXT_FDATEXT_OK_BUTTON, "Klikk p\u00E5 denne knappen for \u00E5 g\u00E5 til neste trinn. Dataene du har oppgitt i dette trinnet, blir lagret."},         	
      {TEXT_CANCEL_BUTTON, "Avbryt"},     
        {TEXT_FDATITLE_CANCEL_BUTTON, "Avbryt-knapp"},
        {TEXT_FDATEXT_CANCEL_BUTTON, "Klikk p\u00E5 denne knappen for \u00E5 g\u00E5 til forrige trinn. Dataene du har oppgitt i dette trinnet, blir lagret."},   
       {TEXT_STEP_BUTTON, "Utf\u00F8r"},     
        {TEXT_FDATITLE_STEP_BUTTON, "Utf\u00F8r-knapp"},
        {TEXT_FDATEXT_STEP_BUTTON, "Klikk p\u00E5 denne knappen for \u00E5 g\u00E5 til trinnet som er valgt i listen."},
       {TEXT_FDATITLE_STEP_LIST, "Liste over trinn"},
       {TEXT_FDATEXT_STEP_LIST, "Velg trinnet du vil g\u00E5 til og klikk p\u00E5 Utf\u00F8r-knappen."},               	         	        	
   	  
      {"", ""}};

}
