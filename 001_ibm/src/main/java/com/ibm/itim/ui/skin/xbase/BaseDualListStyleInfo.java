/*
 * Supplies the dual list's up and down images, each sized 20 and 20, from the base skin bundle.
 * init does not call super.init(), so cont1 is not registered, while the inherited setStyleValue
 * still targets cont1 and the inherited constructor marks it skinnable.
 */
package com.ibm.itim.ui.skin.xbase;

import com.ibm.psw.wcl.core.resource.BundleResource;
import com.ibm.psw.wcl.core.skin.AStyleInfo;

public class BaseDualListStyleInfo extends BaseContainerStyleInfo {

	public static final String COPYRIGHT = "Acme Confidential - OCO Source Materials (C) COPYRIGHT Acme Corp. 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office."; //$NON-NLS-1$

	@Override
	public void init() {
		setImageValue("IMG_DUALLIST_UP", new BundleResource(
				"com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_DUALLIST_UP"), "20", "20"); //$NON-NLS-1$ //$NON-NLS-2$
		setImageValue("IMG_DUALLIST_DOWN", new BundleResource(
				"com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_DUALLIST_DOWN"), "20",
				"20"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	// Return instance of the same type.
	@Override
	protected AStyleInfo getNewInstance() {
		return new BaseDualListStyleInfo();
	}
}
