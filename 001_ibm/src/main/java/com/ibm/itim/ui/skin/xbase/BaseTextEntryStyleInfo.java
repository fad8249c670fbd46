/*
 * Sets up the text entry field's six style ids, te1 to te6, after the parent's init, through the
 * inherited three-argument setStyleValue keyed by id. te1 is the white-background field. te3/te5
 * and te2/te4 are left- and right-weighted variants with one thicker border side. te6 has no
 * border and grey text. The two-argument setStyleValue override pushes one property to te1 through
 * te5 but not te6, and BaseTimeChooserStyleInfo extends this class and reuses both.
 */
package com.ibm.itim.ui.skin.xbase;

import com.ibm.psw.wcl.core.skin.AStyleInfo;

/**
 * Text Entry Style Information
 */
public class BaseTextEntryStyleInfo extends ABaseInputComponentStyleInfo {

	private static final String COPYRIGHT =
		"Example Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	public void init () {
		// The parent's setup runs first. Any id and style name also written here end up with the
		// value set below.
		super.init();
		String id = "te1";
		setStyleValue(id, "font-family", "Arial, Helvetica, sans-serif");
		setStyleValue(id, "font-size", "10pt" );
		setStyleValue(id, "background-color", "#FFFFFF");
		setStyleValue(id, "padding-top", "1px");
		setStyleValue(id, "padding-bottom", "1px");
		setStyleValue(id, "padding-top", "1px");
		setStyleValue(id, "padding-left", "1px");
		setStyleValue(id, "padding-right", "1px");
		// Border colors run top, right, bottom, left: darker #336699 on top and left, lighter
		// #8CB1D1 on right and bottom.
		setStyleValue(id, "border-color", "#336699 #8CB1D1 #8CB1D1 #336699");
		setStyleValue(id, "border-style", "solid");
		setStyleValue(id, "border-bottom-width", "1px");
		setStyleValue(id, "border-top-width", "1px");
		setStyleValue(id, "border-left-width", "1px");
		setStyleValue(id, "border-right-width", "1px");
		

		id  = "te3";
		setStyleValue(id, "font-family", "Arial, Helvetica, sans-serif");
		setStyleValue(id, "font-size", "10pt" );
		setStyleValue(id, "background-color", "#FFF7DE");
		setStyleValue(id, "border-color", "#A5A684 #CCCCCC #CCCCCC #A5A684");
		setStyleValue(id, "border-style", "solid");
		setStyleValue(id, "border-bottom-width", "1px");
		setStyleValue(id, "border-top-width", "1px");
		// te3 widens only the left border, to 2px. te5 below is its mirror, with a 2px right
		// border.
		setStyleValue(id, "border-left-width", "2px");
		setStyleValue(id, "border-right-width", "1px");

		id  = "te2";
		setStyleValue(id, "font-family", "Arial, Helvetica, sans-serif");
		setStyleValue(id, "font-size", "10pt" );
		setStyleValue(id, "border-color", "#922200 #CCCCCC #CCCCCC #922200");
		setStyleValue(id, "border-style", "solid");
		setStyleValue(id, "border-bottom-width", "1px");
		setStyleValue(id, "border-top-width", "1px");
		// te2 and te4 use a 3px side in #922200 and set no background color.
		setStyleValue(id, "border-left-width", "3px");
		setStyleValue(id, "border-right-width", "1px");
		
		id  = "te5";
		setStyleValue(id, "font-family", "Arial, Helvetica, sans-serif");
		setStyleValue(id, "font-size", "10pt" );
		setStyleValue(id, "background-color", "#FFF7DE");
		setStyleValue(id, "border-color", "#A5A684 #A5A684 #CCCCCC #CCCCCC");
		setStyleValue(id, "border-style", "solid");
		setStyleValue(id, "border-bottom-width", "1px");
		setStyleValue(id, "border-top-width", "1px");
		setStyleValue(id, "border-left-width", "1px");
		setStyleValue(id, "border-right-width", "2px");

		id  = "te4";
		setStyleValue(id, "font-family", "Arial, Helvetica, sans-serif");
		setStyleValue(id, "font-size", "10pt" );
		setStyleValue(id, "border-color", "#922200 #922200 #CCCCCC #CCCCCC ");
		setStyleValue(id, "border-style", "solid");
		setStyleValue(id, "border-bottom-width", "1px");
		setStyleValue(id, "border-top-width", "1px");
		setStyleValue(id, "border-left-width", "1px");
		setStyleValue(id, "border-right-width", "3px");

		id  = "te6";
		setStyleValue(id, "font-family", "Arial, Helvetica, sans-serif");
		setStyleValue(id, "font-size", "10pt" );
		setStyleValue(id, "background-color", "#F0F0F0");
		setStyleValue(id, "color", "#606060");
		// te6 has a grey background and grey text. With border-style none, no widths are needed.
		setStyleValue(id, "border-style", "none");
	}
	
	public void setStyleValue(String styleName, Object value) {
		// Fans the property out to te1, te3, te2, te5 and te4; te6 is skipped and keeps its
		// values. The time chooser subclass reaches this through super.
		setStyleValue("te1", styleName, value);
		setStyleValue("te3", styleName, value);
		setStyleValue("te2", styleName, value);
		setStyleValue("te5", styleName, value);
		setStyleValue("te4", styleName, value);
	}

	
	protected AStyleInfo getNewInstance() {
		return new BaseTextEntryStyleInfo();
	}
}
