/*
 * Builds the date chooser's skin on top of the text entry styles. It runs the parent init, sets
 * plain styles on dc1, dc2 and dc5 to dc9, and registers dc3 and dc4 as hyperlink descriptors. It
 * then copies button and combo box descriptors from other style infos and adds the date chooser
 * images with fixed sizes. Its setStyleValue override fans a single style out to the parent and to
 * most dc descriptors, so a skin-wide change such as a font reaches the calendar parts too.
 */
package com.ibm.itim.ui.skin.xbase;

import com.ibm.psw.wcl.core.resource.BundleResource;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.HyperlinkStyleDescriptor;

/**
 * Style information for DateChooser Styles
 * 
 */
public class BaseDateChooserStyleInfo extends BaseTextEntryStyleInfo {
	private static final String COPYRIGHT = "Acme Confidential - OCO Source Materials (C) COPYRIGHT Acme Corp. 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office."; //$NON-NLS-1$

	@Override
	public void init() {
		// The parent init runs first, so the text entry descriptors are in place before the dc
		// styles are set.
		super.init();

		String id = "dc1"; //$NON-NLS-1$
		setStyleValue(id, "font-family", "Arial, Helvetica, sans-serif");
		setStyleValue(id, "font-size", "10pt");
		setStyleValue(id, "font-weight", "normal");
		setStyleValue(id, "background-color", "#D1D9E8"); //$NON-NLS-1$
		setStyleValue(id, "color", "#336699"); //$NON-NLS-1$
		setStyleValue(id, "padding", "1px"); //$NON-NLS-1$

		// dc2, dc5 and dc6 differ only in background colour; all three share grey text, 1px
		// padding and a white 1px border.
		id = "dc2"; //$NON-NLS-1$
		setStyleValue(id, "font-family", "Arial, Helvetica, sans-serif");
		setStyleValue(id, "font-size", "10pt");
		setStyleValue(id, "background-color", "#EFEFEF"); //$NON-NLS-1$
		setStyleValue(id, "color", "#999999"); //$NON-NLS-1$
		setStyleValue(id, "padding", "1px"); //$NON-NLS-1$
		setStyleValue(id, "border", "1px solid #FFFFFF"); //$NON-NLS-1$

		id = "dc5"; //$NON-NLS-1$
		setStyleValue(id, "font-family", "Arial, Helvetica, sans-serif");
		setStyleValue(id, "font-size", "10pt");
		setStyleValue(id, "background-color", "#DEDEDE"); //$NON-NLS-1$
		setStyleValue(id, "color", "#999999"); //$NON-NLS-1$
		setStyleValue(id, "padding", "1px"); //$NON-NLS-1$
		setStyleValue(id, "border", "1px solid #FFFFFF"); //$NON-NLS-1$

		id = "dc6"; //$NON-NLS-1$
		setStyleValue(id, "font-family", "Arial, Helvetica, sans-serif");
		setStyleValue(id, "font-size", "10pt");
		setStyleValue(id, "background-color", "#C4D1FF"); //$NON-NLS-1$
		setStyleValue(id, "color", "#999999"); //$NON-NLS-1$
		setStyleValue(id, "padding", "1px"); //$NON-NLS-1$
		setStyleValue(id, "border", "1px solid #FFFFFF"); //$NON-NLS-1$

		// Hyperlink styles
		id = "dc3"; //$NON-NLS-1$
		// The hyperlink descriptor is added before its values are set, so dc3 and dc4 are held as
		// HyperlinkStyleDescriptor objects; dc4 sets no font-size.
		addStyleDescriptor(new HyperlinkStyleDescriptor(id));
		setStyleValue(id, "font-size", "10pt");
		setStyleValue(id, "font-family", "Arial, Helvetica, sans-serif");
		setStyleValue(id, "color", "#000000"); //$NON-NLS-1$
		setStyleValue(id, "text-decoration", "none");

		id = "dc4"; //$NON-NLS-1$
		addStyleDescriptor(new HyperlinkStyleDescriptor(id));
		setStyleValue(id, "font-family", "Arial, Helvetica, sans-serif");
		setStyleValue(id, "color", "#000000"); //$NON-NLS-1$
		setStyleValue(id, "text-decoration", "none");

		id = "dc7"; //$NON-NLS-1$
		setStyleValue(id, "font-size", "10pt");
		setStyleValue(id, "background-color", "#FFFFFF"); //$NON-NLS-1$

		// dc8 sets a 3px border on all four sides, while dc9 sets only left, right and bottom,
		// leaving its top edge without a 3px border.
		id = "dc8"; //$NON-NLS-1$
		setStyleValue(id, "font-size", "10pt");
		setStyleValue(id, "background-color", "#006699"); //$NON-NLS-1$
		setStyleValue(id, "border", "3px solid #006699"); //$NON-NLS-1$

		id = "dc9"; //$NON-NLS-1$
		setStyleValue(id, "font-size", "10pt");
		setStyleValue(id, "background-color", "#006699"); //$NON-NLS-1$
		setStyleValue(id, "border-left", "3px solid #006699"); //$NON-NLS-1$
		setStyleValue(id, "border-right", "3px solid #006699"); //$NON-NLS-1$
		setStyleValue(id, "border-bottom", "3px solid #006699"); //$NON-NLS-1$

		// Buttons
		BaseButtonStyleInfo buttonStyle = new BaseButtonStyleInfo();
		// The b1 and b2 descriptors are fetched from a new BaseButtonStyleInfo and added to this
		// style info, and cb1 likewise from a new BaseComboBoxStyleInfo.
		addStyleDescriptor(buttonStyle.getStyleDescriptor("b1"));
		addStyleDescriptor(buttonStyle.getStyleDescriptor("b2"));

		// Combobox
		BaseComboBoxStyleInfo comboStyle = new BaseComboBoxStyleInfo();
		addStyleDescriptor(comboStyle.getStyleDescriptor("cb1"));

		// Each image is given two size strings after its resource: 22 and 22 for the button
		// states, 18 and 15 for close, and 15 and 15 for the month images and their hover images.
		setImageValue("IMG_DATE_CHOOSER_BUTTON", new BundleResource(
				"com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_DATE_CHOOSER_BUTTON"),
				"22", "22"); //$NON-NLS-1$ //$NON-NLS-2$
		setImageValue("IMG_DATE_CHOOSER_BUTTON_OVER", new BundleResource(
				"com.ibm.psw.wcl.nls.BaseSkinResources",
				"IMG_DATE_CHOOSER_BUTTON_OVER"), "22", "22"); //$NON-NLS-1$ //$NON-NLS-2$
		setImageValue("IMG_DATE_CHOOSER_BUTTON_DISABLED",
				new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources",
						"IMG_DATE_CHOOSER_BUTTON_DISABLED"), "22", "22"); //$NON-NLS-1$ //$NON-NLS-2$
		setImageValue("IMG_DATE_CHOOSER_CLOSE", new BundleResource(
				"com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_DATE_CHOOSER_CLOSE"),
				"18", "15"); //$NON-NLS-1$ //$NON-NLS-2$
		setImageValue("IMG_DATE_CHOOSER_NEXT_MONTH", new BundleResource(
				"com.ibm.psw.wcl.nls.BaseSkinResources",
				"IMG_DATE_CHOOSER_NEXT_MONTH"), "15", "15"); //$NON-NLS-1$ //$NON-NLS-2$
		setImageValue("IMG_DATE_CHOOSER_PREVIOUS_MONTH", new BundleResource(
				"com.ibm.psw.wcl.nls.BaseSkinResources",
				"IMG_DATE_CHOOSER_PREVIOUS_MONTH"), "15", "15"); //$NON-NLS-1$ //$NON-NLS-2$
		setImageValue("IMG_DATE_CHOOSER_NEXT_MONTH_OVER", new BundleResource(
				"com.ibm.psw.wcl.nls.BaseSkinResources",
				"IMG_DATE_CHOOSER_NEXT_MONTH_OVER"), "15", "15"); //$NON-NLS-1$ //$NON-NLS-2$
		setImageValue("IMG_DATE_CHOOSER_PREVIOUS_MONTH_OVER",
				new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources",
						"IMG_DATE_CHOOSER_PREVIOUS_MONTH_OVER"), "15", "15"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	// Override to set a value for all descriptors
	@Override
	public void setStyleValue(String styleName, Object value) {
		// super runs first so the text entry descriptors get the value too, then each listed dc id
		// gets it in order. dc4 is not listed, so a call such as setStyleValue("font-size",
		// "12pt") changes dc3's link size but leaves dc4 unchanged.
		super.setStyleValue(styleName, value);
		setStyleValue("dc1", styleName, value); //$NON-NLS-1$
		setStyleValue("dc2", styleName, value); //$NON-NLS-1$
		setStyleValue("dc3", styleName, value); //$NON-NLS-1$
		setStyleValue("dc5", styleName, value); //$NON-NLS-1$
		setStyleValue("dc6", styleName, value); //$NON-NLS-1$
		setStyleValue("dc7", styleName, value); //$NON-NLS-1$
		setStyleValue("dc8", styleName, value); //$NON-NLS-1$
		setStyleValue("dc9", styleName, value); //$NON-NLS-1$
	}

	// Return instance of the same type.
	@Override
	protected AStyleInfo getNewInstance() {
		return new BaseDateChooserStyleInfo();
	}
}
