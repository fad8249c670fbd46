package com.ibm.itim.ui.skin.neutral;

import com.ibm.psw.wcc.skins.IWccSkinConstants;
import com.ibm.psw.wcl.core.resource.BundleResource;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;

/**
 * This class will contain style information for the Portfolio class
 * 
 */
public class NeutralPortfolioStyleInfo extends AStyleInfo implements IWccSkinConstants {

	// copyrights
	private static final String COPYRIGHT = 
		"Licensed Materials-Property of Sample Vendor\n"
		+ "PS for the Web\n"
		+ "(C)Copyright Sample Vendor 2000,2006\n"
		+ "All rights reserved\n"
		+ "US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Sample Vendor";
	


	/**
	 * All style descriptors and image descriptors are instantiated here (to be called only once).
	 */
	public void init() {

//		StyleDescriptor for top node
		StyleDescriptor sd;

		// This class extends AStyleInfo directly, so there is no base init to call. It also has no
		// setStyleValue(String, Object) fan-out over por1 to por3.
		sd = new StyleDescriptor("por1");

		sd.setStyleValue("color", "#474747");
		// The background is a fixed server path, not a bundle resource.
		sd.setStyleValue("background-image", "url(/itim/console/html/images/portfolio_background.gif)");
		sd.setStyleValue("font-family", "Arial, Helvetica, sans-serif");

		addStyleDescriptor(sd);

		sd = new StyleDescriptor("por2");

		sd.setStyleValue("font-family","Arial, Helvetica, sans-serif");
		// The size is relative to the inherited font size. For example, a 12px parent gives text
		// of about 10px.
		sd.setStyleValue("font-size", "83.3%");
		sd.setStyleValue("font-weight","bold");
		sd.setStyleValue("color","#323A5D");
		sd.setStyleValue("text-decoration", "none");

		addStyleDescriptor(sd);

		sd = new StyleDescriptor("por3");

		sd.setStyleValue("font-size", "83.3%");
		sd.setStyleValue("color","#000000");

		addStyleDescriptor(sd);

		/* public */
		setImageValue("IMG_PORTFOLIO_NODE_EXPANDED", new BundleResource("com.ibm.psw.wcc.nls.WccTungstenSkinResources", "IMG_PORTFOLIO_NODE_EXPANDED"), "12", "12");
		// The collapsed node has separate left-to-right and right-to-left images. The expanded
		// node has only one.
		setImageValue("IMG_PORTFOLIO_NODE_COLLAPSED_LEFT_TO_RIGHT", new BundleResource("com.ibm.psw.wcc.nls.WccTungstenSkinResources", "IMG_PORTFOLIO_NODE_COLLAPSED_LEFT_TO_RIGHT"), "12", "12");
		setImageValue("IMG_PORTFOLIO_NODE_COLLAPSED_RIGHT_TO_LEFT", new BundleResource("com.ibm.psw.wcc.nls.WccTungstenSkinResources", "IMG_PORTFOLIO_NODE_COLLAPSED_RIGHT_TO_LEFT"), "12", "12");
		// The spacer is 12 wide but only 2 high.
		setImageValue("IMG_PORTFOLIO_NODE_SPACER", new BundleResource("com.ibm.psw.wcc.nls.WccTungstenSkinResources", "IMG_PORTFOLIO_NODE_SPACER"), "12", "2");
		/* Open and close button images for the portfolio. */
		setImageValue("IMG_PORTFOLIO_OPEN_BUTTON_LTR", "/itim/console/html/images/portfolio_open.gif", "20", "17");
		// The open and close buttons use literal paths at 20 by 17, and only the left-to-right
		// variants are registered here.
		setImageValue("IMG_PORTFOLIO_CLOSE_BUTTON_LTR", "/itim/console/html/images/portfolio_close.gif", "20", "17");
		// The lock button comes from the Wcc bundle and has no size.
		setImageValue("IMG_PORTFOLIO_LOCK_BUTTON", new BundleResource("com.ibm.psw.wcc.nls.WccTungstenSkinResources", "IMG_PORTFOLIO_LOCK_BUTTON"));

	}


	/**
	 * Returns an instance of this component's AStyleInfo subclass.
	 * 
	 * @return AStyleInfo A new instance of this component's AStyleInfo subclass.
	 */
	protected AStyleInfo getNewInstance() {
		return new NeutralPortfolioStyleInfo();
	}

	}
