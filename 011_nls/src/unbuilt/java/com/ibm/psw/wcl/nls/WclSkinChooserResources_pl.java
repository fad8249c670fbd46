package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * Polish strings for the skin chooser. ResourceBundle lookup finds this class by adding the "_pl"
 * suffix to the base name, so the keys must match those of the base bundle.
 */
public class WclSkinChooserResources_pl extends ListResourceBundle {

    /**
     * Base name without the locale suffix; ResourceBundle.getBundle resolves it to this class for
     * a Polish locale.
     */
    public final static String BUNDLENAME = "com.ibm.psw.wcl.nls.WclSkinChooserResources";
    

    /**
     * A string that gives a descriptive label to the "Skins" combo box.
     */
    public static final String TEXT_COMBOBOX_LABEL = "TEXT_COMBOBOX_LABEL";
    /**
     * A string that labels the skin preview.
     */
    public static final String TEXT_PREVIEW_LABEL  = "TEXT_PREVIEW_LABEL";
    /**
     * A string that serves as the title of the "Skins" combo box.
     */
    public static final String FDA_TITLE_COMBOBOX  = "FDA_TITLE_COMBOBOX";
    /**
     * A string that tells the user to pick a skin from the "Skins" combo box to preview it.
     */
    public static final String FDA_TEXT_COMBOBOX  = "FDA_TEXT_COMBOBOX";
    
    /**
     * The name for the "base"/default skin.
     */
    public static final String TEXT_BASE_SKIN_NAME = "TEXT_BASE_SKIN_NAME";
    /**
     * The name for the "tungsten" skin.
     */
    public static final String TEXT_TUNGSTEN_SKIN_NAME = "TEXT_TUNGSTEN_SKIN_NAME";
    /**
     * The name for the "sage" skin.
     */
    public static final String TEXT_SAGE_SKIN_NAME = "TEXT_SAGE_SKIN_NAME";

    
    //The content region;
    private static final  Object[][] contents_ ={
        {TEXT_COMBOBOX_LABEL,  "Wybierz kompozycj\u0119"},
        {TEXT_PREVIEW_LABEL,  "Podgl\u0105d kompozycji"},
        {FDA_TITLE_COMBOBOX,  "Kompozycje"},	
        {FDA_TEXT_COMBOBOX,  "Wybierz kompozycj\u0119 z rozwijanej listy, aby j\u0105 przegl\u0105dn\u0105\u0107."},
        {TEXT_BASE_SKIN_NAME, "Domy\u015blny"},
        {TEXT_TUNGSTEN_SKIN_NAME, "Niebieski-Corporate"},
        {TEXT_SAGE_SKIN_NAME, "Zielony-Corporate"},
        {"", ""}
    };
    
    /**
     * ListResourceBundle builds its key lookup from these pairs.
     */
    public Object[][] getContents(){
        return contents_;
    }

}
