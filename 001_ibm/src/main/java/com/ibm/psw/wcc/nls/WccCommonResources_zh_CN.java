/*
 * Supplies the zh_CN value for the single common key, MYWORK, which ResourceBundle reads from
 * getContents the first time the bundle answers a lookup.
 */
package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;

public class WccCommonResources_zh_CN extends ListResourceBundle
{
    public static final String COPYRIGHT =
        "Licensed Materials-Property of IBM\nPS for the Web\n" + 
		"(C)Copyright IBM Corp 2000,2005\nAll rights reserved\n" + 
		"US Govt Users Restricted Rights-Use,duplication,or disclosure " +
		"restricted by GSA ADP Schedule Contract w/IBM Corp";
    /**
     * Holds its own name, so the constant and the table key always match.
     */
    public static final String MYWORK = "MYWORK";

    static public final String BUNDLENAME = "com.ibm.psw.wcc.nls.WccCommonResources";

/*
* This is the list of attributes for the ResourceBundle
*/

    public Object[][] getContents() {
	return contents_;
    }

    /* Zh_CN Strings */
    private static final Object[][] contents_={
	/* My Work title */
	{MYWORK,       "\u6211\u7684\u5de5\u4f5c"},

	{"", ""}
    };
}
