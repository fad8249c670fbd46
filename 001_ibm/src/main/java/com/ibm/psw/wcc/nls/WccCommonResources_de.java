/*
 * Supplies the single German label "Meine Arbeit" under the MYWORK key through ListResourceBundle,
 * plus an entry mapping "" to "" so a lookup of the empty key finds a value.
 */
package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;

public class WccCommonResources_de extends ListResourceBundle {
	public static final String COPYRIGHT = "Licensed Materials-Property of Acme Works\nPS for the Web\n(C)Copyright Acme Works 2000,2005\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Acme Works";
	public static final String BUNDLENAME = "com.ibm.psw.wcc.nls.WccCommonResources";
	public static final String MYWORK="MYWORK";
	public Object[][] getContents()
	{
		return contents_;
	}
	private static final Object[][] contents_ =
		{
	
    {MYWORK,"Meine Arbeit"}, 
	{"", ""} 
		};
}
