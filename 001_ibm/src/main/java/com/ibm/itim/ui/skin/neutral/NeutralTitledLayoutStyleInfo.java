/*
 * Sets font, colour, padding and margin values on the six styles lyt3 to lyt8 of a titled layout
 * and registers a blank image. init addresses each style by name through the three-argument
 * setStyleValue. The two-argument setStyleValue is overridden so that one style value is written
 * into all six of those styles at once.
 */
package com.ibm.itim.ui.skin.neutral;

import com.ibm.psw.wcl.core.resource.BundleResource;
import com.ibm.psw.wcl.core.skin.AStyleInfo;

/**
 * Skin information for the default Titled layout. In order
 * to replicate a style on all styles of a layout, the setStyleValue
 * method of this class has been overwritten to propagate the style
 * change to the same style on all the layout elements.
 */
public class NeutralTitledLayoutStyleInfo extends NeutralContainerStyleInfo 
{
	private static final String COPYRIGHT = "Licensed Materials-Property of IBM\nPS for the Web\n(C)Copyright IBM Corp 2000,2006\nAll rights reserved\n" +
	"US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/IBM Corp";

	
	/**
	 * init does not call super.init(); it sets values on each named style directly with the
	 * three-argument setStyleValue.
	 */
	public void init()
	{
		String item;
		item = "lyt3";
		setStyleValue(item, "font-family",	"Arial, Helvetica, sans-serif");    
		setStyleValue(item, "font-weight", 	"bold");                    
		setStyleValue(item, "color",		"#505878");                           
		setStyleValue(item, "padding",		"2px 2px 1px 2px");
		
		item = "lyt4";
		setStyleValue(item, "font-family",	"Arial, Helvetica, sans-serif");    
		setStyleValue(item, "font-weight", 	"bold");                    
		setStyleValue(item, "font-size",	"smaller");      
		setStyleValue(item, "color",		"#505878");                           
		setStyleValue(item, "padding",		"2px 2px 1px 2px");
		
		item = "lyt5";
		// lyt5 gets only a background colour, the same #505878 that lyt3 and lyt4 use as their
		// text colour.
		setStyleValue(item, "background-color",	"#505878");
		
		item = "lyt6";
		setStyleValue(item, "font-family",	"Arial, Helvetica, sans-serif");       
		setStyleValue(item, "font-size",	"smaller"); 
		setStyleValue(item, "color",		"#000000");                         
		setStyleValue(item, "padding-top",	"3px");

		item = "lyt7";
		// lyt7 and lyt8 each carry a single margin, left and right respectively.
		setStyleValue(item, "margin-left", "10px");
		
		item = "lyt8";
		setStyleValue(item, "margin-right", "10px");

		setImageValue("IMG_BLANK", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_BLANK"));

	}
	
	/**
	 * Fans one value out to lyt3 through lyt8. For example, setStyleValue("color", "#000000")
	 * replaces the #505878 on lyt3 and lyt4, rewrites lyt6's existing #000000, and adds color to
	 * lyt5, lyt7 and lyt8.
	 */
	public void setStyleValue(String styleName, Object value) 
	{
		setStyleValue("lyt3", styleName, value); 
		
		setStyleValue("lyt4", styleName, value); 
		
		setStyleValue("lyt5", styleName, value); 
		
		setStyleValue("lyt6", styleName, value);
		
		setStyleValue("lyt7", styleName, value);
		setStyleValue("lyt8", styleName, value);
	}
	
	protected AStyleInfo getNewInstance()
	{
		NeutralTitledLayoutStyleInfo neutralSkin = new NeutralTitledLayoutStyleInfo();
		return (AStyleInfo)neutralSkin;
	}
}
