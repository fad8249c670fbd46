/*
 * Defines eight toggle-button styles, tbtn1 to tbtn8, that differ mostly in background and border
 * colours, and registers a blank image. init creates each StyleDescriptor, fills it through the
 * inherited three-argument setStyleValue and then adds it. The two-argument setStyleValue override
 * copies one value onto six of the eight styles, tbtn1 to tbtn6, while tbtn7 and tbtn8 keep what
 * init gave them. getNewInstance returns a fresh, uninitialized instance.
 */
package com.ibm.itim.ui.skin.neutral;

import com.ibm.psw.wcl.core.resource.BundleResource;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;

public class NeutralToggleButtonStyleInfo extends ANeutralInputComponentStyleInfo {

	public static final String COPYRIGHT = "Licensed Materials-Property of IBM\nPS for the Web\n(C)Copyright IBM Corp 2000,2006\nAll rights reserved\n" +
	"US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/IBM Corp";

	public void init() {
		
		// Each descriptor must be filled before addStyleDescriptor is called and before sd is
		// reassigned to the next one.
		StyleDescriptor sd = new StyleDescriptor("tbtn1");
		setStyleValue(sd, "font-size",		"90%");
		setStyleValue(sd, "font-family",	"Arial, Helvetica, sans-serif");
		setStyleValue(sd, "background-color", "transparent");
		setStyleValue(sd, "border-style",	"solid");
		setStyleValue(sd, "border-color", "#E6E6E6");
		setStyleValue(sd, "border-width", "1px 1px 1px 1px");
		setStyleValue(sd, "padding",		"1px 1px 1px 1px");
		addStyleDescriptor(sd);
		
		// tbtn3 is built and added before tbtn2.
		sd = new StyleDescriptor("tbtn3");
		setStyleValue(sd, "font-size",		"90%");
		setStyleValue(sd, "font-family",	"Arial, Helvetica, sans-serif");
		setStyleValue(sd, "color",		"#FFFFFF");
		setStyleValue(sd, "background-color", "#A6A6A6");
		// The four border colours apply top, right, bottom, left: dark top and left edges with
		// white bottom and right edges give a sunken edge. tbtn4, tbtn7 and tbtn8 use the same
		// set.
		setStyleValue(sd, "border-color", "#333333 #FFFFFF #FFFFFF #333333");
		setStyleValue(sd, "border-style",	"solid");
		setStyleValue(sd, "border-width", "1px 1px 1px 1px");
		setStyleValue(sd, "padding",		"1px 1px 1px 1px");
		
		addStyleDescriptor(sd);		
		
		sd = new StyleDescriptor("tbtn2");
		setStyleValue(sd, "font-size",		"90%");
		setStyleValue(sd, "font-family",	"Arial, Helvetica, sans-serif");
		setStyleValue(sd, "background-color", "transparent");
		// This is tbtn3's scheme reversed: white top and left edges over grey bottom and right
		// edges give a raised edge.
		setStyleValue(sd, "border-color", "#FFFFFF #A2A2A2 #A2A2A2 #FFFFFF");
		setStyleValue(sd, "border-style",	"solid");
		setStyleValue(sd, "border-width", "1px 1px 1px 1px");
		setStyleValue(sd, "padding",		"1px 1px 1px 1px");
		addStyleDescriptor(sd);		
		
		sd = new StyleDescriptor("tbtn4");
		setStyleValue(sd, "font-size",		"90%");
		setStyleValue(sd, "font-family",	"Arial, Helvetica, sans-serif");
		setStyleValue(sd, "background-color",	"#FFFFFF");
		setStyleValue(sd, "border-color", "#333333 #FFFFFF #FFFFFF #333333");
		setStyleValue(sd, "border-style",	"solid");
		setStyleValue(sd, "border-width", "1px 1px 1px 1px");
		setStyleValue(sd, "padding",		"1px 1px 1px 1px");		
		addStyleDescriptor(sd);
		
		sd = new StyleDescriptor("tbtn5");
		setStyleValue(sd, "font-size",		"90%");
		setStyleValue(sd, "font-family",	"Arial, Helvetica, sans-serif");
		setStyleValue(sd, "background-color", "#E6E6E6");
		setStyleValue(sd, "border",	"1px solid #000000");
		setStyleValue(sd, "background-position", 	"top");             
		setStyleValue(sd, "background-repeat", 	"repeat-x");        
		// The image comes from a resource bundle rather than a fixed path. It is anchored at the
		// top and repeats only horizontally.
		setStyleValue(sd, "background-image", 		new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_TOGGLE_BTN"));    
		addStyleDescriptor(sd);
		
		sd = new StyleDescriptor("tbtn6");
		setStyleValue(sd, "font-size",		"90%");
		setStyleValue(sd, "font-family",	"Arial, Helvetica, sans-serif");
		setStyleValue(sd, "color",			"#003399");
		setStyleValue(sd, "background-color", "#FFFFFF");
		setStyleValue(sd, "border",	"1px solid #000000");
		setStyleValue(sd, "background-position", 	"top");             
		setStyleValue(sd, "background-repeat", 	"repeat-x"); 		
		addStyleDescriptor(sd);

		sd = new StyleDescriptor("tbtn7");
		setStyleValue(sd, "font-size",		"90%");
		setStyleValue(sd, "font-family",	"Arial, Helvetica, sans-serif");
		setStyleValue(sd, "background-color", "#CED7E7");
		setStyleValue(sd, "border-color", "#333333 #FFFFFF #FFFFFF #333333");
		setStyleValue(sd, "border-style",	"solid");
		// Setting each side to 1px separately gives the same widths as the "1px 1px 1px 1px"
		// shorthand used by the other styles.
		setStyleValue(sd, "border-top-width",			"1px");
		setStyleValue(sd, "border-right-width",			"1px");
		setStyleValue(sd, "border-bottom-width",			"1px");
		setStyleValue(sd, "border-left-width",			"1px");
		setStyleValue(sd, "padding",		"0px");
		// Unlike tbtn5, tbtn7 sets no repeat or position for its image.
		setStyleValue(sd, "background-image",		new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_TOGGLE_BTN_DOWN"));
		addStyleDescriptor(sd);			
		
		sd = new StyleDescriptor("tbtn8");
		setStyleValue(sd, "font-size",		"90%");
        setStyleValue(sd, "font-family",	"Arial, Helvetica, sans-serif"); 
        setStyleValue(sd, "color",			"#003399");
		setStyleValue(sd, "background-color", "#FFFFFF");
		// This shorthand carries no colour; the separate border-color value below supplies the
		// four edge colours.
		setStyleValue(sd, "border",	"1px solid");
		setStyleValue(sd, "background-position", 	"top");             
		setStyleValue(sd, "background-repeat", 	"repeat-x"); 		
		setStyleValue(sd, "border-color", "#333333 #FFFFFF #FFFFFF #333333");		
		setStyleValue(sd, "padding",		"0px");
		addStyleDescriptor(sd);		
		
		// IMG_BLANK here comes from a different resource bundle than the one used for the button
		// images above.
		setImageValue("IMG_BLANK", new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_BLANK"));
		
	}

	
	/**
	 * For example, setStyleValue("font-size", "100%") replaces the 90% on tbtn1 through tbtn6,
	 * while tbtn7 and tbtn8 stay at 90%.
	 */
	public void setStyleValue(String styleName, Object value) 
	{
		setStyleValue("tbtn1", styleName, value);	
		setStyleValue("tbtn3", styleName, value);
		setStyleValue("tbtn4", styleName, value);
		setStyleValue("tbtn2", styleName, value);
		setStyleValue("tbtn5", styleName, value);
		setStyleValue("tbtn6", styleName, value);
	}
	
	/**
	 * Returns a new instance of this class without running init.
	 */
	protected AStyleInfo getNewInstance()
	{
		NeutralToggleButtonStyleInfo neutralSkin = new NeutralToggleButtonStyleInfo();
		return (AStyleInfo)neutralSkin;
	}
}
