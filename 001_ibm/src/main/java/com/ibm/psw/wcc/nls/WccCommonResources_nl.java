package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;

/**
 * Dutch labels used across the wcc components. Only MYWORK is defined here, so other keys resolve
 * through the parent bundle.
 */
public class WccCommonResources_nl extends ListResourceBundle {
	public static final String COPYRIGHT = "Licensed Materials-Property of IBM\n" +
			"PS for the Web\n" +
			"(C)Copyright IBM Corp 2000,2005\n" +
			"All rights reserved\n" +
			"US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/IBM Corp";

	//Bundle name
	public static final String BUNDLENAME = "com.ibm.psw.wcc.nls.WccCommonResources";

	// commonly used GUI labels
	public static final String MYWORK = "MYWORK";

	public Object[][] getContents() { return contents_; }

	private static final Object[][] contents_ = {

		{MYWORK, "Mijn werk"},

		{ "", "" }  // dummy entry
	};
}
