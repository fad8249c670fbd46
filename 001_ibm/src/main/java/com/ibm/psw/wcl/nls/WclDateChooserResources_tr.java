/*
 * Supplies Turkish text for a date chooser as a java.util.ListResourceBundle. The string constants
 * are the lookup keys, contents_ pairs each key with its translation, and getContents hands that
 * table to the base class, which builds its lookup map from it. ResourceBundle.getBundle selects
 * this class for Turkish locales by appending _tr to the base name in BUNDLENAME. Keys absent here
 * fall back to the parent bundle.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclDateChooserResources_tr extends ListResourceBundle {

    /**
     * Returns the shared static table itself, not a copy.
     */
    public Object[][] getContents() {
        return contents_;
    }
    
     
    public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclDateChooserResources";    
    public static final String TEXT_OK_BUTTON = "TEXT_OK_BUTTON";
    public static final String TEXT_CANCEL_BUTTON = "TEXT_CANCEL_BUTTON";
    public static final String TEXT_MONTH_NAMES = "TEXT_MONTH_NAMES";
    public static final String TEXT_DAY_NAMES_ABBR = "TEXT_DAY_NAMES_ABBR";
    public static final String FDA_TITLE_VIEW_CALENDAR        = "FDA_TITLE_VIEW_CALENDAR";
    public static final String FDA_TEXT_VIEW_CALENDAR         = "FDA_TEXT_VIEW_CALENDAR";
    public static final String ALT_TAG_VIEW_CALENDAR          = "ALT_TAG_VIEW_CALENDAR";
    public static final String ALT_TAG_CLOSE                  = "ALT_TAG_CLOSE";
    public static final String ALT_TAG_NEXT_MONTH             = "ALT_TAG_NEXT_MONTH";
    public static final String ALT_TAG_PREVIOUS_MONTH         = "ALT_TAG_PREVIOUS_MONTH";
    
    /**
     * Most values are Strings, but the month entry is a 12-element String[] and the day entry a
     * 7-element String[]. Those two must be read with getStringArray or getObject, because
     * getString would throw ClassCastException on them. The final pair stores an entry under the
     * empty key.
     */
    private static final Object[][] contents_ = {  
    { TEXT_OK_BUTTON , "Tamam" } ,
    { TEXT_CANCEL_BUTTON , "İptal" } ,
    { TEXT_MONTH_NAMES, new String[] { "Ocak" , "Şubat", "Mart", "Nisan", "Mayıs", "Haziran", "Temmuz", "Ağustos", "Eylül", "Ekim", "Kasım", "Aralık" } },
    { TEXT_DAY_NAMES_ABBR, new String[] { "Paz", "Pzt", "Sal", "Çar", "Per", "Cum", "Cts" } } ,
    { FDA_TITLE_VIEW_CALENDAR ,             "Takvim Simgesi" } ,
    { FDA_TEXT_VIEW_CALENDAR  ,             "Takvimi görüntülemek ve bir tarih seçmek için bu simgeyi tıklatın." } ,
    { ALT_TAG_VIEW_CALENDAR   ,             "Takvimi Görüntüle" } ,
    { ALT_TAG_CLOSE           ,             "Kapat" } ,
    { ALT_TAG_NEXT_MONTH      ,             "Gelecek Ay" } ,
    { ALT_TAG_PREVIOUS_MONTH  ,             "Önceki Ay" } ,
    { "", "" } , 
       } ;
    }
