package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * This class is language dependent.
 * All language dependent strings for the FDA layout
 * should be placed in this file.
 * Make sure that there is no trailing white space in any of the fields
 */
public class WclFDALayoutResources_ru extends ListResourceBundle{
    /**
     * Base name without the locale suffix, so getBundle with a Russian locale selects this class
     * and unlisted keys come from the base bundle.
     */
    public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclFDALayoutResources";
    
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
     * These key values must match the base bundle's keys exactly, or lookups for this locale fall
     * through to the parent bundle.
     */
    public static final String DEFAULT_DESCRIPTION="DEFAULT_DESCRIPTION";
    public static final String ALT_TAG_FDA_IMG_DEFAULT="ALT_TAG_FDA_IMG_DEFAULT";

    /** 
     * contents_ is an array of pairs that represents a mapping 
     * between the key string and the resource bundle string.
     */
    private static final Object[][] contents_ = {
	    {DEFAULT_DESCRIPTION,       		"\u041D\u0435\u0442 \u043D\u0438 \u043E\u0434\u043D\u043E\u0433\u043E \u043E\u043F\u0438\u0441\u0430\u043D\u0438\u044F"},
	    {ALT_TAG_FDA_IMG_DEFAULT,   		"\u041E\u0431\u043B\u0430\u0441\u0442\u044C \u043E\u043F\u0438\u0441\u0430\u043D\u0438\u044F \u043F\u043E\u043B\u044F"},
	    {"",      ""},
	};

}
