/*
 * Supplies a single Japanese string under the MYWORK key through ListResourceBundle, with
 * getContents returning the static contents_ table that the framework reads.
 */
package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;

/**
 * Common resource bundle - Japanese.
 */
public class WccCommonResources_ja extends ListResourceBundle {//NO18N

	
	/**
	 * Public here, so other classes can read the notice text, but it is not a row in contents_ and
	 * getString never returns it.
	 */
	public static final String COPYRIGHT = "Licensed Materials-Property of Example Vendor\nPS for the Web\n(C)Copyright Example Vendor 2000,2005\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Example Vendor";//$NON-NLS-1$//$NON-NLS-2$

	/**
	 * Base name that getBundle extends with _ja to reach this class for a Japanese locale.
	 */
	public static final String BUNDLENAME = "com.ibm.psw.wcc.nls.WccCommonResources";//NO18N
	
	
	//-----------------------------------------------------------------------
	public Object[][] getContents()
	//-----------------------------------------------------------------------
	{
	   return contents_;
	}

	/**
	 * This is a compile-time constant, so its value is inlined into contents_; moving this
	 * declaration below the array would not leave the key null.
	 */
	public static final String MYWORK = "MYWORK"; //$NON-NLS-1$
	
	//-----------------------------------------------------------------------
	private static final Object[][] contents_  = {

		//  keys                                value
		// ----------------------------------------------------

		//---------------------------------------------------------------------
		// BEGIN DEFINITION HERE
		//---------------------------------------------------------------------

		{MYWORK, "\u30de\u30a4\u30fb\u30ef\u30fc\u30af"},
		//---------------------------------------------------------------------
		// END DEFINITION HERE
		//---------------------------------------------------------------------


		//-------------------------------------------------------------------
		//  do not touch anything after this
		//-------------------------------------------------------------------
		{"",""} //$NON-NLS-1$

	};



}
