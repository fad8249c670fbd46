/*
 * Supplies the Italian strings for the time chooser as a ListResourceBundle. Each key constant
 * holds its own name as its value, and getContents hands the fixed key-to-text table to the
 * ResourceBundle machinery, which builds its lookup map from it.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclTimeChooserResources_it extends ListResourceBundle {

    /**
     * Base name for ResourceBundle.getBundle; for an Italian locale the lookup appends _it to it
     * and so finds this class.
     */
    public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclTimeChooserResources";
    
    // Text Constants
    public static final String TEXT_HOURS = "TEXT_HOURS";
    public static final String TEXT_MINUTES = "TEXT_MINUTES";
    public static final String TEXT_SECONDS = "TEXT_SECONDS";
    public static final String TEXT_AM = "TEXT_AM";
    public static final String TEXT_PM = "TEXT_PM";
    public static final String TEXT_CANCEL_BUTTON = "TEXT_CANCEL_BUTTON";
    public static final String TEXT_OK_BUTTON = "TEXT_OK_BUTTON";

    
    // FDA Constants
    public static final String FDA_TITLE_VIEW_TIME_PANEL = "FDA_TITLE_VIEW_TIME_PANEL";
    public static final String FDA_TEXT_VIEW_TIME_PANEL = "FDA_TEXT_VIEW_TIME_PANEL";
    
    // Alternative Tag Constants
    public static final String ALT_TAG_VIEW_TIME = "ALT_TAG_VIEW_TIME";
    
    
    
        public Object[][] getContents() {
                return contents_;
            }
                
              
    
    /**
     * Each row pairs a key constant with its Italian text; a key not found here is looked up in
     * the parent bundle, if one is set.
     */
    private static final Object[][] contents_=

       {

        
        { TEXT_HOURS, "HH" },
        { TEXT_MINUTES, "MM" },
        { TEXT_SECONDS, "SS" },
        { TEXT_AM, "AM" },
        { TEXT_PM, "PM" },
        { TEXT_OK_BUTTON, "OK" },
        { TEXT_CANCEL_BUTTON, "Annulla" },
        { FDA_TITLE_VIEW_TIME_PANEL, "Icona Ora" },
        { FDA_TEXT_VIEW_TIME_PANEL, "Fare clic su questa icona per selezionare un'ora." },
        { ALT_TAG_VIEW_TIME, "Visualizza Ora" },
        { "", "" }

        };


    }
