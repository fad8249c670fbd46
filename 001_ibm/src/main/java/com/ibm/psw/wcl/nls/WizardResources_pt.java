/*
 * Supplies the Portuguese wizard texts through the same mechanism: ListResourceBundle reads the
 * static contents_ table via getContents and answers getString or getObject calls keyed by the
 * public constants. Each button gets a label, an FDATITLE text and a longer FDATEXT explanation,
 * and the step list gets the latter two. The key strings match those in the Norwegian class, so
 * one key resolves in whichever of these classes the locale selects.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WizardResources_pt extends ListResourceBundle
{
   /**
    * Base name for ResourceBundle.getBundle; the _pt suffix makes this class the match for a
    * Portuguese locale.
    */
   public static final String BUNDLENAME             = "com.ibm.psw.wcl.nls.WizardResources";

   /**
    * Keys are matched by their string values. Adding a key here without a row in contents_ leaves
    * lookups of it to fail with MissingResourceException unless another bundle in the lookup chain
    * supplies it.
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
    * These two keys describe the step selection list itself; the STEP_BUTTON keys above label the
    * button that jumps to the selected step.
    */
   public static final String TEXT_FDATITLE_STEP_LIST = "TEXT_FDATITLE_STEP_LIST";
   public static final String TEXT_FDATEXT_STEP_LIST = "TEXT_FDATEXT_STEP_LIST";
  

   /**
    * ListResourceBundle calls this to fill its lookup and hands the array back directly, so the
    * rows below are the only source of these texts.
    */
   public Object[][] getContents()
   {
      return contents_;
   }

   static private final Object[][] contents_ = {
   
   	{TEXT_BACK_BUTTON, "< Anterior"},
   	  {TEXT_FDATITLE_BACK_BUTTON, "Bot\u00E3o Anterior"},
   	  {TEXT_FDATEXT_BACK_BUTTON, "Fa\u00E7a clique neste bot\u00E3o para passar para o passo anterior. Os dados introduzidos neste passo ser\u00E3o guardados."},
   	{TEXT_NEXT_BUTTON, "Seguinte >"},
   	  {TEXT_FDATITLE_NEXT_BUTTON, "Bot\u00E3o Seguinte"},
   	  {TEXT_FDATEXT_NEXT_BUTTON, "Fa\u00E7a clique neste bot\u00E3o para passar para o passo seguinte. Os dados introduzidos neste passo ser\u00E3o guardados."},
   	{TEXT_FINISH_BUTTON, "Terminar"},
   	  {TEXT_FDATITLE_FINISH_BUTTON, "Bot\u00E3o Terminar "},
   	  {TEXT_FDATEXT_FINISH_BUTTON, "Fa\u00E7a clique neste bot\u00E3o para introduzir e guardar os dados do assistente. Para al\u00E9m disso, fazer clique neste bot\u00E3o fecha a janela do assistente."},
      {TEXT_EXIT_BUTTON, "Cancelar"},
        {TEXT_FDATITLE_EXIT_BUTTON, "Bot\u00E3o Cancelar"},
        {TEXT_FDATEXT_EXIT_BUTTON, "Cancelar o assistente - Fa\u00E7a clique neste bot\u00E3o para sair do assistente sem introduzir ou guardar os dados."},
      {TEXT_OK_BUTTON, "OK"},
      	{TEXT_FDATITLE_OK_BUTTON, "Bot\u00E3o OK"},
      	{TEXT_FDATEXT_OK_BUTTON, "Fa\u00E7a clique neste bot\u00E3o para passar para o passo seguinte. Os dados introduzidos neste passo ser\u00E3o guardados."},         	
      {TEXT_CANCEL_BUTTON, "Cancelar"},     
        {TEXT_FDATITLE_CANCEL_BUTTON, "Bot\u00E3o Cancelar"},
        {TEXT_FDATEXT_CANCEL_BUTTON, "Fa\u00E7a clique neste bot\u00E3o para passar para o passo anterior. Os dados introduzidos neste passo ser\u00E3o guardados."},   
       {TEXT_STEP_BUTTON, "Ir"},     
        {TEXT_FDATITLE_STEP_BUTTON, "Bot\u00E3o Ir"},
        {TEXT_FDATEXT_STEP_BUTTON, "Fa\u00E7a clique neste bot\u00E3o para passar para o passo seleccionado na lista de selec\u00E7\u00E3o."},
       {TEXT_FDATITLE_STEP_LIST, "Lista de passos"},
       {TEXT_FDATEXT_STEP_LIST, "Seleccione o passo para o qual pretende passar e fa\u00E7a clique no bot\u00E3o Ir."},               	         	        	
   	  
      {"", ""}};

}
