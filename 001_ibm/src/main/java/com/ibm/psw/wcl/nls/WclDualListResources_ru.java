package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * This class is language dependent.
 * All language dependent strings for Dual List component
 * should be placed in this file. 
 * Make sure that there is no trailing white space in any of the fields
 */
public class WclDualListResources_ru extends ListResourceBundle{
    /**
     * Base name without the locale suffix. ResourceBundle.getBundle with this name and a Russian
     * locale resolves to this class, and any key not listed here falls back to the base bundle of
     * the same name.
     */
    public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclDualListResources";
    
    
    // Resource key strings
    public static final String TEXT_ADD_BUTTON = "TEXT_ADD_BUTTON";
    /**
     * Every key constant in this list holds its own name as its value. Lookups match that string,
     * not the Java name, so it must stay identical to the key in the base bundle; a changed
     * spelling sends the lookup to the parent bundle, or to MissingResourceException if no bundle
     * has it.
     */
    public static final String TEXT_REMOVE_BUTTON = "TEXT_REMOVE_BUTTON";
    public static final String TEXT_OK_BUTTON = "TEXT_OK_BUTTON";
    public static final String TEXT_CANCEL_BUTTON = "TEXT_CANCEL_BUTTON";
    public static final String FDA_TITLE_ADD_BUTTON = "FDA_TITLE_ADD_BUTTON";
    public static final String FDA_TITLE_REMOVE_BUTTON = "FDA_TITLE_REMOVE_BUTTON";
    public static final String FDA_TITLE_IMAGE_UP = "FDA_TITLE_IMAGE_UP";
    public static final String FDA_TITLE_IMAGE_DOWN = "FDA_TITLE_IMAGE_DOWN";
    public static final String FDA_TEXT_ADD_BUTTON = "FDA_TEXT_ADD_BUTTON";
    public static final String FDA_TEXT_REMOVE_BUTTON = "FDA_TEXT_REMOVE_BUTTON";
    public static final String FDA_TEXT_IMAGE_UP = "FDA_TEXT_IMAGE_UP";
    public static final String FDA_TEXT_IMAGE_DOWN = "FDA_TEXT_IMAGE_DOWN";
    public static final String ALT_TAG_IMAGE_UP = "ALT_TAG_IMAGE_UP";
    public static final String ALT_TAG_IMAGE_DOWN = "ALT_TAG_IMAGE_DOWN";
    
    
    /**
     * This method is used to return the contents of the resource bundle as
     * an array of pairs.
     *<br>
     * Using the key strings,
     *<br>
     * the resource strings are mapped to the key strings.
     *<br>
     * The translated strings are placed here.
     *<br>
     * The format of the array of pairs is:
     *<br>
     *<code>{ String key , String value }</code>   
     *
     * @return The components as an array of pairs.
     */
    public Object[][] getContents() {
	return contents_;
    }
    
    /** 
     * contents_ is an array of pairs that represents a mapping 
     * between the key string and the resource bundle string.
     */
    private static final Object[][] contents_ = {

		{TEXT_ADD_BUTTON,         		"\u0414\u043E\u0431\u0430\u0432\u0438\u0442\u044C"},
		{TEXT_REMOVE_BUTTON,       			"\u0423\u0434\u0430\u043B\u0438\u0442\u044C"},
		{TEXT_OK_BUTTON,        			"\u041E\u041A"},
		{TEXT_CANCEL_BUTTON,       				"\u041E\u0442\u043C\u0435\u043D\u0430"},
		{FDA_TITLE_ADD_BUTTON,         			"\u0414\u043E\u0431\u0430\u0432\u0438\u0442\u044C \u044D\u043B\u0435\u043C\u0435\u043D\u0442"},
		{FDA_TITLE_REMOVE_BUTTON,        		"\u0423\u0434\u0430\u043B\u0438\u0442\u044C \u044D\u043B\u0435\u043C\u0435\u043D\u0442"},
		{FDA_TITLE_IMAGE_UP,        			"\u0412\u0432\u0435\u0440\u0445"},
		{FDA_TITLE_IMAGE_DOWN,       				"\u0412\u043D\u0438\u0437"},
		{FDA_TEXT_ADD_BUTTON,   				"\u041F\u0435\u0440\u0435\u043C\u0435\u0449\u0430\u0435\u0442 \u0432\u044B\u0431\u0440\u0430\u043D\u043D\u044B\u0439 \u044D\u043B\u0435\u043C\u0435\u043D\u0442 \u0432 \u0434\u0440\u0443\u0433\u043E\u0439 \u0441\u043F\u0438\u0441\u043E\u043A"},
		{FDA_TEXT_REMOVE_BUTTON,         			"\u041F\u0435\u0440\u0435\u043C\u0435\u0449\u0430\u0435\u0442 \u0432\u044B\u0431\u0440\u0430\u043D\u043D\u044B\u0439 \u044D\u043B\u0435\u043C\u0435\u043D\u0442 \u0432 \u0434\u0440\u0443\u0433\u043E\u0439 \u0441\u043F\u0438\u0441\u043E\u043A"},
		{FDA_TEXT_IMAGE_UP,             				"\u041F\u0435\u0440\u0435\u043C\u0435\u0449\u0430\u0435\u0442 \u0432\u044B\u0431\u0440\u0430\u043D\u043D\u044B\u0439 \u044D\u043B\u0435\u043C\u0435\u043D\u0442 \u043D\u0430 \u043E\u0434\u0438\u043D \u0443\u0440\u043E\u0432\u0435\u043D\u044C \u0432 \u0441\u043F\u0438\u0441\u043A\u0435 \u0432\u0432\u0435\u0440\u0445."},
		{FDA_TEXT_IMAGE_DOWN,          				"\u041F\u0435\u0440\u0435\u043C\u0435\u0449\u0430\u0435\u0442 \u0432\u044B\u0431\u0440\u0430\u043D\u043D\u044B\u0439 \u044D\u043B\u0435\u043C\u0435\u043D\u0442 \u043D\u0430 \u043E\u0434\u0438\u043D \u0443\u0440\u043E\u0432\u0435\u043D\u044C \u0432 \u0441\u043F\u0438\u0441\u043A\u0435 \u0432\u043D\u0438\u0437."},
		{ALT_TAG_IMAGE_UP,         					"\u0412\u0432\u0435\u0440\u0445"},
		{ALT_TAG_IMAGE_DOWN,         					"\u0412\u043D\u0438\u0437"},
		{"",        						""},
		
	    };
        
  
}
