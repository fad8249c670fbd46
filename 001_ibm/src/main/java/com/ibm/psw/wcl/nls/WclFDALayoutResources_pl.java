package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * Resource bundle containing text string values and keys which can be used for translating
 * Field Description Assistive (FDA) layouts.
 */
public class WclFDALayoutResources_pl extends ListResourceBundle {
	
	/** The name of this WebSphere NLS Resource Bundle. */
	public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclFDALayoutResources";
	
	/** The text to display to describe a field when none is available */
	public final static String DEFAULT_DESCRIPTION = "DEFAULT_DESCRIPTION";

	/** Assistive technology text used when the input is generally just space completing layout */
	public static final String ALT_TAG_FDA_IMG_DEFAULT = "ALT_TAG_FDA_IMG_DEFAULT";
	
	/**
     * Array contains key-value mappings for this resource bundle.  
     * 
	 * @return array containing key-value mappings for this resource bundle.
	 */
	public Object[][] getContents() {
		// contents_ is declared below this method. That is fine, because static initialization
		// finishes before any instance can call it.
		return(contents_);
    }
    
	/**
	 * The final {"", ""} row adds an empty key alongside the two real entries.
	 */
	private static final Object[][] contents_ = {
		{DEFAULT_DESCRIPTION, "Brak opisu"},
		{ALT_TAG_FDA_IMG_DEFAULT, "Obszar opisu pola"},	
       	
		{"", ""}
	
	};
}
