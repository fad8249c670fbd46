package com.ibm.itim.ui.skin.neutral;

import com.ibm.psw.wcl.core.resource.BundleResource;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.HyperlinkStyleDescriptor;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;

/**
 * @see com.ibm.psw.wcl.core.skin.AStyleInfo
 */

public class NeutralNotebookStyleInfo extends NeutralContainerStyleInfo {

	// copyrights
	public static final String COPYRIGHT = 
		"Licensed Materials-Property of Sample Vendor\n"
		+ "PS for the Web\n"
		+ "(C)Copyright Sample Vendor 2000,2006\n"
		+ "All rights reserved\n"
		+ "US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Sample Vendor";

	/**
	 * All style descriptors and image descriptors are instantiated here (to be called only once).
	 */
	 public void init() {
	
		// This init does not call super.init(). Only nb1 to nb7 and the three images at the end
		// are set up here.
		StyleDescriptor sd;

		// ====================================
		// style: nb1 - (all bounding boxes)
		// ====================================
		sd = new StyleDescriptor("nb1");
		// nb1 is the 1px black box drawn around every notebook part.
		sd.setStyleValue("color", "#000000");
		sd.setStyleValue("background-color", "#ffffff");
		sd.setStyleValue("border-color", "#000000");
		sd.setStyleValue("border-style", "solid");
		sd.setStyleValue("border-width", "1px");
		addStyleDescriptor(sd);

		// ====================================
		// style: nb2 - Content area
		// ====================================
		sd = new StyleDescriptor("nb2");
		sd.setStyleValue("color", "#000000");
		sd.setStyleValue("background-color", "#CCCCCC");
		sd.setStyleValue("vertical-align", "top");
		sd.setStyleValue("border-style", "solid");
		// The border widths run top, right, bottom, left. Only the side edges of the content area
		// are drawn.
		sd.setStyleValue("border-width", "0px 1px 0px 1px");
		sd.setStyleValue("border-color", "#000000");
		addStyleDescriptor(sd);

		// ====================================
		// style: nb3 - Selected tab
		// image source: images/notebook_tab_selected.gif
		// ====================================
		sd = new StyleDescriptor("nb3");
		sd.setStyleValue("color", "#FFFFFF");
		sd.setStyleValue("background-color", "#B9D1E6");
		// Light top and left edges with dark bottom and right edges make the selected tab look
		// raised. nb5 does the same in greys.
		sd.setStyleValue("border-color", "#2AA6F9 #1C5E9D #1C5E9D #2AA6F9");
		sd.setStyleValue("border-style", "solid");
		sd.setStyleValue("border-width", "1px");
		sd.setStyleValue("padding", "4px");  
		sd.setStyleValue("background-repeat", "repeat-x");
		// This image is a fixed server path string, unlike nb7, which uses a bundle resource.
		sd.setStyleValue("background-image", "url(/itim/console/html/images/notebook_tab_selected.gif)");
		sd.setStyleValue("background-position", "top");
		addStyleDescriptor(sd);

		// ====================================
		// style: nb4 - Text of the selected tab (a link)
		// ====================================
		sd = new HyperlinkStyleDescriptor("nb4");
		// nb4 is a HyperlinkStyleDescriptor because the tab text is a link. Its background is
		// transparent, so nb3's image shows through.
		sd.setStyleValue("font-size", "smaller");
		sd.setStyleValue("font-weight", "bold");
		sd.setStyleValue("color", "#323A5D");
		// use the same background as shown in the parent style
		sd.setStyleValue("background-color", "transparent");
		sd.setStyleValue("padding", "2px");
		addStyleDescriptor(sd);

		// ====================================
		// style: nb5 - Unselected tab
		// ====================================
		sd = new StyleDescriptor("nb5");
		sd.setStyleValue("color", "#006699");
		sd.setStyleValue("background-color", "#F5F5F5");
		sd.setStyleValue("border-color", "#FFFFFF #787878 #787878 #FFFFFF");
		sd.setStyleValue("border-style", "solid");
		sd.setStyleValue("border-width", "1px");
		sd.setStyleValue("padding", "4px"); 
		addStyleDescriptor(sd);

		// ====================================
		// style: nb6
		//
		// This style is for text in the inactive, unselected tabs
		// ====================================
		sd = new HyperlinkStyleDescriptor("nb6");
		// nb6 matches nb4 except for normal weight and no background setting.
		sd.setStyleValue("font-size", "smaller");
		sd.setStyleValue("font-weight", "normal");
		sd.setStyleValue("color", "#323A5D"); 
		sd.setStyleValue("padding", "2px");
		addStyleDescriptor(sd);

		// ====================================
		// style: nb7 - Button area, with a line above the buttons
		// ====================================
		sd = new StyleDescriptor("nb7");
		sd.setStyleValue("background-color", "#D8D8D8");
		sd.setStyleValue("border-color", "#000000");
		sd.setStyleValue("border-style", "solid");
		// The widths run top, right, bottom, left. Only a 1px top line is drawn, which is the line
		// above the buttons.
		sd.setStyleValue("border-width", "1px 0px 0px 0px");
		sd.setStyleValue("padding", "4px");
		sd.setStyleValue("background-repeat", "repeat-x");
		sd.setStyleValue("background-image", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_NOTEBOOK_BUTTON_AREA"));
		sd.setStyleValue("background-position", "left top");
		addStyleDescriptor(sd);

		// ====================================
		// Images
		// ====================================
		setImageValue("IMG_BLANK", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_BLANK"));
		// These status images are registered without a width or height.
		setImageValue("IMG_STATUS_ERROR", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_STATUS_ERROR"));
		setImageValue("IMG_STATUS_REQUIRED", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_STATUS_REQUIRED"));

		}

	/**
	 * Sets the specified style name/value to all style descriptors in this style info instance.
	 */
	public void setStyleValue(String styleName, Object value) {
        // Every descriptor from init must be listed here to receive skin-wide values.
        setStyleValue("nb1", styleName, value);
        setStyleValue("nb2", styleName, value);
        setStyleValue("nb3", styleName, value);
        setStyleValue("nb4", styleName, value);
        setStyleValue("nb5", styleName, value);
        setStyleValue("nb6", styleName, value);
        setStyleValue("nb7", styleName, value);
	}

	/**
	 * Returns an instance of this component's AStyleInfo subclass.
	 * 
	 * @return AStyleInfo A new instance of this component's AStyleInfo subclass.
	 */
	protected AStyleInfo getNewInstance() {
		return new NeutralNotebookStyleInfo();
	}
}
