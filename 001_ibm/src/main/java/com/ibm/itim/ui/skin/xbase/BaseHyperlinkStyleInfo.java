/*
 * Gives hyperlinks their skin through a single HyperlinkStyleDescriptor, lnk1, with the common
 * font and a link colour; it skips super.init(), so comp1 is not registered here.
 */
package com.ibm.itim.ui.skin.xbase;

import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.HyperlinkStyleDescriptor;

/**
 * Hyperlink style information
 */
public class BaseHyperlinkStyleInfo extends BaseComponentStyleInfo {

	private static final String COPYRIGHT = "Acme Confidential - OCO Source Materials (C) COPYRIGHT Acme Corp. 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office."; //$NON-NLS-1$

	@Override
	public void init() {
		HyperlinkStyleDescriptor sd = new HyperlinkStyleDescriptor(
				"lnk1"); //$NON-NLS-1$
		sd.setStyleValue("font-family", "Arial, Helvetica, sans-serif"); //$NON-NLS-1$
		sd.setStyleValue("font-size", "10pt"); //$NON-NLS-1$
		sd.setStyleValue("color", "#2C567F"); //$NON-NLS-1$
		addStyleDescriptor(sd);
	}

	// Override to set a value for all descriptors
	@Override
	public void setStyleValue(String styleName, Object value) {
		// Without a super call, only lnk1 receives the value and comp1 keeps its own; the
		// inherited constructor still marks this style info skinnable.
		setStyleValue("lnk1", styleName, value); //$NON-NLS-1$
	}

	@Override
	protected AStyleInfo getNewInstance() {
		return new BaseHyperlinkStyleInfo();
	}
}
