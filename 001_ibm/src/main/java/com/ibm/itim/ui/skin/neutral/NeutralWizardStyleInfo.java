/*
 * Builds the neutral skin's wizard styles. init creates eighteen descriptors, wiz1 to wiz18, fills
 * each with CSS property and value pairs and registers it with addStyleDescriptor, then registers
 * the step, blank and background images with setImageValue. The two-argument setStyleValue sends
 * one attribute to every one of those descriptors, and getNewInstance yields a new object of this
 * class.
 */
package com.ibm.itim.ui.skin.neutral;

import com.ibm.psw.wcl.core.resource.BundleResource;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.HyperlinkStyleDescriptor;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;

public class NeutralWizardStyleInfo extends NeutralContainerStyleInfo {

	public static final String COPYRIGHT = "Licensed Materials-Property of Acme Software\nPS for the Web\n(C)Copyright Acme Software 2000,2006\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Acme Software";

	// Style ids
	// wiz1 = Wizard container
	// wiz2 = Wizard navigator
	// wiz3 = Wizard navigator highlighted/current step
	// wiz4 = Wizard navigator step not complete
	// wiz5 = Wizard navigator step complete
	// wiz6 = Wizard top title
	// wiz7 = Wizard sub title
	// wiz8 = Wizard seperator line
	// wiz9 = Wizard panel title
	// wiz10 = Wizard Button Panel
	// wiz11 = Wizard Content Panel
	// wiz12 = Wizard table
	// wiz13 = Wizard Task Header
	// wiz14 = Wizard Column Header
	// wiz15 = Wizard Table Detail
	// wiz16 = Wizard navigator next step
	// wiz17 = Wizard navigator highlighted/current step
	// wiz18 = Wizard navigator step complete

	@Override
	public void init() {
		// One variable is reused: each descriptor is filled and passed to addStyleDescriptor
		// before sd is pointed at the next one.
		StyleDescriptor sd;
		
		sd = new StyleDescriptor("wiz1");
		sd.setStyleValue("color", "#000000");
		sd.setStyleValue("background-color", "#ffffff");
		sd.setStyleValue("border-color", "#000000");
		sd.setStyleValue("border-style", "solid");
		sd.setStyleValue("border-width", "1px");
		addStyleDescriptor(sd);

		// Wizard For Table
		sd = new StyleDescriptor("wiz12");
		sd.setStyleValue("color", "#5298da");
		sd.setStyleValue("background-color", "#5298da");
		sd.setStyleValue("border-width", "0px");		
		addStyleDescriptor(sd);

		sd = new StyleDescriptor("wiz2");  // for side section of horizontal wizard
		sd.setStyleValue("color", "#003399");
		sd.setStyleValue("background-color", "#d4d1d4");
		sd.setStyleValue("vertical-align", "top");
		sd.setStyleValue("border-right-width", "1px");
		sd.setStyleValue("border-right", "solid");
		sd.setStyleValue("border-color", "#000000");		 
		addStyleDescriptor(sd);

		// The gif tiles across only and is pinned to the top, so the light blue background-color
		// shows wherever the image does not reach, between 1px blue top and bottom borders.
		sd = new StyleDescriptor("wiz3");
		sd.setStyleValue("font-size", "90%");
		sd.setStyleValue("color", "#323A5D");
		sd.setStyleValue("background-color","#B9D1E6");
		sd.setStyleValue("vertical-align", "middle");
		sd.setStyleValue("border-top", "1px solid #2aa6f9");
		sd.setStyleValue("border-bottom", "1px solid #2aa6f9");
		sd.setStyleValue("background-repeat", "repeat-x");
		sd.setStyleValue("background-image", "url(/itim/console/html/images/wizard_selected.gif)");
		sd.setStyleValue("background-position", "top"); 
		sd.setStyleValue("padding", "2px");		 
		addStyleDescriptor(sd);

		// wiz4 and wiz5 share the 90% size, middle alignment and 2px padding of wiz3 but set no
		// background, and differ only in text color: dark for wiz4, white for wiz5.
		sd = new StyleDescriptor("wiz4");
		sd.setStyleValue("font-size", "90%");
		sd.setStyleValue("color", "#323A5D");
		sd.setStyleValue("vertical-align", "middle");
		sd.setStyleValue("padding", "2px");
		addStyleDescriptor(sd);
		
		sd = new StyleDescriptor("wiz5");
		sd.setStyleValue("font-size", "90%");
		sd.setStyleValue("color", "#ffffff");
		sd.setStyleValue("vertical-align", "middle");
		sd.setStyleValue("padding", "2px");
		addStyleDescriptor(sd);

		// wiz16 to wiz18 are HyperlinkStyleDescriptor objects rather than plain StyleDescriptor
		// ones; wiz16 is bold black, while wiz17 and wiz18 carry the same normal-weight white
		// values.
		sd = new HyperlinkStyleDescriptor("wiz16");
		sd.setStyleValue("font-weight", "bold");  
		sd.setStyleValue("color", "#000000");
		addStyleDescriptor(sd);

		sd = new HyperlinkStyleDescriptor("wiz17");
		sd.setStyleValue("font-weight", "normal"); 
		sd.setStyleValue("color", "#ffffff");
		addStyleDescriptor(sd);

		sd = new HyperlinkStyleDescriptor("wiz18");
		sd.setStyleValue("font-weight", "normal"); 
		sd.setStyleValue("color", "#ffffff");
		addStyleDescriptor(sd);
					
		// Registered with no properties, yet it still takes any value sent through
		// setStyleValue(attribute, val).
		sd = new StyleDescriptor("wiz6");
		addStyleDescriptor(sd);

		// wiz7, wiz8 and wiz9 share #505878, as text color for wiz7 and wiz9 and as background for
		// wiz8.
		sd = new StyleDescriptor("wiz7");
		sd.setStyleValue("color", "#505878");
		sd.setStyleValue("font-weight", "bold");
		addStyleDescriptor(sd);

		// The separator is a filled box rather than a border: 2px high, 95% of its container's
		// width, coloured by background-color.
		sd = new StyleDescriptor("wiz8");
		sd.setStyleValue("background-color", "#505878");
		sd.setStyleValue("height", "2px");
		sd.setStyleValue("width", "95%");
		addStyleDescriptor(sd);

		sd = new StyleDescriptor("wiz9");
		sd.setStyleValue("color", "#505878");
		sd.setStyleValue("font-size", "smaller");
		addStyleDescriptor(sd);

		// Wizard Button Panel
		sd = new StyleDescriptor("wiz10");
		sd.setStyleValue("background-color", "#d8d8d8");
		sd.setStyleValue("border-color", "#000000");
		sd.setStyleValue("border-style", "solid");
		// Four-value shorthand in top, right, bottom, left order, so only the top edge gets the
		// 1px solid black border.
		sd.setStyleValue("border-width", "1px 0px 0px 0px");
		sd.setStyleValue("padding", "15px");
		sd.setStyleValue("background-repeat", "repeat-x");
		// Unlike the gif paths passed as plain strings elsewhere in init, this image is a
		// BundleResource looked up by key in the named bundle; it tiles across from the top left
		// corner over the grey background.
		sd.setStyleValue("background-image", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_WIZARD_BUTTON_AREA"));
		sd.setStyleValue("background-position", "left top");
		addStyleDescriptor(sd);

		// Wizard Content Panel
		sd = new StyleDescriptor("wiz11");
		// 0px top, 15px right, 30px bottom, 15px left, so the sides match the 15px padding of
		// wiz10.
		sd.setStyleValue("padding", "0px 15px 30px 15px");
		addStyleDescriptor(sd);

		// Wizard Header For Table
		sd = new StyleDescriptor("wiz13");
		sd.setStyleValue("background-color", "#c0c0c0");
		sd.setStyleValue("line-height", "0px");		
		addStyleDescriptor(sd);

		// Wizard For Cell
		sd = new StyleDescriptor("wiz14");
		sd.setStyleValue("background-color", "#f0f0f0");
		sd.setStyleValue("line-height", "0px");		
		addStyleDescriptor(sd);

		// Wizard For Cell
		sd = new StyleDescriptor("wiz15");
		sd.setStyleValue("background-color", "#d8d8d8");
		sd.setStyleValue("line-height", "0px");		
		addStyleDescriptor(sd);

		// IMG_BLANK and IMG_WIZARD_STEP_CURRENT_RTL come from the bundle, the rest are
		// server-relative gif paths; the three step images get two size strings of 16, IMG_BLANK
		// and the background image none.
		setImageValue("IMG_BLANK", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_BLANK"));
		setImageValue("IMG_WIZARD_STEP_COMPLETE", "/itim/console/html/images/accomplished.gif", "16", "16");
		setImageValue("IMG_WIZARD_STEP_CURRENT", "/itim/console/html/images/current.gif", "16", "16");
		setImageValue("IMG_WIZARD_STEP_CURRENT_RTL", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_WIZARD_STEP_CURRENT_RTL"), "16", "16");
		setImageValue("IMG_WIZARD_BACKGROUND", "/itim/console/html/images/wizard_background.gif");	
	}
	
	/**
	 * Sends one attribute to each of the eighteen ids made in init, once apiece;
	 * setStyleValue("font-family", x) sets font-family on all of them. It does not call super, so
	 * only these ids change, and an id added to init must be listed here as well to receive such
	 * values.
	 */
	@Override
	public void setStyleValue(String attribute, Object val) {

		setStyleValue("wiz1", attribute, val);
		setStyleValue("wiz12", attribute, val);
		setStyleValue("wiz2", attribute, val);
		setStyleValue("wiz3", attribute, val);
		setStyleValue("wiz4", attribute, val);
		setStyleValue("wiz5", attribute, val);
		setStyleValue("wiz6", attribute, val);
		setStyleValue("wiz7", attribute, val);
		setStyleValue("wiz9", attribute, val);
		setStyleValue("wiz10", attribute, val);
		setStyleValue("wiz13", attribute, val);
		setStyleValue("wiz14", attribute, val);
		setStyleValue("wiz15", attribute, val);
		setStyleValue("wiz8", attribute, val);
		setStyleValue("wiz11", attribute, val);
		setStyleValue("wiz16", attribute, val);
		setStyleValue("wiz17", attribute, val);
		setStyleValue("wiz18", attribute, val);
	}
	
	/**
	 * Returns this class rather than the parent type, so the instance this hook yields has these
	 * init and setStyleValue overrides.
	 */
	@Override
	protected AStyleInfo getNewInstance() {
		return new NeutralWizardStyleInfo();
	}
}
