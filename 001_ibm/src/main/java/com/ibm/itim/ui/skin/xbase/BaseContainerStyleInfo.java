package com.ibm.itim.ui.skin.xbase;

import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;

/**
 * Style information for Container.
 */
public class BaseContainerStyleInfo extends BaseComponentStyleInfo {

	private static final String COPYRIGHT = "Acme Confidential - OCO Source Materials (C) COPYRIGHT Acme Corp. 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office."; //$NON-NLS-1$

	/**
	 * Initialize style descriptors and images.
	 * 
	 * @see com.ibm.psw.wcl.core.skin.AStyleInfo#init()
	 */
	@Override
	public void init() {
		// super.init() is not called, so comp1 from BaseComponentStyleInfo is not added. cont1
		// carries the same font family and size instead.
		StyleDescriptor sd = new StyleDescriptor("cont1"); //$NON-NLS-1$
		sd.setStyleValue("font-family", "Arial, Helvetica, sans-serif"); //$NON-NLS-1$
		sd.setStyleValue("font-size", "10pt"); //$NON-NLS-1$
		addStyleDescriptor(sd);
	}

	/**
	 * Override to set a value for all descriptors.
	 */
	@Override
	public void setStyleValue(String styleName, Object value) {
		// Subclasses such as BaseFormStyleInfo override this without calling it, so there cont1 is
		// not updated by the two-argument form.
		setStyleValue("cont1", styleName, value); //$NON-NLS-1$
	}

	/**
	 * Return instance of same type.
	 */
	@Override
	protected AStyleInfo getNewInstance() {
		return new BaseContainerStyleInfo();
	}
}
