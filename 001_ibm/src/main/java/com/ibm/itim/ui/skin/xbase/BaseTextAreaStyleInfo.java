/*
 * Defines the text area's six style ids, ta1 to ta6, after the parent's init has run. Values are
 * written through the inherited three-argument setStyleValue, keyed by id. The two-argument
 * setStyleValue override fans one property out to five of those ids, so one call can change, say,
 * the font of all of them; ta6 is left out of that fan-out.
 */
package com.ibm.itim.ui.skin.xbase;

import com.ibm.psw.wcl.core.skin.AStyleInfo;

/**
 * Text Area Style Information
 */
public class BaseTextAreaStyleInfo extends ABaseInputComponentStyleInfo {

	private static final String COPYRIGHT =
		"Example Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	public void init () {
		// The parent's setup runs first. For any id and style name that both write, the value set
		// below is the later write.
		super.init();

		// create shared styles

		// ta1
		String id = "ta1";
		// ta1: white background, 1px padding on every side, and a 1px border whose darker color
		// #336699 sits on top and left.
		setStyleValue(id, "font-family", "Arial, Helvetica, sans-serif");
		setStyleValue(id, "font-size", "10pt" );
		setStyleValue(id, "background-color", "#FFFFFF");
		setStyleValue(id, "padding-top", "1px");
		setStyleValue(id, "padding-bottom", "1px");
		setStyleValue(id, "padding-top", "1px");
		setStyleValue(id, "padding-left", "1px");
		setStyleValue(id, "padding-right", "1px");
		setStyleValue(id, "border-color", "#336699 #8CB1D1 #8CB1D1 #336699");
		setStyleValue(id, "border-style", "solid");
		setStyleValue(id, "border-bottom-width", "1px");
		setStyleValue(id, "border-top-width", "1px");
		setStyleValue(id, "border-left-width", "1px");
		setStyleValue(id, "border-right-width", "1px");

		// ta3
		id  = "ta3";
		setStyleValue(id, "font-family", "Arial, Helvetica, sans-serif");
		setStyleValue(id, "font-size", "10pt" );
		setStyleValue(id, "background-color", "#FFF7DE");
		setStyleValue(id, "border-color", "#A5A684 #CCCCCC #CCCCCC #A5A684");
		setStyleValue(id, "border-style", "solid");
		setStyleValue(id, "border-bottom-width", "1px");
		setStyleValue(id, "border-top-width", "1px");
		// ta3 and ta5 mirror each other. ta3 thickens the left border to 2px and ta5 the right
		// one, and the darker #A5A684 goes on the top and on the thick side.
		setStyleValue(id, "border-left-width", "2px");
		setStyleValue(id, "border-right-width", "1px");

		// ta2
		id  = "ta2";
		setStyleValue(id, "font-family", "Arial, Helvetica, sans-serif");
		setStyleValue(id, "font-size", "10pt" );
		setStyleValue(id, "border-color", "#922200 #CCCCCC #CCCCCC #922200");
		setStyleValue(id, "border-style", "solid");
		setStyleValue(id, "border-bottom-width", "1px");
		setStyleValue(id, "border-top-width", "1px");
		// ta2 and ta4 repeat that pattern with a 3px side and #922200 in place of #A5A684. They
		// set no background color of their own.
		setStyleValue(id, "border-left-width", "3px");
		setStyleValue(id, "border-right-width", "1px");

		// ta5
		id  = "ta5";
		setStyleValue(id, "font-family", "Arial, Helvetica, sans-serif");
		setStyleValue(id, "font-size", "10pt" );
		setStyleValue(id, "background-color", "#FFF7DE");
		setStyleValue(id, "border-color", "#A5A684 #A5A684 #CCCCCC #CCCCCC");
		setStyleValue(id, "border-style", "solid");
		setStyleValue(id, "border-bottom-width", "1px");
		setStyleValue(id, "border-top-width", "1px");
		setStyleValue(id, "border-left-width", "1px");
		setStyleValue(id, "border-right-width", "2px");

		// ta4
		id  = "ta4";
		setStyleValue(id, "font-family", "Arial, Helvetica, sans-serif");
		setStyleValue(id, "font-size", "10pt" );
		setStyleValue(id, "border-color", "#922200 #922200 #CCCCCC #CCCCCC");
		setStyleValue(id, "border-style", "solid");
		setStyleValue(id, "border-bottom-width", "1px");
		setStyleValue(id, "border-top-width", "1px");
		setStyleValue(id, "border-left-width", "1px");
		setStyleValue(id, "border-right-width", "3px");
		
		// ta6
		id  = "ta6";
		setStyleValue(id, "font-family", "Arial, Helvetica, sans-serif");
		setStyleValue(id, "font-size", "10pt" );
		setStyleValue(id, "background-color", "#F0F0F0");
		setStyleValue(id, "color", "#606060");
		// With border-style none no border is drawn for ta6, so no border widths are set for it.
		setStyleValue(id, "border-style", "none");

	}

	public void setStyleValue(String styleName, Object value) {
		// Applies one property to ta1, ta3, ta2, ta5 and ta4 in turn. ta6 is not among them, so it
		// keeps its own values when this method is used.
		setStyleValue("ta1", styleName, value);
		setStyleValue("ta3", styleName, value);
		setStyleValue("ta2", styleName, value);
		setStyleValue("ta5", styleName, value);
		setStyleValue("ta4", styleName, value);
	}

	
	protected AStyleInfo getNewInstance() {
		return new BaseTextAreaStyleInfo();
	}
}
