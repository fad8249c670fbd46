/*
 * German-locale class of the common resource family with one MYWORK row. ListResourceBundle loads
 * this row from the static table that getContents returns.
 */
package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;



public class WccCommonResources_de extends ListResourceBundle {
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
	 * Family base name without the _de suffix; getBundle with it and a German Locale picks this
	 * class.
	 */
	public static final String BUNDLENAME = "com.ibm.psw.wcc.nls.WccCommonResources";
	
	public static final String MYWORK = "MYWORK";
	public Object[][] getContents() {
		return contents_;
	}
	/**
	 * The MYWORK value equals the base bundle's English text, so German lookups give the same
	 * string as the fallback.
	 */
	private static final Object[][] contents_ = {
    	{MYWORK, 	"My Work"},
	    {"", ""}};
}
