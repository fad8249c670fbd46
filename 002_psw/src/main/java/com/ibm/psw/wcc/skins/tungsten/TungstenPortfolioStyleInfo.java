/*
 * Supplies the skin styling for a portfolio view. init registers three text rules, por1 to por3,
 * and then binds seven image keys to entries of the skin resource bundle. Six of those bindings
 * pass two explicit size strings and one passes none. Unlike the two other Tungsten classes, which
 * extend BaseContainerStyleInfo, this class extends AStyleInfo directly.
 */
package com.ibm.psw.wcc.skins.tungsten;

import com.ibm.psw.wcc.skins.IWccSkinConstants;
import com.ibm.psw.wcl.core.resource.BundleResource;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;

public class TungstenPortfolioStyleInfo extends AStyleInfo implements IWccSkinConstants {
	private static final String COPYRIGHT = "Licensed Materials-Property of Example Vendor\nPS for the Web\n(C)Copyright Example Vendor 2000,2006\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Example Vendor";
	
	public void init() {
		// por1
		// background-color: #F5F5F5;
		// color: #474747;
		// font-family: Arial, Helvetica, sans-serif;
		StyleDescriptor sds = new StyleDescriptor("por1");
		// por1 and por2 share the #F5F5F5 background and the Arial font family. por3 sets neither
		// and gives only a size and a black text colour.
		sds.setStyleValue("background-color", "#F5F5F5");
		sds.setStyleValue("color", "#474747");
		sds.setStyleValue("font-family","Arial, Helvetica, sans-serif");
		addStyleDescriptor(sds);

		// por2
		// background-color: #F5F5F5;
		// font-family: Arial, Helvetica, sans-serif;
		// font-size: 83.3%;
		// font-weight: bold;
		// color: #1375D7;
		// text-decoration: none;
		sds = new StyleDescriptor("por2");
		sds.setStyleValue("background-color", "#F5F5F5");
		sds.setStyleValue("font-family", "Arial, Helvetica, sans-serif");
		sds.setStyleValue("font-size", "83.3%");
		sds.setStyleValue("font-weight", "bold");
		sds.setStyleValue("color", "#1375D7");
		sds.setStyleValue("text-decoration", "none");		
		addStyleDescriptor(sds);

		// por3
		// font-size: 83.3%;
		// color: #000000;
		sds = new StyleDescriptor("por3");
		sds.setStyleValue("font-size", "83.3%");
		sds.setStyleValue("color", "#000000");
		addStyleDescriptor(sds);

		// portfolio images
		BundleResource image = null;

		// One image variable is reused for each binding, and each BundleResource names the same
		// key it is registered under. The three node images all pass 12 and 12 as their size
		// strings.
		image = new BundleResource("com.ibm.psw.wcc.nls.WccTungstenSkinResources", "IMG_PORTFOLIO_NODE_EXPANDED");
		setImageValue("IMG_PORTFOLIO_NODE_EXPANDED", image, "12", "12");

		image = new BundleResource("com.ibm.psw.wcc.nls.WccTungstenSkinResources", "IMG_PORTFOLIO_NODE_COLLAPSED_LEFT_TO_RIGHT");
		setImageValue("IMG_PORTFOLIO_NODE_COLLAPSED_LEFT_TO_RIGHT", image, "12", "12");

		image = new BundleResource("com.ibm.psw.wcc.nls.WccTungstenSkinResources", "IMG_PORTFOLIO_NODE_COLLAPSED_RIGHT_TO_LEFT");
		setImageValue("IMG_PORTFOLIO_NODE_COLLAPSED_RIGHT_TO_LEFT", image, "12", "12");
		
		image = new BundleResource("com.ibm.psw.wcc.nls.WccTungstenSkinResources", "IMG_PORTFOLIO_NODE_SPACER");
		// The spacer is the only image whose two size strings differ, 12 and 2. The node and
		// button images all pass equal pairs.
		setImageValue("IMG_PORTFOLIO_NODE_SPACER", image, "12", "2");
		
		image = new BundleResource("com.ibm.psw.wcc.nls.WccTungstenSkinResources", "IMG_PORTFOLIO_OPEN_BUTTON_LTR");
		setImageValue("IMG_PORTFOLIO_OPEN_BUTTON_LTR", image, "16", "16");
		
		image = new BundleResource("com.ibm.psw.wcc.nls.WccTungstenSkinResources", "IMG_PORTFOLIO_CLOSE_BUTTON_LTR");
		setImageValue("IMG_PORTFOLIO_CLOSE_BUTTON_LTR", image, "16", "16");

		image = new BundleResource("com.ibm.psw.wcc.nls.WccTungstenSkinResources", "IMG_PORTFOLIO_LOCK_BUTTON");
		// The lock button is bound through the two-argument setImageValue, making it the only
		// portfolio image with no size strings given.
		setImageValue("IMG_PORTFOLIO_LOCK_BUTTON", image);		
	}

	/**
	 * Returns a new object of this class for the base class to use when it needs another instance.
	 */
	protected AStyleInfo getNewInstance() {
		return new TungstenPortfolioStyleInfo();
	}

}
