/*
 * Provides one Greek common string, under the MYWORK key, as a ListResourceBundle whose
 * getContents returns the static key/value table.
 */
package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;

/**
 * WccCommonResources_el is a Resource Bundle class that stores the Greek
 * common WCC Resources information.
 */
public class WccCommonResources_el extends ListResourceBundle {
	public static final String COPYRIGHT = "Licensed Materials-Property of Example Vendor\nPS for the Web\n(C)Copyright Example Vendor Inc 2000,2005\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Example Vendor Inc";

	/**
	 * Base name passed to ResourceBundle.getBundle; a Greek locale resolves it to this class
	 * through the _el name suffix.
	 */
	public static final String BUNDLENAME = "com.ibm.psw.wcc.nls.WccCommonResources";

	public static final String MYWORK = "MYWORK";

	private static final Object[][] contents_ = {
		{ MYWORK, "Η εργασία μου" },
	{ "", "" } };

	public Object[][] getContents() {
		return contents_;
	}
}
