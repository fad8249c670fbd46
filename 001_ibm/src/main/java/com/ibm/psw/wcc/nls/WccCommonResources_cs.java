/*
 * Czech bundle holding one shared label, read through ListResourceBundle from the table that
 * getContents returns.
 */
package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;

/**
 * This is the common Czech message bundle.
 * 
 * 
 */
public class WccCommonResources_cs extends ListResourceBundle
{

	/**
	 * Public, unlike the private notices in the other bundles, but outside contents_, so bundle
	 * lookups never return it.
	 */
	public static final String COPYRIGHT = "Licensed Materials-Property of Examplesoft" + "\n"
			+ "PS for the Web" + "\n" + "(C)Copyright Examplesoft 2000,2005" + "\n" + "All rights reserved" + "\n"
			+ "US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Examplesoft";

	public static final String BUNDLENAME = "com.ibm.psw.wcc.nls.WccCommonResources";

	public static final String MYWORK = "MYWORK";

	public Object[][] getContents()
	{
		return contents_;
	}

	private static final Object[][] contents_ = {
			// Locale: cs - Czech

			{ MYWORK, "Má práce" },

			// End of messages
			{ "", "" }

	};

}
