/*
 * Extends the text entry styles with the time chooser's own ids tc1, tc2, tc3 and tc6. It also
 * registers descriptors b1, b2, te1 and cb1, each fetched from a separately created button, text
 * entry or combo box style object. init runs the text entry setup first, then writes the tc ids,
 * adds the borrowed descriptors and binds three button images. The two-argument setStyleValue
 * reaches te1 to te5 through super and then tc1 to tc3.
 */
package com.ibm.itim.ui.skin.xbase;

import com.ibm.psw.wcl.core.resource.BundleResource;
import com.ibm.psw.wcl.core.skin.AStyleInfo;

/**
 * Time Chooser Style Information
 */
public class BaseTimeChooserStyleInfo extends BaseTextEntryStyleInfo {

	private static final String COPYRIGHT =
		"Example Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	public void init () {
		super.init();

		// ** shared style descriptors

		String id = "tc6";
		setStyleValue(id, "background-color", "#336699");
		setStyleValue(id, "border", "1px solid #336699");
		setStyleValue(id, "padding", "2px");
	
		id = "tc1";
		setStyleValue(id, "font-family", "Arial, Helvetica, sans-serif");
		setStyleValue(id, "font-size", "10pt" );
		setStyleValue(id, "font-weight", "normal");
		setStyleValue(id, "background-color", "#D1D9E8");
		setStyleValue(id, "color", "#336699");
		// The padding shorthand runs top, right, bottom, left: 12px on top, 4px on each side and
		// none at the bottom. tc2 below reverses this, with 12px at the bottom.
		setStyleValue(id, "padding", "12px 4px 0px 4px");
		setStyleValue(id, "border-style", "solid");
		setStyleValue(id, "border-color", "#FFFFFF #C8C8C8 #C8C8C8 #FFFFFF");
		// Only the top and bottom borders are 1px wide, so of the four colors only white (top) and
		// #C8C8C8 (bottom) are drawn.
		setStyleValue(id, "border-width", "1px 0px 1px 0px");

		id = "tc2";
		setStyleValue(id, "font-size", "10pt" );
		setStyleValue(id, "background-color", "#EFEFEF");
		setStyleValue(id, "border-style", "solid");
		setStyleValue(id, "border-color", "#FFFFFF #CDCDCD #CDCDCD #FFFFFF");
		setStyleValue(id, "border-width", "1px 0px 1px 0px");
		setStyleValue(id, "padding", "2px 4px 12px 4px"); 

		id = "tc3";
		setStyleValue(id, "font-size", "10pt"); 		
		setStyleValue(id, "background-color", "#336699");
		setStyleValue(id, "border", "1px solid #336699");
		setStyleValue(id, "padding", "2px");

		// initialize other supporting style info
		BaseButtonStyleInfo buttonStyle = new BaseButtonStyleInfo();
		// Each descriptor is fetched by id from a newly created style object and registered here.
		// What it holds depends on that object's state at this point.
		addStyleDescriptor(buttonStyle.getStyleDescriptor("b1"));
		addStyleDescriptor(buttonStyle.getStyleDescriptor("b2"));

		BaseTextEntryStyleInfo textStyle = new BaseTextEntryStyleInfo();
		// te1 was also written by super.init above. This call registers the te1 from the separate
		// text entry object, after that write.
		addStyleDescriptor(textStyle.getStyleDescriptor("te1"));

		BaseComboBoxStyleInfo comboStyle = new BaseComboBoxStyleInfo();
		addStyleDescriptor(comboStyle.getStyleDescriptor("cb1"));

		// default images
		setImageValue("IMG_TIME_CHOOSER_BUTTON", new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_TIME_CHOOSER_BUTTON"), "22", "22");
		setImageValue("IMG_TIME_CHOOSER_BUTTON_OVER", new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_TIME_CHOOSER_BUTTON_OVER"), "22", "22");
		setImageValue("IMG_TIME_CHOOSER_BUTTON_DISABLED", new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_TIME_CHOOSER_BUTTON_DISABLED"), "22", "22");

	}
	
	public void setStyleValue(String styleName, Object value) {
		// super covers te1 to te5, then tc1 to tc3 follow; tc6 is not updated.
		super.setStyleValue(styleName, value);
		setStyleValue("tc1", styleName, value);
		setStyleValue("tc2", styleName, value);
		setStyleValue("tc3", styleName, value);
		
	}

	
	protected AStyleInfo getNewInstance() {
		return new BaseTimeChooserStyleInfo();
	}
}
