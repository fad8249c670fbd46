/*
 * Supplies the tungsten skin's sign-out button images as a list resource bundle. Unlike the base
 * skin, the right-to-left key maps to its own image, so the button can differ by text direction.
 */
package com.ibm.psw.cct.nls;

import java.util.ListResourceBundle;

public class CctTungstenSkinResources extends ListResourceBundle implements ICctSkinResourceConstants {

	/** Copyright notice. */
	public static final String COPYRIGHT = "Licensed Materials-Property of Examplesoft\nPS for the Web\n(C)Copyright Examplesoft 2000,2006\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Examplesoft";

	/** The resource bundle name */
	public static final String BUNDLENAME = "com.ibm.psw.cct.nls.CctTungstenSkinResources";

	/**
	 * Returns the static table directly, so each call sees the same array.
	 */
	@Override
	public Object[][] getContents() {
		return contents_;
	}

	/**
	 * The array of resource keys and values.
	 */
	private static final Object[][] contents_ = {

			{ "IMG_SIGN_OUT_BUTTON", "cct/images/tungsten/sig1.gif" },
			{ "IMG_SIGN_OUT_BUTTON_RTL", "cct/images/tungsten/sig2.gif" },
			{ "", "" } };
}
