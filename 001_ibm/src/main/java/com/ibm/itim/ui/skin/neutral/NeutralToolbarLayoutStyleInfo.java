/*
 * Extends the container styles with four toolbar styles and five toolbar images. init first runs
 * the parent's init, then adds a bordered background style, a horizontally tiled background and
 * left and right end caps, each drawn from resource-bundle images. The two-argument setStyleValue
 * override writes one value into all four toolbar styles.
 */
package com.ibm.itim.ui.skin.neutral;

import com.ibm.psw.wcl.core.resource.BundleResource;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;

public class NeutralToolbarLayoutStyleInfo  extends NeutralContainerStyleInfo
{
	
	public static final String COPYRIGHT = "Licensed Materials-Property of IBM\nPS for the Web\n(C)Copyright IBM Corp 2000,2006\nAll rights reserved\n" +
	"US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/IBM Corp";

	public void init()
	{
		// Runs first, so whatever the parent's init sets is done before the toolbar styles are
		// added.
		super.init();
		StyleDescriptor sd;
		
		sd = new StyleDescriptor("tbr6");
		sd.setStyleValue("font-size",	"90%");
		sd.setStyleValue("background-color", "#E6E6E6");
		// Only the top and left borders are 1px wide; the right and bottom borders are 0px.
		sd.setStyleValue("border-width", "1px 0px 0px 1px");
		sd.setStyleValue("border-style",	"solid");
		sd.setStyleValue("border-color", "#6E6E71");
		addStyleDescriptor(sd);

		sd = new StyleDescriptor("tbr1");
		sd.setStyleValue("font-size",	"90%");
		sd.setStyleValue("background-color", "#E6E6E6");
		sd.setStyleValue("background-repeat", 		"repeat-x");
		sd.setStyleValue("background-position", 	"left top");             
		// The image tiles across the top edge only (repeat-x) over a #E6E6E6 fill.
		sd.setStyleValue("background-image", 		new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_TOOLBAR_BACKGROUND"));
		addStyleDescriptor(sd);
		
		sd = new StyleDescriptor("tbr2");
		sd.setStyleValue("background-repeat", 		"no-repeat");
		sd.setStyleValue("background-position", 	"left top"); 
        // tbr2 and tbr3 each draw a single copy of the left or right image, pinned to their top
        // corner. These are the same images registered below as IMG_TOOLBAR_LEFT and
        // IMG_TOOLBAR_RIGHT.
        sd.setStyleValue("background-image", 		new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_TOOLBAR_LEFT"));	
		addStyleDescriptor(sd);
				
		sd = new StyleDescriptor("tbr3");
		sd.setStyleValue("background-repeat", 		"no-repeat");
		sd.setStyleValue("background-position", 	"right top"); 
        sd.setStyleValue("background-image", 		new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_TOOLBAR_RIGHT"));	
		addStyleDescriptor(sd);


		setImageValue("IMG_TOOLBAR_SPACER", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_TOOLBAR_SPACER"));
		// The left, right and separator images use the overload that takes two extra values, "12"
		// and null; the spacer and background use the two-argument form.
		setImageValue("IMG_TOOLBAR_LEFT", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_TOOLBAR_LEFT"), "12", null);
		setImageValue("IMG_TOOLBAR_BACKGROUND", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_TOOLBAR_BACKGROUND"));
		setImageValue("IMG_TOOLBAR_RIGHT", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_TOOLBAR_RIGHT"), "12", null);
		setImageValue("IMG_TOOLBAR_SEPARATOR", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_TOOLBAR_SEPARATOR"), "12", null);
	}
	
	/**
	 * For example, setStyleValue("font-size", "100%") overwrites the 90% on tbr6 and tbr1 and adds
	 * font-size to tbr2 and tbr3.
	 */
	public void setStyleValue(String styleName, Object value) 
	{
		setStyleValue("tbr6", styleName, value); 		
		setStyleValue("tbr1", styleName, value); 
		setStyleValue("tbr2", styleName, value);
		setStyleValue("tbr3", styleName, value);
	}	
	
	/**
	 * Returns a new instance of this class without running init or the parent's init.
	 */
	protected AStyleInfo getNewInstance()
	{
		NeutralToolbarLayoutStyleInfo neutralSkin = new NeutralToolbarLayoutStyleInfo();
		return (AStyleInfo)neutralSkin;
	}	
}
