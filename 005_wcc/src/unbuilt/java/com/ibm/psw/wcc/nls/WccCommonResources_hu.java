/*
 * Hungarian-locale class of the common resource family holding a single MYWORK row. getContents
 * returns its static table, which ListResourceBundle loads on the first lookup.
 */
package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;



public class WccCommonResources_hu extends ListResourceBundle {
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
	 * Family base name without the _hu suffix; getBundle with it and a Hungarian Locale picks this
	 * class.
	 */
	public static final String BUNDLENAME = "com.ibm.psw.wcc.nls.WccCommonResources";
	
	public static final String MYWORK = "MYWORK";
	public Object[][] getContents() {
		return contents_;
	}
	/**
	 * The MYWORK row overrides the base bundle for Hungarian lookups; any other key comes from the
	 * parent.
	 */
	private static final Object[][] contents_ = {
	    {MYWORK, 	"Saj\u00e1t munka"},
	    {"", ""}};
}
