package com.ibm.itim.ui.skin.xbase;

import com.ibm.psw.wcl.core.resource.BundleResource;
import com.ibm.psw.wcl.core.skin.AStyleInfo;

/**
 * ABaseInputComponentStyleInfo defines the styles used by input components (Buttons, checkboxes, etc...)
 * Abstract class for common inputs.
 */
public abstract class ABaseInputComponentStyleInfo extends BaseComponentStyleInfo {

	private static final String COPYRIGHT = "Acme Software Confidential - OCO Source Materials (C) COPYRIGHT Acme Software 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	@Override
	public void init() {
		// This does not call super.init(), so only inp1 to inp3 and the three images below come
		// from here.
		String id = "inp1";	// input enabled
		setStyleValue(id, "font-family", "Arial, Helvetica, sans-serif");
		setStyleValue(id, "font-size", "10pt");

		id = "inp2"; // input disabled
		setStyleValue(id, "font-family", "Arial, Helvetica, sans-serif");
		setStyleValue(id, "font-size", "10pt");
		// The disabled input gets a gray fill, gray text and no border. inp1 and inp3 keep only
		// the font settings.
		setStyleValue(id, "background-color", "#F0F0F0");
		setStyleValue(id, "color", "#606060");
		setStyleValue(id, "border-style", "none");

		id = "inp3"; // input required
		setStyleValue(id, "font-family", "Arial, Helvetica, sans-serif");
		setStyleValue(id, "font-size", "10pt");
				
		// If other id's (id2, id3, etc.) are needed, they may be added.  Just be sure to add them to setStyleValue below.
		
		setImageValue("IMG_STATUS_ERROR",
			new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_STATUS_ERROR"), "8", "8");
		setImageValue("IMG_STATUS_REQUIRED",
			new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_STATUS_REQUIRED"), "8", "8");	
		setImageValue("IMG_BLANK", new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_BLANK"));
		
	}

	@Override
	public void setStyleValue(String attribute, Object val) {
		// This does not call super.setStyleValue, so a skin-wide value reaches only the three inp
		// ids.
		setStyleValue("inp1", attribute, val);
		setStyleValue("inp2", attribute, val);
		setStyleValue("inp3", attribute, val);
		// If other id's (id2, id3, etc.) are needed, they may be added.  Just be sure to initialize them in init above.
	}

	@Override
	protected AStyleInfo getNewInstance() {
		return new BaseComponentStyleInfo();
	}

}
