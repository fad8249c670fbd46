/*
 * Sets the titled layout's style ids lyt3 to lyt8 with fonts, colors, a background and side
 * margins, and binds the blank image key. Unlike the text entry classes, its init does not call
 * the parent's init. Its two-argument setStyleValue reaches every id it defines, lyt3 through
 * lyt8.
 */
package com.ibm.itim.ui.skin.xbase;

import com.ibm.psw.wcl.core.resource.BundleResource;
import com.ibm.psw.wcl.core.skin.AStyleInfo;

/**
 * Titled Layout Style Information
 */
public class BaseTitledLayoutStyleInfo extends BaseContainerStyleInfo {

	private static final String COPYRIGHT =
		"Example Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	public void init () {
		String id = "lyt3";
		setStyleValue(id, "font-family", "Arial, Helvetica, sans-serif");
		setStyleValue(id, "font-weight", "bold");
		setStyleValue(id, "font-size", "12pt");
		setStyleValue(id, "color", "#336699");

		id = "lyt4";
		setStyleValue(id, "font-family", "Arial, Helvetica, sans-serif");
		setStyleValue(id, "font-weight", "bold");
		setStyleValue(id, "font-size", "10pt");
		setStyleValue(id, "color", "#336699");

		id = "lyt5";
		setStyleValue(id, "background-color", "#336699");
		setStyleValue(id, "font-size", "10pt");

		id = "lyt6";
		setStyleValue(id, "font-family", "Arial, Helvetica, sans-serif");
		setStyleValue(id, "font-size", "10pt");
		setStyleValue(id, "color", "#336699");

		id = "lyt7";
		// lyt7 and lyt8 differ only in which side gets the 10px margin: left here, right below.
		setStyleValue(id, "margin-left", "10px");
		setStyleValue(id, "font-size", "10pt");

		id = "lyt8";
		setStyleValue(id, "margin-right", "10px");
		setStyleValue(id, "font-size", "10pt");
		
		// Binds IMG_BLANK to the entry with the same key in the base skin bundle.
		setImageValue("IMG_BLANK", new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_BLANK"));
	}
	
	public void setStyleValue(String styleName, Object value) {
		// Pushes one property to all six layout ids in order; none of the ids defined in init is
		// skipped.
		setStyleValue("lyt3", styleName, value);
		setStyleValue("lyt4", styleName, value);
		setStyleValue("lyt5", styleName, value);
		setStyleValue("lyt6", styleName, value);
		setStyleValue("lyt7", styleName, value);
		setStyleValue("lyt8", styleName, value);
	}

	
	protected AStyleInfo getNewInstance() {
		return new BaseTitledLayoutStyleInfo();
	}
}
