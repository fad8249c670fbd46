/*
 * French-locale class of the common resource family with one MYWORK entry. ListResourceBundle
 * loads that entry from the static table returned by getContents.
 */
package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;



public class WccCommonResources_fr extends ListResourceBundle {
	public static final String COPYRIGHT = "Acme Systems Licensed Internal Code (See Note)\n" +
"(C) Copyright Acme Systems 1990-2009\n" +
"Property of Acme Systems. All rights reserved.\n" +
"US Government Users Restricted Rights -\n" +
"Use, duplication or disclosure restricted by\n" +
"General Services Administration Automatic Data\n" +
"Processing Schedule Contract with Acme Systems.\n" +
"Note: The designation 'Internal Code' is used on\n" +
"panels to refer to 'Licensed Internal Code'.";
	/**
	 * Family base name without the _fr suffix; getBundle with it and a French Locale selects this
	 * class.
	 */
	public static final String BUNDLENAME = "com.ibm.psw.wcc.nls.WccCommonResources";
	
	public static final String MYWORK = "MYWORK";
	public Object[][] getContents() {
		return contents_;
	}
	/**
	 * The MYWORK row overrides the base English value; any other key falls through to the base
	 * bundle.
	 */
	private static final Object[][] contents_ = {
    	{MYWORK, 	"Mon travail"},
	    {"", ""}};
}
