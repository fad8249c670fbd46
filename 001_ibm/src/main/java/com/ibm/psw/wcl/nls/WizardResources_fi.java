/*
 * Supplies the Finnish wizard text as a ListResourceBundle. The public key constants name each
 * entry, and the contents_ table pairs those same keys with the strings to show.
 * ResourceBundle.getBundle, given the base name and a Finnish locale, picks this class by its _fi
 * suffix. It then calls getContents and answers getString lookups from those pairs.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WizardResources_fi extends ListResourceBundle {

    
    /**
     * Base name with no locale suffix. Passing it to ResourceBundle.getBundle with a Finnish
     * locale resolves to this class, and other locales resolve to sibling classes or to the base
     * bundle.
     */
    public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WizardResources";

    /**
     * ListResourceBundle calls this to build its lookup map from the rows. It returns the shared
     * static array itself, so a caller that changes an element changes the table for any later
     * load.
     */
    public Object[][] getContents() {
        return contents_;
    }
    
    /**
     * Each constant's value is the key string stored in the table. getString succeeds only when
     * the string passed matches a key in contents_ exactly; otherwise it checks parent bundles and
     * then throws MissingResourceException.
     */
    public static final String TEXT_BACK_BUTTON            = "TEXT_BACK_BUTTON";  
    /**
     * Each button has three keys: its label, a FDATITLE entry and a FDATEXT entry. The table holds
     * text for all three, in the same order as these constants.
     */
    public static final String TEXT_FDATITLE_BACK_BUTTON   = "TEXT_FDATITLE_BACK_BUTTON";
    public static final String TEXT_FDATEXT_BACK_BUTTON    = "TEXT_FDATEXT_BACK_BUTTON";
    public static final String TEXT_NEXT_BUTTON            = "TEXT_NEXT_BUTTON";  
    public static final String TEXT_FDATITLE_NEXT_BUTTON   = "TEXT_FDATITLE_NEXT_BUTTON";
    public static final String TEXT_FDATEXT_NEXT_BUTTON    = "TEXT_FDATEXT_NEXT_BUTTON";  
    public static final String TEXT_FINISH_BUTTON          = "TEXT_FINISH_BUTTON"; 
    public static final String TEXT_FDATITLE_FINISH_BUTTON = "TEXT_FDATITLE_FINISH_BUTTON";
    public static final String TEXT_FDATEXT_FINISH_BUTTON  = "TEXT_FDATEXT_FINISH_BUTTON";
    public static final String TEXT_EXIT_BUTTON            = "TEXT_EXIT_BUTTON";    
    public static final String TEXT_FDATITLE_EXIT_BUTTON   = "TEXT_FDATITLE_EXIT_BUTTON";
    public static final String TEXT_FDATEXT_EXIT_BUTTON    = "TEXT_FDATEXT_EXIT_BUTTON";
    public static final String TEXT_OK_BUTTON              = "TEXT_OK_BUTTON";    
    public static final String TEXT_FDATITLE_OK_BUTTON     = "TEXT_FDATITLE_OK_BUTTON";
    public static final String TEXT_FDATEXT_OK_BUTTON      = "TEXT_FDATEXT_OK_BUTTON";
    public static final String TEXT_CANCEL_BUTTON          = "TEXT_CANCEL_BUTTON";  
    public static final String TEXT_FDATITLE_CANCEL_BUTTON = "TEXT_FDATITLE_BCANCEL_BUTTON";
    public static final String TEXT_FDATEXT_CANCEL_BUTTON  = "TEXT_FDATEXT_CANCEL_BUTTON";
    public static final String TEXT_STEP_BUTTON            = "TEXT_STEP_BUTTON";  
    public static final String TEXT_FDATITLE_STEP_BUTTON   = "TEXT_FDATITLE_STEP_BUTTON";
    public static final String TEXT_FDATEXT_STEP_BUTTON    = "TEXT_FDATEXT_STEP_BUTTON";
    //Step List dialog
    public static final String TEXT_FDATITLE_STEP_LIST   = "TEXT_FDATITLE_STEP_LIST";
    /**
     * The step list has only the FDATITLE and FDATEXT pair, with no label key of its own.
     */
    public static final String TEXT_FDATEXT_STEP_LIST    = "TEXT_FDATEXT_STEP_LIST";
             
    private static final Object[][] contents_ = {
        
        { TEXT_BACK_BUTTON, 
          "< Edellinen " },
          
        { TEXT_FDATITLE_BACK_BUTTON, 
          "Edellinen-painike" },
          
        { TEXT_FDATEXT_BACK_BUTTON, 
          "Voit palata edelliseen vaiheeseen napsauttamalla t\u00E4t\u00E4 painiketta. T\u00E4ss\u00E4 vaiheessa antamasi tiedot tallentuvat." }, 
          
        { TEXT_NEXT_BUTTON, 
          "Seuraava > " },
          
        { TEXT_FDATITLE_NEXT_BUTTON, 
          "Seuraava-painike" },
          
        { TEXT_FDATEXT_NEXT_BUTTON, 
          "Voit siirty\u00E4 seuraavaan vaiheeseen napsauttamalla t\u00E4t\u00E4 painiketta. T\u00E4ss\u00E4 vaiheessa antamasi tiedot tallentuvat. " },
     
        { TEXT_FINISH_BUTTON, 
          "Valmis" },
          
        { TEXT_FDATITLE_FINISH_BUTTON, 
          "Valmis-painike" },
          
        { TEXT_FDATEXT_FINISH_BUTTON, 
          "Napsauta t\u00E4t\u00E4 painiketta, kun haluat sy\u00F6tt\u00E4\u00E4 ja tallentaa ohjatun toiminnon tiedot. "
          + "Lis\u00E4ksi ohjatun toiminnon ikkuna suljetaan, kun napsautat t\u00E4t\u00E4 painiketta. " },
          
        { TEXT_EXIT_BUTTON, 
          "Peruuta" },
            
        { TEXT_FDATITLE_EXIT_BUTTON,
          "Peruuta-painike " },
          
        { TEXT_FDATEXT_EXIT_BUTTON, 
          "Ohjatun toiminnon peruuttaminen - Napsauta t\u00E4t\u00E4 painiketta, kun "
          + "haluat poistua ohjatusta toiminnosta sy\u00F6tt\u00E4m\u00E4tt\u00E4 tai tallentamatta tietoja. " },
            
         { TEXT_OK_BUTTON, 
          "OK" },
          
        { TEXT_FDATITLE_OK_BUTTON,
          "OK-painike " },
          
        { TEXT_FDATEXT_OK_BUTTON, 
          "Voit siirty\u00E4 seuraavaan vaiheeseen napsauttamalla t\u00E4t\u00E4 painiketta. "
          + "T\u00E4ss\u00E4 vaiheessa antamasi tiedot tallentuvat. " },
            
        { TEXT_CANCEL_BUTTON, 
          "Peruuta" },
          
        { TEXT_FDATITLE_CANCEL_BUTTON,
          "Peruuta-painike " },
          
        { TEXT_FDATEXT_CANCEL_BUTTON, 
          "Voit palata edelliseen vaiheeseen napsauttamalla t\u00E4t\u00E4 painiketta. T\u00E4ss\u00E4 vaiheessa antamasi tiedot tallentuvat. " },     
          
        { TEXT_STEP_BUTTON, 
        "Siirry" }, 
        
        { TEXT_FDATITLE_STEP_BUTTON,
          "Siirry-painike" },
          
        { TEXT_FDATEXT_STEP_BUTTON, 
          "Voit siirty\u00E4 avattavasta luettelosta valittuun toimintoon napsauttamalla t\u00E4t\u00E4 painiketta. " },    
          
        { TEXT_FDATITLE_STEP_LIST,
          "Vaiheluettelo" },
        
        { TEXT_FDATEXT_STEP_LIST,
          "Valitse vaihe, johon haluat siirty\u00E4, ja napsauta Siirry-painiketta." },             
      
        {  "", "" }
      };
      
}
