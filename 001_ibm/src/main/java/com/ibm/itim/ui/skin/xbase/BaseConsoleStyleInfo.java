/*
 * Defines the console's skin with three descriptors, cct1 to cct3: cct1 and cct2 get a white
 * background and cct3 a different background with black text. It also adds a 24px square sign-out
 * button with a normal image and an _RTL image from the console resource bundle. The skinnable
 * flag comes from the BaseComponentStyleInfo constructor, and setStyleValue is the container's,
 * which writes only to cont1.
 */
package com.ibm.itim.ui.skin.xbase;

import com.ibm.psw.cct.nls.ICctSkinResourceConstants;
import com.ibm.psw.cct.skins.ICctSkinConstants;
import com.ibm.psw.wcl.core.resource.BundleResource;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;

/**
 * Style information for console. 
 */
public class BaseConsoleStyleInfo extends BaseContainerStyleInfo implements
		ICctSkinConstants, ICctSkinResourceConstants {
	/**
	 * Copyright
	 */
	public static final String COPYRIGHT = "Acme Confidential - OCO Source Materials (C) COPYRIGHT Acme Corp. 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office."; //$NON-NLS-1$ 

	/**
	 * Returns a new instance of this class.
	 * @return AStyleInfo
	 */
	@Override
	protected AStyleInfo getNewInstance() {
		return new BaseConsoleStyleInfo();
	}

	/**
	 * Initializer.
	 * 
	 * @see com.ibm.psw.wcl.core.skin.AStyleInfo#init()
	 */
	@Override
	public void init() {
		// super.init() is not called, so only the descriptors below are registered and cont1 is
		// not among them.
		StyleDescriptor sd;
		
		sd = new StyleDescriptor("cct1"); //$NON-NLS-1$
		sd.setStyleValue("background-color", "#FFFFFF"); //$NON-NLS-1$
		addStyleDescriptor(sd);
		
		sd = new StyleDescriptor("cct2"); //$NON-NLS-1$
		sd.setStyleValue("background-color", "#FFFFFF"); //$NON-NLS-1$
		addStyleDescriptor(sd);
		
		sd = new StyleDescriptor("cct3"); //$NON-NLS-1$
		sd.setStyleValue("background-color", "#D1D9E8"); //$NON-NLS-1$
		sd.setStyleValue("color", "#000000"); //$NON-NLS-1$
		addStyleDescriptor(sd);
		
		// sign out button
		sd = new StyleDescriptor("IMG_SIGN_OUT_BUTTON"); //$NON-NLS-1$
		sd.setStyleValue("height", "24px"); //$NON-NLS-1$
		sd.setStyleValue("width", "24px"); //$NON-NLS-1$
		addStyleDescriptor(sd);
		
		// Both image keys point to the same bundle; only the normal key has a size descriptor, and
		// the _RTL key has none.
		setImageValue("IMG_SIGN_OUT_BUTTON", new BundleResource(
				"com.ibm.psw.cct.nls.CctBaseSkinResources", "IMG_SIGN_OUT_BUTTON"));
		setImageValue("IMG_SIGN_OUT_BUTTON_RTL", new BundleResource(
				"com.ibm.psw.cct.nls.CctBaseSkinResources", "IMG_SIGN_OUT_BUTTON_RTL"));
	}
}
