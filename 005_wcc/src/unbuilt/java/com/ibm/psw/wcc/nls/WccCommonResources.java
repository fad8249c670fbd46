/*
 * Base class of the common resource family. getBundle falls back to this class when no locale
 * class matches, and it is the last parent consulted for keys that a locale class lacks.
 */
package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;



public class WccCommonResources extends ListResourceBundle {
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
	 * Base name passed to getBundle; locale classes append a suffix such as _fr to it.
	 */
	public static final String BUNDLENAME = "com.ibm.psw.wcc.nls.WccCommonResources";
	
	public static final String MYWORK = "MYWORK";
	public Object[][] getContents() {
		return contents_;
	}
	/**
	 * English MYWORK value, which any locale bundle in this family that lacks the key inherits
	 * through the parent chain.
	 */
	private static final Object[][] contents_ = {
	    {MYWORK, 	"My Work"},
	    {"", ""}};
}
