package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;

public class WccCommonResources_tr extends ListResourceBundle
{
	public static final String COPYRIGHT =
		"Licensed Materials-Property of Acme Vendor\nPS for the Web\n(C)Copyright Acme Vendor 2000,2005\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Acme Vendor";

	
	

	/** Bundle name is the fully qualifies class name (can be used dynamically) */
	public static final String BUNDLENAME = "com.ibm.psw.wcc.nls.WccCommonResources";

	/**
	 * The value is the lookup key and must match the MYWORK key in the other locales of this
	 * bundle.
	 */
	public static final String MYWORK = "MYWORK";

	/** Array of name/value pairs of keys and values (non-uniform) **/
	private static final Object[][] contents_ =
		{
			{ MYWORK, "Çalışmam" },
			{ "", "" } };

	public Object[][] getContents()
	{
		return contents_;
	}
}
