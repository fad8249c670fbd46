package com.ibm.itim.ui.skin.xbase;

import com.ibm.psw.wcl.core.skin.AStyleInfo;

/**
 * Style information for cells within a table
 */
public class BaseCellStyleInfo
		extends
			com.ibm.psw.wcl.skins.base.BaseCellStyleInfo {
	private static final String COPYRIGHT = "Acme Confidential - OCO Source Materials (C) COPYRIGHT Acme Corp. 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office."; //$NON-NLS-1$

	public void init() {
		String id = "cel1"; //$NON-NLS-1$
		setStyleValue(id, "color", "#000000"); //$NON-NLS-1$
		setStyleValue(id, "font-size", "10pt"); //$NON-NLS-1$

		// cel2 adds a background color
		id = "cel2";
		// cel2 repeats every cel1 value and adds only a background color. A change to cel1's color
		// or font size has to be made here too.
		setStyleValue(id, "color", "#000000");
		setStyleValue(id, "background-color", "#C4D1FF");
		setStyleValue(id, "font-size", "10pt");
	}

	// Override to set a value for all descriptors
	@Override
	public void setStyleValue(String styleName, Object value) {
		// The three-argument form targets one id, so this call does not recurse into this
		// override.
		setStyleValue("cel1", styleName, value); //$NON-NLS-1$
		setStyleValue("cel2", styleName,
				value);
	}

	// Return instance of the same type.
	protected AStyleInfo getNewInstance() {
		return new BaseCellStyleInfo();
	}
}
