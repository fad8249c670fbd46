package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;

/**
 * Korean bundle with a single translated key, MYWORK. getBundle finds it from BUNDLENAME plus
 * "_ko".
 */
public class WccCommonResources_ko extends ListResourceBundle {
	
	// Message for copyright section.
    public final static String COPYRIGHT = 
    	"Licensed Materials-Property of Acme Vendor" + "\n" +
		"PS for the Web" + "\n" + 
		"(C)Copyright Acme Vendor 2000,2005" + "\n" +
		"All rights reserved" + "\n" + 
		"US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Acme Vendor";


	// Name of the resource bundle (for getting an instance of it)
	public final static String BUNDLENAME = "com.ibm.psw.wcc.nls.WccCommonResources";	

	/*
	 * Keys for language-sensitive strings inside the resource bundle.
	 * 
	 * Do not change the key, only the value.  The key is how the
	 * code knows which string to get from the resource bundle.
	 */ 
	public final static String MYWORK = "MYWORK";
	
	// Key-value pairs of translatable strings
	private static final Object[][] contents_ = {
		{MYWORK, "\ub0b4 \uc791\uc5c5"},
        {"",""}
	};	
	
	// Returns the array that associates keys
	// to text.
	public Object[][] getContents() {
		
		// Duplicate keys in this array do not fail. The table built from it keeps the last value
		// given.
		return contents_;		 
	}	
}
