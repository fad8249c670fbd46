/*
 * Supplies the base skin's sign-out button images as a list resource bundle. The left-to-right and
 * right-to-left keys both map to the same image, so the button looks alike in either text
 * direction.
 */
package com.ibm.psw.cct.nls;

import java.util.ListResourceBundle;

public class CctBaseSkinResources extends ListResourceBundle implements ICctSkinResourceConstants {

	/** Copyright notice. */
	public static final String COPYRIGHT = "Licensed Materials-Property of Examplesoft\nPS for the Web\n(C)Copyright Examplesoft 2000,2006\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Examplesoft";

	/** The resource bundle name */
	public static final String BUNDLENAME = "com.ibm.psw.cct.nls.CctBaseSkinResources";

	/**
	 * Returns the shared static table itself, not a copy.
	 */
	@Override
	public Object[][] getContents() {
		return contents_;
	}

	/**
	 * The array of resource keys and values.
	 */
	private static final Object[][] contents_ = {

			{ "IMG_SIGN_OUT_BUTTON", "cct/images/sig1.gif" },
			{ "IMG_SIGN_OUT_BUTTON_RTL", "cct/images/sig1.gif" },
			{ "", "" } };
}
