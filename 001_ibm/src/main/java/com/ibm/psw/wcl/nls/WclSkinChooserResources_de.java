/*
 * Supplies German texts for a theme chooser as a ListResourceBundle. getContents returns them from
 * the fixed contents_ table, and they are looked up by the key constants declared here. The texts
 * are a combo box label and help, a preview label, and display names for three skins.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclSkinChooserResources_de extends ListResourceBundle
{ 
    public Object[][] getContents()
    {
        return contents_;
    }
    
    /**
     * The base name without a locale suffix; getBundle with a German locale resolves it to this
     * class.
     */
    public static final String BUNDLENAME =
        "com.ibm.psw.wcl.nls.WclSkinChooserResources" ;
        
    public static final String TEXT_COMBOBOX_LABEL = "TEXT_COMBOBOX_LABEL"; 
    public static final String TEXT_PREVIEW_LABEL = "TEXT_PREVIEW_LABEL"; 
    public static final String FDA_TITLE_COMBOBOX = "FDA_TITLE_COMBOBOX"; 
    public static final String FDA_TEXT_COMBOBOX = "FDA_TEXT_COMBOBOX"; 
    public static final String TEXT_BASE_SKIN_NAME = "TEXT_BASE_SKIN_NAME"; 
    public static final String TEXT_TUNGSTEN_SKIN_NAME = "TEXT_TUNGSTEN_SKIN_NAME"; 
    public static final String TEXT_SAGE_SKIN_NAME = "TEXT_SAGE_SKIN_NAME"; 
    
    /**
     * The last pair maps an empty key to an empty text. It is an ordinary entry, so a lookup with
     * an empty key succeeds instead of throwing MissingResourceException.
     */
    private static final Object[][] contents_ = 
    {
        { TEXT_COMBOBOX_LABEL , "Thema ausw\u00e4hlen" },
        { TEXT_PREVIEW_LABEL , "Themenvoranzeige" },
        { FDA_TITLE_COMBOBOX , "Themen" },
        { FDA_TEXT_COMBOBOX , "W\u00e4hlen Sie ein Thema aus der Drop-Down-Liste aus, um eine Voranzeige"+" aufzurufen." },
        { TEXT_BASE_SKIN_NAME , "Standard" },
        { TEXT_TUNGSTEN_SKIN_NAME , "Blau" },
        { TEXT_SAGE_SKIN_NAME , "Gr\u00fcn" },
        { "" , "" },   
    };
}
